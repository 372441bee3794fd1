package com.torvovan.dreamfish.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Player lookups and the inventory operations of InventoryUtil applied to a player's inventory.
 */
public class InventoryUtil2 {
	
	// Player Method
	public static final Player getPlayer(CommandSender sender) {
		return (Player) sender;
	}
	
	public static final Player getPlayer(HumanEntity human) {
		return (Player) human;
	}
	
	/**
	 * Returns null when no player of that name is online.
	 */
	public static final Player getPlayer(String name) {
		return Bukkit.getPlayer(name);
	}
	
	public static final boolean isPlayerOnline(String name) {
		return getPlayer(name) != null;
	}
	
	public static final List<Player> getNearbyPlayers(Location loc, double range) {
		List<Player> list = new ArrayList<Player>();
		for (Entity entity : loc.getWorld().getEntities()) {
			if (entity instanceof Player && loc.distance(entity.getLocation()) <= range) {
				list.add((Player) entity);
			}
		}
		return list;
	}
	
	// Inventory Method
	public static final boolean hasItem(Player player, ItemStack item) {
		return InventoryUtil.hasItem(player.getInventory(), item);
	}
	
	public static final void removeItem(Player player, ItemStack item) {
		InventoryUtil.removeItem(player.getInventory(), item);
	}
	
	public static final void removeItems(Player player, ItemStack item, int total) {
		InventoryUtil.removeItem(player.getInventory(), item, total);
	}
	
}
