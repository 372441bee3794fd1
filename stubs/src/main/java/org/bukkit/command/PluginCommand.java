// Stand-in for the Bukkit API type org.bukkit.command.PluginCommand (host server, not rebuilt): a plugin.yml command run by its executor.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private final Plugin owningPlugin;
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name, String usageMessage, List<String> aliases, Plugin owner) {
		super(name, usageMessage, aliases);
		this.owningPlugin = owner;
	}

	// The executor's false sends the usage from plugin.yml with <command> replaced by the label.
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (!owningPlugin.isEnabled()) {
			throw new IllegalStateException("Cannot execute command '" + commandLabel + "' in plugin " + owningPlugin.getName() + " - plugin is disabled.");
		}
		// There is no permission check here, and an unset executor fails the command, unlike
		// Bukkit, which tests the command's permission and falls back to the owning plugin as
		// executor.
		boolean success = executor != null && executor.onCommand(sender, this, commandLabel, args);
		if (!success && getUsage().length() > 0) {
			for (String line : getUsage().replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		List<String> completions = completer == null ? null : completer.onTabComplete(sender, this, alias, args);
		return completions == null ? new ArrayList<String>() : completions;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public TabCompleter getTabCompleter() {
		return completer;
	}

	public Plugin getPlugin() {
		return owningPlugin;
	}
}
