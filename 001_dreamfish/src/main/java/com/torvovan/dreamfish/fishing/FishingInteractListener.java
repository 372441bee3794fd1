/*
 * Drives the tug of war after a bite: it handles each interact by a player that FishingState marks
 * as fighting, but only once FishingState's cooldown has elapsed, and each handled click restarts
 * that cooldown. Right-clicking while the fish still has power drags the fish entity from
 * FishingCache through liquid toward the player and trades fish power for line tension. Once power
 * reaches zero, right-clicks reel the entity in until it is within 3 blocks; then the catch is
 * given, rolled for size, announced and rewarded with mcMMO or Jobs experience. Left-clicking
 * eases tension but lets the fish regain power.
 */
package com.torvovan.dreamfish.fishing;

import com.gmail.nossr50.datatypes.skills.SkillType;
import com.gmail.nossr50.datatypes.skills.XPGainReason;
import com.torvovan.dreamfish.cache.FishingCache;
import com.torvovan.dreamfish.hook.MainConfig;
import com.torvovan.dreamfish.hook.PluginHooks;
import com.torvovan.dreamfish.bait.FishData;
import com.torvovan.dreamfish.hook.JobsUtil;
import com.torvovan.dreamfish.hook.SkillUtil;
import com.torvovan.dreamfish.nms.Messenger;
import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.util.Cooldown;
import com.torvovan.dreamfish.util.Language;
import com.torvovan.dreamfish.util.LocationUtil;
import com.torvovan.dreamfish.util.MessageFormatter;
import com.torvovan.dreamfish.util.MessageUtil;
import com.torvovan.dreamfish.util.NumberUtil;
import com.torvovan.dreamfish.util.VectorUtil;
import com.torvovan.dreamfish.util.fishing.FishingState;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class FishingInteractListener implements Listener{

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		Player player = event.getPlayer();
		
		if(FishingState.isFighting(player)){
			Action action = event.getAction();
			
			String fish = FishingState.getFish(player);

			// Clicks during the cooldown are ignored outright, and the event is not cancelled.
			if(FishingState.isCooldownOver(player)){
				FishingState.startCooldown(player);
				
				if(action.equals(Action.RIGHT_CLICK_BLOCK) || 
				   action.equals(Action.RIGHT_CLICK_AIR)){
					
					final UUID playerID = player.getUniqueId();
					Entity fishEntity = FishingCache.fishEntities.get(playerID);
					
					double fishPower = FishingState.getFishPower(player);
					
					if(fishPower > 0.00D){
						double pullPower = MainConfig.getPullPower();
						// This is the direction between player and fish scaled by the configured
						// pull power; its negation below is the step applied to the fish.
						Vector vector = VectorUtil.getVectorTo(player.getLocation(), fishEntity.getLocation(), true).multiply(pullPower);
						
						Location base = fishEntity.getLocation();
						Location loc = LocationUtil.copy(base);
						
						double stepX = -vector.getX();
						double stepY = -vector.getY();
						double stepZ = -vector.getZ();
						
						// Each axis probes one block past the step: a stepX of 0.6 adds 1.6, and
						// if that block is not liquid the whole move is undone; otherwise 1 is
						// taken back, so the net move is 0.6. A step of exactly 0 takes the
						// negative branch and nets 0.
						loc.add((stepX > 0) ? stepX + 1 : stepX - 1, 0, 0);
						if(!Messenger.isLiquid(loc.getBlock().getType())) loc.subtract((stepX > 0) ? stepX + 1 : stepX - 1, 0, 0);
						else loc.subtract((stepX > 0) ? 1 : -1, 0, 0);
						
						loc.add(0, (stepY > 0) ? stepY + 1 : stepY - 1, 0);
						if(!Messenger.isLiquid(loc.getBlock().getType())) loc.subtract(0, (stepY > 0) ? stepY + 1 : stepY - 1, 0);
						else loc.subtract(0, (stepY > 0) ? 1 : -1, 0);
						
						loc.add(0, 0, (stepZ > 0) ? stepZ + 1 : stepZ - 1);
						if(!Messenger.isLiquid(loc.getBlock().getType())) loc.subtract(0, 0, (stepZ > 0) ? stepZ + 1 : stepZ - 1);
						else loc.subtract(0, 0, (stepZ > 0) ? 1 : -1);
						
						// If the final spot is liquid, the same step is also applied to the
						// velocity; the teleport below happens either way.
						if(Messenger.isLiquid(loc.getBlock().getType())){
							final Vector velocity = fishEntity.getVelocity();
							fishEntity.setVelocity(velocity.subtract(vector));
						}
						
						event.setCancelled(true);

						fishEntity.teleport(loc);
						
						// Each pull removes 2.5 to 7.5 fish power and adds 10 to 30 tension, since
						// Math.random() gives 0 up to just under 1.
						FishingState.addFishPower(player, -5 * (0.50D + Math.random()));
						FishingState.addTension(player, 20 * (0.50D + Math.random()));
						
						MessageUtil.playSound(player, SoundEffect.BLOCK_WATER_AMBIENT);
						
						// The weaken message fires on the pull that brings power to 0 or below;
						// later right-clicks go to the reel-in branch.
						if(FishingState.getFishPower(player) <= 0.00D){
							String message = Language.getPrefix() + Language.getText("Fishing_Fish_Weaken");
							
							MessageUtil.playSound(player, SoundEffect.ENTITY_SQUID_HURT);
							MessageUtil.sendMessage(player, message);
						}						

					}else{
						
						// A dead entity ends the fight without a catch.
						if(fishEntity.isDead()){
							FishingState.clear(player);
						}else{
							boolean fishDropped = false;
							double pullPower = MainConfig.getPullPower();
							Vector vector = VectorUtil.getVectorTo(player.getLocation(), fishEntity.getLocation()).multiply(pullPower);
							
							Location loc = fishEntity.getLocation().subtract(vector);
							
							double distance = loc.distance(player.getLocation());
							
							// Beyond 3 blocks the fish is only tugged: vertical velocity is set to
							// 0.2 before the pull is subtracted, and the method returns without a
							// catch.
							if(distance > 3){
								final Vector velocity = fishEntity.getVelocity();
								
								event.setCancelled(true);
								
								velocity.setY(0.20D);
								fishEntity.setVelocity(velocity.subtract(vector));
								
								MessageUtil.playSound(player, SoundEffect.BLOCK_CLOTH_BREAK);
								return;
							}else{
								fishDropped = true;
							}

							if(fishDropped){
								// The fully qualified name is needed because the imported FishData
								// is the bait package class, which supplies the length and weight
								// maps used next.
								ItemStack item = com.torvovan.dreamfish.util.fishing.FishData.getFishItem(fish);
								
								// The factor 1 + (random - 1) / 5 runs from 0.8 up to just under
								// 1.0, so an average length of 30 gives 24 up to just under 30.
								double length = FishData.fishLengths.get(fish) * (1 + (Math.random() - 1) / 5);
								double weight = FishData.fishWeights.get(fish) * (1 + (Math.random() - 1) / 5);
								double exp = MainConfig.getDefaultExp();
								
								final HashMap<String, String> map = new HashMap<String, String>();
								
								String message = Language.getPrefix() + Language.getText("Fishing_Success");

								map.put("fish", fish);
								map.put("length", String.valueOf(NumberUtil.round(length, 2)));
								map.put("weight", String.valueOf(NumberUtil.round(weight, 2)));
								
								message = MessageFormatter.format(map, message);
								
								player.getInventory().addItem(item);
								
								FishingState.clear(player);
								
								// Sets 5 * 20 = 100 under the catch key, separate from the
								// FishingState cooldown checked above.
								Cooldown.setCooldown(player, "DreamFish_Fishing_Cooldown:Catch", 5 * 20L);
								
								MessageUtil.sendMessage(player, message);
								MessageUtil.playSound(player, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);

								Messenger.sendActionBar(player, "");
								
								// Experience goes to each plugin only when both its config hook
								// and the plugin itself are enabled; each multiplies the default
								// exp by its own multiplier, so 10 with a multiplier of 1.5 gives
								// 15.
								if(MainConfig.isHookMcmmo()){
									if(PluginHooks.isMcmmoEnabled()){
										double multiplier = MainConfig.getExpMultiplierMcmmo();
										double expGain = exp * multiplier;
										SkillUtil.addExperience(player, SkillType.FISHING, expGain, XPGainReason.UNKNOWN);
									}
								}

								if(MainConfig.isHookJobs()){
									if(PluginHooks.isJobsEnabled()){
										double multiplier = MainConfig.getExpMultiplierJobs();
										double expGain = exp * multiplier;
										JobsUtil.addExperience(player, "Fisherman", expGain);
									}
								}
							}
						}
					}
				}else if(action.equals(Action.LEFT_CLICK_BLOCK) || 
						 action.equals(Action.LEFT_CLICK_AIR)){
					
					// While fighting and off cooldown, left-clicks are always cancelled, even when
					// fish power is already spent.
					event.setCancelled(true);
					
					if(FishingState.getFishPower(player) > 0.00D){
						// Each ease adds 1.25 to 3.75 fish power and removes 2.5 to 7.5 tension.
						FishingState.addFishPower(player, 2.5 * (0.50D + Math.random()));
						FishingState.addTension(player, -5 * (0.50D + Math.random()));
						
						MessageUtil.playSound(player, SoundEffect.BLOCK_CLOTH_FALL);
					}
				}
			}
		}else return;
	}
	
}
