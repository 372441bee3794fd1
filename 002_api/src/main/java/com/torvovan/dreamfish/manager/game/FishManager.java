/*
 * Abstract fish registry: subclasses resolve fish properties by id or by item, and the final
 * existence checks depend entirely on those lookups.
 */
package com.torvovan.dreamfish.manager.game;

import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.fish.FishProperties;
import com.torvovan.dreamfish.handler.HandlerManager;

import java.util.Collection;

import org.bukkit.inventory.ItemStack;

public abstract class FishManager extends HandlerManager {
	
	protected FishManager(DreamFish plugin) {
		super(plugin);
	}
	
	public abstract Collection<String> getFishPropertiesIds();
	public abstract Collection<FishProperties> getAllFishProperties();
	public abstract FishProperties getFishProperties(String fish);
	public abstract FishProperties getFishProperties(ItemStack item);
	
	/**
	 * Returns true exactly when the id lookup gives a non-null value. The ItemStack overload
	 * applies the same rule.
	 */
	public final boolean isFishExists(String fish) {
		
		return this.getFishProperties(fish) != null;
	}
	
	public final boolean isFishExists(ItemStack item) {
		
		return this.getFishProperties(item) != null;
	}

}
