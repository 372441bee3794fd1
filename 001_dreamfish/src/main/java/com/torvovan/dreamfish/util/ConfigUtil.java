/*
 * Looks up first-level section keys ignoring case. Each getter takes the first key, in getKeys
 * order, that matches the id and holds the expected type, skipping same-named keys of another
 * type; no match gives null for an item and an empty string list.
 */
package com.torvovan.dreamfish.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class ConfigUtil {
	public static final ItemStack getConfigItem(ConfigurationSection config, String id){
		for (String key : config.getKeys(false))
			if (key.equalsIgnoreCase(id) && config.isItemStack(key))
				return config.getItemStack(key);
		return null;
	}
	
	public static final List<String> getConfigStringList(ConfigurationSection config, String id){
		for (String key : config.getKeys(false))
			if (key.equalsIgnoreCase(id) && config.isList(key))
				return config.getStringList(key);
		return new ArrayList<String>();
	}
	
	public static final boolean hasConfigKey(ConfigurationSection config, String id){		
		for (String key : config.getKeys(false))
			if (key.equalsIgnoreCase(id))
				return true;
		return false;
	}
}
