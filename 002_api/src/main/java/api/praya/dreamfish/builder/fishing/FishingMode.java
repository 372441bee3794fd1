/*
 * Runs one hooked-fish fight for a player. The constructor spawns the configured entity at the
 * hook, seats the hook on it, and names and tags it. It then hands hook and fish to the player
 * fishing-mode manager and starts a repeating task built from the same FishingModeProperties.
 * Because that properties object is shared, changes made through addFishPower and addTension are
 * seen by the running task. stopTaskFishing cancels the task and passes the player to the
 * manager's o method.
 */
package api.praya.dreamfish.builder.fishing;

import api.praya.dreamfish.builder.fish.FishProperties;

import com.torvovan.dreamfish.c.b.f;
import com.torvovan.dreamfish.f.a;
import com.torvovan.dreamfish.g.a.d;
import com.torvovan.dreamfish.g.b.c;

import core.praya.agarthalib.utility.CombatUtil;
import core.praya.agarthalib.utility.MetadataUtil;
import core.praya.agarthalib.utility.TextUtil;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class FishingMode {

	private final Player player;
	private final Entity hook;
	private final Entity fishEntity;

	private final String fish;

	private final FishProperties fishProperties;
	private final FishingModeProperties fishingModeProperties;

	private final BukkitTask taskFishing;

	// Constructor
	public FishingMode(Player player, Entity hook, String fish) {
		a plugin = JavaPlugin.getPlugin(a.class);
		
		d gameManager = plugin.a_3();
		com.torvovan.dreamfish.g.b.d playerManager = plugin.a_5();
		
		c playerFishingModeManager = playerManager.getPlayerFishingModeManager();
		
		com.torvovan.dreamfish.g.a.c fishManager = gameManager.getFishManager();
		
		f mainConfig = f.a();
		
		// Variable
		FishProperties fishProperties = fishManager.getFishProperties(fish);
		// A null result from getFishProperties makes this line throw a NullPointerException, so
		// fish must name a fish the manager knows.
		FishingModeProperties fishingModeProperties = new FishingModeProperties(fishProperties);
		EntityType fishType = fishProperties.getType();
		String fishFormatName = mainConfig.t_2();
		// The configured format is colored first, then its "fish" placeholder is replaced with the
		// raw fish name.
		String fishName = TextUtil.placeholder(TextUtil.colorful(fishFormatName), "fish", fish);
		String metadataFishID = "DreamFish Fish";
		MetadataValue metadataFishValue = MetadataUtil.createMetadata(true);
		boolean enableFishName = mainConfig.Q();
		boolean isInvisible = fishProperties.isInvisible();
		
		// Assign
		this.player = player;
		this.hook = hook;
		this.fish = fish;
		this.fishEntity = hook.getWorld().spawnEntity(hook.getLocation(), fishType);
		this.fishProperties = fishProperties;
		this.fishingModeProperties = fishingModeProperties;
		// This must come after fishEntity, fishProperties and fishingModeProperties are assigned:
		// getTaskFishing builds the runnable from those fields, which would still be null if the
		// call moved up.
		this.taskFishing = getTaskFishing();
		
		hook.setCustomName(fishName);
		hook.setCustomNameVisible(enableFishName);
		
		fishEntity.setCustomName(fishName);
		// The hook rides the fish entity, so the bobber moves along with the fish.
		fishEntity.setPassenger(hook);
		fishEntity.setMetadata(metadataFishID, metadataFishValue);
		
		playerFishingModeManager.a(player, hook);
		playerFishingModeManager.b(player, fishEntity);
		
		CombatUtil.applyPotion(fishEntity, PotionEffectType.SLOW, 100 * 1000, 10);
		
		if (isInvisible) {
			CombatUtil.applyPotion(fishEntity, PotionEffectType.INVISIBILITY, 36 * 1000, 10);
		}
	}

	public final Player getPlayer() {
		return this.player;
	}

	public final String getFish() {
		return this.fish;
	}

	public final double getFishPower() {
		return this.fishingModeProperties.getFishPower();
	}

	public final double getTension() {
		return this.fishingModeProperties.getTension();
	}

	public final void addFishPower(double additional) {
		this.fishingModeProperties.addFishPower(additional);
	}

	public final void addTension(double additional) {
		this.fishingModeProperties.addTension(additional);
	}

	public final void stopTaskFishing() {
		a plugin = JavaPlugin.getPlugin(a.class);
		com.torvovan.dreamfish.g.b.d playerManager = plugin.a_5();
		c playerFishingModeManager = playerManager.getPlayerFishingModeManager();
		
		this.taskFishing.cancel();
		playerFishingModeManager.o(this.player);
	}

	private final BukkitTask getTaskFishing() {
		// During construction taskFishing is still null, so the first call always schedules a new
		// timer. With delay and period of 1 tick, the runnable first runs on the next tick and
		// then repeats every tick.
		if (this.taskFishing == null) {
			a plugin = (a) JavaPlugin.getProvidingPlugin(a.class);
			BukkitScheduler scheduler = plugin.getServer().getScheduler();
			Runnable runnable = new com.torvovan.dreamfish.a.c.a(plugin, player, hook, fishEntity, fishProperties, fishingModeProperties);
			int delay = 1, period = 1;

			return scheduler.runTaskTimer(plugin, runnable, delay, period);
		} else {
			return this.taskFishing;
		}
	}

}
