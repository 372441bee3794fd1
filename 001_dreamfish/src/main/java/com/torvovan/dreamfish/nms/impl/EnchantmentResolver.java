/*
 * Turns a user-written enchantment name or number string into a Bukkit Enchantment constant.
 * findByName upper-cases the input once and matches it against a fixed set of spellings. For each
 * enchantment the accepted keys include its Bukkit constant name, in some cases that name with
 * spaces for underscores or a common display name, and a number string. Input that matches nothing
 * gives null rather than an exception, so callers must check the result.
 */
package com.torvovan.dreamfish.nms.impl;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentResolver implements com.torvovan.dreamfish.compat.EnchantmentResolver {

    @Override
    public Enchantment findByName(String name) {
        // toUpperCase makes matching case-insensitive: "fire protection" becomes "FIRE PROTECTION"
        // and returns PROTECTION_FIRE. No trimming is done, so " sharpness" with a leading space
        // matches nothing. A null name throws NullPointerException here.
        switch (name.toUpperCase()) {
        case "PROTECTION_ENVIRONMENTAL":
        case "PROTECTION ENVIRONMENTAL":
        case "PROTECTION":
        // Number keys are compared as text, so "0" matches but "00" or "0.0" does not.
        case "0":
            return Enchantment.PROTECTION_ENVIRONMENTAL;
        case "PROTECTION_FIRE":
        case "PROTECTION FIRE":
        case "FIRE PROTECTION":
        case "1":
            return Enchantment.PROTECTION_FIRE;
        case "PROTECTION_FALL":
        case "PROTECTION FALL":
        case "FEATHER FALLING":
        case "2":
            return Enchantment.PROTECTION_FALL;
        case "PROTECTION_EXPLOSIONS":
        case "PROTECTION EXPLOSIONS":
        case "BLAST PROTECTION":
        case "3":
            return Enchantment.PROTECTION_EXPLOSIONS;
        case "PROTECTION_PROJECTILE":
        case "PROTECTION PROJECTILE":
        case "PROJECTILE PROTECTION":
        case "4":
            return Enchantment.PROTECTION_PROJECTILE;
        case "OXYGEN":
        case "RESPIRATION":
        case "5":
            return Enchantment.OXYGEN;
        case "WATER_WORKER":
        case "WATER WORKER":
        case "AQUA AFFINITY":
        case "6":
            return Enchantment.WATER_WORKER;
        case "THORNS":
        case "THORN":
        case "7":
            return Enchantment.THORNS;
        case "DEPTH_STRIDER":
        case "DEPTH STRIDER":
        case "8":
            return Enchantment.DEPTH_STRIDER;
        case "FROST_WALKER":
        case "FROST WALKER":
        case "9":
            return Enchantment.FROST_WALKER;
        case "DAMAGE_ALL":
        case "DAMAGE ALL":
        case "SHARPNESS":
        // The number keys jump from 9 to 16, so the strings 10 through 15 have no case and end up
        // returning null.
        case "16":
            return Enchantment.DAMAGE_ALL;
        case "DAMAGE_UNDEAD":
        case "DAMAGE UNDEAD":
        case "SMITE":
        case "17":
            return Enchantment.DAMAGE_UNDEAD;
        case "DAMAGE_ARTHROPODS":
        case "DAMAGE ARTHROPODS":
        case "BANE OF ARTHROPODS":
        case "18":
            return Enchantment.DAMAGE_ARTHROPODS;
        case "KNOCKBACK":
        case "19":
            return Enchantment.KNOCKBACK;
        case "FIRE_ASPECT":
        case "FIRE ASPECT":
        case "20":
            return Enchantment.FIRE_ASPECT;
        case "LOOT_BONUS_MOBS":
        case "LOOT BONUS MOBS":
        case "LOOTING":
        // Short aliases such as LOOT, UNBREAK and LUCK sit beside the full names. Java forbids a
        // duplicate case label in one switch, so a new alias must not repeat an existing key or
        // the class will not compile.
        case "LOOT":
        case "21":
            return Enchantment.LOOT_BONUS_MOBS;
        case "DURABILITY":
        case "UNBREAKING":
        case "UNBREAK":
        case "34":
            return Enchantment.DURABILITY;
        case "SILK_TOUCH":
        case "SILK TOUCH":
        case "33":
            return Enchantment.SILK_TOUCH;
        case "DIG_SPEED":
        case "DIG SPEED":
        case "EFFICIENCY":
        // Within this group the number keys are not in order (34, 33, 32, 35). Only the exact
        // string matters, not the position of the case.
        case "32":
            return Enchantment.DIG_SPEED;
        case "LOOT_BONUS_BLOCKS":
        case "LOOT BONUS BLOCKS":
        case "FORTUNE":
        case "35":
            return Enchantment.LOOT_BONUS_BLOCKS;
        case "ARROW_DAMAGE":
        case "ARROW DAMAGE":
        case "POWER":
        case "48":
            return Enchantment.ARROW_DAMAGE;
        case "ARROW_KNOCKBACK":
        case "ARROW KNOCKBACK":
        case "PUNCH":
        case "49":
            return Enchantment.ARROW_KNOCKBACK;
        case "ARROW_FIRE":
        case "ARROW FIRE":
        case "FLAME":
        case "50":
            return Enchantment.ARROW_FIRE;
        case "ARROW_INFINITE":
        case "ARROW INFINITE":
        case "INFINITE":
        case "51":
            return Enchantment.ARROW_INFINITE;
        case "LUCK OF THE SEA":
        case "LUCK":
        case "61":
            return Enchantment.LUCK;
        case "LURE":
        case "62":
            return Enchantment.LURE;
        case "MENDING":
        case "70":
            return Enchantment.MENDING;
        }

        // Reached for any string without a case, for example "sweeping" or "10". An unknown name
        // is therefore reported as null, not as an error.
        return null;

    }

}
