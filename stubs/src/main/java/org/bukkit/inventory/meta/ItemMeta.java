// Stand-in for the Bukkit API type org.bukkit.inventory.meta.ItemMeta (host server, not rebuilt): only the members the plug-in calls; standin.StandInItemMeta implements it.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends Cloneable, ConfigurationSerializable {
	String getDisplayName();

	void setDisplayName(String name);

	boolean hasLore();

	List<String> getLore();

	void setLore(List<String> lore);

	void addItemFlags(ItemFlag... itemFlags);

	void removeItemFlags(ItemFlag... itemFlags);

	boolean hasItemFlag(ItemFlag flag);

	ItemMeta clone();

	Spigot spigot();

	class Spigot {
		public void setUnbreakable(boolean unbreakable) {
			throw new UnsupportedOperationException("Not supported yet.");
		}

		public boolean isUnbreakable() {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
