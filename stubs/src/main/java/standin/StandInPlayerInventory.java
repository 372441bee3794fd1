// Stand-in for the host server's player inventory (CraftBukkit's CraftInventoryPlayer, not rebuilt): 36 storage slots (0-8 the hot bar), armour 36-39, off hand 40, a held slot.
package standin;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayerInventory extends StandInInventory implements PlayerInventory, EntityEquipment {
	private static final int BOOTS = 36;
	private static final int LEGGINGS = 37;
	private static final int CHESTPLATE = 38;
	private static final int HELMET = 39;
	private static final int OFF_HAND = 40;

	private int heldSlot;

	public StandInPlayerInventory() {
		super(InventoryType.PLAYER, 41, "Player");
	}

	@Override
	protected int getStorageSize() {
		return 36;
	}

	@Override
	public ItemStack getHelmet() {
		return getItem(HELMET);
	}

	@Override
	public ItemStack getChestplate() {
		return getItem(CHESTPLATE);
	}

	@Override
	public ItemStack getLeggings() {
		return getItem(LEGGINGS);
	}

	@Override
	public ItemStack getBoots() {
		return getItem(BOOTS);
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		setItem(HELMET, helmet);
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		setItem(CHESTPLATE, chestplate);
	}

	@Override
	public void setLeggings(ItemStack leggings) {
		setItem(LEGGINGS, leggings);
	}

	@Override
	public void setBoots(ItemStack boots) {
		setItem(BOOTS, boots);
	}

	@Override
	public ItemStack getItemInHand() {
		return getItem(heldSlot);
	}

	@Override
	public void setItemInHand(ItemStack stack) {
		setItem(heldSlot, stack);
	}

	@Override
	public ItemStack getItemInMainHand() {
		return getItem(heldSlot);
	}

	@Override
	public void setItemInMainHand(ItemStack item) {
		setItem(heldSlot, item);
	}

	@Override
	public ItemStack getItemInOffHand() {
		return getItem(OFF_HAND);
	}

	@Override
	public void setItemInOffHand(ItemStack item) {
		setItem(OFF_HAND, item);
	}

	@Override
	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		}
		heldSlot = slot;
	}
}
