// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.PacketPlayOutWorldParticles (host server, not rebuilt): particles by name (1.7) or by EnumParticle (1.8 on).
package net.minecraft.server.@VERSION@;

public class PacketPlayOutWorldParticles implements Packet {
	final String name;
	final int count;

	public PacketPlayOutWorldParticles(String name, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count) {
		// Keeps just the name and count; all other arguments are dropped.
		this.name = name;
		this.count = count;
	}

	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
		this(particle.name(), x, y, z, offsetX, offsetY, offsetZ, speed, count);
	}
}
