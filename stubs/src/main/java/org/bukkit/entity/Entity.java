// Stand-in for the Bukkit API type org.bukkit.entity.Entity (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Nameable;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

public interface Entity extends Metadatable, Nameable {
	Location getLocation();

	Vector getVelocity();

	void setVelocity(Vector velocity);

	World getWorld();

	boolean teleport(Location location);

	int getEntityId();

	EntityType getType();

	void remove();

	boolean isDead();

	Entity getPassenger();

	boolean setPassenger(Entity passenger);

	void setCustomNameVisible(boolean flag);

	void setInvulnerable(boolean flag);
}
