// Stand-in for the host server (CraftBukkit's CraftServer, not rebuilt); its package names the version v1_10_R1. Harness for the console and the tests.
package org.bukkit.craftbukkit.v1_10_R1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_10_R1.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_10_R1.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

import standin.StandInInventory;
import standin.StandInWorld;
import standin.plugins.JobsPlugin;
import standin.plugins.McMMOPlugin;
import standin.plugins.VaultPlugin;

public class CraftServer implements Server {
	private final File pluginsFolder;
	private final JavaPluginLoader loader = new JavaPluginLoader(this);
	private final SimplePluginManager pluginManager = new SimplePluginManager(loader);
	private final SimpleServicesManager servicesManager = new SimpleServicesManager();
	private final CraftScheduler scheduler = new CraftScheduler();
	private final CraftConsoleCommandSender console = new CraftConsoleCommandSender();
	private final List<World> worlds = new ArrayList<World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();

	// Becomes Bukkit's server, makes the world "world" and loads the stand-in plug-ins named by -Dstandin.plugins (default Vault,mcMMO,Jobs).
	public CraftServer(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
		worlds.add(new StandInWorld("world"));
		for (String name : System.getProperty("standin.plugins", "Vault,mcMMO,Jobs").split(",")) {
			name = name.trim();
			Class<? extends JavaPlugin> mainClass = name.equals("Vault") ? VaultPlugin.class : name.equals("mcMMO") ? McMMOPlugin.class : name.equals("Jobs") ? JobsPlugin.class : null;
			if (mainClass != null) {
				try {
					pluginManager.addPlugin(loader.loadBuiltIn(mainClass, name, "stand-in"));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			} else if (!name.isEmpty()) {
				System.err.println("No stand-in plug-in named " + name);
			}
		}
	}

	public File getPluginsFolder() {
		return pluginsFolder;
	}

	// A plug-in jar, or a directory such as target/classes holding plugin.yml.
	public Plugin loadPlugin(File jarOrDirectory) {
		try {
			Plugin plugin = loader.loadPlugin(jarOrDirectory);
			pluginManager.addPlugin(plugin);
			return plugin;
		} catch (Exception e) {
			throw new IllegalArgumentException("Could not load '" + jarOrDirectory + "'", e);
		}
	}

	// Every *.jar of the plugins folder; one that fails is printed and skipped.
	public void loadPlugins() {
		File[] jars = pluginsFolder.listFiles();
		if (jars == null) {
			return;
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			if (jar.getName().endsWith(".jar")) {
				try {
					loadPlugin(jar);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void enablePlugins() {
		for (Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.enablePlugin(plugin);
		}
	}

	public void disablePlugins() {
		List<Plugin> plugins = pluginManager.getPlugins();
		Collections.reverse(plugins);
		for (Plugin plugin : plugins) {
			pluginManager.disablePlugin(plugin);
		}
	}

	// Called when the plug-in is enabled: the command answers to its name, its aliases and "plugin:name", ignoring case.
	public void registerCommand(String pluginName, PluginCommand command) {
		commands.put(pluginName.toLowerCase() + ":" + command.getName().toLowerCase(), command);
		commands.put(command.getName().toLowerCase(), command);
		for (String alias : command.getAliases()) {
			if (!commands.containsKey(alias.toLowerCase())) {
				commands.put(alias.toLowerCase(), command);
			}
		}
	}

	public Player join(String name, boolean op) {
		Player player = new CraftPlayer(name);
		player.setOp(op);
		((StandInWorld) worlds.get(0)).addEntity(player);
		players.put(name, player);
		System.out.println(name + " joined the game");
		return player;
	}

	// The scheduler, then the worlds.
	public void tick() {
		scheduler.tick();
		for (World world : worlds) {
			((StandInWorld) world).tick();
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick();
		}
	}

	@Override
	public String getVersion() {
		// A fixed string, where the real server reports its own build and game version.
		return "git-StandIn (MC: 1.10.2)";
	}

	// The player of that name ignoring case, else the one whose name starts with it and is shortest.
	@Override
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
			if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	@Override
	public List<World> getWorlds() {
		return new ArrayList<World>(worlds);
	}

	@Override
	public SimplePluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public CraftScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public SimpleServicesManager getServicesManager() {
		return servicesManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	// The first word names the command; an unknown one is answered "Unknown command.", a failing one is printed.
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		try {
			// The label is passed as typed, unlike Bukkit, whose command map lowercases it before
			// the command sees it.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable e) {
			System.err.println("Unhandled exception executing command '" + commandLine + "' in plugin " + command.getPlugin().getName());
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
		return true;
	}

	@Override
	public CraftConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		// The owner is ignored, unlike Bukkit, where the inventory keeps it as its holder.
		return new StandInInventory(type, type.getDefaultSize(), title);
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored and any size is taken, unlike Bukkit, which rejects a size that is
		// not a multiple of 9.
		return new StandInInventory(InventoryType.CHEST, size, title);
	}
}
