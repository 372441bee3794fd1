package com.torvovan.dreamfish.cache;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Entity;

/**
 * The hook and the fish entity of each player's fight, keyed by player UUID.
 */
public class FishingCache {
	
	/**
	 * HashMap is not synchronized. Each player UUID has at most one entry, which stays until
	 * removed.
	 */
	public static final HashMap<UUID, Entity> hookEntities = new HashMap<UUID, Entity>();
	public static final HashMap<UUID, Entity> fishEntities = new HashMap<UUID, Entity>();
	
}
