// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.PlayerConnection (host server, not rebuilt): hands each packet to the stand-in player, which prints and records it.
package net.minecraft.server.@VERSION@;

import standin.StandInPlayer;

public class PlayerConnection {
	private final StandInPlayer player;

	public PlayerConnection(StandInPlayer player) {
		this.player = player;
	}

	/**
	 * Other packet types are dropped here; a real connection sends them all.
	 */
	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutChat) {
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			if (chat.type == 2) {
				player.showActionBar(chat.component.toPlainText());
			} else {
				player.sendMessage(chat.component.toPlainText());
			}
		} else if (packet instanceof PacketPlayOutWorldParticles) {
			PacketPlayOutWorldParticles particles = (PacketPlayOutWorldParticles) packet;
			player.showParticles(particles.name, particles.count);
		} else if (packet instanceof PacketPlayOutBlockBreakAnimation) {
			PacketPlayOutBlockBreakAnimation animation = (PacketPlayOutBlockBreakAnimation) packet;
			player.showBlockBreak(animation.entityId, animation.position.getX(), animation.position.getY(), animation.position.getZ(), animation.stage);
		}
	}
}
