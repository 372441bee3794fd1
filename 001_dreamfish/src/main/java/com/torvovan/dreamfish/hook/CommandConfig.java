/*
 * Loads a command table into a static map of key to string list, read through getCommands once
 * setup has run; the source is the configuration FileUtil.getResourceConfig returns for the path
 * named by the Path_Command text.
 */
package com.torvovan.dreamfish.hook;

import com.torvovan.dreamfish.util.FileUtil;
import com.torvovan.dreamfish.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

public class CommandConfig {
	
	private static final HashMap<String, List<String>> commands = new HashMap<>();
	
	public static final HashMap<String, List<String>> getCommands() {
		return commands;
	}
	
	public static final void setup() {

		@SuppressWarnings("deprecation")
		final String path = TextUtil.getText("Path_Command");
		final FileConfiguration config = FileUtil.getResourceConfig(path);
		final Set<String> keys = config.getKeys(false);
		
		for (final String key : keys) {
			
			// A single string is wrapped in a one-element list so both branches store the same
			// list shape; keys holding any other type get no entry.
			if (config.isString(key)) {
				
				final List<String> list = new ArrayList<>();
				
				list.add(config.getString(key));
				commands.put(key, list);

			} else if (config.isList(key)) {
				
				commands.put(key, config.getStringList(key));
			}
		}
	}
}
