// Stand-in for the Minecraft server class net.minecraft.server.@VERSION@.NBTTagList (host server, not rebuilt): a list of NBT values of one type.
package net.minecraft.server.@VERSION@;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> list = new ArrayList<NBTBase>();

	public void add(NBTBase value) {
		list.add(value);
	}

	public int size() {
		return list.size();
	}

	/** The compound at the index; an empty compound when the entry is no compound. */
	public NBTTagCompound get(int index) {
		// An index out of range throws here; Minecraft's list returns an empty compound.
		NBTBase value = list.get(index);
		return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
	}

	/** The type id of the entries, 0 for an empty list. */
	int getElementType() {
		return list.isEmpty() ? 0 : list.get(0).getTypeId();
	}

	@Override
	public byte getTypeId() {
		return 9;
	}

	@Override
	public NBTBase clone() {
		NBTTagList copy = new NBTTagList();
		for (NBTBase value : list) {
			copy.add(value.clone());
		}
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("[");
		for (NBTBase value : list) {
			text.append(text.length() > 1 ? "," : "").append(value);
		}
		return text.append("]").toString();
	}
}
