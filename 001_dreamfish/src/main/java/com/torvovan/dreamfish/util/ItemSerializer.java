package com.torvovan.dreamfish.util;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemSerializer {

	/*
	 * Serialized Item
	 */
	public static final HashMap<String, Map<String, Object>> serializeItem(ItemStack is) {
		
		HashMap<String, Map<String, Object>> hashItemSerialized = new HashMap<String, Map<String, Object>>();
		
		final Map<String, Object> serializedItemStack = is.serialize();
		
		hashItemSerialized.put("Serialized_ItemStack", serializedItemStack);
		
		if (is.hasItemMeta()) {
			
			final ItemMeta itemMeta = is.getItemMeta();
			final Map<String, Object> serializedItemMeta = itemMeta.serialize();
			
			hashItemSerialized.put("Serialized_ItemMeta", serializedItemMeta);
			
		}
		
		return hashItemSerialized;
		
	}
	
	/*
	 * Deserialized Item
	 */
	public static final ItemStack deserializeItem(HashMap<String, Map<String, Object>> hashItemSerialized) {
		
		// Returns null when the map has no stack entry.
		if (hashItemSerialized.containsKey("Serialized_ItemStack")) {
			
			final ItemStack itemStack = ItemStack.deserialize(hashItemSerialized.get("Serialized_ItemStack"));
			
			if (hashItemSerialized.containsKey("Serialized_ItemMeta")) {
				
				// The meta is rebuilt separately, cast to ItemMeta, and replaces whatever meta the
				// deserialized stack carried. ItemMeta.serialize() writes no type key, so a copy
				// names the item meta's alias for the generic deserializer.
				Map<String, Object> serializedItemMeta = new HashMap<String, Object>(hashItemSerialized.get("Serialized_ItemMeta"));
				serializedItemMeta.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY, "ItemMeta");
				Object itemMetaSerialized = ConfigurationSerialization.deserializeObject(serializedItemMeta);
				
				ItemMeta itemMeta = (ItemMeta) itemMetaSerialized;
				
				itemStack.setItemMeta(itemMeta);
				
			}
			
			return itemStack;
			
		} else {
			
			return null;
			
		}
		
	}

}
