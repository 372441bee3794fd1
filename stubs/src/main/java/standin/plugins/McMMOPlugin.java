// Stand-in for the mcMMO plug-in (host side, not rebuilt): records and prints the raw experience given through ExperienceAPI.
package standin.plugins;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.gmail.nossr50.datatypes.skills.SkillType;

public class McMMOPlugin extends JavaPlugin {
	private static McMMOPlugin enabled;
	private final Map<String, Float> xp = new HashMap<String, Float>();

	// The enabled stand-in mcMMO; IllegalStateException when there is none.
	public static McMMOPlugin get() {
		if (enabled == null) {
			throw new IllegalStateException("mcMMO is not enabled");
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

	/**
	 * Only adds to a map and prints; real mcMMO also levels the skill up.
	 */
	public void addRawXP(Player player, SkillType skill, float amount) {
		xp.put(player.getUniqueId() + ":" + skill, getRawXP(player, skill) + amount);
		System.out.println("[mcMMO] " + player.getName() + " " + skill + " +" + amount + " xp");
	}

	public float getRawXP(Player player, SkillType skill) {
		Float recorded = xp.get(player.getUniqueId() + ":" + skill);
		return recorded == null ? 0 : recorded;
	}
}
