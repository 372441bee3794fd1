/*
 * Accepts an entity only when it is a living entity whose type is not on a fixed exclusion list of
 * items, projectiles, vehicles, decorations and effects; every other living type passes.
 */
package com.torvovan.dreamfish.nms.impl;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

import com.torvovan.dreamfish.compat.EntityFilter;

public class HostileEntityFilterV1_8 implements EntityFilter {
	
	@Override
	public boolean matches(Entity entity) {
		
		// Non-living entities are rejected here, before the switch, so most of the excluded types
		// below never reach it; the switch mainly decides living types such as armor stands.
		if (!(entity instanceof LivingEntity)) return false;
		
		EntityType entityType = entity.getType();
		
		switch (entityType) {
		
			case DROPPED_ITEM: return false;
			case EXPERIENCE_ORB: return false;

			case EGG: return false;
			case LEASH_HITCH: return false;
			case PAINTING: return false;
			case ARROW: return false;
			case SNOWBALL: return false;
			case FIREBALL: return false;
			case SMALL_FIREBALL: return false;
			case ENDER_PEARL: return false;
			case ENDER_SIGNAL: return false;
			case SPLASH_POTION: return false;
			case THROWN_EXP_BOTTLE: return false;
			case ITEM_FRAME: return false;
			case WITHER_SKULL: return false;
			case PRIMED_TNT: return false;
			case FALLING_BLOCK: return false;
			case FIREWORK: return false;
			case ARMOR_STAND: return false;

			case MINECART_COMMAND: return false;
			case BOAT: return false;
			case MINECART: return false;
			case MINECART_CHEST: return false;
			case MINECART_FURNACE: return false;
			case MINECART_TNT: return false;
			case MINECART_HOPPER: return false;
			case MINECART_MOB_SPAWNER: return false;

			case ENDER_CRYSTAL: return false;
			case FISHING_HOOK: return false;
			case LIGHTNING: return false;
			case WEATHER: return false;
			case COMPLEX_PART: return false;
			case UNKNOWN: return false;
			
			// Any unlisted type, for example a zombie or a cow, breaks out of the switch and
			// returns true.
			default: break;
		
		}
		
		return true;
		
	}

}
