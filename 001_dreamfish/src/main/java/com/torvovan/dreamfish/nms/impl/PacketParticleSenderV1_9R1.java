/*
 * Turns a plugin-level particle choice into a 1.9 R1 server particle packet and writes it straight
 * to each listed player's connection, skipping the Bukkit particle API. The method first maps the
 * plugin's ParticleType onto the server's EnumParticle with a name-for-name switch, then builds a
 * single PacketPlayOutWorldParticles and sends that same packet to every player in the list. The
 * class has no fields, so calls share no state and need no setup or call order. A ParticleType
 * with no matching case ends the call before any packet is built.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.List;

import net.minecraft.server.v1_9_R1.EnumParticle;
import net.minecraft.server.v1_9_R1.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.torvovan.dreamfish.enums.ParticleType;
import com.torvovan.dreamfish.compat.ParticleSpawner;

/**
 * Implements the ParticleSpawner contract for this one server version; the server classes it
 * imports are tied to v1_9_R1, so it only loads and runs against that build.
 */
public class PacketParticleSenderV1_9R1 implements ParticleSpawner {

    @Override
    public void spawnParticles(List<Player> players, ParticleType particle, Location loc, int count, double offsetX, double offsetY, double offsetZ, int id, float data) {
        EnumParticle enumParticle;
        // Each case picks the server constant with the same name as the plugin constant, so the
        // mapping is one-to-one. A null particle throws NullPointerException here, since switching
        // on a null enum reference fails before any case is tested.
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
            // Any ParticleType constant without a case here, including one added to the enum
            // later, returns silently: no packet is built and no player sees anything. A new
            // constant needs its own case to show up.
            default:
                return;
        }

        // The same packet instance goes to every player, built once before the loop. Coordinates
        // and offsets narrow from double to float, so positions far from the origin lose
        // precision: near 20,000,000 a float step is 2, so 20000001.3 lands on 20000002. The false
        // flag keeps the packet at normal view range rather than long range. The id is sent first
        // in the extra ints, then the item damage 0 that item crack also reads, and data travels
        // as the packet's speed value.
        PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(enumParticle, false, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), (float) offsetX, (float) offsetY, (float) offsetZ, data, count, new int[]{id, 0});
        // Players get the packet in list order; a player listed twice gets it twice and sees the
        // particles twice. getHandle reaches the server-side player, whose playerConnection queues
        // the packet directly, with no Bukkit event or permission step in between.
        for (Player player : players)
            ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
    }
}
