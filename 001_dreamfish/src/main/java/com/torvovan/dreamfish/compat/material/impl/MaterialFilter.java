/*
 * Sorts Bukkit Material constants into solid or not solid, and liquid or not, for the compat
 * MaterialFilter interface this class implements. isSolid works from a deny list: each listed
 * non-solid block or item constant returns false, and any other constant returns true. isLiquid
 * works from an allow list of the four water and lava constants. The two methods keep no state and
 * share no fields, so they can be called in any order on one instance.
 */
package com.torvovan.dreamfish.compat.material.impl;

import org.bukkit.Material;

/**
 * The class has the same simple name as the interface it implements, so the interface is written
 * with its full package path to avoid a name clash.
 */
public class MaterialFilter implements com.torvovan.dreamfish.compat.MaterialFilter {

    /**
     * Every case in the switch is a material that is not solid and returns false; any material not
     * listed falls through to true.
     */
    @Override
    public boolean isSolid(Material material) {
        // A null material throws NullPointerException here, because a Java switch on an enum
        // dereferences its value, so callers must pass a non-null constant.
        switch (material) {
            case AIR:
                return false;
            case SAPLING:
                return false;
            // Water and lava are listed here, so they report false from this method while isLiquid
            // reports true for the same four constants.
            case WATER:
                return false;
            case STATIONARY_WATER:
                return false;
            case LAVA:
                return false;
            case STATIONARY_LAVA:
                return false;
            // LEAVES and LEAVES_2 both return false, so foliage counts as not solid, like plants
            // and rails.
            case LEAVES:
                return false;
            case POWERED_RAIL:
                return false;
            case DETECTOR_RAIL:
                return false;
            case WEB:
                return false;
            case LONG_GRASS:
                return false;
            case DEAD_BUSH:
                return false;
            case YELLOW_FLOWER:
                return false;
            case RED_ROSE:
                return false;
            case BROWN_MUSHROOM:
                return false;
            case RED_MUSHROOM:
                return false;
            case TORCH:
                return false;
            case FIRE:
                return false;
            case CROPS:
                return false;
            case SIGN_POST:
                return false;
            case RAILS:
                return false;
            case WALL_SIGN:
                return false;
            case LEVER:
                return false;
            case SNOW:
                return false;
            case SUGAR_CANE_BLOCK:
                return false;
            case PORTAL:
                return false;
            case CAKE_BLOCK:
                return false;
            case DIODE_BLOCK_OFF:
                return false;
            case DIODE_BLOCK_ON:
                return false;
            case PUMPKIN_STEM:
                return false;
            case MELON_STEM:
                return false;
            case VINE:
                return false;
            case WATER_LILY:
                return false;
            case COCOA:
                return false;
            case TRIPWIRE_HOOK:
                return false;
            case TRIPWIRE:
                return false;
            case FLOWER_POT:
                return false;
            case CARROT:
                return false;
            case POTATO:
                return false;
            case SKULL:
                return false;
            case REDSTONE_COMPARATOR_OFF:
                return false;
            case REDSTONE_COMPARATOR_ON:
                return false;
            case DAYLIGHT_DETECTOR:
                return false;
            case ACTIVATOR_RAIL:
                return false;
            case LEAVES_2:
                return false;
            case CARPET:
                return false;
            case DOUBLE_PLANT:
                return false;
            case STANDING_BANNER:
                return false;
            case WALL_BANNER:
                return false;
            case DAYLIGHT_DETECTOR_INVERTED:
                return false;
            case CHORUS_PLANT:
                return false;
            case CHORUS_FLOWER:
                return false;
            // From here on the cases are item constants rather than placed-block constants, such
            // as STRING, SEEDS, SIGN and BOAT, so these item forms also report not solid.
            case STRING:
                return false;
            case SEEDS:
                return false;
            case WHEAT:
                return false;
            case PAINTING:
                return false;
            case SIGN:
                return false;
            case MINECART:
                return false;
            case BOAT:
                return false;
            case POWERED_MINECART:
                return false;
            case CAKE:
                return false;
            case BED:
                return false;
            case DIODE:
                return false;
            case MAP:
                return false;
            // MELON is listed but MELON_BLOCK is not, so MELON_BLOCK falls through to true.
            case MELON:
                return false;
            case NETHER_STALK:
                return false;
            case ITEM_FRAME:
                return false;
            case REDSTONE_COMPARATOR:
                return false;
            case LEASH:
                return false;
            case BANNER:
                return false;
            case CHORUS_FRUIT:
                return false;
            case CHORUS_FRUIT_POPPED:
                return false;
            case BEETROOT:
                return false;
            case BEETROOT_SEEDS:
                return false;
            // Each wood variant of boat needs its own case next to BOAT, because enum cases match
            // exact constants only.
            case BOAT_SPRUCE:
                return false;
            case BOAT_BIRCH:
                return false;
            case BOAT_JUNGLE:
                return false;
            case BOAT_ACACIA:
                return false;
            case BOAT_DARK_OAK:
                return false;
        }

        // There is no default branch, so every unlisted constant leaves the switch and lands here;
        // for example STONE or MELON_BLOCK gives true.
        return true;
    }

    @Override
    public boolean isLiquid(Material material) {
        // As in isSolid, a null material throws NullPointerException at this switch.
        switch (material) {
            case WATER:
                return true;
            case STATIONARY_WATER:
                return true;
            case LAVA:
                return true;
            case STATIONARY_LAVA:
                return true;
            // Every other constant returns false, including the non-solid constants listed in
            // isSolid, so for AIR both isLiquid and isSolid return false.
            default:
                return false;
        }
    }

}
