/*
 * Finds the Material whose name matches, ignoring case, or returns null when none does.
 */
package com.torvovan.dreamfish.util;

import org.bukkit.Material;

public class MaterialUtil {
	public static final Material getMaterial(String name){
		for (Material material : Material.values())
			if (material.toString().equalsIgnoreCase(name))
				return material;
		return null;
	}
}
