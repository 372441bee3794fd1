/*
 * Finds entities around a location and acts on them. The searches scan every entity of the
 * location's world and compare straight-line distance, and the living-entity search also requires
 * Messenger.isSupportedEntity. The damage helpers tag the victim with metadata built by Cooldown
 * before dealing damage, and the potion helpers turn a 1-based grade into Bukkit's 0-based
 * amplifier.
 */
package com.torvovan.dreamfish.util;

import com.torvovan.dreamfish.nms.Messenger;
import com.torvovan.dreamfish.enums.ProjectileType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.WitherSkull;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class EntityUtil{
	public static final List<LivingEntity> getNearbyLivingEntities(Location loc, double range){
		List<LivingEntity> list = new ArrayList<LivingEntity>();
		for (LivingEntity livingEntity : loc.getWorld().getLivingEntities()){
			if (Messenger.isSupportedEntity(livingEntity) && loc.distance(livingEntity.getLocation()) <= range){
				list.add(livingEntity);
			}
		}
		return list;
	}
	
	public static final List<Entity> getNearbyEntities(Location loc, double range){
		List<Entity> list = new ArrayList<Entity>();
		for (Entity entity : loc.getWorld().getEntities()) {
			if(loc.distance(entity.getLocation()) <= range){
				list.add(entity);
			}
		}
		return list;
	}
	
	/**
	 * Returns the location of the first entity of that type within range in the world's iteration
	 * order, which need not be the closest one; null when none is in range.
	 */
	public static final Location getNearestEntityLocation(Location loc, EntityType type, double range){
		for (Entity entity : loc.getWorld().getEntities()) {
			if(entity.getType().equals(type) && loc.distance(entity.getLocation()) <= range)
				return entity.getLocation();
		}
		return null;
	}
	
	public static final void strikeLightning(Location loc){
		loc.getWorld().strikeLightningEffect(loc);
	}
	
	public static final void damageInstant(LivingEntity attacker, LivingEntity victim, double damage){
		// Set before damage() so the tag is already on the victim while this damage is handled.
		victim.setMetadata("Instant_Damage", Cooldown.createMetadata(true));
		victim.damage(damage, attacker);
	}
	
	public static final void damageSkill(LivingEntity attacker, LivingEntity victim, double damage){
	      // Damage is dealt only when Cooldown.checkCooldown passes; the stored expiry lies 50 ms
	      // ahead, one tick at 20 ticks per second. Example: at 1000 ms the metadata holds 1050.
	      if (Cooldown.checkCooldown(victim, "Skill_Damage")){
	    	  long expired = System.currentTimeMillis() + 50L;
	    	  victim.setMetadata("Skill_Damage", Cooldown.createMetadata(expired));
	          victim.damage(damage, attacker);	          
	      }
	}

	public static final void shootProjectile(LivingEntity shooter, ProjectileType projectile, double speed){
		// getDirection is a unit vector, so speed sets the launch speed in blocks per tick: speed
		// 2 gives length 2. setVelocity replaces the velocity launchProjectile gave.
		Vector aim = shooter.getLocation().getDirection().multiply(speed);
		
		switch (projectile) {
		
			case ARROW: 			shooter.launchProjectile(Arrow.class).setVelocity(aim); break;
			case SNOWBALL: 			shooter.launchProjectile(Snowball.class).setVelocity(aim); break;
			case WITHER_SKULL:		shooter.launchProjectile(WitherSkull.class).setVelocity(aim); break;
			case SMALL_FIREBALL: 	shooter.launchProjectile(SmallFireball.class).setVelocity(aim); break;
			case LARGE_FIREBALL:	shooter.launchProjectile(Fireball.class).setVelocity(aim); break;
			
			// Any other ProjectileType launches nothing.
			default: 				break;
		
		}
	}
	
	public static final void addPotionEffectIfLiving(Entity entity, PotionEffectType potion, int grade, int duration){
		if (Messenger.isSupportedEntity(entity)){
			LivingEntity living = (LivingEntity) entity;
			addPotionEffect(living, potion, grade, duration);
		}
	}
	
	public static final void addPotionEffect(LivingEntity entity, PotionEffectType potion, int grade, int duration){
		// Grade is 1-based: grade 1 becomes amplifier 0, level I. Duration is in ticks, so 200
		// lasts 10 seconds.
		PotionEffect effect = new PotionEffect(potion, duration, grade - 1);
		entity.addPotionEffect(effect);
	}
}
