// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.container.JobsPlayer (a host plug-in, not rebuilt): a progression in every job.
package com.gamingmesh.jobs.container;

import java.util.HashMap;
import java.util.Map;

public class JobsPlayer {
	private final Map<Job, JobProgression> progressions = new HashMap<Job, JobProgression>();

	public JobProgression getJobProgression(Job job) {
		JobProgression progression = progressions.get(job);
		if (progression == null) {
			progression = new JobProgression();
			progressions.put(job, progression);
		}
		return progression;
	}
}
