/*
 * Handles a player's pull on a hooked fish during fishing mode, at monitor priority and only when
 * the pull event was not cancelled. Each pull first starts the mode's action cooldown and then
 * takes one of three paths. If the fish entity is dead, the mode ends. If the fish still has
 * power, it is moved along the relative vector between fish and player while its power drops and
 * the line tension rises. If its power is spent, it is reeled in until it comes within 2.5 blocks,
 * and then a catch event is fired.
 */
package com.torvovan.dreamfish.listener.custom;

import com.torvovan.agarthalib.utility.MetadataUtil;
import com.torvovan.agarthalib.utility.SenderUtil;
import com.torvovan.agarthalib.utility.ServerEventUtil;
import com.torvovan.agarthalib.utility.VectorUtil;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.DreamFishConfig;
import com.torvovan.dreamfish.event.PlayerCatchFishEvent;
import com.torvovan.dreamfish.event.PlayerPullLuresEvent;
import com.torvovan.dreamfish.fish.FishProperties;
import com.torvovan.dreamfish.handler.HandlerEvent;
import com.torvovan.dreamfish.language.Language;
import com.torvovan.dreamfish.manager.game.FishManager;
import com.torvovan.dreamfish.manager.game.GameManager;
import com.torvovan.dreamfish.manager.player.PlayerFishingManager;
import com.torvovan.dreamfish.manager.player.PlayerFishingModeManager;
import com.torvovan.dreamfish.manager.player.PlayerManager;
import com.torvovan.dreamfish.player.PlayerFishing;
import com.torvovan.dreamfish.player.PlayerFishingMode;
import com.torvovan.dreamfish.player.PlayerFishingModeAction;

import core.praya.agarthalib.builder.message.MessageBuild;
import core.praya.agarthalib.enums.branch.MaterialEnum;
import core.praya.agarthalib.enums.branch.SoundEnum;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.util.Vector;

public class ListenerPlayerPullLures extends HandlerEvent implements Listener {
	
	/**
	 * Key for the 100-length cooldown that is set on the player after each pull in which the fish
	 * still struggles.
	 */
	private static final String METADATA_PULL = "DreamFish Pull";
	
	public ListenerPlayerPullLures(DreamFish plugin) {
		super(plugin);
	}

	@EventHandler(priority=EventPriority.MONITOR)
	public void eventPlayerLures(PlayerPullLuresEvent event) {

		GameManager gameManager = this.plugin.getGameManager();
		PlayerManager playerManager = this.plugin.getPlayerManager();
		FishManager fishManager = gameManager.getFishManager();
		PlayerFishingManager playerFishingManager = playerManager.getPlayerFishingManager();
		PlayerFishingModeManager playerFishingModeManager = playerManager.getPlayerFishingModeManager();
		DreamFishConfig mainConfig = this.plugin.getMainConfig();
		
		if (!event.isCancelled()) {
			
			Player player = event.getPlayer();
			PlayerFishingMode playerFishingMode = playerFishingModeManager.getPlayerFishingMode(player);
			
			if (playerFishingMode != null) {
				
				PlayerFishingModeAction playerFishingModeAction = playerFishingMode.getPlayerFishingModeAction();
				String fish = event.getFish();
				Entity fishEntity = playerFishingMode.getFishEntity();
				double fishPower = playerFishingMode.getFishPower();
				// This is set before the branches, so pulls on a dead or exhausted fish also start
				// the cooldown.
				playerFishingModeAction.setActionCooldown();
				
				// A dead entity cannot be moved, so the mode is unregistered and the pull does
				// nothing else.
				if (fishEntity.isDead()) {
					
					playerFishingMode.unregister();
					
				} else if (fishPower > 0) {
					
					FishProperties fishProperties = fishManager.getFishProperties(fish);
					PlayerFishing playerFishing = playerFishingManager.getPlayerFishing(player);
					EntityType entityType = fishEntity.getType();
					Location locationPlayer = player.getLocation();
					Location locationFish = fishEntity.getLocation();
					Location locationFishAbove = locationFish.clone().add(0D, 1D, 0D);
					Block blockFish = locationFish.getBlock();
					Block blockFishAbove = locationFishAbove.getBlock();
					Material materialFish = blockFish.getType();
					Material materialFishAbove = blockFishAbove.getType();
					MaterialEnum materialEnumFish = MaterialEnum.getMaterialEnum(materialFish);
					MaterialEnum materialEnumFishAbove = MaterialEnum.getMaterialEnum(materialFishAbove);
					Vector vectorRelative = VectorUtil.getRelative(locationFish, locationPlayer);
					double fishResistance = fishProperties.getResistance();
					double entitySpeedMultiplier = this.getEntitySpeedMultiplier(entityType);
					
		    		// The bonuses are percentages: a bonus of 20 gives (100 + 20) / 100 = 1.2, and
		    		// a bonus of 0 leaves the value unchanged.
		    		double effectivenessMultiplier = (100D + playerFishing.getBonusEffectiveness())/100;
					double enduranceMultiplier = (100D + playerFishing.getBonusEndurance())/100;
					double speedMultiplier = (100D + playerFishing.getBonusSpeed())/100;
					
					double pullSpeedDefault = mainConfig.getRodDefaultPullSpeed();
					double pullSpeedMax = mainConfig.getRodDefaultPullMaxSpeed() * entitySpeedMultiplier;
					
					double pullSpeedRod = playerFishingModeManager.getPlayerFishingSpeedMultiplier(player) * speedMultiplier;
					double pullPower = playerFishingModeManager.getPlayerFishingPower(player) * effectivenessMultiplier;
					double pullEndurance = playerFishingModeManager.getPlayerLuresEndurance(player) * enduranceMultiplier;
					double pullTension = mainConfig.getRodDefaultPullTension();

					// valRandom lies in [0.5, 1.5). Power is negated so that adding it lowers the
					// fish's power, and resistance scales the loss. With pullPower 10, resistance
					// 25 and valRandom 1.0, the fish loses 7.5. With resistance 100 it loses
					// nothing.
					double valRandom = Math.random() + 0.5D;
					double valPower = valRandom * -pullPower * ((100D - fishResistance)/100D);
					// Tension falls as endurance rises: endurance 200 gives half the tension of
					// endurance 100.
					double valTension = valRandom * pullTension / (pullEndurance/100D);
					// Example: default speed 1.0, entity multiplier 0.5 and rod speed 100 give
					// 0.5. The cap is the configured max times the same entity multiplier.
					double valSpeed = Math.min(pullSpeedMax, pullSpeedDefault * entitySpeedMultiplier * (pullSpeedRod/100D));
					
					// When the block above the fish is not fluid, the fractional height sets the
					// vertical push. For y = 62.8 the fraction is 0.8, so speedY is -0.12. It is
					// divided by valSpeed here because the multiply below scales it back to
					// exactly speedY.
					if (!materialEnumFishAbove.isFluid()) {
						double heightSurface = locationFish.getY()%1;
						double speedY = heightSurface > 0.5D ? -(heightSurface-0.5D)/2.5D : 0;
						vectorRelative.setY(speedY/valSpeed);
					} else if (!materialEnumFish.isFluid()) {
						vectorRelative.setY(-0.20D/valSpeed);
					}
					
					vectorRelative.multiply(valSpeed);
					fishEntity.setVelocity(vectorRelative);
					playerFishingMode.addFishPower(valPower);
					playerFishingMode.addTension(valTension);
					
					MetadataUtil.setCooldown(player, METADATA_PULL, 100L);
					SenderUtil.playSound(player, SoundEnum.BLOCK_WATER_AMBIENT);
					
					// Power that reaches zero on this pull triggers the weaken notice once. Later
					// pulls take the reel-in branch.
					if (playerFishingMode.getFishPower() <= 0D) {
						
						MessageBuild message = Language.FISHING_FISH_WEAKEN.getMessage(player);
						
						message.sendMessage(player);
						SenderUtil.playSound(player, SoundEnum.ENTITY_SQUID_HURT);
					}
				} else {
					
					// The fish location plus the relative vector is where the fish would land. A
					// catch happens only when that point is within 2.5 blocks of the player.
					Location locationPlayer = player.getLocation();
					Location locationFish = fishEntity.getLocation();
					Vector vectorRelative = VectorUtil.getRelative(locationFish, locationPlayer);
					Location locationTo = locationFish.clone().add(vectorRelative);
					double distance = locationTo.distance(locationPlayer);
					
					if (distance > 2.5D) {
						
						EntityType entityType = fishEntity.getType();
						Location locationPlayerHorizontal = locationPlayer.clone();
						Location locationFishHorizontal = locationFish.clone();
						double entitySpeedMultiplier = this.getEntitySpeedMultiplier(entityType);
						
						double pullSpeedDefault = mainConfig.getRodDefaultPullSpeed();
						double pullSpeedMax = mainConfig.getRodDefaultPullMaxSpeed() * entitySpeedMultiplier;
						// Unlike the struggle branch, no speed bonus from the player's fishing
						// stats is applied here.
						double pullSpeedRod = playerFishingModeManager.getPlayerFishingSpeedMultiplier(player);
						double valSpeed = Math.min(pullSpeedMax, pullSpeedDefault * entitySpeedMultiplier * (pullSpeedRod/100D));
						
						// Both Y values are zeroed so the distance measured next is horizontal
						// only.
						locationPlayerHorizontal.setY(0D);
						locationFishHorizontal.setY(0D);
						double distanceHorizontal = locationPlayerHorizontal.distance(locationFishHorizontal);

						if (distanceHorizontal > 2.5D) {
							
							Location locationFishAbove = locationFish.clone().add(0D, 1D, 0D);
							Block blockFish = locationFish.getBlock();
							Block blockFishAbove = locationFishAbove.getBlock();
							Material materialFish = blockFish.getType();
							Material materialFishAbove = blockFishAbove.getType();
							MaterialEnum materialEnumFish = MaterialEnum.getMaterialEnum(materialFish);
							MaterialEnum materialEnumFishAbove = MaterialEnum.getMaterialEnum(materialFishAbove);

							// A fish still far off horizontally keeps its vertical motion only
							// while both its block and the one above are fluid. Otherwise the
							// vector is flattened.
							if (!materialEnumFish.isFluid() || !materialEnumFishAbove.isFluid()) {
								
								vectorRelative.setY(0);
							}
						} else {
							
							// A fish that is close horizontally but still too far overall gets a
							// fixed upward component of 0.2 before scaling.
							vectorRelative.setY(0.2D);
						}
						
						vectorRelative.multiply(valSpeed);
						fishEntity.setVelocity(vectorRelative);
						SenderUtil.playSound(player, SoundEnum.BLOCK_CLOTH_BREAK);
					} else {
						
						// The catch is signalled only through this event. This listener does not
						// unregister the fishing mode itself.
						PlayerCatchFishEvent playerCatchFishEvent = new PlayerCatchFishEvent(player, fish);
						ServerEventUtil.callEvent(playerCatchFishEvent);
					}
				}
			}
		}
		
	}
	
	/**
	 * Matches the type by its name string, so names the running server lacks fall to the default.
	 * Null and unlisted types give 1. The listed water and guardian types, and silverfish, give
	 * 0.5, phantom gives 0.8 and endermite gives 0.7.
	 */
	private final double getEntitySpeedMultiplier(EntityType type) {
		
		if (type != null) {
			
			switch (type.toString()) {
			
			case "SALMON":
				return 0.5D;
				
			case "TROPICAL_FISH":
				return 0.5D;
				
			case "PUFFERFISH":
				return 0.5D;
				
			case "COD":
				return 0.5D;
				
			case "GUARDIAN":
				return 0.5D;
				
			case "ELDER_GUARDIAN":
				return 0.5D;
				
			case "SILVERFISH":
				return 0.5D;
				
			case "PHANTOM":
				return 0.8D;
				
			case "ENDERMITE":
				return 0.7D;
				
			default:
				return 1D;
			}
		} else {
			
			return 1D;
		}
	}

}
