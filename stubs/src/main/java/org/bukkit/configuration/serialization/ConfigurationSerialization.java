// Stand-in for the Bukkit API type org.bukkit.configuration.serialization.ConfigurationSerialization (host server, not rebuilt): the two serializable types of the stand-in, ItemStack and ItemMeta.
package org.bukkit.configuration.serialization;

import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public class ConfigurationSerialization {
	public static final String SERIALIZED_TYPE_KEY = "==";

	// The type is named by the "==" entry.
	@SuppressWarnings("unchecked")
	public static ConfigurationSerializable deserializeObject(Map<String, ?> args) {
		Object alias = args.get(SERIALIZED_TYPE_KEY);
		if (alias == null) {
			throw new IllegalArgumentException("Args doesn't contain type key ('" + SERIALIZED_TYPE_KEY + "')");
		}
		if (alias.equals("ItemMeta")) {
			return StandInItemMeta.deserialize((Map<String, Object>) args);
		}
		if (alias.equals(ItemStack.class.getName())) {
			return ItemStack.deserialize((Map<String, Object>) args);
		}
		throw new IllegalArgumentException("Specified class does not exist ('" + alias + "')");
	}

	public static String getAlias(Class<? extends ConfigurationSerializable> clazz) {
		return ItemMeta.class.isAssignableFrom(clazz) ? "ItemMeta" : clazz.getName();
	}
}
