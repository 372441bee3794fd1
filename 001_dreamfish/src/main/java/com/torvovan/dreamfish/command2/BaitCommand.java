/*
 * Handles the bait command: with no argument it applies the held bait, and with a first argument
 * it picks the use, sell, load or list branch by alias. Each branch runs its checks in a fixed
 * order (permission, sender type, plugin hooks, held item, bait name, arguments). The first
 * failing check sends a prefixed language message, plays the blaze-death sound and returns false.
 * Selling pays the player through the economy and takes the items from the inventory, and loading
 * builds a new bait stack and gives it to the sender or a named online player. Listing prints one
 * page of the configured bait names, and successful branches play the experience-orb sound.
 */
package com.torvovan.dreamfish.command2;

import com.torvovan.dreamfish.nms.Messenger;
import com.torvovan.dreamfish.enums.EquipmentSlot;
import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.hook.MainConfig;
import com.torvovan.dreamfish.hook.PluginHooks;
import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.economy.EconomyUtil;
import com.torvovan.dreamfish.util.CommandUtil;
import com.torvovan.dreamfish.util.InventoryUtil;
import com.torvovan.dreamfish.util.ItemUtil;
import com.torvovan.dreamfish.util.Language;
import com.torvovan.dreamfish.util.MessageFormatter;
import com.torvovan.dreamfish.util.MessageUtil;
import com.torvovan.dreamfish.util.NumberUtil;
import com.torvovan.dreamfish.util.fishing.BaitData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BaitCommand implements CommandExecutor {

	/**
	 * Returns false for an unknown sub-command or any failed check, and true only when the chosen
	 * action completes; with no arguments at all it falls through to useBait.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length > 0) {
			final String subCommand = args[0];
			
			if (CommandUtil.isAlias(subCommand, "Bait_Use")) {	//	Bait Use
				return useBait(sender);
			} else if (CommandUtil.isAlias(subCommand, "Bait_Sell")) {	//	Bait Sell
				// All four sell checks run before any item is read: permission first, then
				// player-only, then Vault present, then selling enabled in the main config.
				if (!MessageUtil.hasPermission(sender, "Permission_Bait_Sell")) {	//	Permission Bait Sell
					String message = Language.getPrefix() + Language.getText("Permission_Empty");
					MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageUtil.sendMessage(sender, message);
					return false;
				} else if (!MessageUtil.isPlayer(sender)) {	//	Console Command Forbiden
					String message = Language.getPrefix() + Language.getText("Console_Command_Forbiden");
					MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageUtil.sendMessage(sender, message);
					return false;
				} else if (!PluginHooks.isVaultEnabled()){	//	Hook Plugin Not Exists
					HashMap<String, String> map = new HashMap<>();
					String message = Language.getPrefix() + Language.getText("Hook_Plugin_Not_Exists");
					// Fills the plugin placeholder of the hook message with Vault before it is
					// sent.
					map.put("plugin", "Vault");
					message = MessageFormatter.format(map, message);
					MessageUtil.sendMessage(sender, message);
					MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					return false;
				} else if (!MainConfig.isSellBait()) {	//	DreamFish Disabled
					String message = Language.getPrefix() + Language.getText("DreamFish_Disabled");
					MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageUtil.sendMessage(sender, message);
					return false;
				}
				// Selling works on the main-hand stack only; an empty hand and an item without a
				// bait name both stop here.
				final Player player = InventoryUtil.getPlayer(sender);
				final ItemStack item = Messenger.getItemBySlot(player, EquipmentSlot.MAINHAND);
				
				if (!ItemUtil.isValid(item)) {	//	Item MainHand Empty
					String message = Language.getPrefix() + Language.getText("Item_MainHand_Empty");
					MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageUtil.sendMessage(sender, message);
					return false;
				}
				final String bait = BaitData.getBaitName(item);
				if (bait == null) {	//	Bait Not Exists
					String message = Language.getPrefix() + Language.getText("DreamFish_Bait_Not_Exists");
					MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageUtil.sendMessage(sender, message);
					return false;
				}
				// The per-item price is looked up by the bait name read from the held item, not by
				// anything typed in the command.
				final double pricePerItem = BaitChanceConfig.baitPrices.get(bait);
				// Without an amount argument the whole held stack is sold.
				int amount = ItemUtil.getAmount(item);
				
				if (args.length > 1) {
					final String textAmount = args[1];
					
					if (!NumberUtil.isNumber(textAmount)) {	//	Argument Invalid Value
						final String message = Language.getPrefix() + Language.getText("Argument_Invalid_Value");
						MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
						MessageUtil.sendMessage(sender, message);
						return false;
					}
					amount = NumberUtil.parseInt(textAmount);
					// An explicit amount is clamped to between 1 and the held stack size: holding
					// 16, an argument of 40 sells 16 and an argument of 0 sells 1.
					amount = NumberUtil.clamp(amount, 1, ItemUtil.getAmount(item));
				}
				// The total is pricePerItem times amount, rounded to two decimals; for example 2.5
				// per bait times 4 gives 10.0, which is both the deposit and the money
				// placeholder.
				final double totalPrice = NumberUtil.round(pricePerItem * amount, 2);
				HashMap<String, String> map = new HashMap<>();
				String message = Language.getPrefix() + Language.getText("DreamFish_Bait_Sell_Success");
				map.put("amount", String.valueOf(amount));
				map.put("bait", bait);
				map.put("money", String.valueOf(totalPrice));
				map.put("symbol", "\\" + MainConfig.getCodeCurrency());
				
				message = MessageFormatter.format(map, message);
				// Money is deposited and items removed only after every check has passed, so a bad
				// argument never changes the balance or the inventory.
				EconomyUtil.deposit(player, totalPrice);
				InventoryUtil.removeItems(player, item, amount);
				MessageUtil.sendMessage(sender, message);
				MessageUtil.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
				return true;
			} else if (CommandUtil.isAlias(subCommand, "Bait_Load")) {	//	Bait Load
				if (!MessageUtil.hasPermission(sender, "Permission_Bait_Load")) {	//	Permission Bait Load
					String message = Language.getPrefix() + Language.getText("Permission_Empty");
					MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageUtil.sendMessage(sender, message);
					return false;
				} else if (!MessageUtil.isPlayer(sender)) {	//	Console must name a target
					// A console sender has no inventory of its own, so it must give both a bait
					// name and a target (three arguments); a player needs only the bait name and
					// defaults to itself.
					if (args.length < 3) {
						String message = Language.getPrefix() + Language.getText("Argument_Bait_Load");
						MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
						MessageUtil.sendMessage(sender, message);
						return false;
					}
				} else if (args.length < 2) {
						String message = Language.getPrefix() + Language.getText("Argument_Bait_Load");
						MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
						MessageUtil.sendMessage(sender, message);
						return false;
				}
				// The bait name is resolved here but only validated further down, after the target
				// and amount have been read.
				final String loadName = BaitData.findBaitName(args[1]);
				final Player target;
				int amount;
				
				// Argument layout is sub-command, bait name, optional target, optional amount; an
				// amount can only be given together with a target.
				if (args.length > 2) {
					String nameTarget = args[2];
					
					if (!InventoryUtil.isPlayerOnline(nameTarget)) {	//	Player Not Online
						String message = Language.getPrefix() + Language.getText("Player_Target_Offline");
						MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
						MessageUtil.sendMessage(sender, message);
						return false;
					}
					target = InventoryUtil.getPlayer(nameTarget);
				} else {
					// With no target argument the sender is the target; the console check above
					// makes this path reachable only for players.
					target = InventoryUtil.getPlayer(sender);
				}
				
				if (args.length > 3) {
					String textAmount = args[3];
					
					if (!NumberUtil.isNumber(textAmount)) {	//	Argument Invalid Value
						String message = Language.getPrefix() + Language.getText("Argument_Invalid_Value");
						MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
						MessageUtil.sendMessage(sender, message);
						return false;
					}
					amount = NumberUtil.parseInt(textAmount);
					amount = NumberUtil.clamp(amount, 1,amount);
				} else {
					// Without an amount argument a single bait is given.
					amount = 1;
				}
				
				// Names containing a dot are refused before the bait lookup, and names that are
				// not registered baits are echoed back in the error message.
				final boolean containsSpecialSign = loadName.contains(".");
				
				if (containsSpecialSign) {	//	Contains Special Character
					String message = Language.getPrefix() + Language.getText("Contains_Special_Character");
					MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageUtil.sendMessage(sender, message);
					return false;
				} else if (!BaitData.isBait(loadName)) {	//	Item Not Exist
					HashMap<String, String> map = new HashMap<String, String>();
					String message = Language.getPrefix() + Language.getText("Item_Not_Exist");
					map.put("nameid", loadName);
					
					message = MessageFormatter.format(map, message);
					
					MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageUtil.sendMessage(sender, message);
					return false;
				}
				// A new stack is built from the bait's template item so its amount can be set
				// without changing the stored item.
				final ItemStack item = new ItemStack(BaitData.getBaitItem(loadName));
				
				// Giving to oneself sends a single message; giving to someone else sends one
				// message to each side and plays the sound for both.
				if (target.equals(sender)) { //	Load Success (Self)
					HashMap<String, String> map = new HashMap<String, String>();
					String message = Language.getPrefix() + Language.getText("DreamFish_Bait_Load_Success_Self");
					map.put("amount", String.valueOf(amount));
					map.put("nameID", loadName);
					
					message = MessageFormatter.format(map, message);
					item.setAmount(amount);
					target.getInventory().addItem(item);
					MessageUtil.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
					MessageUtil.sendMessage(sender, message);
					// updateInventory pushes the changed contents to the client after addItem.
					target.updateInventory();
					return true;
				}
				HashMap<String, String> map = new HashMap<String, String>();
				String messageToSender = Language.getPrefix() + Language.getText("DreamFish_Bait_Load_Success_To_Sender");
				String messageToTarget = Language.getPrefix() + Language.getText("DreamFish_Bait_Load_Success_To_Target");
				map.put("nameID", loadName);
				map.put("amount", String.valueOf(amount));
				map.put("target", target.getName());
				map.put("sender", sender.getName());
				
				messageToSender = MessageFormatter.format(map, messageToSender);
				messageToTarget = MessageFormatter.format(map, messageToTarget);
				item.setAmount(amount);
				target.getInventory().addItem(item);
				MessageUtil.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
				MessageUtil.playSound(target, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
				MessageUtil.sendMessage(sender, messageToSender);
				MessageUtil.sendMessage(target, messageToTarget);
				target.updateInventory();
				return true;
			} else if (CommandUtil.isAlias(subCommand, "Bait_List")) {	//	Bait List
				// Arguments from the second one onward are passed through (getFullArgs counts from
				// 1), so the first one the list sees is the page number.
				final String[]fullArgs = MessageFormatter.getFullArgs(args, 2);
				// The list of shown keys returned here is not used by the command; only the
				// messages sent inside listBaits matter.
				listBaits(sender, command, label, fullArgs);
				return true;
			}
			return false;
		} 
		return useBait(sender);
	}
	
	/**
	 * Records the held bait as the player's active bait through BaitData; the command itself does
	 * not remove the held item.
	 */
	private static final boolean useBait(CommandSender sender) {
		if (!MessageUtil.hasPermission(sender, "Permission_Bait_Use")) {	//	Permission Bait Use
			String message = Language.getPrefix() + Language.getText("Permission_Empty");
			MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			MessageUtil.sendMessage(sender, message);
			return false;
		} else if (!MessageUtil.isPlayer(sender)) {	//	Console Command Forbiden
			String message = Language.getPrefix() + Language.getText("Console_Command_Forbiden");
			MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			MessageUtil.sendMessage(sender, message);
			return false;
		}
		final Player player = InventoryUtil.getPlayer(sender);
		final ItemStack item = Messenger.getItemBySlot(player, EquipmentSlot.MAINHAND);
		
		if (!ItemUtil.isValid(item)) {	//	Item MainHand Empty
			String message = Language.getPrefix() + Language.getText("Item_MainHand_Empty");
			MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			MessageUtil.sendMessage(sender, message);
			return false;
		}
		String bait = BaitData.getBaitName(item);
		if (bait == null) {	//	Bait Not Exists
			String message = Language.getPrefix() + Language.getText("DreamFish_Bait_Not_Exists");
			MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			MessageUtil.sendMessage(sender, message);
			return false;
		}
		HashMap<String, String> map = new HashMap<>();
		String message = Language.getPrefix() + Language.getText("DreamFish_Bait_Use_Success");
		map.put("bait", bait);
		message = MessageFormatter.format(map, message);
		BaitData.setBaitMark(player, bait);
		MessageUtil.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
		MessageUtil.sendMessage(sender, message);
		return true;
	}
	
	/**
	 * Sends one page of bait names and returns the keys shown on that page; a missing permission
	 * or an empty bait table returns an empty list after a message. A numeric args[0] selects the
	 * page, anything else shows page 1.
	 */
	public static final List<String> listBaits(CommandSender sender, Command command, String label, String[] args) {
		List<String> list = new ArrayList<>();
		
		if (!MessageUtil.hasPermission(sender, "Permission_Bait_List")) {	//	Permission Bait List
			String message = Language.getPrefix() + Language.getText("Permission_Empty");
			MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			MessageUtil.sendMessage(sender, message);
			return list;
		} else if (BaitChanceConfig.baitItems.isEmpty()) {	//	Bait Database Empty
			String message = Language.getPrefix() + Language.getText("Item_Database_Empty");
			MessageUtil.sendMessage(sender, message);
			MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
			return list;
		}
		List<String> keyList = new ArrayList<String>();
		List<ItemStack> itemList = new ArrayList<ItemStack>();
		
		// Keys and items are copied into parallel lists so one page index picks the same entry in
		// both; the order follows the iteration order of the map's key set.
		for (String key : BaitChanceConfig.baitItems.keySet()) {
			keyList.add(key);
			itemList.add(BaitChanceConfig.baitItems.get(key));
		}
		final int size = itemList.size();
		final int maxRow = MainConfig.getListContent();
		int page = 1;
		// Ceiling division: 7 baits at 5 rows gives 7/5 + 1 = 2 pages, while 10 baits divide
		// evenly into exactly 2.
		int maxPage = NumberUtil.isDivisible(size, maxRow) ? size / maxRow : (size/maxRow) + 1;
		
		if (args.length > 0) {
			String textPage = args[0];
			
			if (NumberUtil.isNumber(textPage)) {
				page = NumberUtil.parseInt(textPage);
				// Out-of-range page numbers are clamped, so page 9 of 2 shows page 2 and page 0
				// shows page 1.
				page = NumberUtil.clamp(page, 1, maxPage);
			}
		}
		HashMap<String, String> map = new HashMap<>();
		String listHeaderMessage = Language.getText("List_Header");
		
		map.put("page", String.valueOf(page));
		map.put("maxpage", String.valueOf(maxPage));
		listHeaderMessage = MessageFormatter.format(map, listHeaderMessage);
		MessageUtil.sendMessage(sender, listHeaderMessage);
		// Index of the first entry shown on this page
		int addNum = (page-1)*maxRow;
		// Walks one page's worth of rows and skips those past the end: on page 2 of 7 baits with 5
		// rows, addNum is 5, so indices 5 and 6 print as numbers 6 and 7 and the last three rows
		// are skipped.
		for (int t=0;t<maxRow;t++) {
			if ((t + addNum) < size) {
				int index = t + addNum;
				String key = keyList.get(index);
				HashMap<String, String> subMap = new HashMap<>();
				String listItemMessage = Language.getText("List_Item");
				
				subMap.put("index", String.valueOf(index+1));
				subMap.put("item", key);
				subMap.put("maxpage", String.valueOf(maxPage));
				listItemMessage= MessageFormatter.format(subMap, listItemMessage);
				list.add(key);
				MessageUtil.sendMessage(sender, listItemMessage);
			}
		}
		MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
		return list;
	}
}
