/*
 * Decides whether an entity passes a filter. Only living entities can pass, and of those, any
 * whose type is outside a fixed list of item, projectile, vehicle, decoration and effect types is
 * accepted.
 */
package com.torvovan.dreamfish.nms.impl;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

import com.torvovan.dreamfish.compat.EntityFilter;

/**
 * Holds no fields, so one instance can be reused for any number of checks.
 */
public class HostileEntityFilterV1_7 implements EntityFilter {

	@Override
	public boolean matches(Entity entity) {
		// Anything that is not a LivingEntity is rejected here, before its type is looked at.
		if (!(entity instanceof LivingEntity)) {
			return false;
		}
		
		// Non-creature entity types are rejected; every other living entity matches
		switch (entity.getType()) {
			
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
			
		}
		
		// The switch has no default, so any type not listed falls through to here; a living cow
		// and a living zombie both return true.
		return true;
	}

}
