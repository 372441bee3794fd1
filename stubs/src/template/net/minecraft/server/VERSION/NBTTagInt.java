// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.NBTTagInt (host server, not rebuilt): a whole-number value.
package net.minecraft.server.@VERSION@;

public class NBTTagInt extends NBTBase {
	private final int data;

	public NBTTagInt(int data) {
		this.data = data;
	}

	@Override
	public byte getTypeId() {
		return 3;
	}

	@Override
	public NBTBase clone() {
		return new NBTTagInt(data);
	}

	@Override
	public String toString() {
		return String.valueOf(data);
	}
}
