/*
 * Answers questions about configured baits and tracks bait state on players. Names are matched
 * ignoring case against the keys of BaitChanceConfig.baitItems, and items are matched by comparing
 * a one-item copy with each configured item. Per-player state lives in two metadata keys, a mark
 * and a hook, set and removed through Cooldown; autoHook picks a bait from the inventory and sets
 * the mark.
 */
package com.torvovan.dreamfish.util.fishing;

import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.util.Cooldown;
import com.torvovan.dreamfish.util.InventoryUtil;
import com.torvovan.dreamfish.util.ItemUtil;
import com.torvovan.dreamfish.util.Language;
import com.torvovan.dreamfish.util.MessageFormatter;
import com.torvovan.dreamfish.util.MessageUtil;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BaitData {
	
	/*
	 * Identification
	 */
	public static final boolean isBait(String baitName) {
		
		for (String key : BaitChanceConfig.baitItems.keySet()) {
			
			if (key.equalsIgnoreCase(baitName)) {
				
				return true;
				
			}
			
		}
		
		return false;
		
	}
	
	public static final boolean isBaitItem(ItemStack item) {
		
		// The copy with amount 1 lets a stack of any size match a configured single item, and the
		// caller's stack keeps its amount.
		ItemStack itemChange = new ItemStack(item);
		
		ItemUtil.setAmount(itemChange, 1);
		
		for (String key : BaitChanceConfig.baitItems.keySet()) {
			
			if (BaitChanceConfig.baitItems.get(key).equals(itemChange)) {
				
				return true;
				
			}
		}
		
		return false;
		
	}
	
	/*
	 * Bait Finder
	 */
	public static final String findBaitName(String baitName) {
		
		// Returns the configured spelling, or the input unchanged when nothing matches, e.g.
		// "worm" gives "Worm" if that key exists.
		for (String key : BaitChanceConfig.baitItems.keySet()) {
			
			if (key.equalsIgnoreCase(baitName)) {
				
				return (key);
				
			}
			
		}
		
		return baitName;
		
	}
	
	public static final String getBaitName(ItemStack item) {
		
		ItemStack itemChange = new ItemStack(item);
		
		ItemUtil.setAmount(itemChange, 1);
		
		for (String key : BaitChanceConfig.baitItems.keySet()) {
			
			if (BaitChanceConfig.baitItems.get(key).equals(itemChange)) {
				
				return (key);
				
			}
		}
		
		// Null means the item is not a configured bait.
		return null;
		
	}
	
	/*
	 * Getter && Setter
	 */
	public static final ItemStack getBaitItem(String baitName) {
		
		// Exact-case lookup; pass names through findBaitName first, or a differently cased name
		// may find no item.
		return BaitChanceConfig.baitItems.get(baitName);
		
	}
	
	/**
	 * The mark and the hook use separate metadata keys. FishingState.clear clears only the hook.
	 */
	public static final void setBaitMark(Player player, String baitName) {
		
		player.setMetadata("DreamFish_Bait:Mark", Cooldown.createMetadata(baitName));
		
	}
	
	public static final void clearBaitMark(Player player) {
		
		Cooldown.removeMetadata(player, "DreamFish_Bait:Mark");
		
	}
	
	public static final boolean hasMarkBait(Player player) {
		
		return player.hasMetadata("DreamFish_Bait:Mark");
		
	}
	
	public static final String getBaitMark(Player player) {
		
		return Cooldown.getMetadata(player, "DreamFish_Bait:Mark").asString();
		
	}
	
	/*
	 * Bait Hook Getter Setter
	 */
	public static final void setHookBait(Player player, String baitName) {
		
		player.setMetadata("DreamFish_Bait:Hook", Cooldown.createMetadata(baitName));
		
	}
	
	public static final void clearBaitHook(Player player) {
		
		Cooldown.removeMetadata(player, "DreamFish_Bait:Hook");
		
	}
	
	public static final boolean hasHookBait(Player player) {
		
		return player.hasMetadata("DreamFish_Bait:Hook");
		
	}
	
	public static final String getHookBait(Player player) {
		
		return Cooldown.getMetadata(player, "DreamFish_Bait:Hook").asString();
		
	}
	
	/**
	 * Clears both the mark and the hook.
	 */
	public static final void clearBait(Player player) {
		
		clearBaitMark(player);
		
		clearBaitHook(player);
		
	}
	
	/*
	 * Bait Action
	 */
	public static final void autoHook(Player p) {
		
		Inventory inv = p.getInventory();
		
		// The first bait found in the map's iteration order wins; only its mark is set and one
		// message is sent.
		for (String baitName : BaitChanceConfig.baitItems.keySet()) {
			
			ItemStack item = BaitChanceConfig.baitItems.get(baitName);
			
			if (InventoryUtil.hasItem(inv, item)) {
	    		
				HashMap<String, String> tags = new HashMap<String, String>();
				
				String message = Language.getPrefix() + Language.getText("Fishing_Bait_Auto_Hook");
				
				// The message's "bait" tag is filled with the configured bait name.
				tags.put("bait", baitName);
				
				message = MessageFormatter.format(tags,message);
				
				// Only the mark is set here; the hook key is left untouched.
				BaitData.setBaitMark(p, baitName);
				
				MessageUtil.sendMessage(p, message);
				
				return;
				
			} else {
				
				continue;
				
			}
			
		}
		
		// When no bait is in the inventory, no mark is set and no message is sent.
		return;
		
	}
	
	/*
	 * Bait Action
	 */
	public static final double getPrice(String baitName) {
		
		// Names that are not baits are priced at 0. A bait name in another case is looked up under
		// its configured spelling.
		if (isBait(baitName)) {
			
			return BaitChanceConfig.baitPrices.get(findBaitName(baitName));
			
		} else {
			
			return 0;
			
		}
		
	}
	
}
