/*
 * When a player closes a registered menu, the listener unregisters it and, if the shared inventory
 * cooldown check passes, runs the menu's close action one tick later.
 */
package com.torvovan.dreamfish.fishing;

import com.torvovan.dreamfish.plugin.DreamFishPlugin;
import com.torvovan.dreamfish.util.Cooldown;
import com.torvovan.dreamfish.util.InventoryUtil;
import com.torvovan.dreamfish.command.CommandHandler;
import com.torvovan.dreamfish.menu.MenuInventory;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class InventoryCloseListener implements Listener{
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onInventoryClose(InventoryCloseEvent event){
		Player player = InventoryUtil.getPlayer(event.getPlayer());

		if(InventoryUtil.hasInventoryBuild(player)){
			MenuInventory menuInventory = InventoryUtil.getInventoryBuild(player);
			
			// The action is read before removeInventoryBuild drops the menu, because it is still
			// needed after that.
			final String action = (menuInventory.hasCloseAction()) ? menuInventory.getCloseAction() : null;
			
			InventoryUtil.removeInventoryBuild(player);
			
			if(Cooldown.checkCooldown(player, "DreamFish_Cooldown:Inventory")){
				// The task is scheduled even with no action, and the null check inside then makes
				// it do nothing; the one-tick delay lets the close event finish first.
				new BukkitRunnable(){
					public void run(){
						if(action != null){
							CommandHandler.runCommand(player, action);
						}
					}
					
				}.runTaskLater(DreamFishPlugin.getInstance(), 1);
			}
		}else return;
	}
	
}
