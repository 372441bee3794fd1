/*
 * Loads fish definitions from the file named by Path_Fish, creating it from the bundled default
 * when absent. It records each fish's item, average length, average weight, price and biome list
 * in static maps keyed by section name. A fish can name baits under a Bait section; the
 * possibility and success rate read there are written into BaitChanceConfig's per-bait maps, which
 * must already exist, so BaitChanceConfig.setup has to run first. A fish marked As_Bait is itself
 * registered as a bait in BaitChanceConfig, and FishingInteractListener later reads the length and
 * weight maps to size a caught fish.
 */
package com.torvovan.dreamfish.bait;

import com.torvovan.dreamfish.util.fishing.BaitData;
import com.torvovan.dreamfish.util.BiomeUtil;
import com.torvovan.dreamfish.util.FileUtil;
import com.torvovan.dreamfish.util.ItemUtil;
import com.torvovan.dreamfish.util.MaterialUtil;
import com.torvovan.dreamfish.util.MessageFormatter;
import com.torvovan.dreamfish.util.NumberUtil;
import com.torvovan.dreamfish.util.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class FishData {
	
	/**
	 * The five maps share keys, and a fish is stored only if its material resolved.
	 */
	public static final HashMap<String, ItemStack> fishItems = new HashMap<String, ItemStack>();
	public static final HashMap<String, Double> fishLengths = new HashMap<String, Double>();
	public static final HashMap<String, Double> fishWeights = new HashMap<String, Double>();
	public static final HashMap<String, Double> fishPrices = new HashMap<String, Double>();
	/**
	 * Only names that BiomeUtil.isBiome accepts are kept, so a fish may map to an empty list.
	 */
	public static final HashMap<String, List<Biome>> fishBiomes = new HashMap<String, List<Biome>>();
	
	private static FileConfiguration config;
	
	public static final FileConfiguration getConfig(){
		return config;
	}
	
	public static final void setup(){
		String path = TextUtil.getText("Path_Fish");
		File file = FileUtil.getDataFile(path);
		
		if(!file.exists()) FileUtil.saveDefaultResource(TextUtil.getText("Path_Fish"));
		config = FileUtil.loadConfig(file);
		
		for(String key : config.getKeys(false)){
			ConfigurationSection mainDataSection = config.getConfigurationSection(key);
			
			final List<String> lores = new ArrayList<String>();
			final List<Biome> biomes = new ArrayList<Biome>();
			
			// Both maps are filled together for each bait name, so they hold the same keys; the
			// later get on the success-rate map relies on that.
			final HashMap<String, Integer> mapBaitPossibility = new HashMap<String, Integer>();
			final HashMap<String, Double> mapBaitSuccessRate = new HashMap<String, Double>();
			
			// As_Bait stays false when the key is absent.
			boolean asBait = false;

			String name = null;
			Material material = null;
			
			int data = 0;
			
			double averageLength = 0.00D;
			double averageWeight = 0.00D;
			double price = 0.00D;
			
			for(String mainData : mainDataSection.getKeys(false)){
				if(mainData.equalsIgnoreCase("Name") || 
				   mainData.equalsIgnoreCase("Display") || 
				   mainData.equalsIgnoreCase("Display_Name")){
					
					name = MessageFormatter.colorize(mainDataSection.getString(mainData));
					
				}else if(mainData.equalsIgnoreCase("Material")){
					
					material = MaterialUtil.getMaterial(mainDataSection.getString(mainData));
					
				}else if(mainData.equalsIgnoreCase("Data")){
					
					data = mainDataSection.getInt(mainData);
					
				}else if(mainData.equalsIgnoreCase("As_Bait")){
					
					asBait = mainDataSection.getBoolean(mainData);
					
				}else if(mainData.equalsIgnoreCase("Average_Length")){
					
					averageLength = mainDataSection.getDouble(mainData);
					
				}else if(mainData.equalsIgnoreCase("Average_Weight")){
					
					averageWeight = mainDataSection.getDouble(mainData);
					
				}else if(mainData.equalsIgnoreCase("Price")){
					
					price = mainDataSection.getDouble(mainData);
					
				}else if(mainData.equalsIgnoreCase("Bait")){
					
					// Each child of Bait is a bait name holding Possibility and Success_Rate; a
					// missing field keeps its default of 1 or 0.
					final ConfigurationSection baitSection = mainDataSection.getConfigurationSection(mainData);
					
					for(String bait : baitSection.getKeys(false)){
						
						final ConfigurationSection baitDataSection = baitSection.getConfigurationSection(bait);
						
						int baitPossibility = 1;
						double baitSuccessRate = 0.00D;
						
						for(String baitData : baitDataSection.getKeys(false)){
							if(baitData.equalsIgnoreCase("Possibility")){
								baitPossibility = baitDataSection.getInt(baitData);
							}else if(baitData.equalsIgnoreCase("Success_Rate")){
								baitSuccessRate = baitDataSection.getDouble(baitData);
							}
						}
						
						// Possibility has a floor of 1 and success rate a floor of 0, with each
						// value itself passed as the upper bound.
						baitPossibility = NumberUtil.clamp(baitPossibility,1,baitPossibility);
						baitSuccessRate = NumberUtil.clamp(baitSuccessRate,0.00D,baitSuccessRate);
						
						mapBaitPossibility.put(bait, baitPossibility);
						mapBaitSuccessRate.put(bait, baitSuccessRate);
					}
					
				}else if(mainData.equalsIgnoreCase("Biome") || 
						 mainData.equalsIgnoreCase("Biomes")){
					
					for(String biomeKey : mainDataSection.getStringList(mainData)){
						// Unrecognised biome names are dropped without any message.
						if(BiomeUtil.isBiome(biomeKey)){
							biomes.add(BiomeUtil.getBiome(biomeKey));
						}
					}
					
				}else if(mainData.equalsIgnoreCase("Lores") || 
						 mainData.equalsIgnoreCase("Lore")){
					
					for(String lore : mainDataSection.getStringList(mainData)){
						lores.add(MessageFormatter.colorize(lore));
					}
					
				}
			}

			// A section without a resolvable material is skipped entirely, including its Bait
			// links and As_Bait registration.
			if(material != null){
				ItemStack item = new ItemStack(material);
				
				// Length and weight are floored at 1 rather than 0, unlike price and data.
				averageLength = NumberUtil.clamp(averageLength,1.00D,averageLength);
				averageWeight = NumberUtil.clamp(averageWeight,1.00D,averageWeight);
				price = NumberUtil.clamp(price,0.00D,price);
				data = NumberUtil.clamp(data,0,data);
				
				ItemUtil.setDurability(item, (short) data);

				if(name != null) ItemUtil.setDisplayName(item, name);
				if(!lores.isEmpty()) ItemUtil.setLore(item, lores);
				
				// The fish item becomes a bait under the fish's own key with fresh empty maps; put
				// replaces any bait already stored under that key, including the fish links it
				// held.
				if(asBait){
					HashMap<String, Integer> emptyBaitFishPossibility = new HashMap<String, Integer>();
					HashMap<String, Double> emptyBaitFishSuccessRate = new HashMap<String, Double>();
					BaitChanceConfig.baitItems.put(key, item);
					BaitChanceConfig.baitPrices.put(key, price);
					BaitChanceConfig.baitPossibilities.put(key, emptyBaitFishPossibility);
					BaitChanceConfig.baitSuccessRates.put(key, emptyBaitFishSuccessRate);
				}
				
				// Only bait names that BaitData.isBait accepts are linked, and the result of
				// BaitData.findBaitName is used as the key into BaitChanceConfig's maps.
				if(!mapBaitPossibility.isEmpty()){
					for(String keyBait : mapBaitPossibility.keySet()){
						if(BaitData.isBait(keyBait)){
							final String bait = BaitData.findBaitName(keyBait);
							final int possibility = mapBaitPossibility.get(keyBait);
							final double successRate = mapBaitSuccessRate.get(keyBait);
							
							// get(bait) returns the inner map made by BaitChanceConfig.setup or by
							// an earlier As_Bait fish, and this fish key is recorded in it.
							BaitChanceConfig.baitPossibilities.get(bait).put(key, possibility);
							BaitChanceConfig.baitSuccessRates.get(bait).put(key, successRate);
						}
					}
				}
				
				fishItems.put(key, item);
				fishLengths.put(key, averageLength);
				fishWeights.put(key, averageWeight);
				fishPrices.put(key, price);
				fishBiomes.put(key, biomes);
				
			}else continue;
		}
	}
	
	/**
	 * Clears only this class's maps; bait entries and links written into BaitChanceConfig stay
	 * until BaitChanceConfig.reset.
	 */
	public static final void reset(){
		fishItems.clear();
		fishLengths.clear();
		fishWeights.clear();
		fishPrices.clear();
		fishBiomes.clear();
	}
}
