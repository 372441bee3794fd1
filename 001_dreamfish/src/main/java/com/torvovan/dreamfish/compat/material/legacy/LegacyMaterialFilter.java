/*
 * Classifies legacy Bukkit Material constants for the MaterialFilter interface, using two fixed
 * switch tables and no state. isSolid treats any constant not listed as solid, while isLiquid
 * accepts only the four water and lava forms. Those four are also listed as not solid, so a liquid
 * is never reported as solid.
 */
package com.torvovan.dreamfish.compat.material.legacy;

import org.bukkit.Material;

import com.torvovan.dreamfish.compat.MaterialFilter;

public class LegacyMaterialFilter implements MaterialFilter {

	/**
	 * Holds no fields, so one instance can be shared by every caller.
	 */
	public LegacyMaterialFilter() {}

	/**
	 * Switching on a null material throws NullPointerException, so callers must pass a non-null
	 * value.
	 */
	@Override
    public boolean isSolid(Material material) {

        switch (material) {

            // Block constants that are treated as passable, such as plants, rails, signs, air and
            // liquids.
            case LONG_GRASS:
            case DOUBLE_PLANT:
            case DEAD_BUSH:
            case MELON_STEM:
            case PUMPKIN_STEM:
            case YELLOW_FLOWER:
            case RED_ROSE:
            case BROWN_MUSHROOM:
            case RED_MUSHROOM:
            case SNOW:
            case COCOA:
            case WATER_LILY:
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
            case TORCH:
            case FIRE:
            case CROPS:
            case SIGN_POST:
            case RAILS:
            case WALL_SIGN:
            case LEVER:
            case SUGAR_CANE_BLOCK:
            case PORTAL:
            case CAKE_BLOCK:
            case DIODE_BLOCK_OFF:
            case DIODE_BLOCK_ON:
            case VINE:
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
            case STANDING_BANNER:
            case WALL_BANNER:
            case DAYLIGHT_DETECTOR_INVERTED:
            case CHORUS_PLANT:
            case CHORUS_FLOWER:
            case STRUCTURE_VOID:

            // Further constants that look like item forms, such as seeds, boats, minecarts and
            // banners, which are also reported as not solid.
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
            case BANNER:
            case CHORUS_FRUIT:
            case CHORUS_FRUIT_POPPED:
            case BEETROOT:
            case BEETROOT_SEEDS:
            case BOAT_SPRUCE:
            case BOAT_BIRCH:
            case BOAT_JUNGLE:
            case BOAT_ACACIA:
            case BOAT_DARK_OAK:

                return false;

            // Any constant not listed above counts as solid, including any that this table does
            // not name.
            default:
                return true;
        }
    }

    /**
     * Same null rule as isSolid: a null material throws NullPointerException.
     */
    @Override
    public boolean isLiquid(Material material) {

        switch (material) {

            // Both flowing and stationary forms are covered, so STATIONARY_WATER gives true just
            // as WATER does.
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
