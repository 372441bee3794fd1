// Stand-in for the Bukkit API type org.bukkit.Location (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location implements Cloneable {
	private World world;
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock() {
		return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public Vector getDirection() {
		double xz = Math.cos(Math.toRadians(pitch));
		return new Vector(-xz * Math.sin(Math.toRadians(yaw)), -Math.sin(Math.toRadians(pitch)), xz * Math.cos(Math.toRadians(yaw)));
	}

	public Location setDirection(Vector vector) {
		double vx = vector.getX();
		double vz = vector.getZ();
		if (vx == 0 && vz == 0) {
			pitch = vector.getY() > 0 ? -90 : 90;
			return this;
		}
		double theta = Math.atan2(-vx, vz);
		yaw = (float) Math.toDegrees((theta + 2 * Math.PI) % (2 * Math.PI));
		pitch = (float) Math.toDegrees(Math.atan(-vector.getY() / Math.sqrt(vx * vx + vz * vz)));
		return this;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location subtract(Location location) {
		return subtract(location.x, location.y, location.z);
	}

	public Location subtract(Vector vector) {
		return subtract(vector.getX(), vector.getY(), vector.getZ());
	}

	public Location subtract(double x, double y, double z) {
		this.x -= x;
		this.y -= y;
		this.z -= z;
		return this;
	}

	public double distance(Location o) {
		if (o == null) {
			throw new IllegalArgumentException("Cannot measure distance to a null location");
		} else if (o.getWorld() == null || getWorld() == null) {
			throw new IllegalArgumentException("Cannot measure distance to a null world");
		} else if (o.getWorld() != getWorld()) {
			throw new IllegalArgumentException("Cannot measure distance between " + getWorld().getName() + " and " + o.getWorld().getName());
		}
		double dx = x - o.x;
		double dy = y - o.y;
		double dz = z - o.z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	/**
	 * Worlds are compared by reference only, unlike Bukkit, which also treats two locations as
	 * equal when their worlds are different objects that are equal by equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Location)) {
			return false;
		}
		Location o = (Location) obj;
		return world == o.world && Double.doubleToLongBits(x) == Double.doubleToLongBits(o.x) && Double.doubleToLongBits(y) == Double.doubleToLongBits(o.y)
				&& Double.doubleToLongBits(z) == Double.doubleToLongBits(o.z) && Float.floatToIntBits(yaw) == Float.floatToIntBits(o.yaw)
				&& Float.floatToIntBits(pitch) == Float.floatToIntBits(o.pitch);
	}

	@Override
	public int hashCode() {
		int hash = 3;
		hash = 19 * hash + (world != null ? world.hashCode() : 0);
		hash = 19 * hash + Long.hashCode(Double.doubleToLongBits(x));
		hash = 19 * hash + Long.hashCode(Double.doubleToLongBits(y));
		hash = 19 * hash + Long.hashCode(Double.doubleToLongBits(z));
		hash = 19 * hash + Float.floatToIntBits(pitch);
		hash = 19 * hash + Float.floatToIntBits(yaw);
		return hash;
	}
}
