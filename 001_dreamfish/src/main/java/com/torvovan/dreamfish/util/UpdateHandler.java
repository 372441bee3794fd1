/*
 * Reads the plugin's description data and checks it against values held by UpdateChecker. check
 * first stops the plugin when it is not activated, then compares name, company and author against
 * the plugin's name, version and first author, ignoring case; a null value skips its comparison,
 * and only the first mismatch is reported. Every failure goes through out, which logs a prefixed
 * message and disables the plugin. update only prints a notice when the version listed under the
 * "Free" key differs from build "3.3".
 */
package com.torvovan.dreamfish.util;

import com.torvovan.dreamfish.hook.UpdateChecker;
import com.torvovan.dreamfish.plugin.DreamFishPlugin;

import java.util.ArrayList;
import java.util.List;

public class UpdateHandler extends UpdateChecker {
	
	/*
	 * Getter && Setter
	 */
	public static final String getPluginName() {
		
		final DreamFishPlugin plugin = DreamFishPlugin.getInstance();
		
		return plugin.getDescription().getName();
		
	}
	
	public static final String getPluginAuthor() {
		
		final DreamFishPlugin plugin = DreamFishPlugin.getInstance();
		
		// Returns the first listed author; an empty author list would throw.
		return plugin.getDescription().getAuthors().get(0);
		
	}
	
	public static final String getPluginWebsite() {
		
		final DreamFishPlugin plugin = DreamFishPlugin.getInstance();
		
		return plugin.getDescription().getWebsite();
		
	}
	
	public static final String getPluginVersion() {
		
		final DreamFishPlugin plugin = DreamFishPlugin.getInstance();
		
		return plugin.getDescription().getVersion();
		
	}
	
	public static final String getUpdateKey() {
		
		return "Free";
		
	}
	
	/**
	 * Get version of this build
	 * 
	 * @return String
	 */
	public static final String getBuildVersion() {
		
		return "3.3";
		
	}
	
	/**
	 * Get version notes of this build
	 * 
	 * @return List
	 */
	public static final List<String> getVersionNotes() {
		
		// A build without changelog entries gets a new empty list, never null.
		if (getChangelogs().containsKey(getBuildVersion())) {
			
			return getChangelogs().get(getBuildVersion());
			
		} else {
			
			List<String> versionNotes = new ArrayList<String>();
			
			return versionNotes;
			
		}
		
	}
	
	/**
	 * Get version number for the given key
	 * 
	 * @param K_View
	 * @return String
	 */
	public static final String getUpdateValue(String K_View) {
		
		// Matches the key ignoring case and returns null when no key matches, which update treats
		// as no known version.
		for (String key : getVersions().keySet()) {
			
			if (key.equalsIgnoreCase(K_View)) {
				
				return getVersions().get(key);
				
			}
		}
		
		return null;
		
	}
	
	/*
	 * UpdateChecker method
	 */
	public static final void check() {
		
		if (!isActivated()) {
			
			final String text = Language.getText("Plugin_Deactivated");
			
			out(text);
			
			return;
			
		}
		
		if ((getName() != null) && !getName().equalsIgnoreCase(getPluginName())) { 
			
			warnMismatch();
			
			return;
			
		} else if ((getCompany() != null) && !getCompany().equalsIgnoreCase(getPluginVersion())) { 
			
			warnMismatch();
			
			return;
			
		} else if ((getAuthor() != null) && !getAuthor().equalsIgnoreCase(getPluginAuthor())) { 
			
			warnMismatch();
			
			return;
			
		}
		
	}
	
	public static final void warnMismatch() {
		
		final String text = Language.getText("Plugin_Information_Not_Match");
		
		out(text);
		
	}
	
	/*
	 * Out Plugin
	 */
	public static final void out(String text) {
		
		final DreamFishPlugin plugin = DreamFishPlugin.getInstance();
		
		final String message = Language.getPrefix() + text;
		
		ConsoleUtil.sendMessage(message);
		
		// Disabling comes after the message is sent, and check returns straight after each call to
		// this.
		plugin.getPluginLoader().disablePlugin(plugin);
		
	}
	
	/*
	 * Update Plugin
	 */
	public static final void update() {	
		
		// Nothing is printed when the key has no version or the two versions are equal ignoring
		// case.
		if ((getUpdateValue(getUpdateKey()) != null) && (!getBuildVersion().equalsIgnoreCase(getUpdateValue(getUpdateKey())))) {
			
			ConsoleUtil.sendMessage(Language.getPrefix() + "&2Plugin Updater&f:");
			ConsoleUtil.sendMessage(Language.getPrefix() + "&8Please download the latest version");
			
		}
		
	}
	
}
