// Stand-in for the Bukkit API type org.bukkit.metadata.MetadataValue (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
	long asLong();

	double asDouble();

	String asString();

	Plugin getOwningPlugin();
}
