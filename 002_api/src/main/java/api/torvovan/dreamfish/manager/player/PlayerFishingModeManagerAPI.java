/*
 * Lets callers inspect or cancel a player's fishing session, forwarding every call to the fishing
 * mode manager fetched from the player manager at call time. All methods take an online Player.
 * The has-checks report whether a hook or fish entity exists, alongside getters that return those
 * entities.
 */
package api.torvovan.dreamfish.manager.player;

import api.torvovan.dreamfish.builder.fishing.FishingMode;

import com.torvovan.dreamfish.a.a.f;
import com.torvovan.dreamfish.f.a;
import com.torvovan.dreamfish.g.b.c;
import com.torvovan.dreamfish.g.b.d;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerFishingModeManagerAPI extends f {

	protected PlayerFishingModeManagerAPI(a plugin) {
		super(plugin);
	}
	
	/**
	 * Adds no checks of its own; cancelling is left entirely to the underlying manager.
	 */
	public final void cancel(Player player) {
		getPlayerFishingModeManager().cancel(player);
	}
	
	public final boolean isFishing(Player player) {
		
		return getPlayerFishingModeManager().isFishing(player);
		
	}
	
	public final FishingMode getFishingMode(Player player) {
		
		return getPlayerFishingModeManager().getFishingMode(player);
		
	}
	
	public final boolean hasHookEntity(Player player) {
		
		return getPlayerFishingModeManager().hasHookEntity(player);
		
	}
	
	public final boolean hasFishEntity(Player player) {
		
		return getPlayerFishingModeManager().hasFishEntity(player);
		
	}
	
	public final Entity getHookEntity(Player player) {
		
		return getPlayerFishingModeManager().getHookEntity(player);
		
	}
	
	public final Entity getFishEntity(Player player) {
		
		return getPlayerFishingModeManager().getFishEntity(player);
		
	}
	
	/**
	 * Looked up per call rather than stored, so this wrapper keeps no manager reference of its
	 * own.
	 */
	private final c getPlayerFishingModeManager() {
		
		d playerManager = plugin.a_5();
		
		return playerManager.getPlayerFishingModeManager();
		
	}
	
}
