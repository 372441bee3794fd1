/*
 * Exposes per-player bait state through public final methods, each of which forwards to a bait
 * manager fetched from the plugin's player manager on every call. Each player has two separate
 * bait slots, mark and hook. Each slot has set, remove, presence-test and getter methods that take
 * an OfflinePlayer.
 */
package api.torvovan.dreamfish.manager.player;

import com.torvovan.dreamfish.a.a.f;
import com.torvovan.dreamfish.f.a;
import com.torvovan.dreamfish.g.b.d;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlayerBaitManagerAPI extends f {

	/**
	 * Protected, so outside this package it is built by PlayerManagerAPI rather than by callers
	 * directly.
	 */
	protected PlayerBaitManagerAPI(a plugin) {
		super(plugin);
	}
	
	public final void setBaitMark(OfflinePlayer player, String bait) {
		getPlayerBaitManager().setBaitMark(player, bait);
	}
	
	public final void removeBaitMark(OfflinePlayer player) {
		getPlayerBaitManager().removeBaitMark(player);
	}
	
	public final boolean isMarkBait(OfflinePlayer player) {
		
		return getPlayerBaitManager().isMarkBait(player);
		
	}
	
	public final String getMarkBait(OfflinePlayer player) {
		
		return getPlayerBaitManager().getMarkBait(player);
		
	}
	
	public final void setBaitHook(OfflinePlayer player, String bait) {
		getPlayerBaitManager().setBaitHook(player, bait);
	}
	
	public final void removeBaitHook(OfflinePlayer player) {
		getPlayerBaitManager().removeBaitHook(player);
	}
	
	public final boolean isHookBait(OfflinePlayer player) {
		
		return getPlayerBaitManager().isHookBait(player);
		
	}
	
	public final String getHookBait(OfflinePlayer player) {
		
		return getPlayerBaitManager().getHookBait(player);
		
	}
	
	/**
	 * Unlike the slot methods, this takes an online Player, not an OfflinePlayer.
	 */
	public final void autoHookBait(Player player) {
		getPlayerBaitManager().a(player);
	}
	
	/**
	 * Resolved anew on each call rather than cached, so every wrapper method reaches whichever
	 * bait manager the player manager holds at that moment.
	 */
	private final com.torvovan.dreamfish.g.b.a getPlayerBaitManager() {
		
		d playerManager = plugin.a_5();
		
		return playerManager.getPlayerBaitManager();
		
	}
	
}
