// Stand-in for the Bukkit API type org.bukkit.projectiles.ProjectileSource (host server, not rebuilt): only the member the plug-in calls.
package org.bukkit.projectiles;

import org.bukkit.entity.Projectile;

public interface ProjectileSource {
	<T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
