/*
 * Creates, copies, compares and edits ItemStacks and their ItemMeta. Most editors fetch the meta,
 * change it and set it back on the item, because Bukkit's getItemMeta hands out a copy that does
 * not affect the item until setItemMeta. Lore line numbers passed to findLoreLine, setLoreLine,
 * insertLoreLine and removeLoreLine are 1-based. Amounts go through setAmount, which skips null or
 * AIR items and clamps to 0..64. Names and single lore lines are colorized with MessageFormatter
 * before they are stored, while setLore stores its list unchanged.
 */
package com.torvovan.dreamfish.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtil {
	
	// Copy Item Method
	public static final ItemStack copyItem(ItemStack item) {
		// Keeps the original amount, whereas cloneItem with single true forces it to 1.
		return cloneItem(item, false); 
	}

	// Clone Item Method
	public static final ItemStack cloneItem(ItemStack item, boolean single) {
		ItemStack newItem = new ItemStack(item);
		
		if (single) {
			ItemUtil.setAmount(newItem, 1);
		}
		
		return newItem; 
	}
	
	// Create Item Method
	public static final ItemStack createItem(Material material) {
		// The createItem overloads fill the fields they omit with 1 for amount, 0 for data, and no
		// name or lore.
		return buildItem(material, null, 1, (short) 0, null);
	}
	
	public static final ItemStack createItem(Material material, int amount) {
		return buildItem(material, null, amount, (short) 0, null);
	}
	
	public static final ItemStack createItem(Material material, int amount, short data) {
		return buildItem(material, null, amount, data, null);
	}
	
	public static final ItemStack createItem(Material material, int amount, short data, String... lores) {
		return buildItem(material, null, amount, data, lores);
	}
	
	public static final ItemStack createItem(Material material, String name) {
		return buildItem(material, name, 1, (short) 0, null);
	}
	
	public static final ItemStack createItem(Material material, String name, int amount) {
		return buildItem(material, name, amount, (short) 0, null);
	}
	
	public static final ItemStack createItem(Material material, String name, int amount, short data) {
		return buildItem(material, name, amount, data, null);
	}
	
	public static final ItemStack createItem(Material material, String name, int amount, short data, String... lores) {
		return buildItem(material, name, amount, data, lores);
	}
	
	private static final ItemStack buildItem(Material material, String name, int amount, short data, String[] lores) {
		// The short data value becomes the stack's durability or damage value.
		ItemStack item = new ItemStack(material, amount, data);
		
		if (lores != null) {
			ItemMeta meta = item.getItemMeta();
			// Lore is applied first; setDisplayName below fetches the meta again after this
			// setItemMeta, so the lore is kept.
			List<String> listLore = ColoredListUtil.translateList(lores);
			
			meta.setLore(listLore);
			item.setItemMeta(meta);
		}
		
		if (name != null) {
			ItemUtil.setDisplayName(item, MessageFormatter.colorize(name));
		}
		
		return item;
	}
	
	// Colorize Item Method
	public static final void colorizeItem(ItemStack item) {
		// The display name is colorized only when the item also has lore; an item with a name but
		// no lore is left as it is.
		if (ItemUtil.hasLore(item)) {
			ItemMeta meta = item.getItemMeta();
			String name = meta.getDisplayName();
			List<String> lores = new ArrayList<String>();
			
			if (name != null) {
				meta.setDisplayName(MessageFormatter.colorize(name));
			}
			
			for (String lore : ItemUtil.getLore(item)) {
				lores.add(MessageFormatter.colorize(lore));
			}

			meta.setLore(lores);
			item.setItemMeta(meta);
		}
	}
	
	// Get Item Method
	public static final int getAmount(ItemStack item) {
		return item.getAmount();
	}
	
	public static final short getDurability(ItemStack item) {
		return item.getDurability();
	}
	
	public static final Material getType(ItemStack item) {
		return item.getType();
	}
	
	// Check Item Method
	public static final boolean isSimilar(ItemStack firstItem, ItemStack secondItem) {
		// Both sides become count-1 copies, so 3 and 64 of the same item compare equal.
		ItemStack cloneFirst = ItemUtil.cloneItem(firstItem, true);
		ItemStack cloneSecond = ItemUtil.cloneItem(secondItem, true);
		
		return cloneFirst.equals(cloneSecond);
	}
	
	// Set Item Method
	public static final void setAmount(ItemStack item, int amount) {
		if (ItemUtil.isValid(item)) {
			// For example, 100 becomes 64 and -5 becomes 0.
			amount = NumberUtil.clamp(amount, 0, 64);
			item.setAmount(amount);
		}
	}
	
	public static final void setDurability(ItemStack item, short data) {
		if (ItemUtil.isValid(item)) {
			data = NumberUtil.clamp(data, (short) 0, data);
			item.setDurability(data);
		}
	}
	
	public static final void setMaterial(ItemStack item, String material) {
		if (ItemUtil.isValid(item)) {
			Material newMaterial = MaterialUtil.getMaterial(material);
			
			if (newMaterial != null) {
				setType(item, newMaterial);
			}
		}
	}
	
	public static final void setType(ItemStack item, Material material) {
		if (ItemUtil.isValid(item)) {
			item.setType(material);
		}
	}
	
	// Display Name Method
	public static final boolean hasLore(ItemStack item) {
		return ItemUtil.isValid(item) ? ItemUtil.itemHasLore(item) : false;
	}
	
	public static final boolean isValid(ItemStack item) {
		// Both null and AIR count as invalid; every method that starts with an isValid check does
		// nothing for them.
		return item != null ? item.getType() != Material.AIR : false;
	}
	
	public static final void setDisplayName(ItemStack item, String name) {
		// There is no isValid check here, so the item must be one whose getItemMeta is non-null.
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(name);
		item.setItemMeta(meta);
	}
	
	// Lore Method
	public static final boolean itemHasLore(ItemStack item) {
		if (ItemUtil.isValid(item)) {
			return item.hasItemMeta() ? item.getItemMeta().hasLore() : false;
		} else {
			return false;
		}
	}

	public static final List<String> getLore(ItemStack item) {
		// Assumes meta and lore exist, which is why callers test hasLore first.
		return item.getItemMeta().getLore();
	}

	public static final boolean containsLore(ItemStack item, String key) {
		if (ItemUtil.hasLore(item)) {
			// Searches the list's string form, such as "[line1, line2]", rather than checking each
			// line on its own.
			String lore = ItemUtil.getLore(item).toString();
			return lore.contains(key);
		} else {
			return false;
		}
	}

	public static final int findLoreLine(ItemStack item, String key) {
		if (ItemUtil.hasLore(item)) {
			List<String> lores = ItemUtil.getLore(item);
			for (int index = 0; index < lores.size(); index++) {
				if (lores.get(index).contains(key)) {
					// Converts to 1-based, so a match in the first line returns 1; -1 means no
					// line contains the key.
					return index + 1;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	public static final void setLore(ItemStack item, List<String> lores) {
		ItemMeta meta = item.getItemMeta();

		meta.setLore(lores);
		item.setItemMeta(meta);
	}
	
	public static final void setLoreLine(ItemStack item, int line, String lore) {
		ItemMeta meta = item.getItemMeta();
		List<String> lores = new ArrayList<String>();
		int maxline = line;

		lore = MessageFormatter.colorize(lore);

		if (meta.hasLore()) {
			if (maxline < meta.getLore().size()) {
				maxline = meta.getLore().size();
			}
		}

		// With a line of 0 or less no index matches, so the existing lore is copied back
		// unchanged.
		for (int index = 0; index < maxline; index++) {
			if (index == (line - 1)) {
				lores.add(lore);
			} else {
				if (meta.hasLore()) {
					if (index < meta.getLore().size()) {
						lores.add(meta.getLore().get(index));
					} else {
						lores.add("");
					}
				} else {
					lores.add("");
				}
			}
		}

		meta.setLore(lores);
		item.setItemMeta(meta);
	}

	public static final void insertLoreLine(ItemStack item, int line, String lore) {
		ItemMeta meta = item.getItemMeta();
		List<String> lores = new ArrayList<String>();
		int maxline = line;

		lore = MessageFormatter.colorize(lore);

		if (meta.hasLore()) {
			// Inserting inside the existing lore grows it by one line.
			if (maxline <= meta.getLore().size()) {
				maxline = meta.getLore().size() + 1;
			}
		}

		for (int index = 0; index < maxline; index++) {
			if (index == (line - 1)) {
				lores.add(lore);
			} else {
				if (meta.hasLore()) {
					if (index <= meta.getLore().size()) {
						if (index < (line - 1)) {
							if (index < meta.getLore().size()) {
								lores.add(meta.getLore().get(index));
							} else {
								lores.add("");
							}
						} else {
							if (index < meta.getLore().size() + 1) {
								lores.add(meta.getLore().get(index - 1));
							} else {
								lores.add("");
							}
						}
					} else {
						lores.add("");
					}
				} else {
					lores.add("");
				}
			}
		}

		meta.setLore(lores);
		item.setItemMeta(meta);
	}

	public static final void addLore(ItemStack item, String newlore) {
		ItemMeta meta = item.getItemMeta();
		List<String> lores = new ArrayList<String>();
		int newline = 1;

		newlore = MessageFormatter.colorize(newlore);

		if (meta.hasLore()) {
			// newline is the 1-based position after the last line, so with lore [a,b] and new line
			// c the loop copies a and b and puts c at index 2.
			newline = newline + meta.getLore().size();
		}

		if (meta.hasLore()) {
			for (int index = 0; index < newline; index++) {
				if (index != (newline - 1)) {
					lores.add(index, meta.getLore().get(index));
				} else {
					lores.add(index, newlore);
				}
			}
		} else {
			lores.add(newlore);
		}

		meta.setLore(lores);
		item.setItemMeta(meta);
	}

	public static final void removeLoreLine(ItemStack item, int line) {
		ItemMeta meta = item.getItemMeta();

		if (meta.hasLore()) {
			List<String> lores = meta.getLore();

			if (line < 1) {
				return;
			}

			if (line > lores.size()) {
				return;
			}

			// Converts the 1-based line to a list index. Lines outside 1..size were already
			// rejected without any change.
			lores.remove(line - 1);

			meta.setLore(lores);
			item.setItemMeta(meta);
		}
	}

	public static final void removeLastLore(ItemStack item, int line) {
		if (ItemUtil.hasLore(item)) {
			// Removes whichever line is currently last; nothing happens when the item has no lore.
			int lastLine = ItemUtil.getLore(item).size();
			removeLoreLine(item, lastLine);
		}
	}

	public static final void clearLore(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		List<String> lores = new ArrayList<String>();

		// Stores an empty list, not null, as the lore.
		meta.setLore(lores);
		item.setItemMeta(meta);
	}

	public static final void trimLore(ItemStack item) {
		ItemMeta meta = item.getItemMeta();

		ItemMeta fixMeta = trimMeta(meta);
		item.setItemMeta(fixMeta);
	}
	
	public static final ItemMeta trimMeta(ItemMeta meta) {

		if (meta.hasLore()) {
			List<String> lores = new ArrayList<String>();
			int lastLore = -1;

			for (int index = 0; index < meta.getLore().size(); index++) {
				// Records the index of the last non-empty line, so [a,"",b,"",""] keeps [a,"",b].
				// Lore made only of empty lines ends up as an empty list.
				if (!meta.getLore().get(index).equalsIgnoreCase("")) {
					lastLore = index;
				}
			}

			for (int index = 0; index <= lastLore; index++) {
				lores.add(meta.getLore().get(index));
			}

			meta.setLore(lores);
			return meta;
		}

		return meta;
	}

	// Item Flags Method
	public static final void addItemFlags(ItemStack item, ItemFlag... flags) {
		ItemMeta meta = item.getItemMeta();

		for (ItemFlag flag : flags) {
			meta.addItemFlags(flag);
		}

		item.setItemMeta(meta);
	}

	public static final void removeItemFlags(ItemStack item, ItemFlag... flags) {
		ItemMeta meta = item.getItemMeta();

		for (ItemFlag flag : flags) {
			if (meta.hasItemFlag(flag)) {
				meta.removeItemFlags(flag);
			}
		}

		item.setItemMeta(meta);
	}

	public static final void clearItemFlags(ItemStack item) {
		ItemMeta meta = item.getItemMeta();

		// Checks every ItemFlag the API defines and removes each one the meta holds.
		for (ItemFlag flag : ItemFlag.values()) {
			if (meta.hasItemFlag(flag)) {
				meta.removeItemFlags(flag);
			}
		}

		item.setItemMeta(meta);
	}

	public static final boolean hasItemFlag(ItemStack item, ItemFlag flag) {
		ItemMeta meta = item.getItemMeta();

		return meta.hasItemFlag(flag);
	}

	// Enchantment Method
	public static final void addEnchantment(ItemStack item, Enchantment enchantment, int grade) {
		// The unsafe variant skips Bukkit's level cap and item-type checks, so any grade is stored
		// as given.
		item.addUnsafeEnchantment(enchantment, grade);
	}

	public static final void removeEnchantment(ItemStack item, Enchantment enchantment) {
		item.removeEnchantment(enchantment);
	}

	public static final void clearEnchantments(ItemStack item) {
		// Calls removeEnchantment for every registered enchantment, including ones the item does
		// not have.
		for (Enchantment enchantment : Enchantment.values()) {
			item.removeEnchantment(enchantment);
		}
	}

	// Unbreakable Method
	public static final void setUnbreakable(ItemStack item, boolean unbreakable) {
		ItemMeta meta = item.getItemMeta();

		// Unbreakable is set through Spigot's meta.spigot() extension, and the meta must then be
		// put back on the item.
		meta.spigot().setUnbreakable(unbreakable);
		item.setItemMeta(meta);
	}

	public static final boolean isUnbreakable(ItemStack item) {
		ItemMeta meta = item.getItemMeta();

		return meta.spigot().isUnbreakable();
	}
	
}
