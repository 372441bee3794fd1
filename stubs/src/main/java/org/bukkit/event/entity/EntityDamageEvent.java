// Stand-in for the Bukkit API type org.bukkit.event.entity.EntityDamageEvent (host server, not rebuilt): only the members the plug-in and the stand-in entities call.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
	private final double damage;
	private boolean cancelled;

	/**
	 * The cause is not kept, unlike Bukkit's getCause().
	 */
	public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
		super(damagee);
		this.damage = damage;
	}

	public double getDamage() {
		return damage;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public enum DamageCause {
		ENTITY_ATTACK, CUSTOM;
	}
}
