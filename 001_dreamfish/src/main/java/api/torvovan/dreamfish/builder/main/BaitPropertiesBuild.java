/*
 * Adds a price and two per-fish weight maps to a bait, keyed by fish name and looked up without
 * regard to case.
 */
package api.torvovan.dreamfish.builder.main;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;

public class BaitPropertiesBuild extends BaitBuild {
	
	private double price;
	
	private HashMap<String, Double> fishPossibility = new HashMap<String, Double>();
	private HashMap<String, Double> fishSuccessRate = new HashMap<String, Double>();
	
	public BaitPropertiesBuild(ItemStack item, boolean buyable, double price) {
		super(item, buyable);
		this.price = price;
	}
	/**
	 * Keeps the given maps themselves, not copies, so the caller's later edits show up here; the
	 * other constructor starts both maps empty.
	 */
	public BaitPropertiesBuild(ItemStack item, boolean buyable, double price, HashMap<String, Double> fishPossibility, HashMap<String, Double> fishSuccessRate) {
		super(item, buyable);
		this.price = price;
		this.fishPossibility = fishPossibility;
		this.fishSuccessRate = fishSuccessRate;
	}
	
	public final double getPrice() {
		return this.price;
	}
	
	public final HashMap<String, Double> getFishPossibility() {
		return this.fishPossibility;
	}
	public final HashMap<String, Double> getFishSuccessRate() {
		return this.fishSuccessRate;
	}
	
	// 魚名 (大文字小文字を区別しない) でPossibilityを取得
	public final double getFishPossibility(String fish) {
		if (fish != null) {
			for (String key : this.fishPossibility.keySet()) {
				if (key.equalsIgnoreCase(fish)) {
					return this.fishPossibility.get(key);
				}
			}
		}
		
		return 0;
	}
	public final double getFishChance(String fish) {
		if (fish != null) {
			for (String key : this.fishSuccessRate.keySet()) {
				if (key.equalsIgnoreCase(fish)) {
					return this.fishSuccessRate.get(key);
				}
			}
		}
		
		return 0;
	}
	
	/**
	 * Sums every possibility weight: 2 for Cod and 3 for Salmon give 5, and an empty map gives 0.
	 */
	public final double getTotalPossibility() {
		double totalPossibility = 0;
		
		for (double possibility : this.fishPossibility.values()) {
			totalPossibility += possibility;
		}
		
		return totalPossibility;
	}
}
