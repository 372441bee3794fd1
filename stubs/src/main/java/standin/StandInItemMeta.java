// Stand-in for CraftBukkit's item meta (the host's org.bukkit.inventory.meta.ItemMeta implementation, not rebuilt): name, lore, flags, unbreakable, enchantments and a carried NMS tag.
package standin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInItemMeta implements ItemMeta {
	private String displayName;
	private List<String> lore;
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private boolean unbreakable;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
	/** Not Bukkit API: the NBT tag (a net.minecraft.server.<version>.NBTTagCompound) that CraftItemStack carries through the meta; treated as unchangeable. */
	public Object nmsTag;

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name == null || name.isEmpty() ? null : name;
	}

	@Override
	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	@Override
	public void removeItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.remove(flag);
		}
	}

	@Override
	public boolean hasItemFlag(ItemFlag flag) {
		return flags.contains(flag);
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void setUnbreakable(boolean value) {
				unbreakable = value;
			}

			@Override
			public boolean isUnbreakable() {
				return unbreakable;
			}
		};
	}

	/** The enchantments and their levels; ItemStack.addUnsafeEnchantment/removeEnchantment change them. */
	public Map<Enchantment, Integer> getEnchants() {
		// Returns the live map, so changes to it change this meta; CraftBukkit returns an
		// immutable copy.
		return enchants;
	}

	public boolean isEmpty() {
		return displayName == null && !hasLore() && flags.isEmpty() && !unbreakable && enchants.isEmpty() && nmsTag == null;
	}

	@Override
	public StandInItemMeta clone() {
		StandInItemMeta copy = new StandInItemMeta();
		copy.displayName = displayName;
		copy.setLore(lore);
		copy.flags = EnumSet.noneOf(ItemFlag.class);
		copy.flags.addAll(flags);
		copy.unbreakable = unbreakable;
		copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
		copy.nmsTag = nmsTag;
		return copy;
	}

	/** Keys as CraftBukkit writes them; the "==" type key is added by whoever writes the map out (YamlConfiguration). */
	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("meta-type", "UNSPECIFIC");
		if (displayName != null) {
			map.put("display-name", displayName);
		}
		if (hasLore()) {
			map.put("lore", new ArrayList<String>(lore));
		}
		if (!enchants.isEmpty()) {
			Map<String, Object> levels = new LinkedHashMap<String, Object>();
			for (Map.Entry<Enchantment, Integer> entry : enchants.entrySet()) {
				levels.put(entry.getKey().getName(), entry.getValue());
			}
			map.put("enchants", levels);
		}
		if (!flags.isEmpty()) {
			List<String> names = new ArrayList<String>();
			for (ItemFlag flag : flags) {
				names.add(flag.name());
			}
			map.put("ItemFlags", names);
		}
		if (unbreakable) {
			map.put("Unbreakable", true);
		}
		return map;
	}

	/** The inverse of serialize(); ConfigurationSerialization calls it for the type "ItemMeta". */
	@SuppressWarnings("unchecked")
	public static StandInItemMeta deserialize(Map<String, Object> map) {
		StandInItemMeta meta = new StandInItemMeta();
		meta.setDisplayName((String) map.get("display-name"));
		if (map.get("lore") instanceof List) {
			List<String> lore = new ArrayList<String>();
			for (Object line : (List<Object>) map.get("lore")) {
				lore.add(String.valueOf(line));
			}
			meta.setLore(lore);
		}
		if (map.get("enchants") instanceof Map) {
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) map.get("enchants")).entrySet()) {
				Enchantment ench = Enchantment.getByName(entry.getKey());
				if (ench != null) {
					meta.enchants.put(ench, ((Number) entry.getValue()).intValue());
				}
			}
		}
		if (map.get("ItemFlags") instanceof Iterable) {
			for (Object flag : (Iterable<Object>) map.get("ItemFlags")) {
				meta.flags.add(ItemFlag.valueOf(String.valueOf(flag)));
			}
		}
		meta.unbreakable = Boolean.TRUE.equals(map.get("Unbreakable"));
		return meta;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof StandInItemMeta)) {
			return false;
		}
		StandInItemMeta o = (StandInItemMeta) obj;
		return Objects.equals(displayName, o.displayName) && hasLore() == o.hasLore() && (!hasLore() || lore.equals(o.lore)) && flags.equals(o.flags)
				&& unbreakable == o.unbreakable && enchants.equals(o.enchants) && String.valueOf(nmsTag).equals(String.valueOf(o.nmsTag));
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, hasLore() ? lore : null, flags, unbreakable, enchants, String.valueOf(nmsTag));
	}
}
