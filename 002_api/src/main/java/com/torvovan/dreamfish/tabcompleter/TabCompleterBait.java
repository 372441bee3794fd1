/*
 * Supplies tab-completion candidates for the bait command. For the first argument it offers the
 * subcommands the sender has permission for. For the second argument it offers bait IDs after
 * Load, or sends a help text after List. The candidate list and the typed arguments both go to
 * TabCompleterUtil.returnList, whose result is returned.
 */
package com.torvovan.dreamfish.tabcompleter;

import com.torvovan.agarthalib.utility.SenderUtil;
import com.torvovan.agarthalib.utility.TabCompleterUtil;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.handler.HandlerTabCompleter;
import com.torvovan.dreamfish.manager.game.BaitManager;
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

public class TabCompleterBait extends HandlerTabCompleter implements TabCompleter {

	public TabCompleterBait(DreamFish plugin) {
		super(plugin);
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		PluginManager pluginManager = this.plugin.getPluginManager();
		GameManager gameManager = this.plugin.getGameManager();
		BaitManager baitManager = gameManager.getBaitManager();
		CommandManager commandManager = pluginManager.getCommandManager();
		LanguageManager lang = pluginManager.getLanguageManager();
		
		// Stays empty when no branch below adds to it, for example with three or more arguments;
		// the click sound below is played on every request regardless of arguments or permissions.
		final List<String> tabList = new ArrayList<String>();
		
		// Play Sound
		SenderUtil.playSound(sender, SoundEnum.BLOCK_WOOD_BUTTON_CLICK_ON);
		
		if (args.length == 1) {
			
			// Each subcommand is offered only if checkPermission passes for its key, so a sender
			// holding none of the three keys gets an empty list.
			if (commandManager.checkPermission(sender, "Bait_Use")) tabList.add("Use"); 
			if (commandManager.checkPermission(sender, "Bait_Load")) tabList.add("Load");
			if (commandManager.checkPermission(sender, "Bait_List")) tabList.add("List");
			
		} else if (args.length == 2) {
			
			String argument1 = args[0];
			
			// The first argument is resolved through checkCommand against a command key rather
			// than a fixed string; this test and the List test below are separate ifs, so both are
			// evaluated.
			if (commandManager.checkCommand(argument1, "Bait_Load") && commandManager.checkPermission(sender, "Bait_Load")) {
				
				Collection<String> baitIDs = baitManager.getBaitPropertiesIds();
				// With no bait properties loaded, a single empty string is offered, so the list
				// has one entry rather than none.
				if (baitIDs.isEmpty()) tabList.add("");
				else tabList.addAll(baitIDs);
				
			}
			
			if (commandManager.checkCommand(argument1, "Bait_List") && commandManager.checkPermission(sender, "Bait_List")) {
				
				// List offers no candidates: the localised text is sent to the sender as a message
				// each time completion runs at this position, and the list stays empty.
				String message = lang.getText(sender, "Argument_Bait_List");
				
				SenderUtil.sendMessage(sender, message);
			}
			
		}
		
		return TabCompleterUtil.returnList(tabList, args);
	}
}
