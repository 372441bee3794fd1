package com.torvovan.dreamfish.fishing;

import com.torvovan.dreamfish.cache.FishingCache;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamage implements Listener {

	/**
	 * At NORMAL priority, listeners at HIGH and above still run after this cancel and can change
	 * it.
	 */
	@EventHandler(priority=EventPriority.NORMAL)
	public void onEntityDamage(EntityDamageEvent event) {
		
		if (!event.isCancelled()) {
			
			// Fish are recognised by FishingCache.fishEntities, where a fight records each player's fish.
			
			// This handles every damage cause. Players are never protected, even if they are
			// recorded.
			Entity victim = event.getEntity();
			// containsValue scans every recorded fish, so the cost grows with the number of
			// fights.
			boolean isFishVictim = victim instanceof Player ? 
					false :
						FishingCache.fishEntities.containsValue(victim);
			
			if (isFishVictim) {
				
				// Recorded fish take no damage at all.
				event.setCancelled(true);
			}
		}
	}

}
