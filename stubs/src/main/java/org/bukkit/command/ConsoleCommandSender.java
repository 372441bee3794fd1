// Stand-in for the Bukkit API type org.bukkit.command.ConsoleCommandSender (host server, not rebuilt): the server console as a sender.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
