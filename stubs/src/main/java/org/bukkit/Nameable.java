// Stand-in for the Bukkit API type org.bukkit.Nameable (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit;

public interface Nameable {
	void setCustomName(String name);
}
