// Stand-in for the Bukkit API type org.bukkit.inventory.PlayerInventory (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	ItemStack getHelmet();

	ItemStack getChestplate();

	ItemStack getLeggings();

	ItemStack getBoots();

	void setHelmet(ItemStack helmet);

	void setChestplate(ItemStack chestplate);

	void setLeggings(ItemStack leggings);

	void setBoots(ItemStack boots);

	ItemStack getItemInHand();

	void setItemInHand(ItemStack stack);

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);

	ItemStack getItemInOffHand();

	void setItemInOffHand(ItemStack item);

	void setHeldItemSlot(int slot);
}
