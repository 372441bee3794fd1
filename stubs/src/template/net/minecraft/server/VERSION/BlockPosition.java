// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.BlockPosition (host server, not rebuilt): a block's coordinates.
package net.minecraft.server.@VERSION@;

public class BlockPosition {
	private final int x;
	private final int y;
	private final int z;

	public BlockPosition(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
