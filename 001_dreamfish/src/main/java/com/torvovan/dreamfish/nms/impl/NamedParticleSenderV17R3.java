/*
 * Spawns particles for a list of players on a v1_7_R3 server by sending a world-particles packet
 * that names the particle. The name is read from ParticleType, any id above 34 is replaced by
 * CRIT, and one packet goes to every player.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.List;

import net.minecraft.server.v1_7_R3.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.torvovan.dreamfish.compat.ParticleSpawner;
import com.torvovan.dreamfish.enums.ParticleType;

public class NamedParticleSenderV17R3 implements ParticleSpawner {

    @Override
    public void spawnParticles(List<Player> players, ParticleType particle, Location loc, int count, double offsetX, double offsetY, double offsetZ, int id, float data) {

        String nameParticle;

        // Particles with an id above 34 fall back to CRIT
        if (ParticleType.getParticleId(particle) > 34) {
            // An id of 35 or higher is sent under CRIT's name; id 34 and below keep their own.
            nameParticle = ParticleType.getParticleName(ParticleType.CRIT);
        } else {
            nameParticle = ParticleType.getParticleName(particle);
        }

        PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(nameParticle, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), (float) offsetX, (float) offsetY, (float) offsetZ, data, count);

        // The same packet goes to each player, each cast to CraftPlayer; an empty list sends
        // nothing.
        for (Player player : players) {
            ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
        }
    }
}
