// Stand-in for the Bukkit API type org.bukkit.event.Listener (host server, not rebuilt).
package org.bukkit.event;

public interface Listener {
}
