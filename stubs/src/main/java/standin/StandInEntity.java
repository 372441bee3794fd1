// Stand-in for the host server's entity (CraftBukkit's CraftEntity, not rebuilt): location, velocity, rider and vehicle, invulnerability, removal and metadata.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class StandInEntity implements Entity {
	private static final AtomicInteger nextEntityId = new AtomicInteger(1);

	private final EntityType type;
	private final int entityId = nextEntityId.getAndIncrement();
	private final UUID uniqueId;
	private Location location;
	private Vector velocity = new Vector();
	private StandInEntity passenger;
	private StandInEntity vehicle;
	private boolean invulnerable;
	private boolean dead;
	private final Map<String, List<MetadataValue>> metadata = new HashMap<String, List<MetadataValue>>();

	public StandInEntity(EntityType type, Location location) {
		this(type, location, UUID.randomUUID());
	}

	protected StandInEntity(EntityType type, Location location, UUID uniqueId) {
		this.type = type;
		this.location = location.clone();
		this.uniqueId = uniqueId;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	void setWorld(World world) {
		location = new Location(world, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
	}

	@Override
	public Vector getVelocity() {
		return velocity.clone();
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	// Fails, moving nothing, for a dead entity or one that carries a passenger, as on a server.
	@Override
	public boolean teleport(Location location) {
		if (dead || passenger != null) {
			return false;
		}
		if (vehicle != null) {
			vehicle.passenger = null;
			vehicle = null;
		}
		this.location = location.clone();
		if (location.getWorld() instanceof StandInWorld) {
			((StandInWorld) location.getWorld()).addEntity(this);
		}
		placePassenger();
		return true;
	}

	/** Moves this entity by its velocity, not into the sea floor, taking its passenger along; water slows it more than air (StandInWorld.tick calls it). */
	void move() {
		StandInWorld world = (StandInWorld) location.getWorld();
		if (world.getTypeAt(location.getBlockX(), (int) Math.floor(location.getY() + velocity.getY()), location.getBlockZ()) == Material.STONE) {
			velocity.setY(0);
		}
		location.add(velocity.getX(), velocity.getY(), velocity.getZ());
		velocity.multiply(world.getTypeAt(location.getBlockX(), location.getBlockY(), location.getBlockZ()) == Material.AIR ? 0.98 : 0.8);
		placePassenger();
	}

	private void placePassenger() {
		if (passenger != null) {
			passenger.location = new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), passenger.location.getYaw(), passenger.location.getPitch());
			passenger.placePassenger();
		}
	}

	/** What a living entity does each tick besides moving; nothing here. */
	void tick() {
	}

	@Override
	public int getEntityId() {
		return entityId;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public void remove() {
		markDead();
	}

	/** Marks this entity dead and lets go of its rider and vehicle; the world drops it on its next tick. */
	protected void markDead() {
		dead = true;
		if (passenger != null) {
			passenger.vehicle = null;
			passenger = null;
		}
		if (vehicle != null) {
			vehicle.passenger = null;
			vehicle = null;
		}
	}

	@Override
	public boolean isDead() {
		return dead;
	}

	@Override
	public Entity getPassenger() {
		return passenger;
	}

	@Override
	public boolean setPassenger(Entity entity) {
		if (entity == this) {
			throw new IllegalArgumentException("Entity cannot ride itself.");
		}
		if (passenger != null) {
			passenger.vehicle = null;
			passenger = null;
		}
		if (entity == null) {
			return false;
		}
		StandInEntity rider = (StandInEntity) entity;
		if (rider.vehicle != null) {
			rider.vehicle.passenger = null;
		}
		rider.vehicle = this;
		passenger = rider;
		placePassenger();
		return true;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	/**
	 * Ignores the name in this stub, so nothing can read it back; CraftBukkit sets it as the
	 * entity's custom name.
	 */
	@Override
	public void setCustomName(String name) {
	}

	/**
	 * Ignores the flag in this stub; CraftBukkit sets whether the entity's custom name is shown.
	 */
	@Override
	public void setCustomNameVisible(boolean flag) {
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	@Override
	public void setInvulnerable(boolean flag) {
		invulnerable = flag;
	}

	/**
	 * This stub accepts a null owning plugin, and a null value fails only with a
	 * NullPointerException; Bukkit's metadata store rejects either with an
	 * IllegalArgumentException.
	 */
	@Override
	public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
		List<MetadataValue> values = metadata.get(metadataKey);
		if (values == null) {
			values = new ArrayList<MetadataValue>();
			metadata.put(metadataKey, values);
		}
		for (MetadataValue value : new ArrayList<MetadataValue>(values)) {
			if (value.getOwningPlugin() == newMetadataValue.getOwningPlugin()) {
				values.remove(value);
			}
		}
		values.add(newMetadataValue);
	}

	@Override
	public List<MetadataValue> getMetadata(String metadataKey) {
		// The copy returned here can be changed by the caller; Bukkit's metadata store hands out
		// an unmodifiable list.
		List<MetadataValue> values = metadata.get(metadataKey);
		return values == null ? new ArrayList<MetadataValue>() : new ArrayList<MetadataValue>(values);
	}

	@Override
	public boolean hasMetadata(String metadataKey) {
		List<MetadataValue> values = metadata.get(metadataKey);
		return values != null && !values.isEmpty();
	}

	@Override
	public void removeMetadata(String metadataKey, Plugin owningPlugin) {
		List<MetadataValue> values = metadata.get(metadataKey);
		if (values != null) {
			for (MetadataValue value : new ArrayList<MetadataValue>(values)) {
				if (value.getOwningPlugin() == owningPlugin) {
					values.remove(value);
				}
			}
		}
	}
}
