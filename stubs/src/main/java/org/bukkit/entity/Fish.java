// Stand-in for the Bukkit API type org.bukkit.entity.Fish (host server, not rebuilt): a projectile type the plug-in names.
package org.bukkit.entity;

public interface Fish extends Projectile {
}
