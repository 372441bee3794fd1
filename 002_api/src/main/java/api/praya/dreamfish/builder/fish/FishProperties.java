/*
 * Holds the fixed settings of one fish type, all set once in the constructor, and links the fish
 * to baits by asking the plugin's bait manager on every call. Links go one way: a bait's
 * BaitFishing lists fish IDs, and the methods here search those lists for this fish's ID, ignoring
 * case. getPossibility and getChance build on getConnectBaitProperties and fall back to 0 when no
 * link is found.
 */
package api.praya.dreamfish.builder.fish;

import api.praya.dreamfish.builder.bait.BaitFishing;
import api.praya.dreamfish.builder.bait.BaitProperties;
import api.praya.dreamfish.builder.item.ItemRequirement;

import com.torvovan.dreamfish.f.a;
import com.torvovan.dreamfish.g.a.d;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class FishProperties {

	private final String id;
	private final ItemStack item;
	private final EntityType type;
	
	private final boolean invisible;
	
	private final double price;
	private final double resistance;

	private final double power;
	private final double maxPower;
	private final double maxSpeed;
	private final double maxDive;

	private final double averageLength;
	private final double averageWeight;

	// Item Requirement
	private final ItemRequirement requirement;

	// Fish Drop
	private final FishDrop fishDrop;

	// Regions
	private final List<String> regions;

	// Biomes
	private final List<Biome> biomes;

	public FishProperties(String id, ItemStack item, EntityType type, boolean invisible,
			double price, double resistance,
			double power, double maxPower, double maxSpeed, double maxDive, 
			double averageLength, double averageWeight,
			ItemRequirement requirement, FishDrop fishDrop, 
			List<String> regions, List<Biome> biomes) {
		this.id = id;
		this.item = item;
		this.type = type;
		
		this.invisible = invisible;
		
		this.price = price;
		this.resistance = resistance;
		
		this.power = power;
		this.maxPower = maxPower;
		this.maxSpeed = maxSpeed;
		this.maxDive = maxDive;
		
		this.averageLength = averageLength;
		this.averageWeight = averageWeight;
		
		this.requirement = requirement;
		this.fishDrop = fishDrop;

		// Null region or biome lists become new empty lists, so getRegions and getBiomes never
		// return null; non-null lists are stored as given.
		this.regions = regions != null ? regions : new ArrayList<>();
		this.biomes = biomes != null ? biomes : new ArrayList<>();
	}

	public final String getID() {
		return this.id;
	}

	public final ItemStack getItem() {
		return this.item;
	}

	public final EntityType getType() {
		return this.type;
	}
	
	public final boolean isInvisible() {
		return this.invisible;
	}

	public final double getPrice() {
		return this.price;
	}

	public final double getResistance() {
		return this.resistance;
	}

	public final double getPower() {
		return this.power;
	}

	public final double getMaxPower() {
		return this.maxPower;
	}

	public final double getMaxSpeed() {
		return this.maxSpeed;
	}

	public final double getMaxDive() {
		return this.maxDive;
	}
	
	public final double getAverageLength() {
		return this.averageLength;
	}
	
	public final double getAverageWeight() {
		return this.averageWeight;
	}

	public final ItemRequirement getRequirement() {
		return this.requirement;
	}

	public final FishDrop getFishDrop() {
		return this.fishDrop;
	}

	public final List<String> getRegions() {
		return this.regions;
	}

	public final List<Biome> getBiomes() {
		return this.biomes;
	}

	/**
	 * Looks up bait settings by this fish's item rather than by its ID, so a non-null result means
	 * the fish's item is itself registered as a bait, which is what asBait tests.
	 */
	public final BaitProperties getBaitProperties() {
		a plugin = JavaPlugin.getPlugin(a.class);
		d gameManager = plugin.a_3();
		
		com.torvovan.dreamfish.g.a.a baitManager = gameManager.getBaitManager();
		
		return baitManager.getBaitProperties(this.getItem());
	}
	
	public final boolean asBait() {
		return this.getBaitProperties() != null;
	}
	
	/**
	 * Visits every registered bait and keeps those whose fish list contains this fish's ID,
	 * ignoring case. The list is built anew on each call and is empty when no bait names the fish.
	 */
	public final List<BaitProperties> getAllConnectBaitProperties() {
		a plugin = JavaPlugin.getPlugin(a.class);
		d gameManager = plugin.a_3();
		com.torvovan.dreamfish.g.a.a baitManager = gameManager.getBaitManager();
		
		List<BaitProperties> connectBaitProperties = new ArrayList<>();
		
		for (BaitProperties baitProperties : baitManager.getAllBaitProperties()) {
			BaitFishing baitFishing = baitProperties.getBaitFishing();
			
			for (String fish : baitFishing.getFishes()) {
				if (fish.equalsIgnoreCase(this.getID())) {
					connectBaitProperties.add(baitProperties);
				}
			}
		}
		
		return connectBaitProperties;
	}
	
	/**
	 * Finds the bait by name first, then returns it only if its fish list names this fish. A null
	 * or unknown name gives null, and so does a bait that exists but targets other fish.
	 */
	public final BaitProperties getConnectBaitProperties(String bait) {
		a plugin = JavaPlugin.getPlugin(a.class);
		d gameManager = plugin.a_3();
		com.torvovan.dreamfish.g.a.a baitManager = gameManager.getBaitManager();
		
		if (bait != null) {
			BaitProperties baitProperties = baitManager.getBaitProperties(bait);
			
			if (baitProperties != null) {
				BaitFishing baitFishing = baitProperties.getBaitFishing();
				
				for (String fish : baitFishing.getFishes()) {
					if (fish.equalsIgnoreCase(this.getID())) {
						return baitProperties;
					}
				}
			}
		}
		
		return null;
	}
	
	public final boolean hasConnectBait(String bait) {
		return this.getConnectBaitProperties(bait) != null;
	}
	
	/**
	 * A null bait name or a bait that does not list this fish gives 0. Otherwise the result is
	 * this fish's possibility entry in that bait's BaitFishing, found by a case-insensitive ID
	 * match.
	 */
	public final double getPossibility(String bait) {
		if (bait != null) {
			BaitProperties baitProperties = this.getConnectBaitProperties(bait);
			
			if (baitProperties != null) {
				BaitFishing baitFishing = baitProperties.getBaitFishing();
				return baitFishing.getFishPossibility(this.getID());
			}
		}
		
		return 0;
	}

	/**
	 * Same lookup as getPossibility, but reads the chance value of the matching entry.
	 */
	public final double getChance(String bait) {
		if (bait != null) {
			BaitProperties baitProperties = this.getConnectBaitProperties(bait);
			
			if (baitProperties != null) {
				BaitFishing baitFishing = baitProperties.getBaitFishing();
				return baitFishing.getFishChance(this.getID());
			}
		}
		
		return 0;
	}

}
