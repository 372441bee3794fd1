/*
 * Provides tab completion for a command by looking up, through the plugin's CommandTreeManager,
 * the CommandTree registered under the command's name. With at most one argument typed, it
 * suggests the main arguments of the tree's command arguments that the sender has permission for.
 * With more, it resolves the first argument to a CommandArgument and delegates to the
 * TabCompleterArgument registered here under that argument's main name. Completers are held in a
 * map keyed by main argument and matched case-insensitively, and the collected suggestions pass
 * through TabCompleterUtil.returnList with the typed args.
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
		
		if (command == null) {
			throw new IllegalArgumentException();
		} else {

			this.command = command;
			// A null map becomes a fresh empty one; a given map is stored by reference, so later
			// registrations also appear in the caller's map.
			this.mapTabCompleterArgument = mapTabCompleterArgument != null ? mapTabCompleterArgument : new HashMap<String, TabCompleterArgument>();
			
		}
	}

	// Getter
	public final String getCommand() {
		return this.command;
	}
	
	public final Collection<String> getMainArguments() {
		// Returns the map's live key view, so later registrations show up in it.
		return this.mapTabCompleterArgument.keySet();
	}
	
	public final Collection<TabCompleterArgument> getAllTabCompleterArgument() {
		return this.mapTabCompleterArgument.values();
	}
	
	public final TabCompleterArgument getTabCompleterArgument(String argument) {
		
		if (argument != null) {
			// Linear scan so matching ignores case: "Reload" finds the key "reload". If two keys
			// differ only in case, the first one iterated wins.
			for (String mainArgument : this.getMainArguments()) {
				
				if (mainArgument.equalsIgnoreCase(argument)) {
					return this.mapTabCompleterArgument.get(mainArgument);
				}
			}
		}
		
		return null;
	}
	
	// Boolean
	public final boolean isRegistered(String mainArgument) {
		
		if (this.getTabCompleterArgument(mainArgument) != null) {
			return true;
		} else {
			return false;
		}
	}

	// Action
	public final boolean register(TabCompleterArgument tabCompleterArgument) {
		
		// The duplicate check compares completer instances, not names; a different completer with
		// an existing main argument replaces the old entry and still returns true.
		if (tabCompleterArgument != null && !this.getAllTabCompleterArgument().contains(tabCompleterArgument)) {

			String mainArgument = tabCompleterArgument.getMainArgument();
			
			this.mapTabCompleterArgument.put(mainArgument, tabCompleterArgument);
			
			return true;
			
		} else {
			
			return false;
			
		}
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		
		DreamFish plugin = JavaPlugin.getPlugin(DreamFish.class);
		GameManager gameManager = plugin.getGameManager();
		CommandTreeManager commandTreeManager = gameManager.getCommandTreeManager();
		List<String> tabList = new ArrayList<String>();
		
		if (command != null) {
			
			String name = command.getName();
			CommandTree commandTree = commandTreeManager.getCommandTree(name);
			
			if (commandTree != null) {
				
				// Covers both the empty args array and the first word being typed.
				if (args.length <= 1) {
					
					Collection<CommandArgument> allCommandArgument = commandTree.getAllCommandArgument();
					
					for (CommandArgument commandArgument : allCommandArgument) {
						
						String permission = commandArgument.getPermission();
						
						if (SenderUtil.hasPermission(sender, permission)) {
							
							String mainArgument = commandArgument.getMainArgument();
							
							tabList.add(mainArgument);
						}
					}
					
				} else {
					
					// The completer is looked up by the resolved CommandArgument's own main
					// argument, not by the typed text.
					String argument = args[0];
					CommandArgument commandArgument = commandTree.getCommandArgument(argument);
					
					if (commandArgument != null) {
						
						String mainArgument = commandArgument.getMainArgument();
						TabCompleterArgument tabCompleterArgument = this.getTabCompleterArgument(mainArgument);
						
						if (tabCompleterArgument != null) {
							
							List<String> listTabArgument = tabCompleterArgument.execute(sender, args);
							
							if (listTabArgument == null) {
								// A null is passed back unchanged, skipping returnList, which in
								// Bukkit means default completion is used.
								return null;
							}
							
							if (!listTabArgument.isEmpty()) {
								tabList.addAll(listTabArgument);
							} else {
								// An empty result is turned into one empty string, so the list
								// handed to returnList is not empty.
								tabList.add("");
							}
							
						} else {
							
							tabList.add("");
							
						}
					}
				}

			}
			
		}
		
		// tabList is still empty here when the command is null, no tree is registered for it, or
		// the first argument is unknown.
		return TabCompleterUtil.returnList(tabList, args);
	}
}
