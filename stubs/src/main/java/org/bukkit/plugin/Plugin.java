// Stand-in for the Bukkit API type org.bukkit.plugin.Plugin (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	File getDataFolder();

	String getName();

	PluginDescriptionFile getDescription();

	boolean isEnabled();
}
