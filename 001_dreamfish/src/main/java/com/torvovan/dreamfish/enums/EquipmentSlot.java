package com.torvovan.dreamfish.enums;

/**
 * Equipment slots with their numeric id and the slot name that item attribute tags use.
 */
public enum EquipmentSlot {
	
	/**
	 * Ids 0 to 5 are unique, which lets fromId return a single slot.
	 */
	MAINHAND(0, "mainhand"),
	OFFHAND(1, "offhand"),
	/**
	 * From here the slot name differs from the constant name, e.g. HELMET uses "head".
	 */
	HELMET(2, "head"),
	CHESTPLATE(3, "chest"),
	LEGGINGS(4, "legs"),
	BOOTS(5, "feet");
	
	private final int id;
	private final String slotName;
	
	private EquipmentSlot(int id, String slotName) {
		this.id = id;
		this.slotName = slotName;
	}
	
	/**
	 * Returns null for an id that names no slot.
	 */
	public static final EquipmentSlot fromId(int id) {
		for (EquipmentSlot slot : values())
			if (slot.id == id)
				return slot;
		return null;
	}
	
	/**
	 * A null slot throws NullPointerException.
	 */
	public static final String getSlotName(EquipmentSlot slot) {
		return slot.slotName;
	}
	
}
