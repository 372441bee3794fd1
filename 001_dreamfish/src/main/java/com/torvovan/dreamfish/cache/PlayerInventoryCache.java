package com.torvovan.dreamfish.cache;

import com.torvovan.dreamfish.menu.MenuInventory;

import java.util.HashMap;
import java.util.UUID;

/**
 * The menu each player has open, keyed by player UUID.
 */
public class PlayerInventoryCache {
	
	/**
	 * One entry per player UUID, so a new put replaces the player's previous menu.
	 */
	public static final HashMap<UUID, MenuInventory> inventoryBuilds = new HashMap<UUID, MenuInventory>();
	
}
