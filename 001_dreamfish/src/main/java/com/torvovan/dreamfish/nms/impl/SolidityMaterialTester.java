/*
 * Classifies Bukkit Material values for the MaterialFilter interface using two independent,
 * stateless switch statements. isSolid works by exclusion: it names the non-solid materials and
 * treats everything else as solid. isLiquid works by inclusion and accepts only the four water and
 * lava constants. Those four constants are therefore the only materials reported as both liquid
 * and not solid.
 */
package com.torvovan.dreamfish.nms.impl;

import org.bukkit.Material;

import com.torvovan.dreamfish.compat.MaterialFilter;

public class SolidityMaterialTester implements MaterialFilter {

    // Fluids, plants, rails, decorations and similar non-full materials return false.
    @Override
    public boolean isSolid(Material type) {

        // Switching on an enum reference throws NullPointerException when type is null, so callers
        // must pass a non-null Material.
        switch (type) {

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
            case STANDING_BANNER:
            case WALL_BANNER:
            case DAYLIGHT_DETECTOR_INVERTED:
            case CHORUS_PLANT:
            case CHORUS_FLOWER:
            case STRUCTURE_VOID:
            // From here on the list names item materials as well as placed-block forms, for
            // example both SIGN and SIGN_POST, so either form of these returns false.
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

            // Any constant not named above counts as solid. For example, STONE reaches this branch
            // and returns true, while STRING returns false.
            default:
                return true;
        }
    }

    // Only water and lava, flowing or stationary, return true.
    @Override
    public boolean isLiquid(Material type) {

        // A null type throws NullPointerException here too.
        switch (type) {

            case WATER:
            case STATIONARY_WATER:
                return true;

            // Lava gets its own case group, but it returns the same result as water.
            case LAVA:
            case STATIONARY_LAVA:
                return true;

            // Every other material, including the non-solid WEB or SNOW, is not a liquid.
            default:
                return false;
        }
    }
}
