// Stand-in for the Bukkit API type org.bukkit.plugin.ServicePriority (host server, not rebuilt).
package org.bukkit.plugin;

public enum ServicePriority {
	/**
	 * Only Normal exists here; Bukkit also has Lowest, Low, High and Highest.
	 */
	Normal
}
