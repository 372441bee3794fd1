// Stand-in for the Bukkit API type org.bukkit.World (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;

public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);

	List<Entity> getEntities();

	List<LivingEntity> getLivingEntities();

	Entity spawnEntity(Location loc, EntityType type);

	boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks);

	LightningStrike strikeLightningEffect(Location loc);
}
