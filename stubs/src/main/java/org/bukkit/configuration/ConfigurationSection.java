// Stand-in for the Bukkit API type org.bukkit.configuration.ConfigurationSection (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);

	String getString(String path);

	int getInt(String path);

	boolean getBoolean(String path);

	double getDouble(String path);

	boolean isList(String path);

	List<String> getStringList(String path);

	ItemStack getItemStack(String path);

	boolean isItemStack(String path);

	ConfigurationSection getConfigurationSection(String path);
}
