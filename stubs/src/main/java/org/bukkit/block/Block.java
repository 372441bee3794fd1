// Stand-in for the Bukkit API type org.bukkit.block.Block (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
	Material getType();

	Biome getBiome();

	Location getLocation();

	Block getRelative(BlockFace face);
}
