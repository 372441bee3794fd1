package com.torvovan.dreamfish.util.fishing;

import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.util.ItemUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.inventory.ItemStack;

/**
 * Thin wrappers around com.torvovan.dreamfish.bait.FishData, which shares this simple name. That
 * is why it is always referenced by its full name.
 */
public class FishData {
	
	/*
	 * Identification 
	 */
	public static final boolean isFish(String fishName) {
		
		// Fish names are compared ignoring case.
		for (String key : com.torvovan.dreamfish.bait.FishData.fishItems.keySet()) {
			
			if (key.equalsIgnoreCase(fishName)) {
				
				return true;
				
			}			
		}
		
		return false;
		
	}
	
	/*
	 * Finder
	 */
	public static final String findFishName(String fishName) {
		
		for (String key : com.torvovan.dreamfish.bait.FishData.fishItems.keySet()) {
			
			if (key.equalsIgnoreCase(fishName)) {
				
				return (key);
				
			}			
		}
		
		// Returns the configured spelling of the name, or the input unchanged when no fish
		// matches.
		return fishName;
		
	}
	
	/*
	 * Getter && Setter
	 */
    public static final ItemStack getFishItem(String fishName) {
    	
    	// This is an exact-case lookup. Pass a name taken from findFishName.
    	return com.torvovan.dreamfish.bait.FishData.fishItems.get(fishName);
    	
    }
    
	public static final boolean isFishItem(ItemStack item) {
		
		// The check uses a copy set to amount 1, so a stack of any size matches. The caller's
		// stack is left unchanged.
		ItemStack itemChange = new ItemStack(item);
		
		ItemUtil.setAmount(itemChange, 1);
		
		for (String key : com.torvovan.dreamfish.bait.FishData.fishItems.keySet()) {
			
			if (com.torvovan.dreamfish.bait.FishData.fishItems.get(key).equals(itemChange)) {
				
				return true;
				
			}
		}
		
		return false;
		
	}
	
    public static final String getFishName(ItemStack item) {
    	
		ItemStack itemChange = new ItemStack(item);
		ItemUtil.setAmount(itemChange, 1);
	
		for (String key : com.torvovan.dreamfish.bait.FishData.fishItems.keySet()) {
			
			if (com.torvovan.dreamfish.bait.FishData.fishItems.get(key).equals(itemChange)) {
				
				return (key);
				
			}
		}
		
		return null;
    	
    }
    
	public static final double getFishPrice(String fishName) {
		
		// Returns 0 for names that are not fish. The same fallback applies to size and rarity
		// below. A fish name in another case is looked up under its configured spelling.
		if (isFish(fishName)) {
			
			return com.torvovan.dreamfish.bait.FishData.fishPrices.get(findFishName(fishName));
			
		} else {
			
			return 0D;
			
		}
		
	}
	
	public static final double getFishAverageSize(String fishName) {
		
		if (isFish(fishName)) {
			
			return com.torvovan.dreamfish.bait.FishData.fishLengths.get(findFishName(fishName));
			
		} else {
			
			return 0;
			
		}
		
	}
	
	public static final double getFishRarity(String fishName) {
		
		if (isFish(fishName)) {
			
			return com.torvovan.dreamfish.bait.FishData.fishWeights.get(findFishName(fishName));
			
		} else {
			
			return 0;
			
		}
		
	}
	
	/**
	 * For a known fish, the stored list itself is returned, not a copy. An unknown fish gets a new
	 * empty list.
	 */
	public static final List<Biome> getFishBiomes(String fishName) {
		
		if (isFish(fishName)) {
			
			return com.torvovan.dreamfish.bait.FishData.fishBiomes.get(findFishName(fishName));
			
		} else {
			
			return new ArrayList<Biome>();
			
		}
		
	}
	
	/*
	 * Interface
	 */
	public static final boolean isFishUsableAsBait(String fishName) {
		
		// The full configured fish item is compared with equals against every configured bait
		// item.
		if (isFish(fishName)) {
			
			ItemStack item = FishData.getFishItem(findFishName(fishName));
			
			for (ItemStack baitItem : BaitChanceConfig.baitItems.values()) {
				
				if (baitItem.equals(item)) {
					
					return true;
					
				}
			}
			
			return false;
			
		} else {
			
			return false;
			
		}
		
	}
	
	public static final List<String> getBaitsForFish(String fishName) {
		
		List<String> baitList = new ArrayList<String>();
		
		if (isFish(fishName)) {
			
			// Collects every bait whose possibility table has the fish's configured name as a key.
			// The list is empty for unknown fish or when no bait matches.
			for (String baitName : BaitChanceConfig.baitPossibilities.keySet()) {
				
				if (BaitChanceConfig.baitPossibilities.get(baitName).containsKey(findFishName(fishName))) {
					
					baitList.add(baitName);
					
				}
			}
			
			return baitList;
			
		} else {
			
			return baitList;
			
		}
		
	}
	
	/**
	 * Get the configured possibility of the fish for the given bait
	 * 
	 * @param givenFishName
	 * @param givenBaitName
	 * 
	 * @return double
	 */
	public static final double getFishChanceForBait(String givenFishName, String givenBaitName) {
		
		// Both names are first normalised to their configured spelling. Returns 0 when the bait is
		// unknown or the fish is not in its table.
		String fishName = findFishName(givenFishName);
		String baitName = BaitData.findBaitName(givenBaitName);
		
		if (BaitChanceConfig.baitPossibilities.containsKey(baitName)) {
		
			for (String key : BaitChanceConfig.baitPossibilities.get(baitName).keySet()) {
				
				if (key.equalsIgnoreCase(fishName)) {
					
					return BaitChanceConfig.baitPossibilities.get(baitName).get(key);
					
				}
			}
			
			return 0;
			
		} else {
			
			return 0;
			
		}
		
	}
	
	/**
	 * The bait name is not normalised here, so it must match exactly. Only the fish name is
	 * compared ignoring case.
	 */
	public static final double getFishBaitModifier(String fishName, String baitName) {
		
		if (BaitChanceConfig.baitSuccessRates.containsKey(baitName)) {
		
			for (String key : BaitChanceConfig.baitSuccessRates.get(baitName).keySet()) {
				
				if (key.equalsIgnoreCase(fishName)) {
					
					return BaitChanceConfig.baitSuccessRates.get(baitName).get(key);
					
				}
			}
			
			return 0;
			
		} else {
			
			return 0;
			
		}
		
	}
	
}
