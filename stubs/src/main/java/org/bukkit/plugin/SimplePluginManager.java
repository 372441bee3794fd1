// Stand-in for the Bukkit class org.bukkit.plugin.SimplePluginManager (host server, not rebuilt): the loaded plug-ins and the @EventHandler methods of their listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

public class SimplePluginManager implements PluginManager {
	private final JavaPluginLoader loader;
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	public SimplePluginManager(JavaPluginLoader loader) {
		this.loader = loader;
	}

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	public List<Plugin> getPlugins() {
		return new ArrayList<Plugin>(plugins.values());
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	@Override
	public boolean isPluginEnabled(String name) {
		return isPluginEnabled(getPlugin(name));
	}

	@Override
	public boolean isPluginEnabled(Plugin plugin) {
		return plugin != null && plugins.containsValue(plugin) && plugin.isEnabled();
	}

	public void enablePlugin(Plugin plugin) {
		loader.enablePlugin(plugin);
	}

	public void disablePlugin(Plugin plugin) {
		loader.disablePlugin(plugin);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Bukkit throws IllegalPluginAccessException here, but this stub throws
		// IllegalStateException.
		if (!plugin.isEnabled()) {
			throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
		}
		Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getMethods()));
		methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
		for (Method method : methods) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation == null || method.isBridge() || method.isSynthetic()) {
				continue;
			}
			if (method.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				System.err.println(plugin.getName() + " attempted to register an invalid EventHandler method signature \"" + method + "\" in " + listener.getClass());
				continue;
			}
			method.setAccessible(true);
			handlers.add(new Handler(plugin, listener, method, annotation.priority()));
		}
	}

	public void unregisterEvents(Plugin plugin) {
		for (Iterator<Handler> it = handlers.iterator(); it.hasNext();) {
			if (it.next().plugin == plugin) {
				it.remove();
			}
		}
	}

	// Every handler whose parameter type takes the event runs, in priority order; a failing one is printed.
	@Override
	public void callEvent(Event event) {
		// Cancelled events still reach every matching handler here, whereas Bukkit skips handlers
		// marked ignoreCancelled once the event is cancelled.
		List<Handler> snapshot = new ArrayList<Handler>(handlers);
		for (EventPriority priority : EventPriority.values()) {
			for (Handler handler : snapshot) {
				if (handler.priority != priority || !handler.method.getParameterTypes()[0].isInstance(event) || !handler.plugin.isEnabled()) {
					continue;
				}
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin.getName());
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private static final class Handler {
		private final Plugin plugin;
		private final Listener listener;
		private final Method method;
		private final EventPriority priority;

		private Handler(Plugin plugin, Listener listener, Method method, EventPriority priority) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.priority = priority;
		}
	}
}
