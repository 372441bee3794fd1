package com.torvovan.dreamfish.player;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

/**
 * Per-session input state, keyed by player UUID rather than holding the Player object.
 * Per-player action state: an anti-bug flag and a short action cooldown.
 */
public final class PlayerFishingModeAction {

	private final UUID playerId;
	
	private boolean antiBug;
	private long timeCooldown;

	protected PlayerFishingModeAction(OfflinePlayer player) {
		if (player == null) {

			throw new IllegalArgumentException();
			
		} else {
			
			this.playerId = player.getUniqueId();
			this.antiBug = false;
			// 0 lies in the past, so a new action is never on cooldown.
			this.timeCooldown = 0;
			
			
		}
	}
	
	public final UUID getPlayerId() {
		return this.playerId;
	}
	
	public final boolean hasAntiBug() {
		return this.antiBug;
	}
	
	public final void setAntiBug(boolean toggle) {
		this.antiBug = toggle;
	}
	
	public final boolean isActionCooldown() {
		final long now = System.currentTimeMillis();
		
		// The cooldown holds strictly before the stored time. The initial 0 means no cooldown.
		if (now < this.timeCooldown) {
			
			return true;
			
		} else {
			
			return false;
			
		}
	}
	
	public final void setActionCooldown() {
		// 50 ms is about one server tick at 20 ticks per second, so at most one action per tick.
		// 50 ms window. If set at 1000, the cooldown is active through 1049 and ends at 1050.
		this.timeCooldown = System.currentTimeMillis() + 50;
	}
}
