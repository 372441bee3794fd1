package com.torvovan.dreamfish.hook;

import com.gamingmesh.jobs.Jobs;
import com.gamingmesh.jobs.container.JobProgression;

import org.bukkit.entity.Player;

public class JobsUtil {
	
	// Only a player who holds the job gets its experience; Jobs gives no progression for another job or an unknown one.
	public static final void addExperience(Player player, String job, double xp) {
		// Jobs.getJob resolves the name, e.g. "Fisherman" from the fishing listener.
		JobProgression progression = Jobs.getPlayerManager().getJobsPlayer(player).getJobProgression(Jobs.getJob(job));
		if (progression != null) {
			progression.addExperience(xp);
		}
	}
}
