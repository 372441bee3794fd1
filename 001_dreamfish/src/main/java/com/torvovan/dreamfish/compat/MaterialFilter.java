/*
 * Declares two tests on a Material: whether it is solid and whether it is liquid.
 */
package com.torvovan.dreamfish.compat;

import org.bukkit.Material;

public interface MaterialFilter {

    boolean isSolid(Material material);

    boolean isLiquid(Material material);
}
