/*
 * Builds the bait and fish API objects once from the given plugin and returns those same two
 * instances on every call.
 */
package api.praya.dreamfish.manager.game;

import com.torvovan.dreamfish.a.a.f;
import com.torvovan.dreamfish.f.a;

public class GameManagerAPI extends f {

	private final BaitManagerAPI baitManagerAPI;
	private final FishManagerAPI fishManagerAPI;

	public GameManagerAPI(a plugin) {

		super(plugin);

		// Both sub-APIs share the plugin passed in here.
		this.baitManagerAPI = new BaitManagerAPI(plugin);
		this.fishManagerAPI = new FishManagerAPI(plugin);
	}

	public final BaitManagerAPI getBaitManagerAPI() {
		return this.baitManagerAPI;
	}

	public final FishManagerAPI getFishManagerAPI() {
		return this.fishManagerAPI;
	}
}
