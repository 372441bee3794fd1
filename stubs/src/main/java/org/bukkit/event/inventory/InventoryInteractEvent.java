// Stand-in for the Bukkit API type org.bukkit.event.inventory.InventoryInteractEvent (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryInteractEvent extends InventoryEvent {
	private boolean cancel;

	public InventoryInteractEvent(InventoryView transaction) {
		super(transaction);
	}

	public HumanEntity getWhoClicked() {
		return getView().getPlayer();
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean toCancel) {
		cancel = toCancel;
	}
}
