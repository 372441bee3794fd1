// Stand-in for the Bukkit API type org.bukkit.inventory.InventoryHolder (host server, not rebuilt): the owner of an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
