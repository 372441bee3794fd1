/*
 * Boots the plugin in two stages. The enable callback stores the instance, loads DataConfig,
 * LanguageConfig and MainConfig and sets up UpdateChecker. Only if ServerIdentity.verify passes
 * does it register both commands, their tab completers and seven listeners straight away, while
 * the remaining setup (hooks, metrics, Messenger, command aliases, bait chances, fish data) is
 * queued to run one tick later. When verification fails, those first four setup calls have still
 * run, but nothing is registered and the delayed stage never starts.
 */
package com.torvovan.dreamfish.plugin;

import com.torvovan.dreamfish.command2.BaitCommand;
import com.torvovan.dreamfish.command.DreamFishCommand;
import com.torvovan.dreamfish.nms.Messenger;
import com.torvovan.dreamfish.fishing.BlockBreak;
import com.torvovan.dreamfish.fishing.EntityDamage;
import com.torvovan.dreamfish.fishing.FishingListener;
import com.torvovan.dreamfish.fishing.FishingInteractListener;
import com.torvovan.dreamfish.fishing.InventoryClickListener;
import com.torvovan.dreamfish.fishing.InventoryCloseListener;
import com.torvovan.dreamfish.fishing.PlayerMove;
import com.torvovan.dreamfish.hook.CommandConfig;
import com.torvovan.dreamfish.hook.DataConfig;
import com.torvovan.dreamfish.hook.LanguageConfig;
import com.torvovan.dreamfish.hook.MainConfig;
import com.torvovan.dreamfish.hook.MetricsLoader;
import com.torvovan.dreamfish.hook.PluginHooks;
import com.torvovan.dreamfish.hook.UpdateChecker;
import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.bait.FishData;
import com.torvovan.dreamfish.tab.BaitTabCompleter;
import com.torvovan.dreamfish.tab.DreamFishTabCompleter;
import com.torvovan.dreamfish.util.ServerIdentity;
import com.torvovan.dreamfish.util.StartupUtil;
import com.torvovan.dreamfish.util.UpdateHandler;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class DreamFishPlugin extends JavaPlugin{
	
	// Instance
	private static DreamFishPlugin instance;
	
	/**
	 * Returns null until onEnable has assigned the field; after that it is the shared handle other
	 * classes reach for this plugin.
	 */
	public static final DreamFishPlugin getInstance(){
		return instance;
	}
	
	@Override
	public void onEnable() {
		// Assigned before any setup call, so getInstance already returns this plugin during them
		// and in registerListeners, which passes getInstance() as the listener owner.
		instance = this;
		
		// Setup Plugin Config
		DataConfig.setup();
		LanguageConfig.setup();
		MainConfig.setup();
		
		UpdateChecker.setup();

		// Verify Plugin
		if (ServerIdentity.verify(instance)){
			// Setup Plugin Components
			new BukkitRunnable(){

				@Override
				public void run() {
					
					// Runs on the main thread one server tick after scheduling, so after onEnable
					// has returned; the steps run in the order written, with
					// StartupUtil.finishStartup last.
					UpdateHandler.update();
					
					PluginHooks.setup();
					MetricsLoader.setup();
					
					Messenger.setup();
					
					CommandConfig.setup();					
					
					BaitChanceConfig.setup();
					FishData.setup();
					
					StartupUtil.finishStartup();	
				}
				
			}.runTaskLater(instance, 1);
			
			// Register Plugin Components
			registerCommands();
			// Registration happens now, before the delayed stage, so commands and listeners exist
			// before CommandConfig, which CommandUtil.isAlias reads to match aliases, has been set
			// up.
			registerTabCompleters();
			registerListeners();
		}
    }

    @Override
    public void onDisable() {}
    
    private void registerCommands(){
		// getCommand returns null for a name not declared in the plugin's description file, so
		// these names must match it.
		getCommand("DreamFish").setExecutor(new DreamFishCommand());
		getCommand("Bait").setExecutor(new BaitCommand());
    }
    
    private void registerTabCompleters(){
		getCommand("DreamFish").setTabCompleter(new DreamFishTabCompleter());
		getCommand("Bait").setTabCompleter(new BaitTabCompleter());
    }
    
    private void registerListeners(){
    	getServer().getPluginManager().registerEvents(new FishingListener(), getInstance());
    	getServer().getPluginManager().registerEvents(new PlayerMove(), getInstance());
    	getServer().getPluginManager().registerEvents(new EntityDamage(), getInstance());
    	getServer().getPluginManager().registerEvents(new BlockBreak(), getInstance());
    	getServer().getPluginManager().registerEvents(new FishingInteractListener(), getInstance());
    	getServer().getPluginManager().registerEvents(new InventoryClickListener(), getInstance());
    	getServer().getPluginManager().registerEvents(new InventoryCloseListener(), getInstance());
    }
}
