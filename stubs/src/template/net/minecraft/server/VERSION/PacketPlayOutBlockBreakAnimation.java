// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.PacketPlayOutBlockBreakAnimation (host server, not rebuilt): a crack stage shown on a block.
package net.minecraft.server.@VERSION@;

public class PacketPlayOutBlockBreakAnimation implements Packet {
	final int entityId;
	final BlockPosition position;
	final int stage;

	public PacketPlayOutBlockBreakAnimation(int entityId, BlockPosition position, int stage) {
		this.entityId = entityId;
		this.position = position;
		this.stage = stage;
	}
}
