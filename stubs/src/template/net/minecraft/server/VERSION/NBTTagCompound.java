// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.NBTTagCompound (host server, not rebuilt): named NBT values, printed in key order as {key:value,...}.
package net.minecraft.server.@VERSION@;

import java.util.Map;
import java.util.TreeMap;

public class NBTTagCompound extends NBTBase {
	/**
	 * Sorted keys give a fixed print order; Minecraft's compound keeps a HashMap.
	 */
	private final Map<String, NBTBase> map = new TreeMap<String, NBTBase>();

	public void set(String key, NBTBase value) {
		map.put(key, value);
	}

	public NBTBase get(String key) {
		return map.get(key);
	}

	/** The list under the key if its entries have the type id (or it is empty), else a new empty list. */
	public NBTTagList getList(String key, int type) {
		NBTBase value = map.get(key);
		if (value instanceof NBTTagList) {
			NBTTagList list = (NBTTagList) value;
			if (list.size() == 0 || list.getElementType() == type) {
				return list;
			}
		}
		return new NBTTagList();
	}

	boolean isEmpty() {
		return map.isEmpty();
	}

	@Override
	public byte getTypeId() {
		return 10;
	}

	@Override
	public NBTBase clone() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> entry : map.entrySet()) {
			copy.set(entry.getKey(), entry.getValue().clone());
		}
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> entry : map.entrySet()) {
			text.append(text.length() > 1 ? "," : "").append(entry.getKey()).append(':').append(entry.getValue());
		}
		return text.append("}").toString();
	}
}
