// Stand-in for the Bukkit API type org.bukkit.enchantments.Enchantment (host server, not rebuilt): the constants the plug-in names, values() and getByName.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

public class Enchantment {
	private static final Map<String, Enchantment> byName = new LinkedHashMap<String, Enchantment>();

	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL");
	public static final Enchantment PROTECTION_FIRE = new Enchantment("PROTECTION_FIRE");
	public static final Enchantment PROTECTION_FALL = new Enchantment("PROTECTION_FALL");
	public static final Enchantment PROTECTION_EXPLOSIONS = new Enchantment("PROTECTION_EXPLOSIONS");
	public static final Enchantment PROTECTION_PROJECTILE = new Enchantment("PROTECTION_PROJECTILE");
	public static final Enchantment OXYGEN = new Enchantment("OXYGEN");
	public static final Enchantment WATER_WORKER = new Enchantment("WATER_WORKER");
	public static final Enchantment THORNS = new Enchantment("THORNS");
	public static final Enchantment DEPTH_STRIDER = new Enchantment("DEPTH_STRIDER");
	public static final Enchantment FROST_WALKER = new Enchantment("FROST_WALKER");
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
	public static final Enchantment DAMAGE_UNDEAD = new Enchantment("DAMAGE_UNDEAD");
	public static final Enchantment DAMAGE_ARTHROPODS = new Enchantment("DAMAGE_ARTHROPODS");
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");
	public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT");
	public static final Enchantment LOOT_BONUS_MOBS = new Enchantment("LOOT_BONUS_MOBS");
	public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");
	public static final Enchantment SILK_TOUCH = new Enchantment("SILK_TOUCH");
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS");
	public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE");
	public static final Enchantment ARROW_KNOCKBACK = new Enchantment("ARROW_KNOCKBACK");
	public static final Enchantment ARROW_FIRE = new Enchantment("ARROW_FIRE");
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE");
	public static final Enchantment LUCK = new Enchantment("LUCK");
	public static final Enchantment LURE = new Enchantment("LURE");
	public static final Enchantment MENDING = new Enchantment("MENDING");

	private final String name;

	/**
	 * Each constant registers itself here, so getByName and values work at once; in Bukkit the
	 * server must register enchantments first, and the constructor takes a numeric id.
	 */
	private Enchantment(String name) {
		this.name = name;
		byName.put(name, this);
	}

	public String getName() {
		return name;
	}

	public static Enchantment getByName(String name) {
		return byName.get(name);
	}

	public static Enchantment[] values() {
		return byName.values().toArray(new Enchantment[byName.size()]);
	}
}
