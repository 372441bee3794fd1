/*
 * Classifies Bukkit materials for the MaterialFilter contract: isSolid treats a fixed list of
 * materials, including liquids, plants, rails, redstone parts and several item types, as
 * non-solid. isLiquid accepts only the water and lava materials. The two methods share no state.
 */
package com.torvovan.dreamfish.nms.impl;

import org.bukkit.Material;

import com.torvovan.dreamfish.compat.MaterialFilter;

public class SolidityChecker implements MaterialFilter {
	@Override
	public boolean isSolid(Material material) {
		// Any material not listed falls to the default and counts as solid; for example STONE
		// gives true while TORCH gives false. A null argument throws NullPointerException at the
		// switch.
		switch (material) {
		case AIR:
		case SAPLING:
		case WATER:
		case STATIONARY_WATER:
		case LAVA:
		case STATIONARY_LAVA:
		case LEAVES:
		case POWERED_RAIL:
		case DETECTOR_RAIL:
		case WEB:
		case LONG_GRASS:
		case DEAD_BUSH:
		case YELLOW_FLOWER:
		case RED_ROSE:
		case BROWN_MUSHROOM:
		case RED_MUSHROOM:
		case TORCH:
		case FIRE:
		case CROPS:
		case SIGN_POST:
		case RAILS:
		case WALL_SIGN:
		case LEVER:
		case SNOW:
		case SUGAR_CANE_BLOCK:
		case PORTAL:
		case CAKE_BLOCK:
		case DIODE_BLOCK_OFF:
		case DIODE_BLOCK_ON:
		case PUMPKIN_STEM:
		case MELON_STEM:
		case VINE:
		case WATER_LILY:
		case COCOA:
		case TRIPWIRE_HOOK:
		case TRIPWIRE:
		case FLOWER_POT:
		case CARROT:
		case POTATO:
		case SKULL:
		case REDSTONE_COMPARATOR_OFF:
		case REDSTONE_COMPARATOR_ON:
		case DAYLIGHT_DETECTOR:
		case ACTIVATOR_RAIL:
		case LEAVES_2:
		case CARPET:
		case DOUBLE_PLANT:
		case STRING:
		case SEEDS:
		case WHEAT:
		case PAINTING:
		case SIGN:
		case MINECART:
		case BOAT:
		case POWERED_MINECART:
		case CAKE:
		case BED:
		case DIODE:
		case MAP:
		case MELON:
		case NETHER_STALK:
		case ITEM_FRAME:
		case REDSTONE_COMPARATOR:
		case LEASH:
			return false;
		default:
			return true;
		}
	}
	
	@Override
	public boolean isLiquid(Material material) {
		// All four materials accepted here also appear in the non-solid list above, so no material
		// is reported as both liquid and solid.
		switch (material) {
		case WATER:
		case STATIONARY_WATER:
		case LAVA:
		case STATIONARY_LAVA:
            return true;
        default:
        	return false;
		}
	}
}
