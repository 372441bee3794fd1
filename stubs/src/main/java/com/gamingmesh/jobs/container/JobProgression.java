// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.container.JobProgression (a host plug-in, not rebuilt): records the experience given.
package com.gamingmesh.jobs.container;

public class JobProgression {
	private double experience;

	public void addExperience(double experience) {
		this.experience += experience;
	}

	public double getExperience() {
		return experience;
	}
}
