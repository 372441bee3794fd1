// Stand-in for the Bukkit API type org.bukkit.inventory.InventoryView (host server, not rebuilt): the open pair of inventories a player looks at.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
	public abstract Inventory getTopInventory();

	public abstract Inventory getBottomInventory();

	public abstract HumanEntity getPlayer();
}
