package com.torvovan.dreamfish.data;

import java.util.HashSet;

import org.bukkit.Location;

/**
 * Block locations marked through BlockUtil.
 */
public class MarkedBlockData {
	
	/**
	 * HashSet lookups rely on Location equals and hashCode, which also compare yaw and pitch.
	 */
	public static final HashSet<Location> markedLocations = new HashSet<Location>();
	
}
