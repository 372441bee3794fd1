package com.torvovan.dreamfish.util;

import java.util.ArrayList;
import java.util.List;

import com.torvovan.dreamfish.hook.CommandConfig;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CommandUtil {
	//Plugin Command
	public static final List<String> getAliases(String command){
		// Case-insensitive key lookup; an unknown command yields an empty alias list, so isAlias
		// returns false.
		for (String key: CommandConfig.getCommands().keySet())
			if (key.equalsIgnoreCase(command))
				return CommandConfig.getCommands().get(key);
		
		return new ArrayList<String>();
	}
	
	public static final boolean isAlias(String arg, String command){
		for (String alias : getAliases(command))
			if (alias.equalsIgnoreCase(arg))
				return true;
		
		return false;
	}
	
	//Dispatch Command
	public static final void dispatchConsoleCommand(String command){
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
	}
	
	public static final void performCommandAs(Player player, String command, boolean bypass){
		// Operator status is granted only for the single command when bypass is set, and removed
		// right after, also when the command throws.
		if (!player.isOp()){
			if (bypass){
				player.setOp(true);
				try {
					player.performCommand(command);
				} finally {
					player.setOp(false);
				}
			} else 
				player.performCommand(command);
		} else
			player.performCommand(command);
	}
}
