package com.torvovan.dreamfish.util.fishing;

import com.torvovan.dreamfish.cache.FishingCache;
import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.util.Cooldown;
import com.torvovan.dreamfish.util.NumberUtil;

import java.util.HashMap;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Per-player fishing state held in player metadata, plus the hook entity kept in FishingCache.
 */
public class FishingState {

	/*
	 * Reset Fishing
	 */
	public static final void clear(Player player) {
		
		// Clears the fish, power, tension, hook and fish entities and hooked bait. The bait mark is kept.
		clearFish(player);
		
		clearFishPower(player);
		
		clearTension(player);
		
		removeHook(player);
		
		BaitData.clearBaitHook(player);
		
	}
	
	/*
	 * Hook Entity Action
	 */
    public static final void removeHook(Player player) {
    	
		if (hasHookEntity(player)) {
			
			Entity hook = getHookEntity(player);
			hook.remove();
			
		}
		
		// The fight's fish entity goes with the hook, caught or not, and leaves the cache.
		Entity fishEntity = FishingCache.fishEntities.remove(player.getUniqueId());
		
		if (fishEntity != null) {
			
			fishEntity.remove();
			
		}
    	
    }
	
	public static final boolean hasHookEntity(Player player) {
		
		return FishingCache.hookEntities.containsKey(player.getUniqueId());
		
	}
	
	public static final Entity getHookEntity(Player player) {
		
		return hasHookEntity(player) ? FishingCache.hookEntities.get(player.getUniqueId()) : null;
		
	}
	
	/**
	 * Set the players current tension level
	 * 
	 * @param player, tension
	 */
	public static final void setTension(Player player, double tension) {
		
		tension = NumberUtil.clamp(tension, 0, tension);
		
		player.setMetadata("DreamFish_Fishing:Tension", Cooldown.createMetadata(tension));
		
	}
	
	public static final void clearTension(Player player) {
		
		Cooldown.removeMetadata(player, "DreamFish_Fishing:Tension");
		
	}
	
	public static final void addTension(Player player, double addTension) {
		
		// Tension grows only while the fish has power above 0. Otherwise it is reset to 0.
		if (getFishPower(player) > 0) {
		
			double tension = getTension(player) + addTension;
			
			tension = NumberUtil.clamp(tension, 0, tension);
			
			player.setMetadata("DreamFish_Fishing:Tension", Cooldown.createMetadata(tension));
			
		} else {
			
			player.setMetadata("DreamFish_Fishing:Tension", Cooldown.createMetadata(0D));
			
		}
		
	}
	
	public static final double getTension(Player player) {
		
		// Missing metadata reads as 0 tension.
		if (!player.hasMetadata("DreamFish_Fishing:Tension")) {
			
			return 0;
			
		} else {
		
			return Cooldown.getMetadata(player, "DreamFish_Fishing:Tension").asDouble();
			
		}
		
	}
	
	/**
	 * Set the fish power of the given player
	 * 
	 * @param player
	 * @param power
	 */
	public static final void setFishPower(Player player, double power) {
		
		power = NumberUtil.clamp(power, 0, power);
		
		player.setMetadata("DreamFish_Fishing:FishPower", Cooldown.createMetadata(power));
		
	}
	
	public static final void clearFishPower(Player player) {
		
		Cooldown.removeMetadata(player, "DreamFish_Fishing:FishPower");
		
	}
	
	public static final void addFishPower(Player player, double addPower) {
		
		// A positive power is increased, and a negative one is reset to 0. Exactly 0, including no
		// metadata at all, is left unchanged, so this cannot raise power from zero.
		if (getFishPower(player) > 0) {
		
			double fishPower = getFishPower(player) + addPower;
			
			fishPower = NumberUtil.clamp(fishPower, 0, fishPower);
			
			player.setMetadata("DreamFish_Fishing:FishPower", Cooldown.createMetadata(fishPower));
			
		} else if (getFishPower(player) < 0) {
			
			player.setMetadata("DreamFish_Fishing:FishPower", Cooldown.createMetadata(0D));
			
		}
		
	}
	
	/**
	 * Get the fish power of the given player
	 * 
	 * @param player
	 * 
	 * @return Double
	 */
	public static final double getFishPower(Player player) {
		
		// Missing metadata reads as 0 power.
		if (!player.hasMetadata("DreamFish_Fishing:FishPower")) {
			
			return 0;
			
		} else {
		
			return Cooldown.getMetadata(player, "DreamFish_Fishing:FishPower").asDouble();
			
		}
		
	}
	
	/**
	 * Set the fish type for this player
	 * 
	 * @param player, fishName
	 */
	public static final void setFish(Player player, String fishName) {
		
		player.setMetadata("DreamFish_Fishing:Fish", Cooldown.createMetadata(fishName));
		
	}
	
	/**
	 * Clear the current fish for this player
	 * 
	 * @param player
	 */
	public static final void clearFish(Player player) {
		
		Cooldown.removeMetadata(player, "DreamFish_Fishing:Fish");
		
	}
	
	/**
	 * Get the type of fish connected to this player.
	 * 
	 * @param player
	 * 
	 * @return FishName
	 */
	public static final String getFish(Player player) {
		
		// Callers check isFighting first.
		return Cooldown.getMetadata(player,"DreamFish_Fishing:Fish").asString();
		
	}
	
	/**
	 * Does the player have a fish currently available?
	 * 
	 * @param player
	 * 
	 * @return true or false
	 */
	public static final boolean isFighting(Player player) {
		
		return player.hasMetadata("DreamFish_Fishing:Fish");
		
	}
	
	/*
	 * isCooldownOver
	 */
	public static final boolean isCooldownOver(Player player) {
		
		if (Cooldown.isCooldown(player, "DreamFish_Fishing_Cooldown:Action")) {
			
			return false;
			
		} else {
			
			return true;
			
		}
		
	}
	
	public static final void startCooldown(Player player) {
		
		// The expiry is stored as an absolute time 50 ms ahead, which is about one tick at 20
		// ticks per second.
		long cooldown = System.currentTimeMillis() + 50L;
		
		player.setMetadata("DreamFish_Fishing_Cooldown:Action", Cooldown.createMetadata(cooldown));
		
	}
	
	/*
	 * Interface
	 */
	public static final String rollFish(Entity hook, String baitName) {
		
		/**
		 * --> Determine fish.
		 */
		Block block = hook.getLocation().getBlock();
		Biome biome = block.getBiome();
		
		// baitName must be an exact key of baitPossibilities, and every fish in its table needs an
		// entry in fishBiomes.
		HashMap<String, Integer> hashBaitPossibility = BaitChanceConfig.baitPossibilities.get(baitName);
		
		HashMap<String, Integer> minPossibility = new HashMap<String, Integer>();
		HashMap<String, Integer> maxPossibility = new HashMap<String, Integer>();
		
		int total = 0;
		int rate;
		
		// Fish with an empty biome list are eligible anywhere. Others are eligible only in the
		// hook's biome. Each eligible fish gets a cumulative range: with weights A=3 and B=5, A
		// covers 0 to 3, B covers 3 to 8, and the total is 8.
		for (String key : hashBaitPossibility.keySet()) {
		
			if (com.torvovan.dreamfish.bait.FishData.fishBiomes.get(key).isEmpty()) {
				
				rate = hashBaitPossibility.get(key);
				
	            minPossibility.put(key, total);
	            total += rate;
	            maxPossibility.put(key, total);
	            
	            continue;
	            
			} else if (com.torvovan.dreamfish.bait.FishData.fishBiomes.get(key).contains(biome)) {
				
				rate = hashBaitPossibility.get(key);
				
	            minPossibility.put(key, total);
	            total += rate;
	            maxPossibility.put(key, total);
							
			}
		}
		
		// random falls between 0 and total - 1 inclusive.
		int random = (int)(Math.random() * total);
		
		for (String key : hashBaitPossibility.keySet()) {
		
	        if ((minPossibility.containsKey(key)) && (random >= minPossibility.get(key)) && (random < maxPossibility.get(key))) {
	        	
	        	return key;
	        	
	        }
	        
		}
        
        // Returns null when no fish is eligible for the hook's biome.
        return null;
        
	}
	
}
