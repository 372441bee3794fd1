// Stand-in for the Bukkit API type org.bukkit.plugin.PluginLoader (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.plugin;

public interface PluginLoader {
	void disablePlugin(Plugin plugin);
}
