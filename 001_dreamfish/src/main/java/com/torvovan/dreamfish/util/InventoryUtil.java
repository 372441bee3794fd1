/*
 * Creates chest-sized or typed menus and records which MenuInventory each player has open. The
 * record is a map entry in PlayerInventoryCache.inventoryBuilds keyed by UUID, which
 * openInventoryBuild writes and the has, get and remove methods read. The item helpers compare
 * stacks by copying both sides and forcing the amount to 1 before equals, so stacks that differ
 * only in size count as the same item. Counting, searching and removal all rely on that rule, and
 * removal takes from the earliest matching slots first.
 */
package com.torvovan.dreamfish.util;

import com.torvovan.dreamfish.cache.PlayerInventoryCache;
import com.torvovan.dreamfish.menu.MenuInventory;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Opens menus and tracks the menu each player has open, keyed by player UUID in
 * PlayerInventoryCache. Also holds player lookups and the inventory operations applied to a
 * player's inventory.
 */
public class InventoryUtil {
	
	// Menu Inventory Method
	public static final MenuInventory getInventoryBuild(Player player) {
		// Returns null when the player has no recorded menu.
		return hasInventoryBuild(player) ? PlayerInventoryCache.inventoryBuilds.get(player.getUniqueId()) : null;
	}
	
	public static final void openInventoryBuild(Player player, MenuInventory inventoryBuild) {
		UUID playerID = player.getUniqueId();
		Inventory inventory = inventoryBuild.getInventory();
		
		if (inventoryBuild.hasOpenSound()) {
			MessageUtil.playSound(player, inventoryBuild.getOpenSound());
		}
		
		// Sets a cooldown of 50L under this key before the inventory is shown; the unit of that
		// value is the one Cooldown uses.
		Cooldown.setCooldown(player, "DreamFish_Cooldown:Inventory", 50L);
		player.openInventory(inventory);
		// Stored after openInventory. Any close handling triggered when Bukkit closes the previous
		// view still sees the old entry, and the new menu then replaces it.
		PlayerInventoryCache.inventoryBuilds.put(playerID, inventoryBuild);
	}
	
	// Inventory Build Method
	public static final MenuInventory createInventory(Player player, String title, InventoryType type, int row) {
		return createInventory(player, title, type, row, false, false);
	}
	
	public static final MenuInventory createInventory(Player player, String title, InventoryType type, int row, boolean isEditable, boolean isOwned) {
		Inventory inventory;
		
		if (type.equals(InventoryType.CHEST)) {
			// Rows are kept to 1..6, so a request for 8 rows gives 54 slots and 0 rows gives 9.
			row = NumberUtil.clamp(row, 1, 6);
			
			if (title.isEmpty()) {
				title =  "Menu";
			} else if (title.length() > 32) {
				title =  title.substring(0, 32);
			}
			
			int size = (row * 9);
			title = MessageFormatter.colorize(title);
			// isOwned decides whether the player or null is the inventory holder.
			inventory = Bukkit.createInventory(isOwned ? player : null, size, title);
		} else {
			title = MessageFormatter.colorize(title);
			// For any non-chest type, row is ignored and the size comes from the type itself.
			inventory = Bukkit.createInventory(isOwned ? player : null, type, title);
		}
		
		return new MenuInventory(inventory, isEditable);
	}
	
	public static final boolean hasInventoryBuild(Player player) {
		return PlayerInventoryCache.inventoryBuilds.containsKey(player.getUniqueId());
	}
	
	public static final void removeInventoryBuild(Player player) {
		PlayerInventoryCache.inventoryBuilds.remove(player.getUniqueId());
	}
	
	// Inventory Method
	public static final int countItem(Inventory inventory, ItemStack item) {
		ItemStack checkBase = new ItemStack(item);
		int count = 0;
		
		// The amount is set to 1 on copies only, so the caller's stack is untouched; setAmount
		// ignores AIR.
		ItemUtil.setAmount(checkBase, 1);
		
		for (ItemStack itemContent : inventory.getContents()) {
			if (itemContent != null) {
				
				ItemStack checkContent = new ItemStack(itemContent);
				
				ItemUtil.setAmount(checkContent, 1);
				
				if (checkBase.equals(checkContent)) {
					// Sums the real stack sizes. For example, matching stacks of 10 and 5 count as
					// 15.
					count += ItemUtil.getAmount(itemContent);
				}
			}
		}
		
		return count;
	}
	
	public static final void removeItem(Inventory inventory, ItemStack item) {
		removeItem(inventory, item, 1);
	}
	
	public static final void removeItem(Inventory inventory, ItemStack item, int total) {
		ItemStack[] contents = inventory.getContents();
		ItemStack checkBase = new ItemStack(item);
		
		ItemUtil.setAmount(checkBase, 1);
		
		for (int index = 0; index < contents.length && total > 0; index ++) {
			if (contents[index] != null) {
				
				ItemStack checkContent = new ItemStack(contents[index]);
				
				ItemUtil.setAmount(checkContent, 1);
				
				if (checkBase.equals(checkContent)) {
					
					int contentAmount = ItemUtil.getAmount(contents[index]);
					
					// Example with total 7 and matching stacks of 5 then 10: the first slot is
					// cleared and total drops to 2, then the second slot is set to 8 and the loop
					// stops. When total equals a stack's size, that slot is cleared and total
					// reaches 0, which also ends the loop.
					if (total  < contentAmount) {
						int leftContent = contentAmount - total;
						
						ItemUtil.setAmount(checkContent, leftContent);
						// The count-1 copy is reused as the replacement stack, with its amount set
						// to what remains.
						inventory.setItem(index, checkContent);
						break;
					} else {
						inventory.setItem(index, null);
						total = total - contentAmount; 
					}
				}
			}
		}
	}

	public static final void setItem(Inventory inventory, int slot, ItemStack item) {
		inventory.setItem(slot, item);
	}
	
	public static final void addItem(Inventory inventory, ItemStack item) {
		addItem(inventory, item, 1);
	}
	
	public static final void addItem(Inventory inventory, ItemStack item, int total) {
		ItemStack newItem = new ItemStack(item);
		
		// setAmount clamps total to 0..64. Whatever inventory.addItem cannot fit is returned by
		// Bukkit and is not placed anywhere by this method.
		ItemUtil.setAmount(newItem, total);
		inventory.addItem(newItem);
	}
	
	public static final int indexOfItem(Inventory inventory, ItemStack item) {
		ItemStack[] contents = inventory.getContents();
		ItemStack checkBase = new ItemStack(item);
		
		ItemUtil.setAmount(checkBase, 1);
		
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) {
				ItemStack checkContent = new ItemStack(contents[i]);
				
				ItemUtil.setAmount(checkContent, 1);
				
				if (checkBase.equals(checkContent)) {
					// Returns the first matching slot, ignoring stack size; -1 means none.
					return i;
				}
			}
		}
		
		return -1;
	}
	
	public static final boolean hasEmptySlot(Inventory inventory) {
		ItemStack[] contents = inventory.getContents();
		
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) {
				return true;
			}
		}
		
		return false;
	}
	
	public static final int firstEmptySlot(Inventory inventory) {
		ItemStack[] contents = inventory.getContents();
		
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) {
				return i;
			}
		}
		
		return -1; 
	}
	
	public static final List<Integer> getEmptySlots(Inventory inventory) {
		ItemStack[] contents = inventory.getContents();
		List<Integer> list = new ArrayList<Integer>();
		
		// Walks getSize slots and reads contents by the same index, treating a null slot as empty.
		for (int i = 0; i < inventory.getSize(); i++) {
			if (contents[i] == null) {
				list.add(i);
			}
		}
		
		return list;
	}

	public static final int countEmptySlots(Inventory inventory) {
		return getEmptySlots(inventory).size();
	}
	
	public static final boolean hasItem(Inventory inventory, ItemStack item) {
		return hasItem(inventory, item, 1);
	}
	
	public static final boolean hasItem(Inventory inventory, ItemStack item, int total) {
		int count = countItem(inventory, item);
		
		// A total of 0 or less is always met, even when the item is absent.
		if (count >= total) {
			return true;
		} else {
			return false;
		}
	}
	
	public static final boolean isInsideSlot(InventoryType.SlotType slot) {
		return !slot.equals(InventoryType.SlotType.OUTSIDE);
	}
	
	public static final boolean isChest(Inventory inventory) {
		return inventory.getType().equals(InventoryType.CHEST);
	}
	
	public static final boolean isPlayerInventory(Inventory inventory) {
		return inventory.getType().equals(InventoryType.PLAYER);
	}
	
	// Player Method
	public static final Player getPlayer(CommandSender sender) {
		// A plain cast, so a non-player sender such as the console throws ClassCastException.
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
		// Scans every entity in the location's world and keeps players within range, measured with
		// the straight-line distance.
		for (Entity entity : loc.getWorld().getEntities()) {
			if (entity instanceof Player && loc.distance(entity.getLocation()) <= range) {
				list.add((Player) entity);
			}
		}
		return list;
	}
	
	// Player Inventory Method
	public static final boolean hasItem(Player player, ItemStack item) {
		return hasItem(player.getInventory(), item);
	}
	
	public static final void removeItem(Player player, ItemStack item) {
		removeItem(player.getInventory(), item);
	}
	
	public static final void removeItems(Player player, ItemStack item, int total) {
		// Takes up to total matching items, using the slot-order rule of removeItem.
		removeItem(player.getInventory(), item, total);
	}
	
}
