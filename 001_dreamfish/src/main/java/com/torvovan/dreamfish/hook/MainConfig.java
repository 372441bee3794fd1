/*
 * Holds the plugin's main settings as static fields, filled in one pass by setup and read through
 * static getters elsewhere. No config path is written here: each is the text TextUtil.getText
 * returns for a fixed key. Until setup runs, getters return Java defaults (false, 0, 0.0, null),
 * and setup must run again to pick up edits to the file.
 */
package com.torvovan.dreamfish.hook;

import com.torvovan.dreamfish.plugin.DreamFishPlugin;
import com.torvovan.dreamfish.util.EntityTypeUtil;
import com.torvovan.dreamfish.util.TextUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;

public class MainConfig {
	
	/**
	 * Feature switches read with getBoolean; a path missing from both the file and its defaults
	 * reads as false.
	 */
	private static boolean hookMessage;
	private static boolean fishName;
	private static boolean fishAggressive;
	private static boolean buyBait;
	private static boolean sellFish;
	private static boolean sellBait;
	private static boolean hookMcmmo;
	private static boolean hookJobs;
	
	/**
	 * Display strings; getString gives null for a path with no value or default.
	 */
	private static String	pattern;
	private static String 	codeBar;
	private static String 	codeBarLife;
	private static String 	codeBarEmpty;
	private static String 	codeCurrency;
	/**
	 * Integer settings read with getInt, 0 when the path is absent.
	 */
	private static int 		totalBarLife;
	private static int 		listContent;
	/**
	 * Tuning numbers read with getDouble, 0.0 when absent; setup applies no range check, so values
	 * pass through as written.
	 */
	private static double 	effectRange;
	private static double 	pullPower;
	private static double 	offsetFishPower;
	private static double 	defaultFishPower;
	private static double 	defaultFishChanceTurnAround;
	private static double 	defaultMaxFishSpeed;
	private static double 	defaultMaxFishDive;
	private static double 	defaultMaxFishPower;
	private static double 	defaultMaxLuresTension;
	private static double 	defaultExp;
	private static double	expMultiplierMcmmo;
	private static double	expMultiplierJobs;
	/**
	 * After setup this falls back to SQUID when the configured name does not resolve.
	 */
	private static EntityType defaultFishType;
	
	public static final boolean isHookMessage() {
		return hookMessage;
	}
	
	public static final boolean isFishName() {
		return fishName;
	}
	
	public static final boolean isFishAggressive() {
		return fishAggressive;
	}
	
	public static final boolean isBuyBait() {
		return buyBait;
	}
	
	public static final boolean isSellFish() {
		return sellFish;
	}
	
	public static final boolean isSellBait() {
		return sellBait;
	}
	
	public static final boolean isHookMcmmo() {
		return hookMcmmo;
	}
	
	public static final boolean isHookJobs() {
		return hookJobs;
	}
	
	public static final String getPattern() {
		return pattern;
	}
	
	public static final double getEffectRange() {
		return effectRange;
	}
	
	public static final String getCodeBar() {
		return codeBar;
	}
	
	public static final String getCodeBarLife() {
		return codeBarLife;
	}
	
	public static final String getCodeBarEmpty() {
		return codeBarEmpty;
	}
	
	public static final String getCodeCurrency() {
		return codeCurrency;
	}
	
	public static final int getTotalBarLife() {
		return totalBarLife;
	}
	
	public static final int getListContent() {
		return listContent;
	}
	
	public static final double getPullPower() {
		return pullPower;
	}
	
	public static final double getOffsetFishPower() {
		return offsetFishPower;
	}
	
	public static final double getDefaultFishPower() {
		return defaultFishPower;
	}
	
	public static final double getDefaultFishChanceTurnAround() {
		return defaultFishChanceTurnAround;
	}
	
	public static final double getDefaultMaxFishSpeed() {
		return defaultMaxFishSpeed;
	}
	
	public static final double getDefaultMaxFishDive() {
		return defaultMaxFishDive;
	}
	
	public static final double getDefaultMaxFishPower() {
		return defaultMaxFishPower;
	}
	
	public static final double getDefaultMaxLuresTension() {
		return defaultMaxLuresTension;
	}
	
	public static final double getDefaultExp() {
		return defaultExp;
	}
	
	public static final double getExpMultiplierMcmmo() {
		return expMultiplierMcmmo;
	}
	
	public static final double getExpMultiplierJobs() {
		return expMultiplierJobs;
	}
	
	public static final EntityType getDefaultFishType() {
		return defaultFishType;
	}

	/**
	 * Reads every field in one pass; it must run before any getter is used.
	 */
	public static final void setup() {

		final DreamFishPlugin plugin = DreamFishPlugin.getInstance();
		
		// saveDefaultConfig writes the bundled config.yml only when no file exists, and
		// reloadConfig then reads the file on disk, so each call sees edits made since the last
		// load.
		plugin.saveDefaultConfig();
		plugin.reloadConfig();
		
		final FileConfiguration config = plugin.getConfig();

		// If a text key resolves to the wrong path, the getter returns the type's default instead
		// of failing.
		hookMessage					= config.getBoolean(TextUtil.getText("Config_Hook_Message"));
		fishName               		= config.getBoolean(TextUtil.getText("Config_Enable_Fish_Name"));
		fishAggressive    			= config.getBoolean(TextUtil.getText("Config_Enable_Fish_Aggressive"));
		buyBait               		= config.getBoolean(TextUtil.getText("Config_Enable_Buy_Bait"));
		sellFish      				= config.getBoolean(TextUtil.getText("Config_Enable_Sell_Fish"));
		sellBait         	 		= config.getBoolean(TextUtil.getText("Config_Enable_Sell_Bait"));
		hookMcmmo          			= config.getBoolean(TextUtil.getText("Config_Enable_Hook_mcMMO"));
		hookJobs          			= config.getBoolean(TextUtil.getText("Config_Enable_Hook_Jobs"));
		pattern 		   	 		= config.getString(TextUtil.getText("Config_Utility_Pattern"));
		effectRange 			 	= config.getDouble(TextUtil.getText("Config_Effect_Range"));
		codeBar 			 		= config.getString(TextUtil.getText("Config_Code_Bar"));
		codeBarLife 			 	= config.getString(TextUtil.getText("Config_Code_Bar_Life"));
		codeBarEmpty 			 	= config.getString(TextUtil.getText("Config_Code_Bar_Empty"));
		codeCurrency 		 	 	= config.getString(TextUtil.getText("Config_Code_Currency"));
		totalBarLife 		 	 	= config.getInt(TextUtil.getText("Config_Total_Bar_Life"));
		listContent 		 	 	= config.getInt(TextUtil.getText("Config_List_Content"));
		pullPower 			 	 	= config.getDouble(TextUtil.getText("Config_Pull_Power"));
		offsetFishPower 	 	 	= config.getDouble(TextUtil.getText("Config_Offset_Fish_Power"));
		defaultFishPower 	 	 	= config.getDouble(TextUtil.getText("Config_Default_Fish_Power"));
		defaultFishChanceTurnAround = config.getDouble(TextUtil.getText("Config_Default_Fish_Chance_Turn_Around"));
		defaultMaxFishSpeed 	 	= config.getDouble(TextUtil.getText("Config_Default_Max_Fish_Speed"));
		defaultMaxFishDive 	 	 	= config.getDouble(TextUtil.getText("Config_Default_Max_Fish_Dive"));
		defaultMaxFishPower 	 	= config.getDouble(TextUtil.getText("Config_Default_Max_Fish_Power"));
		defaultMaxLuresTension 	 	= config.getDouble(TextUtil.getText("Config_Default_Max_Lures_Tension"));
		defaultExp 			 	 	= config.getDouble(TextUtil.getText("Config_Default_Exp"));
		expMultiplierMcmmo 			= config.getDouble(TextUtil.getText("Config_Exp_Multiplier_mcMMO"));
		expMultiplierJobs 			= config.getDouble(TextUtil.getText("Config_Exp_Multiplier_Jobs"));
		// EntityTypeUtil.getEntityType runs twice on the same string, once for the null test and
		// once for the value; a name it cannot resolve gives null on the test, so SQUID is stored.
		defaultFishType 		 	= EntityTypeUtil.getEntityType(config.getString(TextUtil.getText("Config_Default_Fish_Type"))) != null ? EntityTypeUtil.getEntityType(config.getString(TextUtil.getText("Config_Default_Fish_Type"))) : EntityType.SQUID;
	}
}
