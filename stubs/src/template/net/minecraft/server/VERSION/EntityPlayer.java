// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.EntityPlayer (host server, not rebuilt): a player's server side, holding its connection.
package net.minecraft.server.@VERSION@;

import standin.StandInPlayer;

public class EntityPlayer {
	public PlayerConnection playerConnection;

	public EntityPlayer(StandInPlayer player) {
		playerConnection = new PlayerConnection(player);
	}
}
