// Stand-in for the Bukkit API type org.bukkit.OfflinePlayer (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit;

import java.util.UUID;

import org.bukkit.permissions.ServerOperator;

public interface OfflinePlayer extends ServerOperator {
	boolean isOnline();

	UUID getUniqueId();

	String getName();
}
