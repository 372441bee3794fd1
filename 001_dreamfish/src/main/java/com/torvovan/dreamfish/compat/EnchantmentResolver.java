package com.torvovan.dreamfish.compat;

import org.bukkit.enchantments.Enchantment;

public interface EnchantmentResolver {

    /**
     * Looks up an enchantment by its display name rather than by its internal key.
     */
    Enchantment findByName(String displayName);
}
