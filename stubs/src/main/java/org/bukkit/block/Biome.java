// Stand-in for the Bukkit API enum org.bukkit.block.Biome (host server, not rebuilt): only the names the plug-in's files and the stand-in world use.
package org.bukkit.block;

public enum Biome {
	OCEAN, DEEP_OCEAN, RIVER, BEACH, PLAINS, FOREST, SWAMPLAND, DESERT, TAIGA, JUNGLE;
}
