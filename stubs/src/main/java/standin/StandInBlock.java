// Stand-in for the host server's block (CraftBukkit's CraftBlock, not rebuilt): a position in a StandInWorld whose type and biome the world gives.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class StandInBlock implements Block {
	private final StandInWorld world;
	private final int x;
	private final int y;
	private final int z;

	public StandInBlock(StandInWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Material getType() {
		return world.getTypeAt(x, y, z);
	}

	@Override
	public Biome getBiome() {
		return world.getBiome(x, z);
	}

	@Override
	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	@Override
	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}
}
