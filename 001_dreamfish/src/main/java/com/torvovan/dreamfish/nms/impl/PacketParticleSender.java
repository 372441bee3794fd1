/*
 * Translates a plugin-level particle type into the server's own particle enum, builds a single
 * world-particles packet from a location, offsets, speed-like data value and count, and writes
 * that packet straight to each given player's network connection. It is tied to the v1_10_R1
 * server internals, reaching the connection by casting every Bukkit player to its CraftBukkit
 * implementation. A type with no mapping ends the call early, before any packet is built or sent.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.List;

import net.minecraft.server.v1_10_R1.EnumParticle;
import net.minecraft.server.v1_10_R1.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.torvovan.dreamfish.enums.ParticleType;
import com.torvovan.dreamfish.compat.ParticleSpawner;

/**
 * Holds no fields, so one instance can serve any number of calls, and nothing carries over between
 * calls.
 */
public class PacketParticleSender implements ParticleSpawner {

    /**
     * Nothing is validated here: count, the offsets and data go into the packet unchanged apart
     * from narrowing, so their meaning is whatever the client assigns to them for the chosen
     * particle.
     */
    @Override
    public void spawnParticles(List<Player> players, ParticleType particle,
            Location loc, int count, double offsetX, double offsetY,
            double offsetZ, int id, float data) {

        // Always assigned before use, because the switch's default branch returns instead of
        // falling through to the packet construction.
        EnumParticle enumParticle;
        // The id argument is sent as the packet's first extra int, followed by the item damage 0
        // that item crack also reads, and data is passed as the packet's float data value.
        PacketPlayOutWorldParticles packet;

        // Each case maps a constant to the server constant of the same name; a constant added to
        // ParticleType without a matching case here falls into the default branch.
        switch (particle) {
        case BARRIER:
            enumParticle = EnumParticle.BARRIER;
            break;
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
        // An unmapped type ends the method silently, with no exception and no packet, so callers
        // cannot tell that nothing was shown.
        default:
            return;
        }

        // The false argument leaves the packet's long-distance flag off. Coordinates are narrowed
        // from double to float, which limits precision far from the origin: at x = 1000000.3 the
        // nearest float is 1000000.3125, since floats near one million are spaced 0.0625 apart.
        packet = new PacketPlayOutWorldParticles(
                enumParticle,
                false,
                (float)loc.getX(),
                (float)loc.getY(),
                (float)loc.getZ(),
                (float)offsetX,
                (float)offsetY,
                (float)offsetZ,
                data,
                count,
                new int[] {id, 0});

        // The location's world is never checked, so every listed player receives the packet
        // wherever they are. An empty list sends nothing, although the packet is still built, and
        // the one packet object is sent to every recipient. A Player that is not a CraftPlayer
        // makes the cast throw ClassCastException, and players earlier in the list will already
        // have been sent the packet.
        for (Player player : players) {
            ((CraftPlayer)player)
            .getHandle()
            .playerConnection
            .sendPacket(packet);
        }
    }
}
