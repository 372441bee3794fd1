// Stand-in for the Bukkit API type org.bukkit.configuration.serialization.ConfigurationSerializable (host server, not rebuilt).
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {
	Map<String, Object> serialize();
}
