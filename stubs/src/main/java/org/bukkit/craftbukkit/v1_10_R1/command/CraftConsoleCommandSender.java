// Stand-in for CraftBukkit's console sender (host server, not rebuilt): prints "[console] text" without colour codes and records it.
package org.bukkit.craftbukkit.v1_10_R1.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;

import standin.StandInPlayer;

public class CraftConsoleCommandSender implements ConsoleCommandSender {
	/**
	 * Kept only in this stub for getMessages; CraftBukkit's console sender keeps no record of what
	 * it was sent.
	 */
	private final List<String> messages = new ArrayList<String>();

	@Override
	public void sendMessage(String message) {
		String text = StandInPlayer.stripColor(message);
		messages.add(text);
		System.out.println("[console] " + text);
	}

	public List<String> getMessages() {
		return messages;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public boolean isOp() {
		return true;
	}

	@Override
	public void setOp(boolean value) {
		throw new UnsupportedOperationException("Cannot change operator status of server console");
	}
}
