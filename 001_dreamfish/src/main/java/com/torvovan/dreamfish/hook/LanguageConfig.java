/*
 * Builds the static language map from two sources with one path: the configuration from
 * FileUtil.getResourceConfig and the file from FileUtil.getDataFile, which saveDefaultResource
 * writes when it is absent.
 */
package com.torvovan.dreamfish.hook;

import com.torvovan.dreamfish.util.FileUtil;
import com.torvovan.dreamfish.util.TextUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

public class LanguageConfig {
	
	/**
	 * setup never clears this map, so a key dropped from both sources keeps its old value after a
	 * second call.
	 */
	private static final HashMap<String, String> language = new HashMap<>();
	
	public static final HashMap<String, String> getLanguage() {
		return language;
	}
	
	public static final void setup() {

		final String path = TextUtil.getText("Path_Language");
		final File file = FileUtil.getDataFile(path);
		
		// Writing the file first gives loadConfig a file to read on a first run.
		if (!file.exists()) {
			
			FileUtil.saveDefaultResource(path);
		}
		
		final FileConfiguration config = FileUtil.loadConfig(file);
		final FileConfiguration defaultConfig = FileUtil.getResourceConfig(path);
		
		// Bundled defaults first, then the values from the file on disk override them
		final Set<String> defaultKeys = defaultConfig.getKeys(false);
		for (final String key : defaultKeys) {
			
			language.put(key, defaultConfig.getString(key));
		}
		
		final Set<String> fileKeys = config.getKeys(false);
		for (final String key : fileKeys) {
			
			language.put(key, config.getString(key));
		}
	}
}
