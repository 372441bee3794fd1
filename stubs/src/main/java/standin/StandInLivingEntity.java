// Stand-in for the host server's living entity (CraftBukkit's CraftLivingEntity, not rebuilt): health and damage through EntityDamageEvent, potion effects, equipment, projectiles.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInLivingEntity extends StandInEntity implements LivingEntity {
	private double health = 20;
	private final Map<PotionEffectType, PotionEffect> potionEffects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final EntityEquipment equipment = new StandInEquipment();

	public StandInLivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	protected StandInLivingEntity(EntityType type, Location location, UUID uniqueId) {
		super(type, location, uniqueId);
	}

	/**
	 * Fires an EntityDamageEvent; the damage is taken only if no listener cancelled it and this entity is not
	 * invulnerable. What came of it is printed: "[SQUID] damage cancelled", "[SQUID] no damage taken", "[SQUID] health 19.0".
	 */
	@Override
	public void damage(double amount, Entity source) {
		// With a source, CraftBukkit fires EntityDamageByEntityEvent; here it is always a plain
		// EntityDamageEvent.
		EntityDamageEvent event = new EntityDamageEvent(this, source != null ? DamageCause.ENTITY_ATTACK : DamageCause.CUSTOM, amount);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled() || isInvulnerable() || isDead()) {
			System.out.println("[" + getType() + "] " + (event.isCancelled() ? "damage cancelled" : "no damage taken"));
			return;
		}
		setHealth(Math.max(0, health - event.getDamage()));
		System.out.println("[" + getType() + "] health " + health);
	}

	public void setHealth(double health) {
		// The cap is fixed at 20 here; CraftBukkit checks against the entity's maximum health.
		if (health < 0 || health > 20) {
			throw new IllegalArgumentException("Health must be between 0 and 20, but was " + health);
		}
		this.health = health;
		if (health == 0) {
			markDead();
		}
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		if (potionEffects.containsKey(effect.getType())) {
			return false;
		}
		potionEffects.put(effect.getType(), effect);
		return true;
	}

	/** Counts every potion effect down by one tick and ends those that ran out. */
	@Override
	void tick() {
		for (PotionEffect effect : new ArrayList<PotionEffect>(potionEffects.values())) {
			if (effect.getDuration() <= 1) {
				potionEffects.remove(effect.getType());
			} else {
				potionEffects.put(effect.getType(), new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier()));
			}
		}
	}

	@Override
	public EntityEquipment getEquipment() {
		return equipment;
	}

	/** The height of the eyes above the feet, where projectiles start. */
	protected double getEyeHeight() {
		return 1.0;
	}

	@Override
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		Location eye = getLocation().add(0, getEyeHeight(), 0);
		StandInProjectile launched = StandInProjectile.create(projectile, eye);
		launched.setVelocity(eye.getDirection().multiply(1.5));
		((StandInWorld) getWorld()).addEntity(launched);
		return projectile.cast(launched);
	}
}
