package com.torvovan.dreamfish.util;

import com.torvovan.dreamfish.plugin.DreamFishPlugin;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;

/**
 * Metadata of this plug-in on players and entities. A cooldown is stored as the absolute time in
 * milliseconds at which it ends.
 */
public class Cooldown {
	
	/**
	 * Values are owned by the plug-in instance, which is the same owner removeMetadata passes to
	 * clear them.
	 */
	public static final MetadataValue createMetadata(Object value) {
		return new FixedMetadataValue(DreamFishPlugin.getInstance(), value);
	}
	
	/**
	 * Returns null when the key is not set.
	 */
	public static final MetadataValue getMetadata(Metadatable holder, String key) {
		List<MetadataValue> values = holder.getMetadata(key);
		// Only the first value is read, even when the key has several values.
		return values.isEmpty() ? null : values.get(0);
	}
	
	public static final void removeMetadata(Player player, String key) {
		player.removeMetadata(key, DreamFishPlugin.getInstance());
	}
	
	/**
	 * Ticks are 50 ms each, so 20 ticks end one second from now.
	 */
	public static final void setCooldown(Player player, String key, long ticks) {
		// Zero or negative ticks give an end time that is already reached, so there is no
		// cooldown.
		player.setMetadata(key, createMetadata(System.currentTimeMillis() + ticks * 50L));
	}
	
	/**
	 * True while the cooldown under key has not ended; a key that is not set is no cooldown.
	 */
	public static final boolean isCooldown(Metadatable holder, String key) {
		// hasMetadata is checked first, so getMetadata cannot return null here. The end time
		// itself counts as ended: set at 1000 with 20 ticks, the end is 2000, so 1999 is on
		// cooldown and 2000 is not.
		return holder.hasMetadata(key) && getMetadata(holder, key).asLong() > System.currentTimeMillis();
	}
	
	/**
	 * The opposite of isCooldown: true once the cooldown has ended or when none is set.
	 */
	public static final boolean checkCooldown(Metadatable holder, String key) {
		return !isCooldown(holder, key);
	}
	
}
