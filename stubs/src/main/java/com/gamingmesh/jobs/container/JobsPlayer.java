// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.container.JobsPlayer (a host plug-in, not rebuilt): a progression in each job the player joined.
package com.gamingmesh.jobs.container;

import java.util.HashMap;
import java.util.Map;

public class JobsPlayer {
	private final String name;
	private final Map<Job, JobProgression> progressions = new HashMap<Job, JobProgression>();

	public JobsPlayer(String name) {
		this.name = name;
	}

	// Null for a job the player has not joined.
	public JobProgression getJobProgression(Job job) {
		return progressions.get(job);
	}

	/** The player's /jobs join (the console's "job" line); a job already joined keeps its progression. */
	public void joinJob(Job job) {
		if (!progressions.containsKey(job)) {
			progressions.put(job, new JobProgression(name, job));
			System.out.println("[Jobs] " + name + " joined " + job.getName());
		}
	}
}
