// Stand-in for the Bukkit API type org.bukkit.entity.LightningStrike (host server, not rebuilt): the return type of World.strikeLightningEffect.
package org.bukkit.entity;

public interface LightningStrike extends Entity {
}
