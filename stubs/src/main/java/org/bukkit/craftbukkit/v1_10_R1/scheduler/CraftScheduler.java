// Stand-in for CraftBukkit's scheduler (host server, not rebuilt): tasks run on the server's tick, by CraftServer.tick().
package org.bukkit.craftbukkit.v1_10_R1.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
		return schedule(plugin, runnable, delay, -1);
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		// A period of zero or below repeats every tick here, while Bukkit runs a task with a
		// negative period only once.
		return schedule(plugin, runnable, delay, Math.max(period, 1));
	}

	private BukkitTask schedule(Plugin plugin, Runnable runnable, long delay, long period) {
		if (!plugin.isEnabled()) {
			// Bukkit throws IllegalPluginAccessException here, not IllegalStateException.
			throw new IllegalStateException("Plugin attempted to register task while disabled");
		}
		Task task = new Task(plugin, runnable, currentTick + Math.max(delay, 1), period);
		tasks.add(task);
		return task;
	}

	// One tick: every task due runs once (in the order of their due ticks); timers are put back, a failing task is printed.
	public void tick() {
		currentTick++;
		List<Task> due = new ArrayList<Task>();
		for (Task task : tasks) {
			if (task.nextRun <= currentTick) {
				due.add(task);
			}
		}
		due.sort((a, b) -> Long.compare(a.nextRun, b.nextRun));
		for (Task task : due) {
			if (task.cancelled) {
				continue;
			}
			try {
				task.runnable.run();
			} catch (Throwable e) {
				System.err.println("Task for " + task.plugin.getName() + " generated an exception");
				e.printStackTrace();
			}
			if (task.period > 0) {
				task.nextRun = currentTick + task.period;
			} else {
				task.cancel();
			}
		}
	}

	public void cancelTasks(Plugin plugin) {
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.plugin == plugin) {
				task.cancel();
			}
		}
	}

	private final class Task implements BukkitTask {
		private final Plugin plugin;
		private final Runnable runnable;
		private final long period;
		private long nextRun;
		private boolean cancelled;

		private Task(Plugin plugin, Runnable runnable, long nextRun, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = period;
		}

		@Override
		public void cancel() {
			cancelled = true;
			tasks.remove(this);
		}
	}
}
