/*
 * Describes a fish: its item, the entity type that stands for it, an invisibility flag, and lists
 * of messages, commands, region names and biomes. The item comes back cloned, while the lists are
 * handed back as the stored objects.
 */
package api.torvovan.dreamfish.builder.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class FishBuild {
	
	private ItemStack item;
	private EntityType type;
	private boolean invisible;
	
	/**
	 * The lists start empty so the shorter constructors leave usable lists; the full constructor
	 * replaces them with whatever is passed, null included.
	 */
	private List<String> messages = new ArrayList<String>();
	private List<String> commands = new ArrayList<String>();
	private List<String> regions  = new ArrayList<String>();
	private List<Biome>  biomes   = new ArrayList<Biome>();
	
	public FishBuild(ItemStack item, EntityType type) {
		this(item, type, false);
	}
	public FishBuild(ItemStack item, EntityType type, boolean invisible) {
		this.item = item;
		this.type = type;
		this.invisible = invisible;
	}
	public FishBuild(ItemStack item, EntityType type, boolean invisible,
					 List<String> messages, List<String> commands, List<String> regions, List<Biome> biomes) {
		this.item = item;
		this.type = type;
		this.invisible = invisible;
		this.messages = messages;
		this.commands = commands;
		this.regions = regions;
		this.biomes = biomes;
		
	}

	public final ItemStack getItem() {
		return this.item != null ? this.item.clone() : null;
	}
	public final EntityType getType() {
		return this.type;
	}
	public final boolean isInvisible() {
		return this.invisible;
	}
	
	/**
	 * Returns the live list, so changes made through it alter this fish.
	 */
	public final List<String> getMessages() {
		return this.messages;
	}
	public final List<String> getCommands() {
		return this.commands;
	}
	public final List<String> getRegions() {
		return this.regions;
	}
	public final List<Biome> getBiomes() {
		return this.biomes;
	}
}
