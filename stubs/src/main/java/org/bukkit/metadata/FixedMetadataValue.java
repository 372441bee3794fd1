// Stand-in for the Bukkit API type org.bukkit.metadata.FixedMetadataValue (host server, not rebuilt): a value fixed at creation, converted as Bukkit does.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/**
 * Only the long, double and string views exist here; Bukkit's class also has value(), asInt,
 * asBoolean and invalidate.
 */
public class FixedMetadataValue implements MetadataValue {
	private final Plugin owningPlugin;
	private final Object value;

	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		if (owningPlugin == null) {
			throw new IllegalArgumentException("owningPlugin cannot be null");
		}
		this.owningPlugin = owningPlugin;
		this.value = value;
	}

	@Override
	public long asLong() {
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		try {
			return value == null ? 0 : Long.parseLong(value.toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public double asDouble() {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		try {
			return value == null ? 0 : Double.parseDouble(value.toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public String asString() {
		return value == null ? "" : value.toString();
	}

	@Override
	public Plugin getOwningPlugin() {
		return owningPlugin;
	}
}
