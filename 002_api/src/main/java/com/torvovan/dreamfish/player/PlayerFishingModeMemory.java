/*
 * Keeps the live fishing sessions in one shared instance, mapping each player's UUID to its
 * PlayerFishingMode and answering the PlayerFishingModeManager lookups from that map. Sessions add
 * themselves through register and leave through unregister, which also tears down their task,
 * bait, entities and boss bar.
 */
package com.torvovan.dreamfish.player;

import com.torvovan.agarthalib.utility.ServerUtil;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.manager.player.PlayerBaitManager;
import com.torvovan.dreamfish.manager.player.PlayerFishingModeManager;
import com.torvovan.dreamfish.manager.player.PlayerManager;

import core.praya.agarthalib.bridge.unity.Bridge;
import core.praya.agarthalib.enums.main.VersionNMS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class PlayerFishingModeMemory extends PlayerFishingModeManager {

	private final HashMap<UUID, PlayerFishingMode> mapPlayerFishingMode = new HashMap<>();
	
	private PlayerFishingModeMemory(DreamFish plugin) {
		super(plugin);
	}
	
	/**
	 * The instance is built the first time getInstance touches this holder, so that first call
	 * needs the DreamFish plugin available through JavaPlugin.getPlugin.
	 */
	private static class PlayerFishingModeMemorySingleton {
		
		private static final PlayerFishingModeMemory instance;
		
		static {
			
			final DreamFish plugin = JavaPlugin.getPlugin(DreamFish.class);
			
			instance = new PlayerFishingModeMemory(plugin);
			
		}
		
	}
	
	public static final PlayerFishingModeMemory getInstance() {
		return PlayerFishingModeMemorySingleton.instance;
	}

	@Override
	public final Collection<UUID> getPlayerIds() {
		// Public callers get a copy of the keys, which does not follow later changes to the map.
		return getPlayerIds(true);
	}
	
	protected final Collection<UUID> getPlayerIds(boolean clone) {
		final Collection<UUID> playerIds = this.mapPlayerFishingMode.keySet();
		
		return clone ? new ArrayList<>(playerIds) : playerIds;
	}
	
	@Override
	public final Collection<PlayerFishingMode> getAllPlayerFishingMode() {
		return this.mapPlayerFishingMode.values();
	}
	
	protected final Collection<PlayerFishingMode> getAllPlayerFishingMode(boolean clone) {
		final Collection<PlayerFishingMode> allPlayerFishingMode = this.mapPlayerFishingMode.values();
		
		return clone ? new ArrayList<>(allPlayerFishingMode) : allPlayerFishingMode;
	}
	
	@Override
	public final PlayerFishingMode getPlayerFishingMode(Player player) {
		if (player != null) {
			
			UUID playerId = player.getUniqueId();
			
			return this.mapPlayerFishingMode.get(playerId);
			
		} else {
			
			return null;
			
		}
	}
	
	/**
	 * One session per UUID: a second register for the same player replaces the earlier entry.
	 */
	protected final boolean register(PlayerFishingMode playerFishingMode) {
		if (playerFishingMode != null) {
			
			final Player player = playerFishingMode.getPlayer();
			final UUID playerId = player.getUniqueId();
			
			this.mapPlayerFishingMode.put(playerId, playerFishingMode);
			
			return true;
			
		} else {
			
			return false;
			
		}
	}
	
	protected final boolean unregister(PlayerFishingMode playerFishingMode) {
		final PlayerManager playerManager = plugin.getPlayerManager();
		final PlayerBaitManager playerBaitManager = playerManager.getPlayerBaitManager();
		
		// PlayerFishingMode does not override equals, so only the exact registered instance
		// passes; an already removed session returns false and is not torn down twice.
		if (playerFishingMode != null && this.getAllPlayerFishingMode(false).contains(playerFishingMode)) {

			final Player player = playerFishingMode.getPlayer();
			final Entity entityHook = playerFishingMode.getHook();
			final Entity entityFish = playerFishingMode.getFishEntity();
			final UUID playerId = player.getUniqueId();
			final String informationID = "DreamFish Fishing Mode";
			final PlayerBait playerBait = playerBaitManager.getPlayerBait(player);
			final PlayerFishingModeAction playerFishingModeAction = playerFishingMode.getPlayerFishingModeAction();
			final BukkitTask taskFishing = playerFishingMode.getTaskFishing();
			
			if (!ServerUtil.isCompatible(VersionNMS.V1_9_R1)) {
				
				playerFishingModeAction.setAntiBug(true);
				
			}
			
			// Unregister Data
			taskFishing.cancel();
			playerBait.removeHookBait();
			entityHook.remove();
			entityFish.remove();
			Bridge.getBridgeMessage().removeBossBar(player, informationID);
			// Removed last, by UUID, after the task is cancelled and the entities are gone.
			this.mapPlayerFishingMode.remove(playerId);
			
			return true;
			
		} else {
			
			return false;
			
		}
	}
	
}
