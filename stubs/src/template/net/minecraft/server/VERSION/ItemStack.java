// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.ItemStack (host server, not rebuilt): a copy of a Bukkit stack plus its NBT tag.
package net.minecraft.server.@VERSION@;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final org.bukkit.inventory.ItemStack stack;
	private NBTTagCompound tag;

	/** Stand-in only: a copy of the Bukkit stack (CraftItemStack makes these). */
	public ItemStack(org.bukkit.inventory.ItemStack stack) {
		this.stack = stack.clone();
	}

	/** Stand-in only: a copy of the Bukkit stack this was made from. */
	public org.bukkit.inventory.ItemStack getBukkitStack() {
		return stack.clone();
	}

	public boolean hasTag() {
		return tag != null;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}

	/** Writes id, Count, Damage and, when there is any, the tag with the display name and lore into the compound. */
	public NBTTagCompound save(NBTTagCompound compound) {
		compound.set("id", new NBTTagString("minecraft:" + stack.getType().name().toLowerCase()));
		// Both go in as ints here; Minecraft saves Count as a byte and Damage as a short.
		compound.set("Count", new NBTTagInt(stack.getAmount()));
		compound.set("Damage", new NBTTagInt(stack.getDurability()));
		NBTTagCompound saved = tag == null ? new NBTTagCompound() : (NBTTagCompound) tag.clone();
		ItemMeta meta = stack.getItemMeta();
		if (meta != null && (meta.getDisplayName() != null || meta.hasLore())) {
			NBTTagCompound display = new NBTTagCompound();
			if (meta.getDisplayName() != null) {
				display.set("Name", new NBTTagString(meta.getDisplayName()));
			}
			if (meta.hasLore()) {
				NBTTagList lore = new NBTTagList();
				for (String line : meta.getLore()) {
					lore.add(new NBTTagString(line));
				}
				display.set("Lore", lore);
			}
			saved.set("display", display);
		}
		if (!saved.isEmpty()) {
			compound.set("tag", saved);
		}
		return compound;
	}
}
