/*
 * Spawns particles for a list of players by sending a world-particles packet straight to each
 * player's connection. The plugin's ParticleType is first translated to the server EnumParticle of
 * the same name, and a type with no mapping ends the method before any packet is built. One packet
 * is then made from the location, offsets, data, count and id, and that same packet is sent to
 * every player in the list. It is tied to the v1_11_R1 server classes it imports.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.List;

import net.minecraft.server.v1_11_R1.EnumParticle;
import net.minecraft.server.v1_11_R1.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.torvovan.dreamfish.compat.ParticleSpawner;
import com.torvovan.dreamfish.enums.ParticleType;

/**
 * Holds no fields, so one instance can serve any number of calls; it needs the v1_11_R1 server and
 * CraftBukkit classes present at run time.
 */
public class EnumParticleSender implements ParticleSpawner {

    /**
     * count, the three offsets and data reach the packet unchanged apart from the float casts,
     * while id travels only inside the extra int data. A null particle makes the switch throw
     * NullPointerException before anything is sent.
     */
    @Override
    public void spawnParticles(List<Player> players, ParticleType particle, Location loc, int count, double offsetX, double offsetY, double offsetZ, int id, float data) {

        // Only the default branch leaves this unassigned, and that branch returns, so every path
        // that reaches the packet has set it.
        EnumParticle enumParticle;

        // Each of the 46 cases maps a ParticleType constant to the EnumParticle constant with the
        // same name, one to one; a constant added to ParticleType needs its own case here or it
        // falls to default and is dropped.
        switch (particle) {
            case BARRIER:
                enumParticle = EnumParticle.BARRIER;
                break;
            // The crack and dust types map like every other type; their extra data comes from the
            // same {id, 0} array built below.
            case BLOCK_CRACK:
                enumParticle = EnumParticle.BLOCK_CRACK;
                break;
            case BLOCK_DUST:
                enumParticle = EnumParticle.BLOCK_DUST;
                break;
            case CLOUD:
                enumParticle = EnumParticle.CLOUD;
                break;
            case CRIT:
                enumParticle = EnumParticle.CRIT;
                break;
            case CRIT_MAGIC:
                enumParticle = EnumParticle.CRIT_MAGIC;
                break;
            case DAMAGE_INDICATOR:
                enumParticle = EnumParticle.DAMAGE_INDICATOR;
                break;
            case DRAGON_BREATH:
                enumParticle = EnumParticle.DRAGON_BREATH;
                break;
            case DRIP_LAVA:
                enumParticle = EnumParticle.DRIP_LAVA;
                break;
            case DRIP_WATER:
                enumParticle = EnumParticle.DRIP_WATER;
                break;
            case ENCHANTMENT_TABLE:
                enumParticle = EnumParticle.ENCHANTMENT_TABLE;
                break;
            case END_ROD:
                enumParticle = EnumParticle.END_ROD;
                break;
            case EXPLOSION_HUGE:
                enumParticle = EnumParticle.EXPLOSION_HUGE;
                break;
            case EXPLOSION_LARGE:
                enumParticle = EnumParticle.EXPLOSION_LARGE;
                break;
            case EXPLOSION_NORMAL:
                enumParticle = EnumParticle.EXPLOSION_NORMAL;
                break;
            case FIREWORKS_SPARK:
                enumParticle = EnumParticle.FIREWORKS_SPARK;
                break;
            case FLAME:
                enumParticle = EnumParticle.FLAME;
                break;
            case FOOTSTEP:
                enumParticle = EnumParticle.FOOTSTEP;
                break;
            case HEART:
                enumParticle = EnumParticle.HEART;
                break;
            case ITEM_CRACK:
                enumParticle = EnumParticle.ITEM_CRACK;
                break;
            case ITEM_TAKE:
                enumParticle = EnumParticle.ITEM_TAKE;
                break;
            case LAVA:
                enumParticle = EnumParticle.LAVA;
                break;
            case MOB_APPEARANCE:
                enumParticle = EnumParticle.MOB_APPEARANCE;
                break;
            case NOTE:
                enumParticle = EnumParticle.NOTE;
                break;
            case PORTAL:
                enumParticle = EnumParticle.PORTAL;
                break;
            case REDSTONE:
                enumParticle = EnumParticle.REDSTONE;
                break;
            case SLIME:
                enumParticle = EnumParticle.SLIME;
                break;
            case SMOKE_LARGE:
                enumParticle = EnumParticle.SMOKE_LARGE;
                break;
            case SMOKE_NORMAL:
                enumParticle = EnumParticle.SMOKE_NORMAL;
                break;
            case SNOW_SHOVEL:
                enumParticle = EnumParticle.SNOW_SHOVEL;
                break;
            case SNOWBALL:
                enumParticle = EnumParticle.SNOWBALL;
                break;
            case SPELL:
                enumParticle = EnumParticle.SPELL;
                break;
            case SPELL_INSTANT:
                enumParticle = EnumParticle.SPELL_INSTANT;
                break;
            case SPELL_MOB:
                enumParticle = EnumParticle.SPELL_MOB;
                break;
            case SPELL_MOB_AMBIENT:
                enumParticle = EnumParticle.SPELL_MOB_AMBIENT;
                break;
            case SPELL_WITCH:
                enumParticle = EnumParticle.SPELL_WITCH;
                break;
            case SUSPENDED:
                enumParticle = EnumParticle.SUSPENDED;
                break;
            case SUSPENDED_DEPTH:
                enumParticle = EnumParticle.SUSPENDED_DEPTH;
                break;
            case SWEEP_ATTACK:
                enumParticle = EnumParticle.SWEEP_ATTACK;
                break;
            case TOWN_AURA:
                enumParticle = EnumParticle.TOWN_AURA;
                break;
            case VILLAGER_ANGRY:
                enumParticle = EnumParticle.VILLAGER_ANGRY;
                break;
            case VILLAGER_HAPPY:
                enumParticle = EnumParticle.VILLAGER_HAPPY;
                break;
            case WATER_BUBBLE:
                enumParticle = EnumParticle.WATER_BUBBLE;
                break;
            case WATER_DROP:
                enumParticle = EnumParticle.WATER_DROP;
                break;
            case WATER_SPLASH:
                enumParticle = EnumParticle.WATER_SPLASH;
                break;
            case WATER_WAKE:
                enumParticle = EnumParticle.WATER_WAKE;
                break;
            // A ParticleType with no case above returns silently: no packet is built, no exception
            // is thrown and no player receives anything.
            default:
                return;
        }

        // Coordinates and offsets are narrowed from double to float, so very large coordinates
        // lose precision. The false flag is the packet's long-distance setting, and id is sent
        // first in the extra data values, followed by the item damage 0 that item crack reads.
        PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(enumParticle, false, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), (float) offsetX, (float) offsetY, (float) offsetZ, data, count, new int[]{id, 0});

        // The same packet object goes to each player in list order; an empty list still builds the
        // packet but sends it to no one.
        for (Player player : players) {
            ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
        }
    }
}
