// Stand-in for the host server's world (CraftBukkit's CraftWorld, not rebuilt): a flat sea, stone up to y 47, water up to y 62 and air above, whose entities move by their velocity each tick.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;

public class StandInWorld implements World {
	public static final int SEA_LEVEL = 62;
	public static final int SEA_FLOOR = 47;

	private final String name;
	private final List<Entity> entities = new ArrayList<Entity>();
	private final Map<Long, Biome> biomes = new HashMap<Long, Biome>();

	public StandInWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new StandInBlock(this, x, y, z);
	}

	/** The block type at a position: stone up to the sea floor, water up to sea level, air above. */
	public Material getTypeAt(int x, int y, int z) {
		return y <= SEA_FLOOR ? Material.STONE : y <= SEA_LEVEL ? Material.STATIONARY_WATER : Material.AIR;
	}

	public Biome getBiome(int x, int z) {
		Biome biome = biomes.get(columnKey(x, z));
		// A column never set reads OCEAN here, while a real world gives the biome it generated.
		return biome == null ? Biome.OCEAN : biome;
	}

	public void setBiome(int x, int z, Biome biome) {
		biomes.put(columnKey(x, z), biome);
	}

	private static long columnKey(int x, int z) {
		return ((long) x << 32) | (z & 0xffffffffL);
	}

	/** Puts an entity (a joining player, a spawned one) into this world; an entity already here is not added twice. */
	public void addEntity(Entity entity) {
		if (!entities.contains(entity)) {
			entities.add(entity);
		}
		if (entity instanceof StandInEntity) {
			((StandInEntity) entity).setWorld(this);
		}
	}

	@Override
	public List<Entity> getEntities() {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity entity : entities) {
			if (!entity.isDead()) {
				list.add(entity);
			}
		}
		return list;
	}

	@Override
	public List<LivingEntity> getLivingEntities() {
		List<LivingEntity> list = new ArrayList<LivingEntity>();
		for (Entity entity : getEntities()) {
			if (entity instanceof LivingEntity) {
				list.add((LivingEntity) entity);
			}
		}
		return list;
	}

	@Override
	public Entity spawnEntity(Location loc, EntityType type) {
		if (type == EntityType.PLAYER) {
			throw new IllegalArgumentException("Cannot spawn an entity for " + type);
		}
		Entity entity = type.isAlive() ? new StandInLivingEntity(type, loc) : new StandInEntity(type, loc);
		addEntity(entity);
		return entity;
	}

	@Override
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		// Only prints and returns true, ignoring setFire and breakBlocks; Bukkit's world does the
		// damage and returns false when the explosion is cancelled.
		System.out.println("[" + name + "] explosion at " + x + ", " + y + ", " + z + " (power " + power + ")");
		return true;
	}

	@Override
	public LightningStrike strikeLightningEffect(Location loc) {
		System.out.println("[" + name + "] lightning at " + loc.getX() + ", " + loc.getY() + ", " + loc.getZ());
		return new Lightning(loc);
	}

	/** One tick: every entity that rides nothing moves by its velocity and takes its passengers along; removed entities are dropped. */
	public void tick() {
		for (Entity entity : new ArrayList<Entity>(entities)) {
			if (entity.isDead() || !(entity instanceof StandInEntity)) {
				continue;
			}
			StandInEntity standIn = (StandInEntity) entity;
			if (standIn.getVehicle() == null) {
				standIn.move();
			}
			standIn.tick();
		}
		for (Entity entity : new ArrayList<Entity>(entities)) {
			if (entity.isDead()) {
				entities.remove(entity);
			}
		}
	}

	private static class Lightning extends StandInEntity implements LightningStrike {
		Lightning(Location loc) {
			super(EntityType.LIGHTNING, loc);
		}
	}
}
