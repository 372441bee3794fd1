/*
 * Turns a version-neutral particle request into one 1.8 world-particles packet and writes it
 * straight to each listed player's network connection, going past the Bukkit particle API.
 * spawnParticles first maps the ParticleType onto the server's EnumParticle. It then builds a
 * single packet from the location, offsets, count, id and data, and hands that same packet to
 * every recipient. No state is kept between calls.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.List;

import net.minecraft.server.v1_8_R1.EnumParticle;
import net.minecraft.server.v1_8_R1.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.torvovan.dreamfish.enums.ParticleType;
import com.torvovan.dreamfish.compat.ParticleSpawner;

/**
 * The imports tie this ParticleSpawner to the v1_8_R1 server classes, so it can only be loaded on
 * a server that ships that versioned CraftBukkit and NMS package.
 */
public class NmsParticleSender implements ParticleSpawner {
	
	/**
	 * An empty players list still builds the packet but sends it to no one. The data float fills
	 * the packet slot that follows the three offsets, and count tells the client how many
	 * particles to spawn around loc.
	 */
	@Override
	public void spawnParticles(
			List<Player> players, ParticleType particle, 
			Location loc, int count, 
			double offsetX, double offsetY, double offsetZ, 
			int id, float data) {
		
		// The switch assigns this on every path except the default one, which returns early, so
		// the compiler accepts it as definitely assigned.
		EnumParticle enumParticle;
		// Particles missing from 1.8 fall back to the closest available one
		switch (particle) {
		case BARRIER: 			enumParticle = EnumParticle.BARRIER; 			break;
		case BLOCK_CRACK: 		enumParticle = EnumParticle.BLOCK_CRACK; 		break;
		case BLOCK_DUST: 		enumParticle = EnumParticle.BLOCK_DUST; 		break;
		case CLOUD: 			enumParticle = EnumParticle.CLOUD; 				break;
		case CRIT: 				enumParticle = EnumParticle.CRIT; 				break;
		case CRIT_MAGIC:		enumParticle = EnumParticle.CRIT_MAGIC; 		break;
		case DAMAGE_INDICATOR:  enumParticle = EnumParticle.HEART; 				break;
		case DRAGON_BREATH:		enumParticle = EnumParticle.SPELL_WITCH; 		break;
		case DRIP_LAVA: 		enumParticle = EnumParticle.DRIP_LAVA; 			break;
		case DRIP_WATER: 		enumParticle = EnumParticle.DRIP_WATER; 		break;
		case ENCHANTMENT_TABLE: enumParticle = EnumParticle.ENCHANTMENT_TABLE;	break;
		// END_ROD and SWEEP_ATTACK reuse the targets of FIREWORKS_SPARK and CLOUD, so clients see
		// those pairs as identical effects.
		case END_ROD: 			enumParticle = EnumParticle.FIREWORKS_SPARK; 	break;
		case EXPLOSION_HUGE: 	enumParticle = EnumParticle.EXPLOSION_HUGE; 	break;
		case EXPLOSION_LARGE: 	enumParticle = EnumParticle.EXPLOSION_LARGE; 	break;
		case EXPLOSION_NORMAL: 	enumParticle = EnumParticle.EXPLOSION_NORMAL; 	break;
		case FIREWORKS_SPARK: 	enumParticle = EnumParticle.FIREWORKS_SPARK; 	break;
		case FLAME: 			enumParticle = EnumParticle.FLAME; 				break;
		case FOOTSTEP: 			enumParticle = EnumParticle.FOOTSTEP; 			break;
		case HEART: 			enumParticle = EnumParticle.HEART; 				break;
		case ITEM_CRACK: 		enumParticle = EnumParticle.ITEM_CRACK; 		break;
		case ITEM_TAKE: 		enumParticle = EnumParticle.ITEM_TAKE; 			break;
		case LAVA: 				enumParticle = EnumParticle.LAVA; 				break;
		case MOB_APPEARANCE: 	enumParticle = EnumParticle.MOB_APPEARANCE; 	break;
		case NOTE: 				enumParticle = EnumParticle.NOTE; 				break;
		case PORTAL: 			enumParticle = EnumParticle.PORTAL; 			break;
		case REDSTONE: 			enumParticle = EnumParticle.REDSTONE; 			break;
		case SLIME: 			enumParticle = EnumParticle.SLIME; 				break;
		case SMOKE_LARGE: 		enumParticle = EnumParticle.SMOKE_LARGE; 		break;
		case SMOKE_NORMAL: 		enumParticle = EnumParticle.SMOKE_NORMAL; 		break;
		case SNOW_SHOVEL: 		enumParticle = EnumParticle.SNOW_SHOVEL; 		break;
		case SNOWBALL: 			enumParticle = EnumParticle.SNOWBALL; 			break;
		case SPELL: 			enumParticle = EnumParticle.SPELL; 				break;
		case SPELL_INSTANT: 	enumParticle = EnumParticle.SPELL_INSTANT; 		break;
		case SPELL_MOB: 		enumParticle = EnumParticle.SPELL_MOB; 			break;
		case SPELL_MOB_AMBIENT: enumParticle = EnumParticle.SPELL_MOB_AMBIENT; 	break;
		case SPELL_WITCH: 		enumParticle = EnumParticle.SPELL_WITCH; 		break;
		case SUSPENDED: 		enumParticle = EnumParticle.SUSPENDED; 			break;
		case SUSPENDED_DEPTH: 	enumParticle = EnumParticle.SUSPENDED_DEPTH; 	break;
		case SWEEP_ATTACK: 		enumParticle = EnumParticle.CLOUD; 				break;
		case TOWN_AURA: 		enumParticle = EnumParticle.TOWN_AURA; 			break;
		case VILLAGER_ANGRY: 	enumParticle = EnumParticle.VILLAGER_ANGRY; 	break;
		case VILLAGER_HAPPY: 	enumParticle = EnumParticle.VILLAGER_HAPPY; 	break;
		case WATER_BUBBLE: 		enumParticle = EnumParticle.WATER_BUBBLE; 		break;
		case WATER_DROP: 		enumParticle = EnumParticle.WATER_DROP; 		break;
		case WATER_SPLASH: 		enumParticle = EnumParticle.WATER_SPLASH; 		break;
		case WATER_WAKE: 		enumParticle = EnumParticle.WATER_WAKE; 		break;
		// A type with no case here returns silently and sends nothing. A null particle never
		// reaches this point, because switching on a null enum throws NullPointerException.
		default: return;
		}
		
		// Coordinates and offsets are narrowed to float, so very large world positions lose
		// precision. The false flag keeps the client's normal view-distance limit, and id is
		// passed first in the extra data values, used by particles such as the block and item
		// cracks, followed by the item damage 0 that item crack also reads.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles (
				enumParticle, false, 
				(float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), 
				(float) offsetX, (float) offsetY, (float) offsetZ, 
				data, count, new int[] {id, 0});
		
		// The same packet object is sent to every player. The cast throws ClassCastException for
		// any Player that is not this build's CraftPlayer, and players listed before it have
		// already received the packet.
		for (Player player : players) {
			
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
		}
	}
}
