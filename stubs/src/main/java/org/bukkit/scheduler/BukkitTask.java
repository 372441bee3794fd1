// Stand-in for the Bukkit API type org.bukkit.scheduler.BukkitTask (host server, not rebuilt): only the members the stand-in calls.
package org.bukkit.scheduler;

public interface BukkitTask {
	void cancel();
}
