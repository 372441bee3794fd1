package com.torvovan.dreamfish.hook;

import com.gamingmesh.jobs.Jobs;

import org.bukkit.entity.Player;

public class JobsUtil {
	
	public static final void addExperience(Player player, String job, double xp) {
		Jobs.getPlayerManager().getJobsPlayer(player).getJobProgression(Jobs.getJob(job)).addExperience(xp);
	}
}
