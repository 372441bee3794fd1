/*
 * Decides whether an entity matches by two checks in order. Anything that is not a LivingEntity is
 * rejected first. A living entity is then rejected only when its type appears in a fixed list.
 * Every other type matches, so matching depends only on that list and not on how the entity
 * behaves.
 */
package com.torvovan.dreamfish.nms.impl;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

import com.torvovan.dreamfish.compat.EntityFilter;

public class HostileEntityFilter implements EntityFilter {

    @Override
    public boolean matches(final Entity entity) {

        // A null entity also fails this instanceof check, so it returns false before getType is
        // called.
        if (!(entity instanceof LivingEntity)) {
            return false;
        }

        EntityType type = entity.getType();

        // Each listed case returns false and any type not listed falls through to true, so adding
        // a case here is how a type gets excluded.
        switch (type) {
            case DROPPED_ITEM:
                return false;

            case EXPERIENCE_ORB:
                return false;

            case AREA_EFFECT_CLOUD:
                return false;

            case EGG:
                return false;

            case LEASH_HITCH:
                return false;

            case PAINTING:
                return false;

            case ARROW:
                return false;

            case SNOWBALL:
                return false;

            case FIREBALL:
                return false;

            case SMALL_FIREBALL:
                return false;

            case ENDER_PEARL:
                return false;

            case ENDER_SIGNAL:
                return false;

            case SPLASH_POTION:
                return false;

            case THROWN_EXP_BOTTLE:
                return false;

            case ITEM_FRAME:
                return false;

            case WITHER_SKULL:
                return false;

            case PRIMED_TNT:
                return false;

            case FALLING_BLOCK:
                return false;

            case FIREWORK:
                return false;

            case SPECTRAL_ARROW:
                return false;

            case SHULKER_BULLET:
                return false;

            case DRAGON_FIREBALL:
                return false;
            // ARMOR_STAND is a LivingEntity in Bukkit, so this case does exclude entities that
            // passed the check above.
            case ARMOR_STAND:
                return false;
            case MINECART_COMMAND:
                return false;
            case BOAT:
                return false;
            case MINECART:
                return false;
            case MINECART_CHEST:
                return false;
            case MINECART_FURNACE:
                return false;
            case MINECART_TNT:
                return false;
            case MINECART_HOPPER:
                return false;
            case MINECART_MOB_SPAWNER:
                return false;
            case ENDER_CRYSTAL:
                return false;
            case LINGERING_POTION:
                return false;
            case FISHING_HOOK:
                return false;
            case LIGHTNING:
                return false;
            case WEATHER:
                return false;
            case COMPLEX_PART:
                return false;
            case TIPPED_ARROW:
                return false;
            case UNKNOWN:
                return false;
        }
        // Reached for every living entity whose type is not listed, for example a zombie, a cow or
        // a player.
        return true;
    }
}
