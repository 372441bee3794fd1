// Stand-in for the Bukkit API type org.bukkit.plugin.java.JavaPlugin (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private JavaPluginLoader loader;
	private PluginDescriptionFile description;
	private File dataFolder;
	private File file;
	private URLClassLoader classLoader;
	private File configFile;
	private FileConfiguration newConfig;
	private boolean enabled;
	private final List<PluginCommand> commands = new ArrayList<PluginCommand>();

	/**
	 * Bukkit throws unless the class was loaded by its plug-in class loader, but here any class
	 * can be instantiated.
	 */
	public JavaPlugin() {
	}

	// Called by the loader right after the no-arg constructor; classLoader is null for the stand-in plug-ins built into the server.
	@SuppressWarnings("unchecked")
	final void init(Server server, JavaPluginLoader loader, PluginDescriptionFile description, File dataFolder, File file, URLClassLoader classLoader) {
		this.server = server;
		this.loader = loader;
		this.description = description;
		this.dataFolder = dataFolder;
		this.file = file;
		this.classLoader = classLoader;
		this.configFile = new File(dataFolder, "config.yml");
		for (String name : description.getCommands().keySet()) {
			Object usage = description.getCommands().get(name).get("usage");
			Object aliases = description.getCommands().get(name).get("aliases");
			List<String> aliasList = new ArrayList<String>();
			if (aliases instanceof List) {
				for (Object alias : (List<Object>) aliases) {
					aliasList.add(alias.toString());
				}
			} else if (aliases != null) {
				aliasList.add(aliases.toString());
			}
			commands.add(new PluginCommand(name, usage == null ? null : usage.toString(), aliasList, this));
		}
	}

	List<PluginCommand> getCommands() {
		return commands;
	}

	final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	@Override
	public final String getName() {
		return description.getName();
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final Server getServer() {
		return server;
	}

	public final PluginLoader getPluginLoader() {
		return loader;
	}

	@Override
	public final File getDataFolder() {
		return dataFolder;
	}

	// Looks the command up among this plug-in's plugin.yml commands by name or alias, ignoring case.
	public PluginCommand getCommand(String name) {
		// Only this plug-in's own list is searched. Bukkit instead asks the server's command map,
		// also tries the plugin-name-prefixed form, and returns a command only when it belongs to
		// this plug-in.
		for (PluginCommand command : commands) {
			if (command.getName().equalsIgnoreCase(name)) {
				return command;
			}
		}
		for (PluginCommand command : commands) {
			for (String alias : command.getAliases()) {
				if (alias.equalsIgnoreCase(name)) {
					return command;
				}
			}
		}
		return null;
	}

	public FileConfiguration getConfig() {
		if (newConfig == null) {
			reloadConfig();
		}
		return newConfig;
	}

	// config.yml of the data folder, with the jar's config.yml as defaults.
	public void reloadConfig() {
		newConfig = YamlConfiguration.loadConfiguration(configFile);
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			newConfig.setDefaults(YamlConfiguration.loadConfiguration(defaults));
		}
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			saveResource("config.yml", false);
		}
	}

	public void saveResource(String resourcePath, boolean replace) {
		if (resourcePath == null || resourcePath.equals("")) {
			throw new IllegalArgumentException("ResourcePath cannot be null or empty");
		}
		resourcePath = resourcePath.replace('\\', '/');
		InputStream in = getResource(resourcePath);
		if (in == null) {
			throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in " + file);
		}
		File outFile = new File(dataFolder, resourcePath);
		outFile.getParentFile().mkdirs();
		try {
			if (!outFile.exists() || replace) {
				OutputStream out = new FileOutputStream(outFile);
				try {
					byte[] buffer = new byte[4096];
					int length;
					while ((length = in.read(buffer)) > 0) {
						out.write(buffer, 0, length);
					}
				} finally {
					out.close();
				}
			} else {
				System.err.println("[" + getName() + "] Could not save " + outFile.getName() + " to " + outFile + " because " + outFile.getName() + " already exists.");
			}
		} catch (IOException e) {
			System.err.println("[" + getName() + "] Could not save " + outFile.getName() + " to " + outFile);
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// Reads from this plug-in's own jar or folder only; null when it is not there.
	public InputStream getResource(String filename) {
		if (filename == null) {
			throw new IllegalArgumentException("Filename cannot be null");
		}
		// Plug-ins built into the server get a null loader, so every lookup gives null for them,
		// whereas a Bukkit plug-in always has its own class loader.
		if (classLoader == null) {
			return null;
		}
		try {
			URL url = classLoader.findResource(filename);
			if (url == null) {
				return null;
			}
			URLConnection connection = url.openConnection();
			connection.setUseCaches(false);
			return connection.getInputStream();
		} catch (IOException e) {
			return null;
		}
	}
}
