/*
 * Holds, for one bait, the fish it can catch and each fish's possibility and chance. Registration
 * stores entries under the exact fish name, while lookups match names case-insensitively by
 * scanning the keys. The per-fish getters and the possibility total all read from this one map.
 */
package com.torvovan.dreamfish.bait;

import java.util.Collection;
import java.util.HashMap;

public class BaitFishing {

    /**
     * Never null after construction, because a null map passed in is replaced by an empty one.
     */
    private HashMap<String, BaitFishingProperties> mapBaitFishingProperties;

    protected BaitFishing() {
        this(null);
    }

    protected BaitFishing(HashMap<String, BaitFishingProperties> mapBaitFishingProperties) {
        this.mapBaitFishingProperties = mapBaitFishingProperties != null ? mapBaitFishingProperties : new HashMap<String, BaitFishingProperties>();
    }

    public final Collection<String> getFishes() {
        return this.mapBaitFishingProperties.keySet();
    }

    public final Collection<BaitFishingProperties> getAllBaitFishingProperties() {
        return this.mapBaitFishingProperties.values();
    }

    /**
     * A linear scan with equalsIgnoreCase, so "Salmon" finds a fish stored as "salmon". If two
     * keys differ only in case, whichever the HashMap yields first wins; a null or unknown name
     * gives null.
     */
    public final BaitFishingProperties getBaitFishingProperties(String fish) {
        if (fish != null) {
            for (String key : this.getFishes()) {
                if (key.equalsIgnoreCase(fish)) {
                    return this.mapBaitFishingProperties.get(key);
                }
            }
        }
        return null;
    }

    public final boolean isExists(String fish) {
        return this.getBaitFishingProperties(fish) != null;
    }

    /**
     * Registering the same exact name again replaces the earlier entry, while names that differ in
     * case become separate entries; null is ignored.
     */
    public final void registerFish(BaitFishingProperties baitFishingProperties) {
        if (baitFishingProperties != null) {
            final String fish = baitFishingProperties.getFish();
            this.mapBaitFishingProperties.put(fish, baitFishingProperties);
        }
    }

    /**
     * An unknown fish reads as 0 instead of failing, here and in getFishChance.
     */
    public final double getFishPossibility(String fish) {
        final BaitFishingProperties baitFishingProperties = this.getBaitFishingProperties(fish);
        return baitFishingProperties != null
                ? baitFishingProperties.getPossibility()
                : 0;
    }

    public final double getFishChance(String fish) {
        final BaitFishingProperties baitFishingProperties = this.getBaitFishingProperties(fish);
        return baitFishingProperties != null
                ? baitFishingProperties.getChance()
                : 0;
    }

    /**
     * Sums over every registered fish and gives 0 when there are none; for example, possibilities
     * 1, 2 and 5 total 8.
     */
    public final double getTotalPossibility() {
        double totalPossibility = 0;
        for (BaitFishingProperties baitFishingProperties : this.getAllBaitFishingProperties()) {
            final double possibility = baitFishingProperties.getPossibility();
            totalPossibility += possibility;
        }
        return totalPossibility;
    }
}
