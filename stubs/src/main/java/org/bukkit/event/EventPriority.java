// Stand-in for the Bukkit API type org.bukkit.event.EventPriority (host server, not rebuilt): handlers run in this order.
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Bukkit also has LOWEST, LOW, HIGH, HIGHEST and MONITOR.
	 */
	NORMAL
}
