// Stand-in for the Jobs plug-in's com.gamingmesh.jobs.PlayerManager (a host plug-in, not rebuilt): one JobsPlayer per player.
package com.gamingmesh.jobs;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

import com.gamingmesh.jobs.container.JobsPlayer;

public class PlayerManager {
	private final Map<UUID, JobsPlayer> players = new HashMap<UUID, JobsPlayer>();

	public JobsPlayer getJobsPlayer(Player player) {
		JobsPlayer jobsPlayer = players.get(player.getUniqueId());
		if (jobsPlayer == null) {
			jobsPlayer = new JobsPlayer(player.getName());
			players.put(player.getUniqueId(), jobsPlayer);
		}
		return jobsPlayer;
	}
}
