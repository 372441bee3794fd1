/*
 * Exposes a player's fishing state to other code: whether they are fishing, their fishing mode,
 * and their hook and fish entities, plus a way to cancel fishing. Each public method fetches the
 * plugin's fishing manager anew and passes the player straight to the method of the same name.
 */
package api.torvovan.dreamfish.manager.player;

import api.torvovan.dreamfish.builder.fishing.FishingMode;

import com.torvovan.dreamfish.a.a.ManagerAPI;
import com.torvovan.dreamfish.e.DreamFish;
import com.torvovan.dreamfish.f.b.PlayerFishingManager;
import com.torvovan.dreamfish.f.b.PlayerManager;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerFishingManagerAPI extends ManagerAPI {

	/**
	 * Being protected, this can only be called from this package or a subclass.
	 */
	protected PlayerFishingManagerAPI(DreamFish plugin) {
		super(plugin);
	}
	
	/**
	 * All public methods are final, so subclasses cannot change the delegation.
	 */
	public final void cancel(Player player) {
		getPlayerFishingManager().cancel(player);
	}
	
	public final boolean isFishing(Player player) {
		return getPlayerFishingManager().isFishing(player);
	}

	public final FishingMode getFishingMode(Player player) {
		return getPlayerFishingManager().getFishingMode(player);
	}
	
	public final boolean hasHookEntity(Player player) {
		return getPlayerFishingManager().hasHookEntity(player);
	}
	
	public final boolean hasFishEntity(Player player) {
		return getPlayerFishingManager().hasFishEntity(player);
	}
	
	public final Entity getHookEntity(Player player) {
		return getPlayerFishingManager().getHookEntity(player);
	}
	
	public final Entity getFishEntity(Player player) {
		return getPlayerFishingManager().getFishEntity(player);
	}
	
	/**
	 * Nothing is cached, so every call goes through `this.plugin` to whatever player manager the
	 * plugin holds at that moment.
	 */
	private final PlayerFishingManager getPlayerFishingManager() {
		PlayerManager playerManager = this.plugin.getPlayerManager();
		
		return playerManager.getPlayerFishingManager();
	}
}
