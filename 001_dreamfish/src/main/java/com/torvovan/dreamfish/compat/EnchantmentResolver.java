package com.torvovan.dreamfish.compat;

import org.bukkit.enchantments.Enchantment;

public interface EnchantmentResolver {

    /**
     * Looks up an enchantment by a name: its internal key, a spaced or in-game name, or its
     * numeric id.
     */
    Enchantment findByName(String name);
}
