// Stand-in for the Bukkit API type org.bukkit.command.Command (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
	private final String name;
	private final String usageMessage;
	private final List<String> aliases;

	protected Command(String name, String usageMessage, List<String> aliases) {
		this.name = name;
		this.usageMessage = usageMessage == null ? "" : usageMessage;
		this.aliases = new ArrayList<String>(aliases);
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usageMessage;
	}

	public List<String> getAliases() {
		return aliases;
	}
}
