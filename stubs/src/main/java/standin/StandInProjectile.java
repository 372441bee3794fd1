// Stand-in for the host server's projectiles (CraftBukkit's CraftArrow, CraftSnowball, CraftFireball..., not rebuilt): an entity with a shooter, one small class per projectile type.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.WitherSkull;
import org.bukkit.projectiles.ProjectileSource;

public class StandInProjectile extends StandInEntity implements Projectile {
	private final ProjectileSource shooter;

	public StandInProjectile(EntityType type, Location location, ProjectileSource shooter) {
		super(type, location);
		this.shooter = shooter;
	}

	@Override
	public ProjectileSource getShooter() {
		return shooter;
	}

	/** A projectile of the asked Bukkit type (Arrow, Snowball, Fireball, SmallFireball, WitherSkull). */
	static StandInProjectile create(Class<?> kind, Location location, ProjectileSource shooter) {
		if (kind == Arrow.class) {
			return new ArrowEntity(location, shooter);
		} else if (kind == Snowball.class) {
			return new SnowballEntity(location, shooter);
		} else if (kind == SmallFireball.class) {
			return new SmallFireballEntity(location, shooter);
		} else if (kind == WitherSkull.class) {
			return new WitherSkullEntity(location, shooter);
		} else if (kind == Fireball.class) {
			return new FireballEntity(location, shooter);
		}
		throw new IllegalArgumentException("Cannot launch " + kind.getName());
	}

	static class ArrowEntity extends StandInProjectile implements Arrow {
		ArrowEntity(Location location, ProjectileSource shooter) {
			super(EntityType.ARROW, location, shooter);
		}
	}

	static class SnowballEntity extends StandInProjectile implements Snowball {
		SnowballEntity(Location location, ProjectileSource shooter) {
			super(EntityType.SNOWBALL, location, shooter);
		}
	}

	static class FireballEntity extends StandInProjectile implements Fireball {
		FireballEntity(Location location, ProjectileSource shooter) {
			super(EntityType.FIREBALL, location, shooter);
		}
	}

	static class SmallFireballEntity extends StandInProjectile implements SmallFireball {
		SmallFireballEntity(Location location, ProjectileSource shooter) {
			super(EntityType.SMALL_FIREBALL, location, shooter);
		}
	}

	static class WitherSkullEntity extends StandInProjectile implements WitherSkull {
		WitherSkullEntity(Location location, ProjectileSource shooter) {
			super(EntityType.WITHER_SKULL, location, shooter);
		}
	}
}
