/*
 * Groups the player-level API wrappers, building one bait wrapper and one fishing mode wrapper
 * from the same plugin and always returning those same instances.
 */
package api.torvovan.dreamfish.manager.player;

import com.torvovan.dreamfish.a.a.f;
import com.torvovan.dreamfish.f.a;

public class PlayerManagerAPI extends f {

	private final PlayerBaitManagerAPI playerBaitManagerAPI;
	private final PlayerFishingModeManagerAPI playerFishingModeManagerAPI;
	
	/**
	 * Both sub-wrappers have protected constructors, so callers outside this package get them only
	 * through this class.
	 */
	public PlayerManagerAPI(a plugin) {
		super(plugin);
		
		this.playerBaitManagerAPI = new PlayerBaitManagerAPI(plugin);
		this.playerFishingModeManagerAPI = new PlayerFishingModeManagerAPI(plugin);
		
	}
	
	public final PlayerBaitManagerAPI getPlayerBaitManagerAPI() {
		return playerBaitManagerAPI;
	}
	
	public final PlayerFishingModeManagerAPI getPlayerFishingModeManagerAPI() {
		return playerFishingModeManagerAPI;
	}
	
}
