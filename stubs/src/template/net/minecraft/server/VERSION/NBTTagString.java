// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.NBTTagString (host server, not rebuilt): a text value, printed in double quotes.
package net.minecraft.server.@VERSION@;

public class NBTTagString extends NBTBase {
	private final String data;

	public NBTTagString(String data) {
		this.data = data;
	}

	@Override
	public byte getTypeId() {
		return 8;
	}

	@Override
	public NBTBase clone() {
		return new NBTTagString(data);
	}

	@Override
	public String toString() {
		return "\"" + data.replace("\"", "\\\"") + "\"";
	}
}
