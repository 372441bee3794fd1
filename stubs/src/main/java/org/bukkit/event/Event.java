// Stand-in for the Bukkit API type org.bukkit.event.Event (host server, not rebuilt): events need no HandlerList here.
package org.bukkit.event;

public abstract class Event {
}
