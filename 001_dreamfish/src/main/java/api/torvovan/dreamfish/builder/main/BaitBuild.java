/*
 * Holds a bait's item and whether it can be bought; getItem returns a clone of the item, or null
 * when none was given.
 */
package api.torvovan.dreamfish.builder.main;

import org.bukkit.inventory.ItemStack;

public class BaitBuild {
	
	private ItemStack item;
	private boolean buyable;
	
	public BaitBuild(ItemStack item, boolean buyable) {
		this.item = item;
		this.buyable = buyable;
	}

	public final ItemStack getItem() {
		return item != null ? item.clone() : null;
	}
	public final boolean isBuyable() {
		return this.buyable;
	}
	
}
