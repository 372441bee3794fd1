package com.torvovan.dreamfish.listener.main;

import com.torvovan.agarthalib.utility.MetadataUtil;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.handler.HandlerEvent;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class ListenerEntityDamage extends HandlerEvent implements Listener {
	
	public ListenerEntityDamage(DreamFish plugin) {
		super(plugin);
	}

	@EventHandler(priority=EventPriority.NORMAL)
	public void entityDamageByEntityEvent(EntityDamageEvent event) {
		
		if (!event.isCancelled()) {
			
			// The key must match the metadata that fish entities are tagged with.
			final String metadataFishID = "DreamFish Fish";
			
			// This handles every damage cause. Players are never protected, even if they carry the
			// tag.
			Entity victims = event.getEntity();
			boolean isFishVictims = victims instanceof Player ? 
					false :
						MetadataUtil.hasMetadata(victims, metadataFishID);
			
			if (isFishVictims) {
				
				// Tagged fish take no damage at all.
				event.setCancelled(true);
			}
		}
	}

}
