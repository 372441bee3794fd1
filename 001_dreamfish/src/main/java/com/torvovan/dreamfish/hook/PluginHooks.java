/*
 * Detects which optional plugins are enabled and records each in a static flag read through the
 * getters. setup checks seven plugins in turn the same way: if the plugin manager reports one
 * enabled, its flag is set and, when MainConfig.isHookMessage is true, the prefixed Hook_Message
 * text is sent with the hook_plugin variable filled in. MainConfig.setup must run first, or
 * isHookMessage is still false and no message is sent. Vault differs, needing a registered Economy
 * service as well.
 */
package com.torvovan.dreamfish.hook;

import com.torvovan.dreamfish.economy.EconomyUtil;
import com.torvovan.dreamfish.plugin.DreamFishPlugin;
import com.torvovan.dreamfish.util.ConsoleUtil;
import com.torvovan.dreamfish.util.Language;
import com.torvovan.dreamfish.util.MessageFormatter;

import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class PluginHooks {
	
	/**
	 * setup never resets a flag to false, so calling it again cannot clear one.
	 */
	private static boolean placeholderApiEnabled;
	private static boolean mvdwPlaceholderApiEnabled;
	private static boolean vaultEnabled;
	private static boolean holographicDisplaysEnabled;
	private static boolean citizensEnabled;
	private static boolean mcmmoEnabled;
	private static boolean jobsEnabled;
	
	public static final boolean isPlaceholderApiEnabled() {
		return placeholderApiEnabled;
	}
	
	public static final boolean isMvdwPlaceholderApiEnabled() {
		return mvdwPlaceholderApiEnabled;
	}
	
	public static final boolean isVaultEnabled() {
		return vaultEnabled;
	}
	
	public static final boolean isHolographicDisplaysEnabled() {
		return holographicDisplaysEnabled;
	}
	
	public static final boolean isCitizensEnabled() {
		return citizensEnabled;
	}
	
	public static final boolean isMcmmoEnabled() {
		return mcmmoEnabled;
	}
	
	public static final boolean isJobsEnabled() {
		return jobsEnabled;
	}
	
	/**
	 * The blocks are independent; their order only sets the order of console messages.
	 */
	public static final void setup() {
		
		if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
			
			String message;
			// The map holds only hook_plugin, which MessageFormatter.format substitutes into the
			// Hook_Message text.
			final HashMap<String, String> variables = new HashMap<>();
			
			placeholderApiEnabled = true;
			
			if (MainConfig.isHookMessage()) {
				
				message = Language.getPrefix() + Language.getText("Hook_Message");
				
				variables.put("hook_plugin", "PlaceholderAPI");
				message = MessageFormatter.format(variables, message);
				
				ConsoleUtil.sendMessage(message);
			}
		}
		
		if (Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
			
			String message;
			final HashMap<String, String> variables = new HashMap<>();
			
			mvdwPlaceholderApiEnabled = true;
			
			if (MainConfig.isHookMessage()) {
				
				message = Language.getPrefix() + Language.getText("Hook_Message");
				
				variables.put("hook_plugin", "MVdWPlaceholderAPI");
				message = MessageFormatter.format(variables, message);
				
				ConsoleUtil.sendMessage(message);
			}
		}
		
		// Vault being enabled is not enough: with no Economy registration, economyProvider is null
		// and setEconomy is skipped.
		if (Bukkit.getPluginManager().isPluginEnabled("Vault")) {
			
			final DreamFishPlugin plugin = DreamFishPlugin.getInstance();
			final RegisteredServiceProvider<Economy> economyProvider = plugin.getServer().getServicesManager().getRegistration(Economy.class);
			
			if (economyProvider != null) {
				
				EconomyUtil.setEconomy(economyProvider.getProvider());
			}
			
			// vaultEnabled depends on EconomyUtil.getEconomy returning non-null, not on
			// economyProvider directly.
			if (EconomyUtil.getEconomy() != null) {
				
				String message;
				final HashMap<String, String> variables = new HashMap<>();
				
				vaultEnabled = true;
				
				if (MainConfig.isHookMessage()) {
					
					message = Language.getPrefix() + Language.getText("Hook_Message");
					
					variables.put("hook_plugin", "Vault");
					message = MessageFormatter.format(variables, message);
					
					ConsoleUtil.sendMessage(message);
				}
			}
		}
		
		if (Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
			
			String message;
			final HashMap<String, String> variables = new HashMap<>();
			
			holographicDisplaysEnabled = true;
			
			if (MainConfig.isHookMessage()) {
				
				message = Language.getPrefix() + Language.getText("Hook_Message");
				
				variables.put("hook_plugin", "HolographicDisplays");
				message = MessageFormatter.format(variables, message);
				
				ConsoleUtil.sendMessage(message);
			}
		}
		
		if (Bukkit.getPluginManager().isPluginEnabled("Citizens")) {
			
			String message;
			final HashMap<String, String> variables = new HashMap<>();
			
			citizensEnabled = true;
			
			if (MainConfig.isHookMessage()) {
				
				message = Language.getPrefix() + Language.getText("Hook_Message");
				
				variables.put("hook_plugin", "Citizens");
				message = MessageFormatter.format(variables, message);
				
				ConsoleUtil.sendMessage(message);
			}
		}
		
		if (Bukkit.getPluginManager().isPluginEnabled("mcMMO")) {
			
			String message;
			final HashMap<String, String> variables = new HashMap<>();
			
			mcmmoEnabled = true;
			
			if (MainConfig.isHookMessage()) {
				
				message = Language.getPrefix() + Language.getText("Hook_Message");
				
				variables.put("hook_plugin", "mcMMO");
				message = MessageFormatter.format(variables, message);
				
				ConsoleUtil.sendMessage(message);
			}
		}
		
		if (Bukkit.getPluginManager().isPluginEnabled("Jobs")) {
			
			String message;
			final HashMap<String, String> variables = new HashMap<>();
			
			jobsEnabled = true;
			
			if (MainConfig.isHookMessage()) {
				
				message = Language.getPrefix() + Language.getText("Hook_Message");
				
				// The plugin is detected as Jobs but named JobsReborn in the message.
				variables.put("hook_plugin", "JobsReborn");
				message = MessageFormatter.format(variables, message);
				
				ConsoleUtil.sendMessage(message);
			}
		}
	}
}
