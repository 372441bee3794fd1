/*
 * Wraps a Bukkit inventory used as a menu and stores, per slot, the action and command strings for
 * each click type plus an optional editable flag. It also holds menu-wide settings for
 * editability, a close action, and click and open sounds. Setters return the instance so calls can
 * be chained, and every per-slot setter ignores slots outside the inventory. Placing an item into
 * an occupied slot first clears that slot's actions, commands and editable flag, so per-slot
 * settings must be applied after the item. Per-slot click maps are created lazily on first access.
 */
package com.torvovan.dreamfish.menu;

import com.torvovan.dreamfish.enums.SoundEffect;

import java.util.HashMap;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MenuInventory {
	
	private boolean isEditable;
	private Inventory inventory;
	private String closeAction;
	private SoundEffect clickSound;
	private SoundEffect openSound;
	/**
	 * Maps a slot number to a map from click type to action string; a slot's inner map exists only
	 * after it has been read or written.
	 */
	private HashMap<Integer, HashMap<ClickType, String>> actions = new HashMap<Integer, HashMap<ClickType, String>>();
	/**
	 * Same layout as actions, but holding command strings.
	 */
	private HashMap<Integer, HashMap<ClickType, String>> commands = new HashMap<Integer, HashMap<ClickType, String>>();
	/**
	 * Slots absent from this map count as not editable.
	 */
	private HashMap<Integer, Boolean> editableSlots = new HashMap<Integer, Boolean>();
	
	/**
	 * Defaults to a non-editable menu with no close action, a wooden-button click sound and a
	 * chest-open sound; the longer constructors override these defaults in order.
	 */
	public MenuInventory(Inventory inventory) {
		this.inventory = inventory;
		this.isEditable = false;
		this.closeAction = null;
		this.clickSound = SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	
	public MenuInventory(Inventory inventory, boolean isEditable) {
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = null;
		this.clickSound = SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	
	public MenuInventory(Inventory inventory, boolean isEditable, String closeMenu) {
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = closeMenu;
		this.clickSound = SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	
	public MenuInventory(Inventory inventory, boolean isEditable, String closeMenu, SoundEffect soundClick) {
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = closeMenu;
		this.clickSound = soundClick;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	
	public MenuInventory(Inventory inventory, boolean isEditable, String closeMenu, SoundEffect soundClick, SoundEffect soundOpen) {
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = closeMenu;
		this.clickSound = soundClick;
		this.openSound = soundOpen;
	}
	
	/**
	 * An occupied slot goes through clearSlot first, which also drops its actions, commands and
	 * editable flag, so setting an item after setAction wipes that action. Out-of-range slots are
	 * ignored.
	 */
	public final MenuInventory setItem(int slot, ItemStack item) {
		if (isValidSlot(slot)) {
			if (getInventory().getItem(slot) != null) {
				clearSlot(slot);
			}
			getInventory().setItem(slot, item);
		}
		return this;
	}
	
	public final MenuInventory setAction(int slot, String action) {
		return setAction(slot, null, action);
	}
	
	/**
	 * A null click type stores the same action under every ClickType value, replacing any earlier
	 * per-click entries for that slot.
	 */
	public final MenuInventory setAction(int slot, ClickType click, String action) {
		if (isValidSlot(slot)) {
			if (click == null) {
				for (ClickType type : ClickType.values()) {
					getActions(slot).put(type, action);
				}
				return this;
			}
			getActions(slot).put(click, action);
		}
		return this;
	}
	
	public final MenuInventory setCommand(int slot, String command) {
		return setCommand(slot, null, command);
	}
	
	/**
	 * Follows the same rules as setAction: a null click fills every ClickType.
	 */
	public final MenuInventory setCommand(int slot, ClickType click, String command) {
		if (isValidSlot(slot)) {
			if (click == null) {
				for (ClickType type : ClickType.values()) {
					getCommands(slot).put(type, command);
				}
				return this;
			}
			getCommands(slot).put(click, command);
		}
		return this;
	}
	
	public final MenuInventory setEditable(int slot, boolean isEditable) {
		if (isValidSlot(slot)) {
			editableSlots.put(slot, isEditable);
		}
		return this;
	}
	
	public final MenuInventory setCloseAction(String closeAction) {
		this.closeAction = closeAction;
		return this;
	}
	
	public final MenuInventory setClickSound(SoundEffect sound) {
		this.clickSound = sound;
		return this;
	}
	
	public final MenuInventory setOpenSound(SoundEffect sound) {
		this.openSound = sound;
		return this;
	}
	
	public final boolean isEditable() {
		return isEditable;
	}
	
	public final boolean hasCloseAction() {
		return closeAction != null;
	}
	
	public final boolean hasClickSound() {
		return clickSound != null;
	}
	
	public final boolean hasOpenSound() {
		return openSound != null;
	}
	
	/**
	 * The check goes through getActions, so even a query creates an empty map for the slot.
	 */
	public final boolean hasAction(int slot, ClickType click) {
		return getActions(slot).containsKey(click);
	}
	
	public final boolean hasCommand(int slot, ClickType click) {
		return getCommands(slot).containsKey(click);
	}
	
	public final boolean hasEditableSetting(int slot) {
		return editableSlots.containsKey(slot);
	}
	
	public final HashMap<ClickType, String> getActions(int slot) {
		initActions(slot);
		return this.actions.get(slot);
	}
	
	public final HashMap<ClickType, String> getCommands(int slot) {
		initCommands(slot);
		return this.commands.get(slot);
	}
	
	/**
	 * Creates the slot's map only when none exists, so repeated calls keep the stored entries.
	 */
	public final void initActions(int slot) {
		if (!actions.containsKey(slot)) {
			HashMap<ClickType, String> emptyMap = new HashMap<ClickType, String>();
			actions.put(slot, emptyMap);
		}
	}
	
	public final void initCommands(int slot) {
		if (!commands.containsKey(slot)) {
			HashMap<ClickType, String> emptyMap = new HashMap<ClickType, String>();
			commands.put(slot, emptyMap);
		}
	}
	
	/**
	 * Accepts 0 up to size minus one; for a 27-slot inventory, 26 is valid and 27 is not.
	 */
	public final boolean isValidSlot(int slot) {
		if (slot >= 0) {
			if (slot < getInventory().getSize()) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	public final Inventory getInventory() {
		return inventory;
	}
	
	public final String getCloseAction() {
		return hasCloseAction() ? closeAction : null;
	}
	
	public final SoundEffect getClickSound() {
		return hasClickSound() ? clickSound : null;
	}
	
	public final SoundEffect getOpenSound() {
		return hasOpenSound() ? openSound : null;
	}
	
	public final String getAction(int slot, ClickType click) {
		return hasAction(slot, click) ? getActions(slot).get(click) : null;
	}
	
	public final String getCommand(int slot, ClickType click) {
		return hasCommand(slot, click) ? getCommands(slot).get(click) : null;
	}
	
	/**
	 * Falls back to false when the slot has no setting, not to the menu-wide isEditable flag.
	 */
	public final boolean isSlotEditable(int slot) {
		return hasEditableSetting(slot) ? editableSlots.get(slot) : false;
	}
	
	public final boolean hasItem(int slot) {
		if (getItem(slot) != null) {
			return true;
		}
		return false;
	}
	
	public final ItemStack getItem(int slot) {
		return getInventory().getItem(slot);
	}
	
	public final MenuInventory clearItem(int slot) {
		getInventory().setItem(slot, null);
		return this;
	}
	
	/**
	 * Drops the slot's whole click map; a later read recreates it empty.
	 */
	public final MenuInventory removeActions(int slot) {
		if (actions.containsKey(slot)) {
			actions.remove(slot);
		}
		return this;
	}
	
	public final MenuInventory removeAction(int slot, ClickType click) {
		if (hasAction(slot, click)) {
			getActions(slot).remove(click);
		}
		return this;
	}
	
	public final MenuInventory removeCommands(int slot) {
		if (commands.containsKey(slot)) {
			commands.remove(slot);
		}
		return this;
	}
	
	public final MenuInventory removeCommand(int slot, ClickType click) {
		if (hasCommand(slot, click)) {
			getCommands(slot).remove(click);
		}
		return this;
	}
	
	public final MenuInventory removeEditable(int slot) {
		if (hasEditableSetting(slot)) {
			editableSlots.remove(slot);
		}
		return this;
	}
	
	/**
	 * Resets the slot completely: its item, actions, commands and editable flag are all removed.
	 */
	public final MenuInventory clearSlot(int slot) {
		clearItem(slot);
		removeActions(slot);
		removeCommands(slot);
		removeEditable(slot);
		return this;
	}

}
