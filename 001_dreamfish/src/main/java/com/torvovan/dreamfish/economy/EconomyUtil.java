/*
 * Holds one shared Vault economy, stored by setEconomy, and passes each player's balance lookup,
 * withdrawal and deposit straight on to it.
 */
package com.torvovan.dreamfish.economy;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

public class EconomyUtil {
	
	private static Economy economy;
	
	public static final void setEconomy(Economy economy) {
		EconomyUtil.economy = economy;
	}
	
	public static final Economy getEconomy() {
		return economy;
	}
	
	/**
	 * Until setEconomy has stored an economy the field is null, so this and the two methods below
	 * throw NullPointerException.
	 */
	public static final double getBalance(Player player) {
		return economy.getBalance(player);
	}
	
	public static final void withdraw(Player player, double money) {
		economy.withdrawPlayer(player, money);
	}
	
	public static final void deposit(Player player, double money) {
		economy.depositPlayer(player, money);
	}
}
