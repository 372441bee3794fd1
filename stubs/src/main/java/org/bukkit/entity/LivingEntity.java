// Stand-in for the Bukkit API type org.bukkit.entity.LivingEntity (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, Damageable, ProjectileSource {
	boolean addPotionEffect(PotionEffect effect);

	EntityEquipment getEquipment();
}
