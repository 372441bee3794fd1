package com.torvovan.dreamfish.util;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.nms.Messenger;

public class MessageUtil {
	
	public static final boolean isPlayer(CommandSender sender) {	
		return (sender instanceof Player);	
	}
	
	/*
	 * Message Utility
	 */
	public static final void sendMessage(CommandSender sender, String message) {	
		sender.sendMessage(MessageFormatter.colorize(message));	
	}
	
	/*
	 * Sound Utility
	 */
	public static final void playSound(CommandSender receiver, SoundEffect sound) {
		
		// Non-player senders get no sound. Players hear it at their own location at volume and
		// pitch 1.0.
		if (isPlayer(receiver)) {
			
			Player player = InventoryUtil.getPlayer(receiver);
			Location location = player.getLocation();
			
			Messenger.playSound(player, location, sound, 1.0F, 1.0F);
			
		}
		
	}
	
	/*
	 * Permission Utility
	 */
	
	
	/**
	 * Does this command sender have the permission node?
	 * 
	 * @param sender
	 * @param permissionNode
	 * 
	 * @return true or false
	 */
	public static final boolean hasPermission(CommandSender sender, String permissionNode) {
		
		// Every non-player sender, such as the console, is always granted the node.
		if (isPlayer(sender)) {
			
			final Player player = InventoryUtil.getPlayer(sender);
			
			return player.hasPermission(permissionNode);
			
		} else {
			
			return true;
			
		}
		
	}
	
	/**
	 * Does this command sender have a permission that matches the given tag?
	 * 
	 * @param sender
	 * @param permissionTag
	 * 
	 * @return true or false
	 */
	public static final boolean hasAnyPermission(CommandSender sender, String permissionTag) {
		
		// An empty alias list means there is no restriction, and true is returned. Otherwise,
		// holding any one listed node is enough.
		List<String> permissionList = CommandUtil.getAliases(permissionTag);
		
		if (permissionList.isEmpty()) return true;
		
		for (String permissionNode : permissionList) {
			
			if (hasPermission(sender, permissionNode)) return true;
			
		}
		
		return false;
		
	}
	
}
