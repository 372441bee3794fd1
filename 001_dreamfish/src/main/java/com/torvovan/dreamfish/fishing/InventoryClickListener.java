/*
 * Applies a player's registered MenuInventory to clicks on inner slots. A click is cancelled
 * unless the menu, or inside a chest the specific slot, is editable, and any action and command
 * bound to that slot and click type are run. A click sound plays only when the shared inventory
 * cooldown check passes.
 */
package com.torvovan.dreamfish.fishing;

import com.torvovan.dreamfish.command.CommandHandler;
import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.menu.MenuInventory;
import com.torvovan.dreamfish.util.Cooldown;
import com.torvovan.dreamfish.util.CommandUtil;
import com.torvovan.dreamfish.util.InventoryUtil;
import com.torvovan.dreamfish.util.MessageUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;

public class InventoryClickListener implements Listener{
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onInventoryClick(InventoryClickEvent event){
		Player player = InventoryUtil.getPlayer(event.getWhoClicked());
		
		if(InventoryUtil.hasInventoryBuild(player)){
			SlotType slotType = event.getSlotType();

			if(InventoryUtil.isInsideSlot(slotType)){
				int slot = event.getSlot();
				ClickType click = event.getClick();
				Inventory inventory = event.getClickedInventory();

				MenuInventory inventoryBuild = InventoryUtil.getInventoryBuild(player);
				
				// The menu-wide flag is the default, and a chest slot with its own setting
				// overrides it below.
				event.setCancelled(!inventoryBuild.isEditable());
				
				if(InventoryUtil.isChest(inventory)){
					if(inventoryBuild.hasEditableSetting(slot)){
						event.setCancelled(!inventoryBuild.isSlotEditable(slot));
					}

					// When both are bound, the action runs through CommandHandler first, and then
					// the command is performed as the player.
					if(inventoryBuild.hasAction(slot, click)){
						String action = inventoryBuild.getAction(slot, click);
						CommandHandler.runCommand(player, action);
					}
					
					if(inventoryBuild.hasCommand(slot, click)){
						String command = inventoryBuild.getCommand(slot, click);
						CommandUtil.performCommandAs(player, command, false);
					}
					
					if(Cooldown.checkCooldown(player, "DreamFish_Cooldown:Inventory")){
						if(inventoryBuild.hasClickSound()){
							SoundEffect sound = inventoryBuild.getClickSound();
							MessageUtil.playSound(player, sound);
						}
					}
				}

				// Resends the inventory so the client view drops any cancelled item movement.
				if(event.isCancelled()) player.updateInventory();
			}else return;
		}else return;
	}
	
}
