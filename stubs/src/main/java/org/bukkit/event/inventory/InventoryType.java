// Stand-in for the Bukkit API enum org.bukkit.event.inventory.InventoryType (host server, not rebuilt): the types the plug-in uses, with their sizes.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27),
	PLAYER(41);

	private final int size;

	InventoryType(int defaultSize) {
		size = defaultSize;
	}

	public int getDefaultSize() {
		return size;
	}

	public enum SlotType {
		CONTAINER, QUICKBAR, OUTSIDE;
	}
}
