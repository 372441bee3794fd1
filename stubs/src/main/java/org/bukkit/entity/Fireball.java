// Stand-in for the Bukkit API type org.bukkit.entity.Fireball (host server, not rebuilt): a projectile type the plug-in names.
package org.bukkit.entity;

public interface Fireball extends Projectile {
}
