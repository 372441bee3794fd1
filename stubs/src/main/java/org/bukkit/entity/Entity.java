// Stand-in for the Bukkit API type org.bukkit.entity.Entity (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit.entity;

import java.util.UUID;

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

	UUID getUniqueId();

	EntityType getType();

	void remove();

	boolean isDead();

	Entity getPassenger();

	boolean setPassenger(Entity passenger);

	Entity getVehicle();

	boolean isCustomNameVisible();

	void setCustomNameVisible(boolean flag);

	boolean isInvulnerable();

	void setInvulnerable(boolean flag);
}
