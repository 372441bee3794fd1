// Stand-in for the Jobs plug-in's API class com.gamingmesh.jobs.Jobs (a host plug-in, not rebuilt): served by the enabled stand-in Jobs.
package com.gamingmesh.jobs;

import com.gamingmesh.jobs.container.Job;

import standin.plugins.JobsPlugin;

public final class Jobs {
	private Jobs() {
	}

	public static PlayerManager getPlayerManager() {
		return JobsPlugin.get().getPlayerManager();
	}

	// The job of that name ignoring case; null for a name that is no job.
	public static Job getJob(String name) {
		return JobsPlugin.get().getJob(name);
	}
}
