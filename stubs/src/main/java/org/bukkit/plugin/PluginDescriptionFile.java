// Stand-in for the Bukkit API type org.bukkit.plugin.PluginDescriptionFile (host server, not rebuilt): plugin.yml, only the members the plug-in and the stand-in server call.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {
	private final String name;
	private final String version;
	private final String main;
	private final List<String> authors = new ArrayList<String>();
	private String website;
	private final Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		this.name = pluginName;
		this.version = pluginVersion;
		this.main = mainClass;
	}

	/**
	 * Any failure here throws IllegalArgumentException, where Bukkit throws its checked
	 * InvalidDescriptionException. The name is also kept as written, without Bukkit's
	 * allowed-character check or its change of spaces to underscores.
	 */
	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
		if (!(loaded instanceof Map)) {
			throw new IllegalArgumentException("plugin.yml is not a map");
		}
		Map<?, ?> map = (Map<?, ?>) loaded;
		name = required(map, "name");
		version = required(map, "version");
		main = required(map, "main");
		if (map.get("author") != null) {
			authors.add(map.get("author").toString());
		}
		if (map.get("authors") instanceof List) {
			for (Object author : (List<?>) map.get("authors")) {
				authors.add(author.toString());
			}
		}
		if (map.get("website") != null) {
			website = map.get("website").toString();
		}
		if (map.get("commands") instanceof Map) {
			for (Map.Entry<?, ?> command : ((Map<?, ?>) map.get("commands")).entrySet()) {
				Map<String, Object> values = new LinkedHashMap<String, Object>();
				if (command.getValue() instanceof Map) {
					values.putAll((Map<String, Object>) command.getValue());
				}
				commands.put(command.getKey().toString(), values);
			}
		}
	}

	private static String required(Map<?, ?> map, String key) {
		if (map.get(key) == null) {
			throw new IllegalArgumentException(key + " is not defined in plugin.yml");
		}
		return map.get(key).toString();
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	/**
	 * This list can be changed by callers, while Bukkit hands out an immutable one.
	 */
	public List<String> getAuthors() {
		return authors;
	}

	public String getWebsite() {
		return website;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}
}
