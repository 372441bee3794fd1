/*
 * Builds completion suggestions for the Bait command. For the first argument it offers each
 * subcommand whose permission key the sender holds. For the second it hands over to
 * BaitCommand.listBaits when the first argument is a configured Load alias, or sends a hint
 * message when it is a List alias. Each first-argument request, and each matched second-argument
 * branch, plays a button click sound to the sender.
 */
package com.torvovan.dreamfish.tab;

import com.torvovan.dreamfish.command2.BaitCommand;
import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.util.CommandUtil;
import com.torvovan.dreamfish.util.Language;
import com.torvovan.dreamfish.util.MessageFormatter;
import com.torvovan.dreamfish.util.MessageUtil;
import com.torvovan.dreamfish.util.TabListUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class BaitTabCompleter implements TabCompleter{
	
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> tabList = new ArrayList<String>();
		
		if 		(args.length == 1){
			if (MessageUtil.hasPermission(sender, "Permission_Bait_Use"))
				tabList.add("Use");
			
			if (MessageUtil.hasPermission(sender, "Permission_Bait_Load"))
				tabList.add("Load");
			
			if (MessageUtil.hasPermission(sender, "Permission_Bait_List"))
				tabList.add("List");
			
			if (MessageUtil.hasPermission(sender, "Permission_Bait_Sell"))
				tabList.add("Sell");
			
			MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
			return TabListUtil.nullIfEmpty(tabList);
		} 
		else if (args.length == 2){
			String argument1 = args[0];

			// Aliases come from CommandConfig through CommandUtil.isAlias and match
			// case-insensitively; with no Bait_Load entry the alias list is empty and this branch
			// never matches.
			if 		(CommandUtil.isAlias(argument1, "Bait_Load") && MessageUtil.hasPermission(sender, "Permission_Bait_Load")){
				String[] fullArgs = MessageFormatter.getFullArgs(args, 2);
				MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
				return BaitCommand.listBaits(sender, cmd, label, fullArgs);
			}
			
			else if (CommandUtil.isAlias(argument1, "Bait_List") && MessageUtil.hasPermission(sender, "Permission_Bait_List")){
				// The List branch suggests nothing and only sends the prefixed hint text, so the
				// empty list below yields null.
				String message = Language.getPrefix() + Language.getText("Argument_Bait_List");
				MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
				MessageUtil.sendMessage(sender, message);
			}
			
			// Also reached for Use, Sell and unknown first arguments, which add no suggestions.
			return TabListUtil.nullIfEmpty(tabList);
		} 
		else
			return TabListUtil.nullIfEmpty(tabList);
	}
	
}
