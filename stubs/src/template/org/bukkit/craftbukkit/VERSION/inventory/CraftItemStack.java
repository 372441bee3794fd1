// Stand-in for the CraftBukkit class org.bukkit.craftbukkit.@VERSION@.inventory.CraftItemStack (host server, not rebuilt): copies between Bukkit and NMS stacks, the NBT tag riding in the item meta.
package org.bukkit.craftbukkit.@VERSION@.inventory;

import net.minecraft.server.@VERSION@.NBTTagCompound;
import org.bukkit.inventory.ItemStack;
import standin.StandInItemMeta;

public final class CraftItemStack {
	public static net.minecraft.server.@VERSION@.ItemStack asNMSCopy(ItemStack original) {
		net.minecraft.server.@VERSION@.ItemStack copy = new net.minecraft.server.@VERSION@.ItemStack(original);
		if (original.hasItemMeta()) {
			Object tag = ((StandInItemMeta) original.getItemMeta()).nmsTag;
			if (tag instanceof NBTTagCompound) {
				copy.setTag((NBTTagCompound) ((NBTTagCompound) tag).clone());
			}
		}
		return copy;
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.@VERSION@.ItemStack original) {
		ItemStack copy = original.getBukkitStack();
		StandInItemMeta meta = (StandInItemMeta) copy.getItemMeta();
		if (meta != null) {
			meta.nmsTag = original.hasTag() ? original.getTag().clone() : null;
			copy.setItemMeta(meta);
		}
		return copy;
	}
}
