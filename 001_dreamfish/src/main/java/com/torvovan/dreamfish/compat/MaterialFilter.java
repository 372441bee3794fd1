package com.torvovan.dreamfish.compat;

import org.bukkit.Material;

public interface MaterialFilter {

    /**
     * Both checks are made on the material alone, not on a placed block.
     */
    boolean isTransparent(Material material);

    boolean isSolid(Material material);
}
