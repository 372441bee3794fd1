/*
 * Finds a loaded world by case-insensitive name, or null when none matches, and creates explosions
 * at a location. The shorter explode overloads default to no fire, and the two-argument one also
 * breaks blocks.
 */
package com.torvovan.dreamfish.util;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class WorldUtil {
	public static final World getWorld(String name){
		for (World world : Bukkit.getWorlds())
			if (world.getName().equalsIgnoreCase(name))
				return world;
		return null;
	}
	
	public static final void explode(Location loc, float power){
		explode(loc, power, false, true);
	}
	
	public static final void explode(Location loc, float power, boolean blockBreak){
		explode(loc, power, false, blockBreak);
	}
	
	public static final void explode(Location loc, float power, boolean setFire, boolean blockBreak){
		loc.getWorld().createExplosion(loc.getX(), loc.getY(), loc.getZ(), power, setFire, blockBreak);
	}
	
}
