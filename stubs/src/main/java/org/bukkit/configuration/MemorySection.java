// Stand-in for the Bukkit API type org.bukkit.configuration.MemorySection (host server, not rebuilt): a section over nested LinkedHashMaps, '.' separating the keys of a path.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class MemorySection implements ConfigurationSection {
	protected final Map<String, Object> map;
	// Consulted for a path this section does not hold (a plug-in's config.yml in its jar); may be null.
	protected MemorySection defaults;

	protected MemorySection() {
		this(new LinkedHashMap<String, Object>(), null);
	}

	private MemorySection(Map<String, Object> map, MemorySection defaults) {
		this.map = map;
		this.defaults = defaults;
	}

	@SuppressWarnings("unchecked")
	private Object find(String path) {
		// An empty path finds nothing here, unlike Bukkit, where it names the section itself.
		String[] keys = path.split("\\.", -1);
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				return null;
			}
			section = (Map<String, Object>) child;
		}
		return section.get(keys[keys.length - 1]);
	}

	private Object get(String path) {
		Object value = find(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		addKeys(keys, map, "", deep);
		return keys;
	}

	@SuppressWarnings("unchecked")
	private static void addKeys(Set<String> keys, Map<String, Object> section, String prefix, boolean deep) {
		for (Map.Entry<String, Object> entry : section.entrySet()) {
			keys.add(prefix + entry.getKey());
			if (deep && entry.getValue() instanceof Map) {
				addKeys(keys, (Map<String, Object>) entry.getValue(), prefix + entry.getKey() + ".", true);
			}
		}
	}

	// A null value removes the path.
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.", -1);
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return;
				}
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		// A nested section gives null here, unlike Bukkit, which returns the section's toString.
		return value == null || value instanceof Map ? null : value.toString();
	}

	public boolean isString(String path) {
		return get(path) instanceof String;
	}

	@Override
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@Override
	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : false;
	}

	@Override
	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@Override
	public boolean isList(String path) {
		return get(path) instanceof List;
	}

	// Strings, numbers, booleans and characters of the list, as strings; empty when the path holds no list.
	@Override
	public List<String> getStringList(String path) {
		List<String> result = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				if (element instanceof String || element instanceof Number || element instanceof Boolean || element instanceof Character) {
					result.add(String.valueOf(element));
				}
			}
		}
		return result;
	}

	@Override
	public ItemStack getItemStack(String path) {
		Object value = get(path);
		return value instanceof ItemStack ? (ItemStack) value : null;
	}

	@Override
	public boolean isItemStack(String path) {
		return get(path) instanceof ItemStack;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = find(path);
		if (value instanceof Map) {
			return new MemorySection((Map<String, Object>) value, defaults == null ? null : (MemorySection) defaults.getConfigurationSection(path));
		}
		// When only the defaults hold the path, the defaults' own section is returned, so a set
		// through it changes the defaults. Bukkit instead creates an empty section at that path in
		// this configuration.
		return value == null && defaults != null ? defaults.getConfigurationSection(path) : null;
	}
}
