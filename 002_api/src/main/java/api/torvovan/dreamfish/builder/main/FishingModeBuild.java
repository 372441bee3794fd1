/*
 * Starts one fishing round for a player. It looks up the named fish's properties, spawns that
 * fish's entity at the hook, seats the hook on the entity, and starts a task that runs every tick.
 * Fish power and tension live in a FishingModePropertiesBuild shared with that task, and the add
 * methods change them there.
 */
package api.torvovan.dreamfish.builder.main;

import com.torvovan.dreamfish.c.b.f;
import com.torvovan.dreamfish.e.a;
import com.torvovan.dreamfish.f.a.c;
import com.torvovan.dreamfish.f.b.b;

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

public class FishingModeBuild {
	
	private final Player player;
	
	private final Entity hook;
	private final Entity fishEntity;
	
	private final String fish;
	private final FishPropertiesBuild fishProperties;
	private final FishingModePropertiesBuild fishingModeProperties;
	
	private final BukkitTask taskFishing;
	
	public FishingModeBuild(Player player, Entity hook, String fish) {
		final a plugin = (a) JavaPlugin.getProvidingPlugin(a.class);
		final c gameManager = plugin.a_4();
		final com.torvovan.dreamfish.f.b.c playerManager = plugin.a_5();
		final b playerFishingManager = playerManager.getPlayerFishingManager();
		final com.torvovan.dreamfish.f.a.b fishManager = gameManager.getFishManager();
		final f mainConfig = f.a();
		
		// Build
		final FishPropertiesBuild fishProperties = fishManager.a(fish);
		final FishingModePropertiesBuild fishingModeProperties = new FishingModePropertiesBuild(fishProperties);
		
		final EntityType fishType = fishProperties.getType();
		final String fishFormatName = mainConfig.p_2();
		// The name comes from the configured format, with the fish name passed for its fish
		// placeholder. Both the hook and the entity get this name, but only the hook's name
		// visibility follows the config flag.
		final String fishName = TextUtil.placeholder(TextUtil.colorful(fishFormatName), "fish", fish);
		final String metadataFishID = "DreamFish Fish";
		final MetadataValue metadataFishValue = MetadataUtil.createMetadata(true);
		final boolean enableFishName = mainConfig.B();
		final boolean isInvisible = fishProperties.isInvisible();
		
		this.player = player;
		this.hook = hook;
		this.fish = fish;
		this.fishEntity = hook.getWorld().spawnEntity(hook.getLocation(), fishType);
		this.fishProperties = fishProperties;
		this.fishingModeProperties = fishingModeProperties;
		
		// This must come after fishEntity, fishProperties and fishingModeProperties are set,
		// because the runnable is built from those fields. taskFishing is still null here, so a
		// new task is always scheduled.
		this.taskFishing = this.getTaskFishing();
		
		hook.setCustomName(fishName);
		hook.setCustomNameVisible(enableFishName);
		
		this.fishEntity.setCustomName(fishName);
		// The hook rides the fish entity, so it moves with it, and the metadata key DreamFish Fish
		// set to true tags the entity.
		this.fishEntity.setPassenger(hook);
		this.fishEntity.setMetadata(metadataFishID, metadataFishValue);
		
		playerFishingManager.a(player, hook);
		playerFishingManager.b(player, this.fishEntity);
		
		// ポーション系
		CombatUtil.applyPotion(this.fishEntity, PotionEffectType.SLOW, 100000, 10);
		
		// Slowness is always applied; invisibility only when the fish's properties ask for it.
		if (isInvisible == true) {
			CombatUtil.applyPotion(this.fishEntity, PotionEffectType.INVISIBILITY, 36000, 10);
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
	
	/**
	 * Cancels the tick task before handing the player to the fishing manager; the spawned entity
	 * is not removed here.
	 */
	public final void stopTaskFishing() {
		final a plugin = (a) JavaPlugin.getProvidingPlugin(a.class);
		final com.torvovan.dreamfish.f.b.c playerManager = plugin.a_5();
		final b playerFishingManager = playerManager.getPlayerFishingManager();
		
		this.taskFishing.cancel();
		playerFishingManager.o(player);
	}
	
	/**
	 * Runs the runnable one tick after scheduling and then every tick; if a task is already set,
	 * that task is returned and no new one is scheduled.
	 */
	private final BukkitTask getTaskFishing() {
		
		if (this.taskFishing == null) {
			final a plugin = (a) JavaPlugin.getProvidingPlugin(a.class);
			final BukkitScheduler scheduler = plugin.getServer().getScheduler();
			final Runnable runnable = new com.torvovan.dreamfish.a.c.a(plugin, player, hook, fishEntity, fishProperties, fishingModeProperties);
			final int delay = 1;
			final int period = 1;
			
			return scheduler.runTaskTimer(plugin, runnable, delay, period);
		} else {
			return this.taskFishing;
		}
	}
	
}
