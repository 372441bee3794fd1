// Stand-in for the Bukkit API enum org.bukkit.block.Biome (host server, not rebuilt): OCEAN, the stand-in world's biome, and RIVER, named by the shipped fish.yml.
package org.bukkit.block;

public enum Biome {
	OCEAN, RIVER;
}
