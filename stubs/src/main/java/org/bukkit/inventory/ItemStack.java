// Stand-in for the Bukkit API type org.bukkit.inventory.ItemStack (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public class ItemStack implements Cloneable, ConfigurationSerializable {
	private Material type;
	private int amount;
	private short durability;
	private StandInItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.getType(), stack.getAmount(), stack.getDurability());
		if (stack.hasItemMeta()) {
			setItemMeta(stack.getItemMeta());
		}
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta == null ? new StandInItemMeta() : meta.clone();
	}

	public boolean hasItemMeta() {
		return meta != null && !meta.isEmpty();
	}

	/**
	 * Always returns true and stores a copy, where Bukkit returns false when the meta does not fit
	 * the material.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : (StandInItemMeta) itemMeta.clone();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		StandInItemMeta changed = (StandInItemMeta) getItemMeta();
		changed.getEnchants().put(ench, level);
		meta = changed;
	}

	public int removeEnchantment(Enchantment ench) {
		if (meta == null || !meta.getEnchants().containsKey(ench)) {
			return 0;
		}
		return meta.getEnchants().remove(ench);
	}

	public boolean isSimilar(ItemStack stack) {
		if (stack == null) {
			return false;
		}
		if (stack == this) {
			return true;
		}
		if (type != stack.type || durability != stack.durability || hasItemMeta() != stack.hasItemMeta()) {
			return false;
		}
		return !hasItemMeta() || meta.equals(stack.meta);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ItemStack)) {
			return false;
		}
		ItemStack stack = (ItemStack) obj;
		return amount == stack.amount && isSimilar(stack);
	}

	@Override
	public int hashCode() {
		int hash = 1;
		// Uses the Material ordinal where Bukkit uses the numeric type id, so hash values differ
		// from the real class.
		hash = hash * 31 + (type == null ? 0 : type.ordinal());
		hash = hash * 31 + amount;
		hash = hash * 31 + (durability & 0xffff);
		hash = hash * 31 + (hasItemMeta() ? meta.hashCode() : 0);
		return hash;
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(this);
	}

	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("type", type.name());
		if (durability != 0) {
			result.put("damage", durability);
		}
		if (amount != 1) {
			result.put("amount", amount);
		}
		if (hasItemMeta()) {
			result.put("meta", getItemMeta());
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> args) {
		Material type = Material.valueOf((String) args.get("type"));
		short damage = 0;
		int amount = 1;
		if (args.containsKey("damage")) {
			damage = ((Number) args.get("damage")).shortValue();
		}
		if (args.containsKey("amount")) {
			amount = ((Number) args.get("amount")).intValue();
		}
		ItemStack result = new ItemStack(type, amount, damage);
		// A plain map under "meta" is also read here, which Bukkit's deserialize ignores; an
		// "enchantments" key, which Bukkit reads, is ignored here.
		Object raw = args.get("meta");
		if (raw instanceof ItemMeta) {
			result.setItemMeta((ItemMeta) raw);
		} else if (raw instanceof Map) {
			result.setItemMeta(StandInItemMeta.deserialize((Map<String, Object>) raw));
		}
		return result;
	}
}
