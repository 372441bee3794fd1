// Stand-in for the Bukkit API type org.bukkit.scheduler.BukkitRunnable (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	public synchronized void cancel() {
		if (task == null) {
			throw new IllegalStateException("Not scheduled yet");
		}
		task.cancel();
	}

	public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
		checkNotYetScheduled();
		task = Bukkit.getServer().getScheduler().runTaskLater(plugin, this, delay);
		return task;
	}

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		checkNotYetScheduled();
		task = Bukkit.getServer().getScheduler().runTaskTimer(plugin, this, delay, period);
		return task;
	}

	private void checkNotYetScheduled() {
		if (task != null) {
			throw new IllegalStateException("Already scheduled");
		}
	}
}
