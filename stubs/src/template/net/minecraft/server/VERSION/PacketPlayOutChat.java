// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.PacketPlayOutChat (host server, not rebuilt): a chat message, or with type 2 the action-bar text.
package net.minecraft.server.@VERSION@;

public class PacketPlayOutChat implements Packet {
	final IChatBaseComponent component;
	final byte type;

	public PacketPlayOutChat(IChatBaseComponent component) {
		this(component, (byte) 1);
	}

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.component = component;
		this.type = type;
	}
}
