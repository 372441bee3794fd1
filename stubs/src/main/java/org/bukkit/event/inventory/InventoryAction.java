// Stand-in for the Bukkit API enum org.bukkit.event.inventory.InventoryAction (host server, not rebuilt): the action the stand-in player's clicks report (they move no items).
package org.bukkit.event.inventory;

public enum InventoryAction {
	NOTHING;
}
