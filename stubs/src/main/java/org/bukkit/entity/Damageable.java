// Stand-in for the Bukkit API type org.bukkit.entity.Damageable (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.entity;

public interface Damageable extends Entity {
	void damage(double amount, Entity source);
}
