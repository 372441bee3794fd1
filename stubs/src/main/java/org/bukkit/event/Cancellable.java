// Stand-in for the Bukkit API type org.bukkit.event.Cancellable (host server, not rebuilt).
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
