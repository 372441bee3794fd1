/*
 * Turns the plugin's own particle type into the matching particle constant of the 1.8 R3 server
 * and sends one world-particles packet straight to each listed player's connection. The switch
 * picks the constant, the packet is built once from the location, offsets, count, data and id, and
 * the same packet goes to every player. Nothing is kept between calls.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.List;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.torvovan.dreamfish.enums.ParticleType;
import com.torvovan.dreamfish.compat.ParticleSpawner;

/**
 * Holds no fields, so one instance can serve any number of calls.
 */
public class NmsParticleSenderV1_8R3 implements ParticleSpawner {

	/**
	 * Offsets and location are narrowed to float only when the packet is built; count and data
	 * pass through unchanged, and the method returns nothing to report whether a packet went out.
	 */
	@Override
	public void spawnParticles(
			List<Player> players, ParticleType particle, Location loc,
			int count, double offsetX, double offsetY, double offsetZ, int id, float data) {
		
		// Assigned on every case that breaks out of the switch; the default returns instead, so
		// the compiler accepts the later use as definitely assigned.
		EnumParticle enumParticle;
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
			
		// Several types with no same-named constant here are drawn as a similar one:
		// DAMAGE_INDICATOR shows hearts, like HEART below.
		case DAMAGE_INDICATOR:
			enumParticle = EnumParticle.HEART;
			break;
			
		// DRAGON_BREATH and SPELL_WITCH produce the same packet, so players cannot tell them
		// apart.
		case DRAGON_BREATH:
			enumParticle = EnumParticle.SPELL_WITCH;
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
			
		// END_ROD shares FIREWORKS_SPARK with the real fireworks case further down.
		case END_ROD:
			enumParticle = EnumParticle.FIREWORKS_SPARK;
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
			
		// SWEEP_ATTACK shares CLOUD with the CLOUD case, so only its count and offsets can set it
		// apart.
		case SWEEP_ATTACK:
			enumParticle = EnumParticle.CLOUD;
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
			
		// Any type without a case here returns before a packet is built, so no player receives
		// anything and no error is raised.
		default:
			return;
		}
		
		// The boolean false leaves the long-distance flag off, so clients apply their normal
		// view-range limit. Coordinates are narrowed to float, so positions far from the origin
		// lose some precision. The id goes into the extra-data array that block and item
		// particles read, followed by the item damage 0 that item crack reads as well.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles
			(enumParticle, false, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), (float) offsetX, 
			(float) offsetY, (float) offsetZ, data, count, new int[] { id, 0 });
		
		// The one packet object is sent to every recipient in list order; an empty list sends
		// nothing. Each Player must be a CraftPlayer, or the cast throws ClassCastException and
		// the players after it in the list are skipped.
		for (Player player : players) {
			
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);			
		}
	}
}
