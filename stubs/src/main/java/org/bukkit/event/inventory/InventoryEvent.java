// Stand-in for the Bukkit API type org.bukkit.event.inventory.InventoryEvent (host server, not rebuilt): an event about an open inventory view.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryEvent extends Event {
	protected InventoryView transaction;

	public InventoryEvent(InventoryView transaction) {
		this.transaction = transaction;
	}

	public InventoryView getView() {
		return transaction;
	}
}
