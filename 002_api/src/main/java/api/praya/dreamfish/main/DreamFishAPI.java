/*
 * Gives one shared instance that bundles the game and player API objects, each built once from the
 * same plugin instance.
 */
package api.praya.dreamfish.main;

import api.praya.dreamfish.manager.game.GameManagerAPI;
import api.praya.dreamfish.manager.player.PlayerManagerAPI;

import com.torvovan.dreamfish.f.a;

import org.bukkit.plugin.java.JavaPlugin;

public class DreamFishAPI {

	private final GameManagerAPI gameManagerAPI;
	private final PlayerManagerAPI playerManagerAPI;

	private DreamFishAPI(a plugin) {

		this.gameManagerAPI = new GameManagerAPI(plugin);
		this.playerManagerAPI = new PlayerManagerAPI(plugin);
	}

	/**
	 * Its static block runs on first access through getInstance, and the JVM initializes a class
	 * only once, so every caller gets the same instance.
	 */
	private static class DreamFishAPIHelper {

		private static final DreamFishAPI instance;

		static {

			a plugin = (a) JavaPlugin.getProvidingPlugin(a.class);

			instance = new DreamFishAPI(plugin);
		}
	}

	public static final DreamFishAPI getInstance() {
		return DreamFishAPIHelper.instance;
	}

	public final GameManagerAPI getGameManagerAPI() {
		return this.gameManagerAPI;
	}

	public final PlayerManagerAPI getPlayerManagerAPI() {
		return this.playerManagerAPI;
	}
}
