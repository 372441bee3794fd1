// Stand-in for the Bukkit API type org.bukkit.command.CommandSender (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {
	void sendMessage(String message);

	String getName();
}
