// Stand-in for the Bukkit API type org.bukkit.entity.Projectile (host server, not rebuilt): only the members the stand-in server uses.
package org.bukkit.entity;

public interface Projectile extends Entity {
}
