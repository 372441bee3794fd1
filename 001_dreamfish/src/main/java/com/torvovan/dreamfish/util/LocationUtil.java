package com.torvovan.dreamfish.util;

import org.bukkit.Location;

public class LocationUtil {
	/**
	 * A new location with the same world, position, yaw and pitch; changing it leaves the original
	 * as it was.
	 */
	public static final Location copy(Location loc){
		// A null loc throws NullPointerException at the first getter.
		return new Location(loc.getWorld(), loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
	}
}
