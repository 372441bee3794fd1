// Stand-in for the host server's entity equipment (CraftBukkit's CraftEntityEquipment, not rebuilt): the hands and armour of a living entity that is not a player.
package standin;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

public class StandInEquipment implements EntityEquipment {
	private ItemStack mainHand;
	private ItemStack offHand;
	private ItemStack helmet;
	private ItemStack chestplate;
	private ItemStack leggings;
	private ItemStack boots;

	private static ItemStack copy(ItemStack item) {
		return item == null ? null : item.clone();
	}

	/**
	 * The getters return the stored stack itself, so changing it changes the equipment;
	 * CraftBukkit returns a copy.
	 */
	@Override
	public ItemStack getHelmet() {
		return helmet;
	}

	@Override
	public ItemStack getChestplate() {
		return chestplate;
	}

	@Override
	public ItemStack getLeggings() {
		return leggings;
	}

	@Override
	public ItemStack getBoots() {
		return boots;
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		this.helmet = copy(helmet);
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		this.chestplate = copy(chestplate);
	}

	@Override
	public void setLeggings(ItemStack leggings) {
		this.leggings = copy(leggings);
	}

	@Override
	public void setBoots(ItemStack boots) {
		this.boots = copy(boots);
	}

	@Override
	public ItemStack getItemInHand() {
		return mainHand;
	}

	@Override
	public void setItemInHand(ItemStack stack) {
		mainHand = copy(stack);
	}

	@Override
	public ItemStack getItemInMainHand() {
		return mainHand;
	}

	@Override
	public void setItemInMainHand(ItemStack item) {
		mainHand = copy(item);
	}

	@Override
	public ItemStack getItemInOffHand() {
		return offHand;
	}

	@Override
	public void setItemInOffHand(ItemStack item) {
		offHand = copy(item);
	}
}
