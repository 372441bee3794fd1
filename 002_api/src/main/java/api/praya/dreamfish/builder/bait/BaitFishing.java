/*
 * Holds, per fish name, one bait's fishing settings and answers lookups on them. registerFish
 * fills the map, the getters find a fish by name ignoring case, and getTotalPossibility sums the
 * possibility of every entry. Keys keep the case they were registered with.
 */
package api.praya.dreamfish.builder.bait;

import java.util.Collection;
import java.util.HashMap;

public class BaitFishing {

	private HashMap<String, BaitFishingProperties> mapBaitFishingProperties;

	public BaitFishing() {
		this(null);
	}

	public BaitFishing(HashMap<String, BaitFishingProperties> mapBaitFishingProperties) {
		// The given map is kept as is, not copied, so later changes the caller makes to it are
		// seen here; null gets a new empty map.
		this.mapBaitFishingProperties = mapBaitFishingProperties != null ? mapBaitFishingProperties : new HashMap<>();
	}

	public final Collection<String> getFishes() {
		return mapBaitFishingProperties.keySet();
	}
	
	public final Collection<BaitFishingProperties> getAllBaitFishingProperties() {
		return mapBaitFishingProperties.values();
	}

	/**
	 * Scans keys one by one with equalsIgnoreCase, so "salmon" finds an entry registered as
	 * "Salmon"; a null name or no match gives null.
	 */
	public final BaitFishingProperties getBaitFishingProperties(String fish) {
		if (fish != null) {
			for (String key : getFishes()) {
				if (key.equalsIgnoreCase(fish)) {
					return mapBaitFishingProperties.get(key);
				}
			}
		}

		return null;
	}

	public final boolean isExists(String fish) {
		return getBaitFishingProperties(fish) != null;
	}

	public final void registerFish(BaitFishingProperties baitFishingProperties) {
		if (baitFishingProperties != null) {
			final String fish = baitFishingProperties.getFish();
			this.mapBaitFishingProperties.put(fish, baitFishingProperties);
		}
	}

	public final double getFishPossibility(String fish) {
		BaitFishingProperties baitFishingProperties = getBaitFishingProperties(fish);
		return baitFishingProperties != null ? baitFishingProperties.getPossibility() : 0D;
	}
	
	public final double getFishChance(String fish) {
		BaitFishingProperties baitFishingProperties = getBaitFishingProperties(fish);
		return baitFishingProperties != null ? baitFishingProperties.getChance() : 0D;
	}

	/**
	 * For entries with possibility 2.0 and 3.0 this returns 5.0; an empty map gives 0.
	 */
	public final double getTotalPossibility() {
		double totalPossibility = 0;
		
		for (BaitFishingProperties baitFishingProperties : getAllBaitFishingProperties()) {
			double possibility = baitFishingProperties.getPossibility();
			totalPossibility = totalPossibility + possibility;
		}
		
		return totalPossibility;
	}
	
}
