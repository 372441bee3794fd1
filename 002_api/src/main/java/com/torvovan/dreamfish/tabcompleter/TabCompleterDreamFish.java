/*
 * Supplies tab-completion candidates for the main plugin command. The first argument yields every
 * subcommand whose permission key the sender passes. For the second argument, an else-if chain
 * resolves the first argument to one subcommand and offers menu page names, Set/Add/Take for Exp
 * and Level, or loaded fish IDs for Load; for List it sends a message instead. Main config
 * settings decide which shop and guide pages appear.
 */
package com.torvovan.dreamfish.tabcompleter;

import com.torvovan.agarthalib.utility.SenderUtil;
import com.torvovan.agarthalib.utility.TabCompleterUtil;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.DreamFishConfig;
import com.torvovan.dreamfish.handler.HandlerTabCompleter;
import com.torvovan.dreamfish.manager.game.FishManager;
import com.torvovan.dreamfish.manager.game.GameManager;
import com.torvovan.dreamfish.manager.plugin.CommandManager;
import com.torvovan.dreamfish.manager.plugin.LanguageManager;
import com.torvovan.dreamfish.manager.plugin.PluginManager;

import core.praya.agarthalib.enums.branch.SoundEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabCompleterDreamFish extends HandlerTabCompleter implements TabCompleter {

	public TabCompleterDreamFish(DreamFish plugin) {
		super(plugin);
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		PluginManager pluginManager = this.plugin.getPluginManager();
		GameManager gameManager = this.plugin.getGameManager();
		FishManager fishManager = gameManager.getFishManager();
		CommandManager commandManager = pluginManager.getCommandManager();
		LanguageManager lang = pluginManager.getLanguageManager();
		DreamFishConfig mainConfig = this.plugin.getMainConfig();
		
		// Stays empty for three or more arguments and for any first argument the chain below does
		// not match; the click sound plays on every request before anything else.
		final List<String> tabList = new ArrayList<String>();
		
		// Play Sound
		SenderUtil.playSound(sender, SoundEnum.BLOCK_WOOD_BUTTON_CLICK_ON);
		
		if (args.length == 1) {
			
			// Entries are offered in this order, each only when its own permission key passes.
			if (commandManager.checkPermission(sender, "DreamFish_Help")) tabList.add("Help");
			if (commandManager.checkPermission(sender, "DreamFish_About")) tabList.add("About"); 
			if (commandManager.checkPermission(sender, "DreamFish_Menu")) tabList.add("Menu");
			if (commandManager.checkPermission(sender, "DreamFish_Reload")) tabList.add("Reload");
			if (commandManager.checkPermission(sender, "DreamFish_Exp")) tabList.add("Exp");
			if (commandManager.checkPermission(sender, "DreamFish_Level")) tabList.add("Level");
			if (commandManager.checkPermission(sender, "DreamFish_Load")) tabList.add("Load");
			if (commandManager.checkPermission(sender, "DreamFish_List")) tabList.add("List");
			
		} else if (args.length == 2) {
			
			String argument1 = args[0];
			
			// Only the first matching branch runs; if the sender fails that branch's permission,
			// nothing is offered and later branches are not tried.
			if (commandManager.checkCommand(argument1, "DreamFish_Menu")) {
				
				if (commandManager.checkPermission(sender, "DreamFish_Menu")) {
					
					// These page permissions are plain permission strings read from the main
					// config, checked through SenderUtil rather than through CommandManager keys.
					String permissionMenuBuyBait = mainConfig.getMenuPermissionBuyBait();
					String permissionMenuSellBait = mainConfig.getMenuPermissionSellBait();
					String permissionMenuSellFish = mainConfig.getMenuPermissionSellFish();
					String permissionMenuGuide = mainConfig.getMenuPermissionGuide();
					
					boolean enableMenuPageBuyBait = mainConfig.isMenuEnablePageBuyBait();
					boolean enableMenuPageSellBait = mainConfig.isMenuEnablePageSellBait();
					boolean enableMenuPageSellFish = mainConfig.isMenuEnablePageSellFish();
					
					// These six pages are offered to anyone who passed the Menu check, with no
					// further page-level condition.
					tabList.add("Home");
					tabList.add("Player");
					tabList.add("Progress");
					tabList.add("Progress_Bait");
					tabList.add("Progress_Fish");
					tabList.add("Shop");
					
					// Each shop sub-page needs both the configured permission and the page enabled
					// in config; a sender holding the buy-bait permission while that page is
					// disabled sees no Shop_Buy_Bait.
					if (SenderUtil.hasPermission(sender, permissionMenuBuyBait) && enableMenuPageBuyBait) tabList.add("Shop_Buy_Bait");
					if (SenderUtil.hasPermission(sender, permissionMenuSellBait) && enableMenuPageSellBait) tabList.add("Shop_Sell_Bait");
					if (SenderUtil.hasPermission(sender, permissionMenuSellFish) && enableMenuPageSellFish) tabList.add("Shop_Sell_Fish");
					
					// Guide has no enable flag and depends only on its configured permission.
					if (SenderUtil.hasPermission(sender, permissionMenuGuide)) tabList.add("Guide");
				}
				
			} else if (commandManager.checkCommand(argument1, "DreamFish_Exp")) {
				
				if (commandManager.checkPermission(sender, "DreamFish_Exp")) {
					
					// Exp and Level offer the same three operations; arguments after the second
					// are not completed here.
					tabList.add("Set");
					tabList.add("Add");
					tabList.add("Take");
				}
				
			} else if (commandManager.checkCommand(argument1, "DreamFish_Level")) {
				
				if (commandManager.checkPermission(sender, "DreamFish_Level")) {
					
					tabList.add("Set");
					tabList.add("Add");
					tabList.add("Take");
				}
				
			} else if (commandManager.checkCommand(argument1, "DreamFish_Load")) {
				
				if (commandManager.checkPermission(sender, "DreamFish_Load")) {
					
					Collection<String> fishIDs = fishManager.getFishPropertiesIds();
					
					// An empty fish ID collection gives a single empty-string entry instead of an
					// empty list.
					if (fishIDs.isEmpty()) tabList.add("");
					else tabList.addAll(fishIDs);
				}
				
			} else if (commandManager.checkCommand(argument1, "DreamFish_List")) {
				
				if (commandManager.checkPermission(sender, "DreamFish_List")) {
				
					// List completes nothing; it sends the localised text to the sender each time
					// completion runs at this position.
					String message = lang.getText(sender, "Argument_DreamFish_List");
					
					SenderUtil.sendMessage(sender, message);
				}
			}
		}
		
		// The candidate list and the raw arguments both go to TabCompleterUtil.returnList, whose
		// result is what Bukkit receives.
		return TabCompleterUtil.returnList(tabList, args);
	}
}
