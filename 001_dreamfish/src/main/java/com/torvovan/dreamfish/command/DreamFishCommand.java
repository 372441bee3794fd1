package com.torvovan.dreamfish.command;

import com.torvovan.dreamfish.nms.Messenger;
import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.enums.EquipmentSlot;
import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.hook.CommandConfig;
import com.torvovan.dreamfish.hook.DataConfig;
import com.torvovan.dreamfish.hook.LanguageConfig;
import com.torvovan.dreamfish.hook.MainConfig;
import com.torvovan.dreamfish.util.CommandUtil;
import com.torvovan.dreamfish.util.InventoryUtil;
import com.torvovan.dreamfish.util.ItemUtil;
import com.torvovan.dreamfish.util.Language;
import com.torvovan.dreamfish.util.MessageFormatter;
import com.torvovan.dreamfish.util.MessageUtil;
import com.torvovan.dreamfish.util.NumberUtil;
import com.torvovan.dreamfish.util.UpdateHandler;
import com.torvovan.dreamfish.util.fishing.FishData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Subcommands are recognised by CommandUtil.isAlias against keys such as "DreamFish_Load". A false
 * return lets Bukkit show the command's usage.
 */
public class DreamFishCommand implements CommandExecutor {
	
	/**
	 * With no arguments the command shows the help. An unknown subcommand returns false.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length > 0) {
			final String subCommand = args[0];
			
			if (CommandUtil.isAlias(subCommand, "DreamFish_Help")) {	//	DreamFish Help
				return help(sender);
			} else if (CommandUtil.isAlias(subCommand, "DreamFish_About")) {	//	DreamFish About
				if (!MessageUtil.hasPermission(sender, "Permission_DreamFish_About")) {	//	Permission DreamFish About
					return deny(sender, "Permission_Empty");
				}
				HashMap<String, String> map = new HashMap<>();
				String message = Language.getPrefix() + Language.getText("DreamFish_About");
				map.put("plugin", UpdateHandler.getPluginName());
				map.put("version", UpdateHandler.getPluginVersion());
				map.put("author", UpdateHandler.getPluginAuthor());
				map.put("website", UpdateHandler.getPluginWebsite());
				
				message = MessageFormatter.format(map, message);
				MessageUtil.sendMessage(sender, message);
				MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
				return true;
			} else if (CommandUtil.isAlias(subCommand, "DreamFish_Load")) {	//	DreamFish Load
				if (!MessageUtil.hasPermission(sender, "Permission_DreamFish_Load")) {	//	Permission DreamFish Load
					return deny(sender, "Permission_Empty");
				} else if (args.length < (MessageUtil.isPlayer(sender) ? 2 : 3)) {	//	Console must name a target
					return deny(sender, "Argument_DreamFish_Load");
				}
				// The name is resolved here but checked only after the target and amount, so an
				// offline target is reported before an unknown fish.
				final String loadName = FishData.findFishName(args[1]);
				final Player target;
				int amount = 1;
				
				// A third argument names a recipient who must be online. Without it, the sender
				// receives the item.
				if (args.length > 2) {
					if (!InventoryUtil.isPlayerOnline(args[2])) {	//	Player Not Online
						return deny(sender, "Player_Target_Offline");
					}
					target = InventoryUtil.getPlayer(args[2]);
				} else {
					target = InventoryUtil.getPlayer(sender);
				}
				
				if (args.length > 3) {
					if (!NumberUtil.isNumber(args[3])) {	//	Argument Invalid Value
						return deny(sender, "Argument_Invalid_Value");
					}
					// Amounts below 1 become 1, so "0" or "-5" load a single item. No upper bound
					// is applied.
					amount = Math.max(1, NumberUtil.parseInt(args[3]));
				}
				
				// Checked before isFish, so a dotted name never reaches the fish lookup.
				if (loadName.contains(".")) {	//	Contains Special Character
					return deny(sender, "Contains_Special_Character");
				} else if (!FishData.isFish(loadName)) {	//	Item Not Exist
					HashMap<String, String> map = new HashMap<String, String>();
					String message = Language.getPrefix() + Language.getText("Item_Not_Exist");
					map.put("nameid", loadName);
					
					MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageUtil.sendMessage(sender, MessageFormatter.format(map, message));
					return false;
				}
				// A copy, so the configured fish item keeps its amount of 1.
				final ItemStack item = new ItemStack(FishData.getFishItem(loadName));
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("nameID", loadName);
				map.put("amount", String.valueOf(amount));
				map.put("target", target.getName());
				map.put("sender", sender.getName());
				
				item.setAmount(amount);
				target.getInventory().addItem(item);
				target.updateInventory();
				MessageUtil.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
				
				// True when no third argument was given or the sender named themself. Then only
				// the self message is sent.
				if (target.equals(sender)) {	//	Load Success (Self)
					MessageUtil.sendMessage(sender, MessageFormatter.format(map, Language.getPrefix() + Language.getText("DreamFish_Load_Success_Self")));
					return true;
				}
				MessageUtil.playSound(target, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
				MessageUtil.sendMessage(sender, MessageFormatter.format(map, Language.getPrefix() + Language.getText("DreamFish_Load_Success_To_Sender")));
				MessageUtil.sendMessage(target, MessageFormatter.format(map, Language.getPrefix() + Language.getText("DreamFish_Load_Success_To_Target")));
				return true;
			} else if (CommandUtil.isAlias(subCommand, "DreamFish_List")) {	//	DreamFish List
				// The first argument after the subcommand is the page number.
				listFish(sender, command, label, MessageFormatter.getFullArgs(args, 2));
				return true;
			} else if (CommandUtil.isAlias(subCommand, "DreamFish_Sell")) {	//	DreamFish Sell
				if (!MessageUtil.hasPermission(sender, "Permission_DreamFish_Sell")) {	//	Permission DreamFish Sell
					return deny(sender, "Permission_Empty");
				} else if (!MessageUtil.isPlayer(sender)) {	//	Console Command Forbiden
					return deny(sender, "Console_Command_Forbiden");
				} else if (!MainConfig.isSellFish()) {	//	DreamFish Disabled
					return deny(sender, "DreamFish_Disabled");
				}
				final Player player = InventoryUtil.getPlayer(sender);
				// Read before the arguments are looked at. It is used only when no fish name is
				// given.
				final ItemStack item = Messenger.getItemBySlot(player, EquipmentSlot.MAINHAND);
				String fish;
				String amount;
				
				// A first argument that is not a number names the fish (one unless an amount
				// follows). Otherwise the fish in the main hand is sold, by default the whole stack.
				if (args.length > 1 && !NumberUtil.isNumber(args[1])) {
					// A numeric first argument goes to the branches below, so "sell 3" sells three
					// of the held fish, not a fish named 3.
					fish = FishData.findFishName(args[1]);
					// Passed on as text. Nothing here checks that it is numeric.
					amount = args.length > 2 ? args[2] : "1";
				} else if (!ItemUtil.isValid(item)) {	//	Item MainHand Empty
					return deny(sender, "Item_MainHand_Empty");
				} else if ((fish = FishData.getFishName(item)) == null) {	//	Fish Not Exists
					return deny(sender, "DreamFish_Fish_Not_Exists");
				} else {
					// With no amount the whole held stack is sold, e.g. a stack of 12 sells 12.
					amount = args.length > 1 ? args[1] : String.valueOf(ItemUtil.getAmount(item));
				}
				// The sale itself (Vault, price, amount limits, payment) is the fish sale of the
				// menu actions.
				return CommandHandler.runArgs(player, new String[] {"Action", "Fish", subCommand, fish, amount});
			} else if (CommandUtil.isAlias(subCommand, "DreamFish_Reload")) {	//	DreamFish Reload
				if (!MessageUtil.hasPermission(sender, "Permission_DreamFish_Reload")) {	//	Permission DreamFish Reload
					return deny(sender, "Permission_Empty");
				}
				DataConfig.setup();
				LanguageConfig.setup();
				MainConfig.setup();
				CommandConfig.setup();
				// Baits first: the fish loader adds to the bait maps.
				BaitChanceConfig.reset();
				// Both resets run before either setup.
				com.torvovan.dreamfish.bait.FishData.reset();
				BaitChanceConfig.setup();
				com.torvovan.dreamfish.bait.FishData.setup();
				
				MessageUtil.sendMessage(sender, Language.getPrefix() + Language.getText("DreamFish_Reload_Success"));
				MessageUtil.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
				return true;
			}
			// A first argument that matches no alias gets no message of its own.
			return false;
		}
		return help(sender);
	}
	
	/**
	 * Sends the help line of every subcommand the sender has the permission for.
	 */
	private static final boolean help(CommandSender sender) {
		if (!MessageUtil.hasPermission(sender, "Permission_DreamFish_Help")) {	//	Permission DreamFish Help
			return deny(sender, "Permission_Empty");
		}
		// Help lines carry no prefix, unlike the messages sent by deny.
		MessageUtil.sendMessage(sender, Language.getText("Help_Header"));
		
		// Each name builds both keys, e.g. "Load" checks Permission_DreamFish_Load and sends
		// Help_DreamFish_Load. "Help" always passes, since the check above already required it.
		for (String subCommand : new String[] {"Help", "About", "Load", "List", "Sell", "Reload"}) {
			if (MessageUtil.hasPermission(sender, "Permission_DreamFish_" + subCommand)) {
				MessageUtil.sendMessage(sender, Language.getText("Help_DreamFish_" + subCommand));
			}
		}
		MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
		return true;
	}
	
	/**
	 * Sends the prefixed message of the key with the failure sound and returns false.
	 */
	private static final boolean deny(CommandSender sender, String key) {
		// Returning false lets every branch end with return deny(...).
		String message = Language.getPrefix() + Language.getText(key);
		MessageUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
		MessageUtil.sendMessage(sender, message);
		return false;
	}
	
	/**
	 * Sends one page of fish names to the sender and returns the names shown. If permission is
	 * missing or the list is empty, it returns an empty list.
	 */
	public static final List<String> listFish(CommandSender sender, Command command, String label, String[] args) {
		List<String> list = new ArrayList<>();
		
		if (!MessageUtil.hasPermission(sender, "Permission_DreamFish_List")) {	//	Permission DreamFish List
			deny(sender, "Permission_Empty");
			return list;
		} else if (com.torvovan.dreamfish.bait.FishData.fishItems.isEmpty()) {	//	Fish Database Empty
			MessageUtil.sendMessage(sender, Language.getPrefix() + Language.getText("Item_Database_Empty"));
			MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
			return list;
		}
		// Page contents follow the iteration order of the fishItems key set.
		List<String> keyList = new ArrayList<String>(com.torvovan.dreamfish.bait.FishData.fishItems.keySet());
		final int size = keyList.size();
		// Must be at least 1. Zero would divide by zero in the page count below.
		final int maxRow = MainConfig.getListContent();
		// Pages are rounded up. A numeric page is held between 1 and maxPage; any other shows page 1.
		final int maxPage = (size + maxRow - 1) / maxRow;
		int page = 1;
		
		if (args.length > 0 && NumberUtil.isNumber(args[0])) {
			page = NumberUtil.clamp(NumberUtil.parseInt(args[0]), 1, maxPage);
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("page", String.valueOf(page));
		map.put("maxpage", String.valueOf(maxPage));
		MessageUtil.sendMessage(sender, MessageFormatter.format(map, Language.getText("List_Header")));
		
		// Displayed index is 1-based and counts across pages.
		for (int index = (page - 1) * maxRow; index < Math.min(size, page * maxRow); index++) {
			// Page 3 of 23 fish at 10 per page covers indexes 20 to 22, shown as 21 to 23. The min
			// keeps the last page short.
			HashMap<String, String> subMap = new HashMap<>();
			subMap.put("index", String.valueOf(index + 1));
			subMap.put("item", keyList.get(index));
			list.add(keyList.get(index));
			MessageUtil.sendMessage(sender, MessageFormatter.format(subMap, Language.getText("List_Item")));
		}
		MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
		return list;
	}
}
