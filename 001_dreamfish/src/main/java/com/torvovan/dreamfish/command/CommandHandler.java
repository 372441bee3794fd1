/*
 * Routes a player's text command to either a menu open or an economy trade in bait or fish.
 * runCommand splits the raw string on spaces and hands the words to runArgs, which chooses a
 * branch from the first word and then from the words after it. Each trade branch runs its checks
 * in a fixed order: permission, then the Vault hook, then argument count, then item lookup, then
 * amount parsing. Only after all of these pass does it change the player's balance and inventory.
 * Every failure sends a localised message and a failure sound and returns false; a successful
 * trade returns true.
 */
package com.torvovan.dreamfish.command;

import com.torvovan.dreamfish.hook.PluginHooks;
import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.util.CommandUtil;
import com.torvovan.dreamfish.util.MessageFormatter;
import com.torvovan.dreamfish.util.InventoryUtil;
import com.torvovan.dreamfish.util.Language;
import com.torvovan.dreamfish.util.NumberUtil;
import com.torvovan.dreamfish.util.MessageUtil;
import com.torvovan.dreamfish.util.fishing.BaitData;
import com.torvovan.dreamfish.util.fishing.FishData;
import com.torvovan.dreamfish.economy.EconomyUtil;
import com.torvovan.dreamfish.hook.MainConfig;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandHandler {

	// Section: Static Access Method
	public static final boolean runCommand(Player player, String fullArgument) {//运行命令
		// The split is on a single space, so two spaces in a row produce an empty word in args,
		// and that empty word can fail the name or number checks further on.
		String[] args = fullArgument.split(" ");
		return runArgs(player, args);
	}
	
	/**
	 * The first word picks the branch: "Menu" or "Action", compared without regard to case. The
	 * return value is true only when the menu open succeeds or a trade completes; anything
	 * unrecognised falls through to the final false.
	 */
	public static final boolean runArgs(Player player, String[] args) {
		
		if (args.length > 0) {//至少要大于0才能开始，否则无法使用命令
			
			String header = args[0];
			
			// A lone "Menu" with no menu name skips this branch and then fails the "Action" test
			// below, so it ends in false without sending any message.
			if (header.equalsIgnoreCase("Menu")) {//打开菜单
				
				if (args.length > 1) {//大于1才能开始找到菜单名称
					
					String menu = args[1];
					
					int page = 1;
					
					if (args.length > 2) {//如果>2
						
						String textPage = args[2];//开始设置菜单分页数量
						
						// A third word that is not a number is ignored and the page stays at 1. A
						// numeric one is parsed and then clamped with 1 as its lower bound.
						if (NumberUtil.isNumber(textPage)) {//如果是数字格式
							
							page = NumberUtil.parseInt(textPage);//分析数字字符串获取基本数字格式
							page = NumberUtil.clamp(page, 1, page);//固定范围
							
						}
						
					}
					
					// The boolean from MenuHandler becomes the command's result directly.
					return MenuHandler.openMenu(player, menu, page);//tips:仅仅是玩家打开菜单和翻页所使用
					
				}
				
			}
			
			if (header.equalsIgnoreCase("Action")) {//玩家对行为的一些操作
				
				if (args.length > 1) {
					
					String subAction = args[1];
					
					if (subAction.equalsIgnoreCase("Bait")) {//对鱼饵操作
						
						if (args.length > 2) {
							
							String run = args[2];
							
							// Both bait subcommands are matched by alias lookup rather than by
							// fixed text. A third word that matches neither alias falls through to
							// the final false with no message sent.
							if (CommandUtil.isAlias(run, "Bait_Buy")) {
								
								if (!MessageUtil.hasPermission(player, "Permission_Bait_Buy")) {
									
									String message = Language.getPrefix() + Language.getText("Permission_Empty");
									
									MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
									MessageUtil.sendMessage(player, message);
									
									return false;
									
								}
								
								// The trade needs the Vault economy. The shared
								// "Hook_Plugin_Not_Exists" text gets the plugin name filled into
								// its {plugin} slot.
								if (!PluginHooks.isVaultEnabled()) {
									
									HashMap<String, String> map = new HashMap<String, String>();
									String message = Language.getPrefix() + Language.getText("Hook_Plugin_Not_Exists");
									
									map.put("plugin", "Vault");
									message = MessageFormatter.format(map, message);
									
									MessageUtil.sendMessage(player, message);
									MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
									
									return false;
									
								}
								
								// The bait name is the fourth word and is required. The amount in
								// the fifth word is optional.
								if (args.length < 4) {
									
									String message = Language.getPrefix() + Language.getText("Argument_Not_Complete");
									
									MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
									MessageUtil.sendMessage(player, message);
									
									return false;
									
								}
								
								// The raw word is resolved to a bait name first. If that fails,
								// the resolved value is still put into the "not exist" message as
								// nameid.
								String bait = BaitData.findBaitName(args[3]);
								
								if (!BaitData.isBait(bait)) {
									
									HashMap<String, String> map = new HashMap<String, String>();
									String message = Language.getPrefix() + Language.getText("Item_Not_Exist");
									
									map.put("nameid", bait);
									message = MessageFormatter.format(map, message);
									
									MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
									MessageUtil.sendMessage(player, message);
									
									return false;
									
								}
								
								double money = EconomyUtil.getBalance(player);
								// Buying costs double the configured bait price, which is the
								// unscaled price the sell branch pays out. For example, with a
								// price of 5.0, buying 3 costs 3 × 10.0 = 30.0.
								double price = BaitData.getPrice(bait) * 2.0;
								ItemStack item = BaitData.getBaitItem(bait);
								
								int amount = 1;
								
								// Without a fifth word the amount is 1. A non-numeric word rejects
								// the whole command, and a numeric one is clamped into 1 to 64.
								if (args.length > 4) {
									
									String textAmount = args[4];
									
									if (!NumberUtil.isNumber(textAmount)) {
										
										String message = Language.getPrefix() + Language.getText("Argument_Invalid_Value");
										
										MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
										MessageUtil.sendMessage(player, message);
										
										return false;
										
									}
									
									amount = NumberUtil.parseInt(textAmount);
									amount = NumberUtil.clamp(amount, 1, 64);
									
								}
								
								// The affordability check compares the full total, so the command
								// either buys everything requested or nothing.
								double totalPrice = amount * price;
								
								if (money < totalPrice) {
									
									String message = Language.getPrefix() + Language.getText("Argument_Lack_Money");
									
									MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
									MessageUtil.sendMessage(player, message);
									
									return false;
									
								}
								
								// The success text is built before any balance change. The money
								// value is rounded to 2 decimals only for display; the unrounded
								// total is what gets withdrawn.
								HashMap<String, String> map = new HashMap<String, String>();
								String message = Language.getPrefix() + Language.getText("DreamFish_Bait_Buy_Success");
								
								map.put("amount", String.valueOf(amount));
								map.put("bait", bait);
								map.put("money", String.valueOf(NumberUtil.round(totalPrice, 2)));
								map.put("symbol", "\\" + MainConfig.getCodeCurrency());
								message = MessageFormatter.format(map, message);
								
								// The money is withdrawn before the items are given.
								EconomyUtil.withdraw(player, totalPrice);
								InventoryUtil.addItem(player.getInventory(), item, amount);
								
								MessageUtil.sendMessage(player, message);
								MessageUtil.playSound(player, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
								
								return true;
								
							} else if (CommandUtil.isAlias(run, "Bait_Sell")) {
								
								// The selling branch repeats the buy branch's checks in the same
								// order. It differs in using the plain price and in limiting the
								// amount to what the player actually holds.
								if (!MessageUtil.hasPermission(player, "Permission_Bait_Sell")) {
									
									String message = Language.getPrefix() + Language.getText("Permission_Empty");
									
									MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
									MessageUtil.sendMessage(player, message);
									
									return false;
									
								}
								
								if (!PluginHooks.isVaultEnabled()) {
									
									HashMap<String, String> map = new HashMap<String, String>();
									String message = Language.getPrefix() + Language.getText("Hook_Plugin_Not_Exists");
									
									map.put("plugin", "Vault");
									message = MessageFormatter.format(map, message);
									
									MessageUtil.sendMessage(player, message);
									MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
									
									return false;
									
								}
								
								if (args.length < 4) {
									
									String message = Language.getPrefix() + Language.getText("Argument_Not_Complete");
									
									MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
									MessageUtil.sendMessage(player, message);
									
									return false;
									
								}
								
								String bait = BaitData.findBaitName(args[3]);
								
								if (!BaitData.isBait(bait)) {
									
									HashMap<String, String> map = new HashMap<String, String>();
									String message = Language.getPrefix() + Language.getText("Item_Not_Exist");
									
									map.put("nameid", bait);
									message = MessageFormatter.format(map, message);
									
									MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
									MessageUtil.sendMessage(player, message);
									
									return false;
									
								}
								
								double price = BaitData.getPrice(bait);
								ItemStack item = BaitData.getBaitItem(bait);
								
								int amount = 1;
								
								if (args.length > 4) {
									
									String textAmount = args[4];
									
									if (!NumberUtil.isNumber(textAmount)) {
										
										String message = Language.getPrefix() + Language.getText("Argument_Invalid_Value");
										
										MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
										MessageUtil.sendMessage(player, message);
										
										return false;
										
									}
									
									amount = NumberUtil.parseInt(textAmount);
									amount = NumberUtil.clamp(amount, 1, 64);
									
								}
								
								// Items are counted by comparing them against the configured bait
								// item, so only stacks matching that item count toward what can be
								// sold.
								int totalItem = InventoryUtil.countItem(player.getInventory(), item);
								
								// The requested amount is cut down to the number held. For
								// example, asking to sell 10 while holding 4 sells 4; at a price
								// of 2.5 that pays 10.0.
								amount = NumberUtil.clamp(amount, 0, totalItem);
								
								// This test comes after the clamp but depends only on totalItem.
								// Holding none means a clamped amount of 0, which is rejected here
								// rather than treated as a sale worth nothing.
								if (totalItem == 0) {
									
									String message = Language.getPrefix() + Language.getText("Argument_Lack_Item");
									
									MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
									MessageUtil.sendMessage(player, message);
									
									return false;
									
								}
								
								double totalPrice = amount * price;
								
								HashMap<String, String> map = new HashMap<String, String>();
								String message = Language.getPrefix() + Language.getText("DreamFish_Bait_Sell_Success");
								
								map.put("amount", String.valueOf(amount));
								map.put("bait", bait);
								map.put("money", String.valueOf(NumberUtil.round(totalPrice, 2)));
								map.put("symbol", "\\" + MainConfig.getCodeCurrency());
								message = MessageFormatter.format(map, message);
								
								// The payout is deposited first and the items are removed
								// afterwards.
								EconomyUtil.deposit(player, totalPrice);
								InventoryUtil.removeItem(player.getInventory(), item, amount);
								
								MessageUtil.sendMessage(player, message);
								MessageUtil.playSound(player, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
								
								return true;
								
							}
							
						}
						
					} else if (subAction.equalsIgnoreCase("Fish")) {//对鱼操作
						
						// Unlike the bait branch, a missing third word here returns false
						// silently, with no message and no sound.
						if (args.length < 3) {
							
							return false;
							
						}
						
						String run = args[2];
						
						// Fish selling has no buy counterpart. Only the DreamFish_Sell alias is
						// handled; any other word falls through to the final false.
						if (CommandUtil.isAlias(run, "DreamFish_Sell")) {
							
							if (!MessageUtil.hasPermission(player, "Permission_DreamFish_Sell")) {
								
								String message = Language.getPrefix() + Language.getText("Permission_Empty");
								
								MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
								MessageUtil.sendMessage(player, message);
								
								return false;
								
							}
							
							if (!PluginHooks.isVaultEnabled()) {
								
								HashMap<String, String> map = new HashMap<String, String>();
								String message = Language.getPrefix() + Language.getText("Hook_Plugin_Not_Exists");
								
								map.put("plugin", "Vault");
								message = MessageFormatter.format(map, message);
								
								MessageUtil.sendMessage(player, message);
								MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
								
								return false;
								
							}
							
							if (args.length < 4) {
								
								String message = Language.getPrefix() + Language.getText("Argument_Not_Complete");
								
								MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
								MessageUtil.sendMessage(player, message);
								
								return false;
								
							}
							
							// The fish name is resolved from the fourth word the same way bait
							// names are. Missing arguments and unknown names produce the same
							// messages the bait branches use.
							String fish = FishData.findFishName(args[3]);
							
							if (!FishData.isFish(fish)) {
								
								HashMap<String, String> map = new HashMap<String, String>();
								String message = Language.getPrefix() + Language.getText("Item_Not_Exist");
								
								map.put("nameid", fish);
								message = MessageFormatter.format(map, message);
								
								MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
								MessageUtil.sendMessage(player, message);
								
								return false;
								
							}
							
							// Fish use their own price and item lookups with no multiplier, so the
							// payout is the held-limited amount times FishData's price.
							double price = FishData.getFishPrice(fish);
							ItemStack item = FishData.getFishItem(fish);
							
							int amount = 1;
							
							if (args.length > 4) {
								
								String textAmount = args[4];
								
								if (!NumberUtil.isNumber(textAmount)) {
									
									String message = Language.getPrefix() + Language.getText("Argument_Invalid_Value");
									
									MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
									MessageUtil.sendMessage(player, message);
									
									return false;
									
								}
								
								amount = NumberUtil.parseInt(textAmount);
								amount = NumberUtil.clamp(amount, 1, 64);
								
							}
							
							int totalItem = InventoryUtil.countItem(player.getInventory(), item);
							
							// The cap works as in bait selling: the amount is limited to the
							// matching fish held, and zero held is rejected just below.
							amount = NumberUtil.clamp(amount, 0, totalItem);
							
							if (totalItem == 0) {
								
								String message = Language.getPrefix() + Language.getText("Argument_Lack_Item");
								
								MessageUtil.playSound(player, SoundEffect.ENTITY_BLAZE_DEATH);
								MessageUtil.sendMessage(player, message);
								
								return false;
								
							}
							
							double totalPrice = amount * price;
							
							HashMap<String, String> map = new HashMap<String, String>();
							String message = Language.getPrefix() + Language.getText("DreamFish_Sell_Success");
							
							map.put("amount", String.valueOf(amount));
							map.put("fish", fish);
							map.put("money", String.valueOf(NumberUtil.round(totalPrice, 2)));
							map.put("symbol", "\\" + MainConfig.getCodeCurrency());
							message = MessageFormatter.format(map, message);
							
							EconomyUtil.deposit(player, totalPrice);
							InventoryUtil.removeItem(player.getInventory(), item, amount);
							
							MessageUtil.sendMessage(player, message);
							MessageUtil.playSound(player, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
							
							return true;
							
						}
						
					}
					
				}
				
			}
			
		}
		
		// This is reached by every unmatched header, subaction or alias, and by a "Menu" with no
		// menu name.
		return false;
		
	}
	
}
