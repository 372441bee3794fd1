// Stand-in for the Bukkit class org.bukkit.plugin.java.JavaPluginLoader (host server, not rebuilt): loads a plug-in from its plugin.yml, enables and disables it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public final class JavaPluginLoader implements PluginLoader {
	private final CraftServer server;

	public JavaPluginLoader(CraftServer server) {
		this.server = server;
	}

	// A jar or a directory holding plugin.yml and the classes; classes are looked up in the server first.
	public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
		PluginDescriptionFile description;
		if (file.isDirectory()) {
			InputStream in = new FileInputStream(new File(file, "plugin.yml"));
			try {
				description = new PluginDescriptionFile(in);
			} finally {
				in.close();
			}
		} else {
			JarFile jar = new JarFile(file);
			try {
				ZipEntry entry = jar.getEntry("plugin.yml");
				if (entry == null) {
					throw new IOException("Jar does not contain plugin.yml");
				}
				description = new PluginDescriptionFile(jar.getInputStream(entry));
			} finally {
				jar.close();
			}
		}
		URLClassLoader classLoader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Class<? extends JavaPlugin> mainClass = Class.forName(description.getMain(), true, classLoader).asSubclass(JavaPlugin.class);
		return create(mainClass, description, file, classLoader);
	}

	// The stand-in plug-ins that live in the server's own jar (Vault, mcMMO, Jobs).
	public JavaPlugin loadBuiltIn(Class<? extends JavaPlugin> mainClass, String name, String version) throws ReflectiveOperationException {
		return create(mainClass, new PluginDescriptionFile(name, version, mainClass.getName()), null, null);
	}

	private JavaPlugin create(Class<? extends JavaPlugin> mainClass, PluginDescriptionFile description, File file, URLClassLoader classLoader) throws ReflectiveOperationException {
		JavaPlugin plugin = mainClass.getDeclaredConstructor().newInstance();
		plugin.init(server, this, description, new File(server.getPluginsFolder(), description.getName()), file, classLoader);
		return plugin;
	}

	// Registers its commands, then runs onEnable; a failing onEnable is printed.
	public void enablePlugin(Plugin plugin) {
		JavaPlugin javaPlugin = (JavaPlugin) plugin;
		if (javaPlugin.isEnabled()) {
			return;
		}
		System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		for (PluginCommand command : javaPlugin.getCommands()) {
			server.registerCommand(plugin.getName(), command);
		}
		// Bukkit calls a PluginEnableEvent after onEnable; this stub calls none.
		try {
			javaPlugin.setEnabled(true);
		} catch (Throwable e) {
			System.err.println("Error occurred while enabling " + plugin.getName());
			e.printStackTrace();
		}
	}

	// Runs onDisable and drops the plug-in's listeners, tasks and services.
	@Override
	public void disablePlugin(Plugin plugin) {
		JavaPlugin javaPlugin = (JavaPlugin) plugin;
		if (!javaPlugin.isEnabled()) {
			return;
		}
		System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		try {
			javaPlugin.setEnabled(false);
		} catch (Throwable e) {
			System.err.println("Error occurred while disabling " + plugin.getName());
			e.printStackTrace();
		}
		// No PluginDisableEvent is called here, unlike Bukkit.
		server.getPluginManager().unregisterEvents(plugin);
		server.getScheduler().cancelTasks(plugin);
		server.getServicesManager().unregisterAll(plugin);
	}
}
