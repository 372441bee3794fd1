// Stand-in for the Bukkit class org.bukkit.plugin.SimpleServicesManager (host server, not rebuilt): services by class, highest priority first.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SimpleServicesManager implements ServicesManager {
	private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers = new HashMap<Class<?>, List<RegisteredServiceProvider<?>>>();

	@Override
	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		List<RegisteredServiceProvider<?>> registered = providers.get(service);
		if (registered == null) {
			registered = new ArrayList<RegisteredServiceProvider<?>>();
			providers.put(service, registered);
		}
		int position = 0;
		while (position < registered.size() && registered.get(position).getPriority().compareTo(priority) >= 0) {
			position++;
		}
		// No ServiceRegisterEvent is called here, unlike Bukkit.
		registered.add(position, new RegisteredServiceProvider<T>(provider, priority, plugin));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		List<RegisteredServiceProvider<?>> registered = providers.get(service);
		return registered == null || registered.isEmpty() ? null : (RegisteredServiceProvider<T>) registered.get(0);
	}

	public void unregisterAll(Plugin plugin) {
		// Unlike Bukkit, no ServiceUnregisterEvent is called for a removed provider.
		for (List<RegisteredServiceProvider<?>> registered : providers.values()) {
			for (Iterator<RegisteredServiceProvider<?>> it = registered.iterator(); it.hasNext();) {
				if (it.next().getPlugin() == plugin) {
					it.remove();
				}
			}
		}
	}
}
