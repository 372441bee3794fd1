// Stand-in for the Bukkit API type org.bukkit.plugin.RegisteredServiceProvider (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	private final T provider;
	private final ServicePriority priority;
	private final Plugin plugin;

	public RegisteredServiceProvider(T provider, ServicePriority priority, Plugin plugin) {
		this.provider = provider;
		this.priority = priority;
		this.plugin = plugin;
	}

	public T getProvider() {
		return provider;
	}

	public ServicePriority getPriority() {
		return priority;
	}

	public Plugin getPlugin() {
		return plugin;
	}
}
