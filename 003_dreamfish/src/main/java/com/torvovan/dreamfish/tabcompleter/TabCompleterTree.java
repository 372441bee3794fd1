/*
 * Supplies tab completion for one command by pairing a map of completers, keyed by main argument,
 * with the plugin's command tree. With one typed word or none, it offers every main argument of
 * that tree that SenderUtil.hasPermission allows for the sender. Beyond the first word, it
 * resolves that word through the command tree to its main argument and hands the args to the
 * matching registered completer. Lookups ignore case.
 */
package com.torvovan.dreamfish.tabcompleter;

import com.torvovan.agarthalib.utility.SenderUtil;
import com.torvovan.agarthalib.utility.TabCompleterUtil;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.command.CommandArgument;
import com.torvovan.dreamfish.command.CommandTree;
import com.torvovan.dreamfish.manager.game.CommandTreeManager;
import com.torvovan.dreamfish.manager.game.GameManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.java.JavaPlugin;

public class TabCompleterTree implements TabCompleter {
	
	private final String command;
	private final HashMap<String, TabCompleterArgument> mapTabCompleterArgument;
	
	protected TabCompleterTree(String command) {
		this(command, null);
	}
	
	protected TabCompleterTree(String command, HashMap<String, TabCompleterArgument> mapTabCompleterArgument) {
		if (command == null) {throw new IllegalArgumentException();}

		this.command = command;
		// A null map becomes an empty one, so later lookups never meet null; a given map is kept
		// as is, so the caller's later changes to it show here.
		this.mapTabCompleterArgument = (mapTabCompleterArgument != null) ? mapTabCompleterArgument : new HashMap<String, TabCompleterArgument>();
	}
	
	public final String getCommand() {
		return this.command;
	}
	
	public final Collection<String> getMainArguments() {
		return this.mapTabCompleterArgument.keySet();
	}
	
	public final Collection<TabCompleterArgument> getAllTabCompleterArgument() {
		return this.mapTabCompleterArgument.values();
	}
	
	/**
	 * Scans keys one by one with a case-insensitive match, so "Start" finds a key "start"; if two
	 * keys differ only by case, HashMap order decides which one wins.
	 */
	public final TabCompleterArgument getTabCompleterArgument(String argument) {
		if (argument != null) {
			for (String key : getMainArguments()) {
				if (key.equalsIgnoreCase(argument)) {
					return this.mapTabCompleterArgument.get(key);
				}
			}
		}
		return null;
	}
	
	public final boolean isRegistered(String mainArgument) {
		return this.getTabCompleterArgument(mainArgument) != null;
	}
	
	public final boolean register(TabCompleterArgument tabCompleterArgument) {
		// Only an already registered completer object is refused; a different completer with the
		// same main argument replaces the old entry and still returns true.
		if (tabCompleterArgument != null && !this.getAllTabCompleterArgument().contains(tabCompleterArgument)) {
			String mainArgument = tabCompleterArgument.getMainArgument();
			this.mapTabCompleterArgument.put(mainArgument, tabCompleterArgument);
			return true;
		} else {
			return false;
		}
	}
	
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		DreamFish plugin = JavaPlugin.getPlugin(DreamFish.class);
		GameManager gameManager = plugin.getGameManager();
		CommandTreeManager commandTreeManager = gameManager.getCommandTreeManager();
		List<String> tabList = new ArrayList<String>();
		if (command != null) {
			String name = command.getName();
			CommandTree commandTree = commandTreeManager.getCommandTree(name);
			if (commandTree != null) {
				// More than one element means the sender is past the first word, e.g. "/cmd give "
				// yields args ["give", ""].
				if (args.length > 1) {
					String argument = args[0];
					CommandArgument commandArgument = commandTree.getCommandArgument(argument);
					// An unknown first word leaves the list empty.
					if (commandArgument != null) {
						String mainArgument = commandArgument.getMainArgument();
						TabCompleterArgument tabCompleterArgument = this.getTabCompleterArgument(mainArgument);
						if (tabCompleterArgument != null) {
							List<String> listTabArgument = tabCompleterArgument.execute(sender, args);
							if (listTabArgument == null) {
								// A null from the completer is returned at once, skipping
								// TabCompleterUtil.returnList.
								return null;
							}
							if (!listTabArgument.isEmpty()) {
								tabList.addAll(listTabArgument);
							} else {
								// A lone empty string keeps the list non-empty when the completer
								// has nothing to offer.
								tabList.add("");
							}
						} else {
							tabList.add("");
						}
					}
				} else {
					Collection<CommandArgument> allCommandArgument = commandTree.getAllCommandArgument();
					for (CommandArgument commandArgument : allCommandArgument) {
						String permission = commandArgument.getPermission();
						if (SenderUtil.hasPermission(sender, permission)) {
							String mainArgument = commandArgument.getMainArgument();
							tabList.add(mainArgument);
						}
					}
				}
			}
		}
		return TabCompleterUtil.returnList(tabList, args);
	}

}
