/*
 * Abstract bait registry: subclasses supply bait properties by id or by item. The final helpers
 * build existence checks and the buyable bait list on top of those lookups.
 */
package com.torvovan.dreamfish.manager.game;

import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.bait.BaitProperties;
import com.torvovan.dreamfish.handler.HandlerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public abstract class BaitManager extends HandlerManager {
	
	protected BaitManager(DreamFish plugin) {
		super(plugin);
	}
	
	public abstract Collection<String> getBaitPropertiesIds();
	public abstract Collection<BaitProperties> getAllBaitProperties();
	public abstract BaitProperties getBaitProperties(String bait);
	public abstract BaitProperties getBaitProperties(ItemStack item);
	
	/**
	 * A bait exists only when the subclass lookup returns a non-null value. The item overload
	 * below follows the same rule.
	 */
	public final boolean isBaitExists(String bait) {
		
		return this.getBaitProperties(bait) != null;
	}
	
	public final boolean isBaitExists(ItemStack item) {
		
		return this.getBaitProperties(item) != null;
	}
	
	/**
	 * Builds a new list on each call, holding the ids of buyable baits in the iteration order of
	 * getAllBaitProperties.
	 */
	public final List<String> getBuyableBaitList() {
		
		List<String> list = new ArrayList<String>();
		
		for (BaitProperties baitProperties : getAllBaitProperties()) {
			
			if (baitProperties.isBuyable()) {
				
				String bait = baitProperties.getId();
				
				list.add(bait);
			}
		}
		
		return list;
	}

}
