// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.Packet (host server, not rebuilt): a packet a player connection sends.
package net.minecraft.server.@VERSION@;

public interface Packet {
}
