// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.NBTTagDouble (host server, not rebuilt): a decimal value, printed with the suffix d.
package net.minecraft.server.@VERSION@;

public class NBTTagDouble extends NBTBase {
	private final double data;

	public NBTTagDouble(double data) {
		this.data = data;
	}

	@Override
	public byte getTypeId() {
		return 6;
	}

	@Override
	public NBTBase clone() {
		return new NBTTagDouble(data);
	}

	@Override
	public String toString() {
		return data + "d";
	}
}
