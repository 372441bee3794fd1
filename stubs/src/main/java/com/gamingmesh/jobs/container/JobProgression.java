// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.container.JobProgression (a host plug-in, not rebuilt): a player's progress in a job joined; records and prints the experience given.
package com.gamingmesh.jobs.container;

public class JobProgression {
	private final String playerName;
	private final Job job;
	private double experience;

	public JobProgression(String playerName, Job job) {
		this.playerName = playerName;
		this.job = job;
	}

	public void addExperience(double experience) {
		this.experience += experience;
		System.out.println("[Jobs] " + playerName + " " + job.getName() + " +" + experience + " xp");
	}

	public double getExperience() {
		return experience;
	}
}
