// Stand-in for the Bukkit API type org.bukkit.event.inventory.InventoryClickEvent (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends InventoryInteractEvent {
	private final ClickType click;
	private final SlotType slotType;
	private final int rawSlot;

	public InventoryClickEvent(InventoryView view, SlotType type, int slot, ClickType click) {
		super(view);
		this.slotType = type;
		this.rawSlot = slot;
		this.click = click;
	}

	public SlotType getSlotType() {
		return slotType;
	}

	public ClickType getClick() {
		return click;
	}

	/** The slot within the clicked inventory: raw slots past the top inventory count from the start of the bottom one. */
	public int getSlot() {
		int topSize = getView().getTopInventory().getSize();
		return rawSlot < topSize ? rawSlot : rawSlot - topSize;
	}

	public Inventory getClickedInventory() {
		if (rawSlot < 0) {
			return null;
		}
		return rawSlot < getView().getTopInventory().getSize() ? getView().getTopInventory() : getView().getBottomInventory();
	}
}
