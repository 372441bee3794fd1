// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.container.Job (a host plug-in, not rebuilt): a job, known by Jobs.getJob(name).
package com.gamingmesh.jobs.container;

public class Job {
	private final String name;

	public Job(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
