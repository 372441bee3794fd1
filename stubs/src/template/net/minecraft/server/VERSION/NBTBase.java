// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.NBTBase (host server, not rebuilt): one value of an item's NBT data.
package net.minecraft.server.@VERSION@;

public abstract class NBTBase {
	public abstract byte getTypeId();

	@Override
	public abstract NBTBase clone();
}
