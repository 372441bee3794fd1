// Stand-in for the Vault plug-in (host side, not rebuilt): on enable it offers an in-memory Economy through the ServicesManager.
package standin.plugins;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class VaultPlugin extends JavaPlugin {
	@Override
	public void onEnable() {
		getServer().getServicesManager().register(Economy.class, new MemoryEconomy(), this, ServicePriority.Normal);
	}
}
