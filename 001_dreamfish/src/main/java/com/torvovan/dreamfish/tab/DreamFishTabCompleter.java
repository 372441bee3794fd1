/*
 * Supplies tab completions for the DreamFish command in the same shape as the Bait completer. At
 * the first argument the sender sees Help, About, Load, List, Sell and Reload, each only with its
 * permission key. At the second argument a DreamFish_Load alias delegates to
 * DreamFishCommand.listFish with the array rebuilt by MessageFormatter.getFullArgs, and a
 * DreamFish_List alias only sends a hint message. Any other argument count returns null.
 */
package com.torvovan.dreamfish.tab;

import com.torvovan.dreamfish.command.DreamFishCommand;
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

public class DreamFishTabCompleter implements TabCompleter{
	
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> tabList = new ArrayList<String>();
		
		// Example: a sender holding only the Help and Reload permission keys gets [Help, Reload];
		// one holding none gets null, and the click sound still plays.
		if 		(args.length == 1){
			if (MessageUtil.hasPermission(sender, "Permission_DreamFish_Help"))
				tabList.add("Help");
			
			if (MessageUtil.hasPermission(sender, "Permission_DreamFish_About"))
				tabList.add("About");
			
			if (MessageUtil.hasPermission(sender, "Permission_DreamFish_Load"))
				tabList.add("Load");
			
			if (MessageUtil.hasPermission(sender, "Permission_DreamFish_List"))
				tabList.add("List");
			
			if (MessageUtil.hasPermission(sender, "Permission_DreamFish_Sell"))
				tabList.add("Sell");
			
			if (MessageUtil.hasPermission(sender, "Permission_DreamFish_Reload"))
				tabList.add("Reload");
			
			MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
			return TabListUtil.nullIfEmpty(tabList);
		} 
		else if (args.length == 2){
			String argument1 = args[0];

			// Both conditions must hold: the first argument must be in the DreamFish_Load alias
			// list, ignoring case, and the sender must have the Load permission key; otherwise
			// control falls to the List check or to the empty result.
			if 		(CommandUtil.isAlias(argument1, "DreamFish_Load") && MessageUtil.hasPermission(sender, "Permission_DreamFish_Load")){
				String[] fullArgs = MessageFormatter.getFullArgs(args, 2);
				MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
				return DreamFishCommand.listFish(sender, cmd, label, fullArgs);
			}
			
			else if (CommandUtil.isAlias(argument1, "DreamFish_List") && MessageUtil.hasPermission(sender, "Permission_DreamFish_List")){
				String message = Language.getPrefix() + Language.getText("Argument_DreamFish_List");
				MessageUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
				MessageUtil.sendMessage(sender, message);
			}
			
			// The list is always empty at this point, so this returns null.
			return TabListUtil.nullIfEmpty(tabList);
		} 
		else
			return TabListUtil.nullIfEmpty(tabList);
	}
	
}
