/*
 * Copies each top-level key of the data.yml configuration from FileUtil.getResourceConfig into a
 * static string map, read through getData after setup.
 */
package com.torvovan.dreamfish.hook;

import com.torvovan.dreamfish.util.FileUtil;

import java.util.HashMap;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

public class DataConfig {
	
	private static final HashMap<String, String> data = new HashMap<>();
	
	public static final HashMap<String, String> getData() {
		return data;
	}
	
	public static final void setup() {

		final String path = "data.yml";
		final FileConfiguration config = FileUtil.getResourceConfig(path);
		final Set<String> keys = config.getKeys(false);
		
		for (final String key : keys) {
			
			final String id = key;
			final String value = config.getString(key);
			
			// put replaces an existing key, but setup never clears the map, so keys from an
			// earlier call stay.
			data.put(id, value);
		}
	}
}
