// Stand-in for the CraftBukkit class org.bukkit.craftbukkit.@VERSION@.entity.CraftPlayer (host server, not rebuilt): a stand-in player with its server-side handle.
package org.bukkit.craftbukkit.@VERSION@.entity;

import net.minecraft.server.@VERSION@.EntityPlayer;
import standin.StandInPlayer;

public class CraftPlayer extends StandInPlayer {
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name) {
		super(name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
