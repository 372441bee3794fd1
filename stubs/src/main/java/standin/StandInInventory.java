// Stand-in for the host server's inventory (CraftBukkit's CraftInventory, not rebuilt): a row of slots with a type and a title.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
	public static final int MAX_STACK = 64;

	private final InventoryType type;
	private final String title;
	private final ItemStack[] contents;

	public StandInInventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		this.contents = new ItemStack[size];
	}

	@Override
	public int getSize() {
		return contents.length;
	}

	@Override
	public InventoryType getType() {
		return type;
	}

	@Override
	public String getTitle() {
		return title;
	}

	/** The stack in the slot itself (changing it changes the inventory), or null when the slot is empty. */
	@Override
	public ItemStack getItem(int index) {
		return contents[index];
	}

	/** Stores a copy of the stack; null or air empties the slot. */
	@Override
	public void setItem(int index, ItemStack item) {
		contents[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	/** The slots addItem fills: all of them here. */
	protected int getStorageSize() {
		return contents.length;
	}

	/** Tops up similar stacks to 64 first, then fills empty slots; what does not fit is returned by argument index. */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
			int left = item.getAmount();
			for (int slot = 0; slot < getStorageSize() && left > 0; slot++) {
				ItemStack here = contents[slot];
				if (here != null && here.isSimilar(item) && here.getAmount() < MAX_STACK) {
					// Every stack fills to 64 here; CraftBukkit stops at the item's own maximum,
					// such as 16 for snowballs.
					int moved = Math.min(left, MAX_STACK - here.getAmount());
					here.setAmount(here.getAmount() + moved);
					left -= moved;
				}
			}
			for (int slot = 0; slot < getStorageSize() && left > 0; slot++) {
				if (contents[slot] == null) {
					ItemStack placed = item.clone();
					placed.setAmount(Math.min(left, MAX_STACK));
					contents[slot] = placed;
					left -= placed.getAmount();
				}
			}
			if (left > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(left);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	@Override
	public ItemStack[] getContents() {
		return contents.clone();
	}
}
