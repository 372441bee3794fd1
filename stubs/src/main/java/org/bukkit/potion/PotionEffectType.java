// Stand-in for the Bukkit API type org.bukkit.potion.PotionEffectType (host server, not rebuilt): the constant the plug-in names and the static look-ups.
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType SLOW = new PotionEffectType(2, "SLOW");

	/**
	 * Only SLOW: Bukkit's other types give null here.
	 */
	private static final PotionEffectType[] values = { SLOW };

	private final int id;
	private final String name;

	private PotionEffectType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static PotionEffectType getById(int id) {
		for (PotionEffectType type : values) {
			if (type.id == id) {
				return type;
			}
		}
		return null;
	}

	public static PotionEffectType getByName(String name) {
		for (PotionEffectType type : values) {
			if (type.name.equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
}
