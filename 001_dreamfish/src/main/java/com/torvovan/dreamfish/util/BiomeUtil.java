/*
 * Resolves a biome by case-insensitive match on its enum name, returning null, and isBiome false,
 * when none matches.
 */
package com.torvovan.dreamfish.util;

import org.bukkit.block.Biome;

public class BiomeUtil {
	public static final Biome getBiome(String key){
		for (Biome biome : Biome.values())
			if (biome.toString().equalsIgnoreCase(key))
				return biome;
		return null;
	}
	
	public static final boolean isBiome(String key){
		return getBiome(key) != null;
	}
}
