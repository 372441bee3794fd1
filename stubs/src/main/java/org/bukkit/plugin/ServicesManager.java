// Stand-in for the Bukkit API type org.bukkit.plugin.ServicesManager (host server, not rebuilt): only the members the plug-in and the stand-in plug-ins call.
package org.bukkit.plugin;

public interface ServicesManager {
	<T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
