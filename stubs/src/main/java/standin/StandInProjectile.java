// Stand-in for the host server's projectiles (CraftBukkit's CraftArrow, CraftSnowball, CraftFireball..., not rebuilt): an entity, one small class per projectile type.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.WitherSkull;

public class StandInProjectile extends StandInEntity implements Projectile {
	public StandInProjectile(EntityType type, Location location) {
		super(type, location);
	}

	/** A projectile of the asked Bukkit type (Arrow, Snowball, Fireball, SmallFireball, WitherSkull). */
	static StandInProjectile create(Class<?> kind, Location location) {
		if (kind == Arrow.class) {
			return new ArrowEntity(location);
		} else if (kind == Snowball.class) {
			return new SnowballEntity(location);
		} else if (kind == SmallFireball.class) {
			return new SmallFireballEntity(location);
		} else if (kind == WitherSkull.class) {
			return new WitherSkullEntity(location);
		} else if (kind == Fireball.class) {
			return new FireballEntity(location);
		}
		// Only five kinds are made here; other kinds that CraftBukkit launches, such as Egg or
		// EnderPearl, throw instead.
		throw new IllegalArgumentException("Cannot launch " + kind.getName());
	}

	static class ArrowEntity extends StandInProjectile implements Arrow {
		ArrowEntity(Location location) {
			super(EntityType.ARROW, location);
		}
	}

	static class SnowballEntity extends StandInProjectile implements Snowball {
		SnowballEntity(Location location) {
			super(EntityType.SNOWBALL, location);
		}
	}

	static class FireballEntity extends StandInProjectile implements Fireball {
		FireballEntity(Location location) {
			super(EntityType.FIREBALL, location);
		}
	}

	static class SmallFireballEntity extends StandInProjectile implements SmallFireball {
		SmallFireballEntity(Location location) {
			super(EntityType.SMALL_FIREBALL, location);
		}
	}

	static class WitherSkullEntity extends StandInProjectile implements WitherSkull {
		WitherSkullEntity(Location location) {
			super(EntityType.WITHER_SKULL, location);
		}
	}
}
