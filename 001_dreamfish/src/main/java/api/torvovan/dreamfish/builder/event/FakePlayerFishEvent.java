/*
 * Subclass of PlayerFishEvent that adds no state or behaviour, so only an instanceof check tells
 * it apart from ordinary fishing events.
 */
package api.torvovan.dreamfish.builder.event;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Fish;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;

public class FakePlayerFishEvent extends PlayerFishEvent {

	public FakePlayerFishEvent(Player player, Entity caught, Fish fish, State state) {
		super(player, caught, fish, state);
	}
}
