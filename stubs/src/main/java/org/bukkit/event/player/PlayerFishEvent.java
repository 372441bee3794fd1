// Stand-in for the Bukkit API type org.bukkit.event.player.PlayerFishEvent (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Fish;
import org.bukkit.entity.Player;

/**
 * Lacks the getExpToDrop and setExpToDrop members that Bukkit's PlayerFishEvent has.
 */
public class PlayerFishEvent extends PlayerEvent {
	private final Entity entity;
	private final Fish hookEntity;
	private final State state;
	private boolean cancel;

	public PlayerFishEvent(Player player, Entity entity, Fish hookEntity, State state) {
		super(player);
		this.entity = entity;
		this.hookEntity = hookEntity;
		this.state = state;
	}

	public Entity getCaught() {
		return entity;
	}

	public Fish getHook() {
		return hookEntity;
	}

	public State getState() {
		return state;
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	public enum State {
		FISHING, CAUGHT_FISH, CAUGHT_ENTITY, FAILED_ATTEMPT, BITE;
	}
}
