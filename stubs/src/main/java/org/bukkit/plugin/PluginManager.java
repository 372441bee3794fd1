// Stand-in for the Bukkit API type org.bukkit.plugin.PluginManager (host server, not rebuilt): only the members the plug-in and the stand-ins call.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	boolean isPluginEnabled(String name);

	boolean isPluginEnabled(Plugin plugin);

	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
