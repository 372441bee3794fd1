/*
 * Loads bait definitions from the file named by the Path_Bait text, copying the bundled default
 * first if that file is missing, and fills four static maps keyed by each top-level section name.
 * Every bait with a resolvable material gets an item, a price and two empty per-fish maps, which
 * FishData.setup later fills with a possibility and a success rate per fish key, so this setup
 * must run before FishData.setup. reset empties all four maps so that a later setup starts without
 * stale keys.
 */
package com.torvovan.dreamfish.bait;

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
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class BaitChanceConfig {
	
	/**
	 * All four maps share the same keys, and a key appears only if its section named a material
	 * that MaterialUtil resolved.
	 */
	public static final HashMap<String, ItemStack> baitItems = new HashMap<String, ItemStack>();
	public static final HashMap<String, Double> baitPrices = new HashMap<String, Double>();
	/**
	 * Maps each bait key to fish key to possibility weight; the inner maps are created empty here
	 * and filled by FishData.setup.
	 */
	public static final HashMap<String, HashMap<String, Integer>> baitPossibilities = new HashMap<String, HashMap<String, Integer>>();
	/**
	 * Maps each bait key to fish key to success rate, filled the same way as baitPossibilities.
	 */
	public static final HashMap<String, HashMap<String, Double>> baitSuccessRates = new HashMap<String, HashMap<String, Double>>();
	
	private static FileConfiguration config;
	
	public static final FileConfiguration getConfig(){
		return config;
	}
	
	public static final void setup(){
		String path = TextUtil.getText("Path_Bait");
		File file = FileUtil.getDataFile(path);
		
		if(!file.exists()) FileUtil.saveDefaultResource(TextUtil.getText("Path_Bait"));
		config = FileUtil.loadConfig(file);
		
		for(String key : config.getKeys(false)){
			ConfigurationSection mainDataSection = config.getConfigurationSection(key);
			
			final List<String> lores = new ArrayList<String>();

			String name = null;
			Material material = null;
			
			int data = 0;
			
			double price = 0.00D;
			
			// Keys are matched case-insensitively and unknown keys are ignored; if more than one
			// name alias is present, the one read last wins.
			for(String mainData : mainDataSection.getKeys(false)){
				if(mainData.equalsIgnoreCase("Name") || 
				   mainData.equalsIgnoreCase("Display") || 
				   mainData.equalsIgnoreCase("Display_Name")){
					
					name = MessageFormatter.colorize(mainDataSection.getString(mainData));
					
				}else if(mainData.equalsIgnoreCase("Material")){
					
					material = MaterialUtil.getMaterial(mainDataSection.getString(mainData));
					
				}else if(mainData.equalsIgnoreCase("Data")){
					
					data = mainDataSection.getInt(mainData);
					
				}else if(mainData.equalsIgnoreCase("Price")){
					
					price = mainDataSection.getDouble(mainData);
					
				}else if(mainData.equalsIgnoreCase("Lores") || 
						 mainData.equalsIgnoreCase("Lore")){
					
					for(String lore : mainDataSection.getStringList(mainData)){
						lores.add(MessageFormatter.colorize(lore));
					}
				}
			}

			// Without a material the whole section is skipped, so none of the four maps gets this
			// key.
			if(material != null){
				ItemStack item = new ItemStack(material);
				HashMap<String, Integer> emptyBaitFishPossibility = new HashMap<String, Integer>();
				HashMap<String, Double> emptyBaitFishSuccessRate = new HashMap<String, Double>();
				
				// Bounded below at 0, with the value itself passed as the upper bound.
				price = NumberUtil.clamp(price,0.00D,price);
				data = NumberUtil.clamp(data,0,data);
				
				// Data is applied as durability, and the short cast keeps only the low 16 bits of
				// the int.
				ItemUtil.setDurability(item, (short) data);

				if(name != null) ItemUtil.setDisplayName(item, name);
				if(!lores.isEmpty()) ItemUtil.setLore(item, lores);
				
				baitItems.put(key, item);
				baitPrices.put(key, price);
				baitPossibilities.put(key, emptyBaitFishPossibility);
				baitSuccessRates.put(key, emptyBaitFishSuccessRate);
				
			}else continue;
		}
	}
	
	/**
	 * This also drops the entries that FishData.setup added for As_Bait fish, since they live in
	 * these same maps.
	 */
	public static final void reset(){
		baitItems.clear();
		baitPrices.clear();
		baitPossibilities.clear();
		baitSuccessRates.clear();
	}
}
