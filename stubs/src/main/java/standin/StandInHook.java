// Stand-in for the host server's fishing hook (CraftBukkit's CraftFish, not rebuilt): the bobber a StandInPlayer casts.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fish;

public class StandInHook extends StandInProjectile implements Fish {
	public StandInHook(Location location) {
		super(EntityType.FISHING_HOOK, location);
	}
}
