// Stand-in for the Bukkit API type org.bukkit.permissions.ServerOperator (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.permissions;

public interface ServerOperator {
	boolean isOp();

	void setOp(boolean value);
}
