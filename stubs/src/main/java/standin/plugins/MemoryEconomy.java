// Stand-in for an economy plug-in behind Vault (host side, not rebuilt): balances in memory, starting at 0; each change is printed.
package standin.plugins;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

public class MemoryEconomy implements Economy {
	private final Map<UUID, Double> balances = new HashMap<UUID, Double>();

	@Override
	public double getBalance(OfflinePlayer player) {
		Double balance = balances.get(player.getUniqueId());
		return balance == null ? 0 : balance;
	}

	// Fails, changing nothing, when the balance is short.
	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		double balance = getBalance(player);
		if (balance < amount) {
			// Failure returns the same response as success; a Vault economy marks failure in its
			// EconomyResponse.
			return new EconomyResponse();
		}
		record(player, balance - amount, -amount);
		return new EconomyResponse();
	}

	@Override
	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		record(player, getBalance(player) + amount, amount);
		return new EconomyResponse();
	}

	private void record(OfflinePlayer player, double balance, double change) {
		balances.put(player.getUniqueId(), balance);
		System.out.println("[Vault] " + player.getName() + " balance " + balance + " (" + (change < 0 ? "" : "+") + change + ")");
	}
}
