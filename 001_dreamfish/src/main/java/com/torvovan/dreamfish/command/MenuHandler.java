package com.torvovan.dreamfish.command;

import org.bukkit.entity.Player;

/**
 * Every parameter is ignored.
 */
public class MenuHandler {
	
	/**
	 * The program builds no menu, so no name is found and false is returned.
	 */
	public static final boolean openMenu(Player player, String menu, int page) {
		return false;
	}
}
