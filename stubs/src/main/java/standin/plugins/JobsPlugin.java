// Stand-in for the Jobs plug-in (host side, not rebuilt): holds the one job, Fisherman, and the players' progressions that com.gamingmesh.jobs.Jobs hands out.
package standin.plugins;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

import com.gamingmesh.jobs.PlayerManager;
import com.gamingmesh.jobs.container.Job;

public class JobsPlugin extends JavaPlugin {
	private static JobsPlugin enabled;
	private final PlayerManager playerManager = new PlayerManager();
	private final Map<String, Job> jobs = new HashMap<String, Job>();

	public JobsPlugin() {
		// Only Fisherman exists here; the real Jobs reads its jobs from its configuration.
		jobs.put("fisherman", new Job("Fisherman"));
	}

	// The enabled stand-in Jobs; IllegalStateException when there is none.
	public static JobsPlugin get() {
		if (enabled == null) {
			throw new IllegalStateException("Jobs is not enabled");
		}
		return enabled;
	}

	@Override
	public void onEnable() {
		enabled = this;
	}

	@Override
	public void onDisable() {
		if (enabled == this) {
			enabled = null;
		}
	}

	public PlayerManager getPlayerManager() {
		return playerManager;
	}

	public Job getJob(String name) {
		return jobs.get(name.toLowerCase(Locale.ENGLISH));
	}
}
