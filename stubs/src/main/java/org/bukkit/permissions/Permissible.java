// Stand-in for the Bukkit API type org.bukkit.permissions.Permissible (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.permissions;

public interface Permissible extends ServerOperator {
	boolean hasPermission(String name);
}
