// Stand-in for the Bukkit API type org.bukkit.configuration.file.YamlConfiguration (host server, not rebuilt): YAML through snakeyaml; maps with "==" hold serialized objects (ItemStack).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setIndent(2);
		String dump = new Yaml(options).dump(toYaml(map));
		// Leading comment lines of a loaded file are not written back, unlike Bukkit, which keeps
		// them as the header and puts it above the dump.
		return dump.equals("{}\n") ? "" : dump;
	}

	private static Object toYaml(Object value) {
		if (value instanceof ConfigurationSerializable) {
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY, ConfigurationSerialization.getAlias(((ConfigurationSerializable) value).getClass()));
			result.putAll(((ConfigurationSerializable) value).serialize());
			return toYaml(result);
		}
		if (value instanceof Map) {
			Map<Object, Object> result = new LinkedHashMap<Object, Object>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				result.put(entry.getKey(), toYaml(entry.getValue()));
			}
			return result;
		}
		if (value instanceof List) {
			List<Object> result = new ArrayList<Object>();
			for (Object element : (List<?>) value) {
				result.add(toYaml(element));
			}
			return result;
		}
		return value;
	}

	// Keys become strings, maps with "==" become the objects they serialize, null values are left out.
	private static Object fromYaml(Object value) {
		if (value instanceof Map) {
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				if (entry.getValue() != null) {
					result.put(String.valueOf(entry.getKey()), fromYaml(entry.getValue()));
				}
			}
			return result.containsKey(ConfigurationSerialization.SERIALIZED_TYPE_KEY) ? ConfigurationSerialization.deserializeObject(result) : result;
		}
		if (value instanceof List) {
			List<Object> result = new ArrayList<Object>();
			for (Object element : (List<?>) value) {
				result.add(fromYaml(element));
			}
			return result;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private void load(Reader reader) throws IOException {
		try {
			Object loaded = fromYaml(new Yaml(new SafeConstructor(new LoaderOptions())).load(reader));
			if (loaded instanceof Map) {
				map.putAll((Map<String, Object>) loaded);
			} else if (loaded != null) {
				throw new IOException("Top level is not a Map.");
			}
		} catch (YAMLException | IllegalArgumentException e) {
			// A bad document or a top level that is not a map comes out as IOException, where
			// Bukkit throws InvalidConfigurationException.
			throw new IOException(e.getMessage(), e);
		} finally {
			reader.close();
		}
	}

	// A missing file gives an empty configuration; an unreadable one too, with the error printed.
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
		} catch (FileNotFoundException e) {
			// same as an empty file
		} catch (IOException e) {
			// Only the message goes to standard error, where Bukkit logs the whole exception at
			// SEVERE through the server logger.
			System.err.println("Cannot load " + file + ": " + e.getMessage());
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		if (stream == null) {
			throw new IllegalArgumentException("Stream cannot be null");
		}
		return loadConfiguration(new InputStreamReader(stream, StandardCharsets.UTF_8));
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(reader);
		} catch (IOException e) {
			System.err.println("Cannot load configuration from stream: " + e.getMessage());
		}
		return config;
	}
}
