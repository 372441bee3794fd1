// Stand-in for the Bukkit API type org.bukkit.inventory.Inventory (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
	int getSize();

	InventoryType getType();

	String getTitle();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack[] getContents();
}
