/*
 * Runs one player's fishing fight. Building an instance spawns a fish entity of the fish's type at
 * the hook, seats the hook on it as passenger, slows it, optionally hides it, and registers the
 * session in PlayerFishingModeMemory under the player. A PlayerFishingModeTask is scheduled for
 * the session, while power and tension live in a PlayerFishingModeProperties and input state in a
 * PlayerFishingModeAction. validate ends the session through unregister when the player leaves,
 * the fish or hook dies, or no active slot is found.
 */
package com.torvovan.dreamfish.player;

import com.torvovan.agarthalib.utility.CombatUtil;
import com.torvovan.agarthalib.utility.MetadataUtil;
import com.torvovan.agarthalib.utility.PlayerUtil;
import com.torvovan.agarthalib.utility.SenderUtil;
import com.torvovan.agarthalib.utility.TextUtil;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.DreamFishConfig;
import com.torvovan.dreamfish.fish.FishProperties;
import com.torvovan.dreamfish.language.Language;
import com.torvovan.dreamfish.manager.player.PlayerFishingModeManager;
import com.torvovan.dreamfish.manager.player.PlayerManager;

import core.praya.agarthalib.bridge.unity.Bridge;
import core.praya.agarthalib.builder.message.MessageBuild;
import core.praya.agarthalib.enums.branch.SoundEnum;
import core.praya.agarthalib.enums.main.Slot;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class PlayerFishingMode {

	private final Player player;
	private final Entity hook;
	private final Entity fishEntity;
	private final FishProperties fishProperties;
	
	private final PlayerFishingModeAction playerFishingModeAction;
	private final PlayerFishingModeProperties fishingModeProperties;
	private final BukkitTask taskFishing;
	
	/**
	 * Throws IllegalArgumentException on any null argument and IllegalStateException if the player
	 * is already fishing; startFishingMode returns null for the second case instead.
	 */
	protected PlayerFishingMode(Player player, Entity hook, FishProperties fishProperties) {
		PlayerFishingModeMemory playerFishingModeMemory = PlayerFishingModeMemory.getInstance();
				
		if (player == null || hook == null || fishProperties == null) {
			
			throw new IllegalArgumentException();
			
		} else if (playerFishingModeMemory.isFishing(player)) {
			
			throw new IllegalStateException();
			
		} else {
			
			final DreamFish plugin = JavaPlugin.getPlugin(DreamFish.class);
			final DreamFishConfig mainConfig = plugin.getMainConfig();
			final EntityType fishType = fishProperties.getType();
			final String fish = fishProperties.getId();
			final String fishFormatName = mainConfig.getFishFormatName();
			// The format is colour-translated first, then its "fish" placeholder is filled with
			// the fish id; the result becomes the hook's custom name.
			final String fishName = TextUtil.placeholder(TextUtil.colorful(fishFormatName), "fish", fish);
			final String metadataFishID = "DreamFish Fish";
			final MetadataValue metadataFishValue = MetadataUtil.createMetadata(true);
			final boolean enableFishName = mainConfig.isFishEnableName();
			final boolean isInvisible = fishProperties.isInvisible();
			final Location location = hook.getLocation();
			final World world = hook.getWorld();
			// Gathered once, before the spawn, and used only for hiding, so only players
			// PlayerUtil returns here with 128 as its range argument at this moment are hidden
			// from the fish.
			final Collection<Player> players = PlayerUtil.getNearbyPlayers(location, 128);
			
			this.player = player;
			this.hook = hook;
			this.fishEntity = world.spawnEntity(location, fishType);
			this.fishProperties = fishProperties;
			this.playerFishingModeAction = new PlayerFishingModeAction(player);
			this.fishingModeProperties = new PlayerFishingModeProperties(fishProperties);
			// Scheduled while the constructor is still running and given this instance; with a
			// one-tick delay its first run comes on a later tick, after the remaining setup and
			// registration below.
			this.taskFishing = createTaskFishing();
			
			// Set Fish Properties
			hook.setCustomName(fishName);
			hook.setCustomNameVisible(enableFishName);
			
			// Create Fishing Mode
			fishEntity.setPassenger(hook);
			fishEntity.setMetadata(metadataFishID, metadataFishValue);

			// Apply Effect
			{
				final int time = 100000;
				final int level = 10;
				final PotionEffectType type = PotionEffectType.SLOW;
				
				CombatUtil.applyPotion(fishEntity, type, time, level);
			}
			
			// Set Invisible
			if (isInvisible) {
				
				Bridge.getBridgePlayer().hideEntity(players, fishEntity);
				
			}
			
			// Register
			playerFishingModeMemory.register(this);
			
		}		
	}
	
	public final Player getPlayer() {
		return this.player;
	}
	
	public final Entity getHook() {
		return this.hook;
	}
	
	public final Entity getFishEntity() {
		return this.fishEntity;
	}
	
	public final FishProperties getFishProperties() {
		return this.fishProperties;
	}
	
	public final PlayerFishingModeAction getPlayerFishingModeAction() {
		return this.playerFishingModeAction;
	}
	
	public final PlayerFishingModeProperties getFishingModeProperties() {
		return this.fishingModeProperties;
	}
	
	/**
	 * Power and tension reads and additions go to fishingModeProperties, so its lower limits and
	 * zero-power rules apply.
	 */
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
	
	protected final BukkitTask getTaskFishing() {
		return this.taskFishing;
	}
	

	/**
	 * Delay and period are Bukkit ticks, so the task runs every tick from the next one until
	 * unregister cancels it.
	 */
	private final BukkitTask createTaskFishing() {
		final DreamFish plugin = JavaPlugin.getPlugin(DreamFish.class);
		final BukkitScheduler scheduler = Bukkit.getScheduler();
		final Runnable runnable = new PlayerFishingModeTask(plugin, this);
		final int delay = 1, period = 1;
		
		return scheduler.runTaskTimer(plugin, runnable, delay, period);
	}
	
	/**
	 * Checks end conditions in order and unregisters on the first that holds: offline player and
	 * missing slot end silently, while a dead fish or dead hook ends with a message and sound. If
	 * both fish and hook are dead, only the fish message is given. Unregister runs before the
	 * message, so entities and the boss bar are already gone.
	 */
	protected final boolean validate() {
		final DreamFish plugin = JavaPlugin.getPlugin(DreamFish.class);
		final PlayerManager playerManager = plugin.getPlayerManager();
		final PlayerFishingModeManager playerFishingModeManager = playerManager.getPlayerFishingModeManager();
		
		if (!this.player.isOnline()) {
			
			this.unregister();
			return false;
			
		} else if (this.fishEntity.isDead()) {
			
			final MessageBuild message = Language.FISHING_FISH_DEAD.getMessage(this.player);
			
			this.unregister();
			message.sendMessage(this.player);
			Bridge.getBridgeMessage().sendActionbar(this.player, "");
			SenderUtil.playSound(this.player, SoundEnum.ENTITY_SQUID_DEATH);
			return false;
			
		} else if (this.hook.isDead()) {
			
			final MessageBuild message = Language.FISHING_LURE_BROKEN.getMessage(this.player);
			
			this.unregister();
			message.sendMessage(this.player);
			Bridge.getBridgeMessage().sendActionbar(this.player, "");
			SenderUtil.playSound(this.player, SoundEnum.BLOCK_NOTE_SNARE);
			return false;
			
		} else {
			
			final Slot slot = playerFishingModeManager.getActiveSlot(this.player);
			
			if (slot == null) {
				
				this.unregister();
				return false;
				
			} else {
				
				return true;
				
			}
			
		}
	}
	
	/**
	 * The memory returns false and does nothing when this session is no longer registered, so a
	 * second call does not repeat the cleanup.
	 */
	public final boolean unregister() {
		final PlayerFishingModeMemory playerFishingModeMemory = PlayerFishingModeMemory.getInstance();
		
		return playerFishingModeMemory.unregister(this);
	}
	
	
	/**
	 * Returns null instead of throwing when the player already has a session; other bad input
	 * still throws from the constructor.
	 */
	public static final PlayerFishingMode startFishingMode(Player player, Entity hook, FishProperties fishProperties) {
		final PlayerFishingModeMemory playerFishingModeMemory = PlayerFishingModeMemory.getInstance();

		if (!playerFishingModeMemory.isFishing(player)) {
			
			return new PlayerFishingMode(player, hook, fishProperties);
			
		} else {
			
			return null;
			
		}
	}
	
}
