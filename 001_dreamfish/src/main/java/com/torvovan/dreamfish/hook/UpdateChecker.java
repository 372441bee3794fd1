/*
 * Reads a YAML document from a remote URL into static fields: plugin details, a developer list,
 * per-type versions and announcements, per-version changelogs and banned server IPs. Then, if
 * ServerIdentity reports this server banned, the reason stored for its IP goes to
 * UpdateHandler.out and no update check runs; otherwise UpdateHandler.check runs. An IOException
 * sends the prefixed Updater_Failed message instead.
 */
package com.torvovan.dreamfish.hook;

import com.torvovan.dreamfish.util.ConsoleUtil;
import com.torvovan.dreamfish.util.Language;
import com.torvovan.dreamfish.util.MessageFormatter;
import com.torvovan.dreamfish.util.ServerIdentity;
import com.torvovan.dreamfish.util.UpdateHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class UpdateChecker {

	private static boolean activated;
	private static String  name;
	private static String  company;
	private static String  author;
	private static String  website;
	/**
	 * setup never clears the maps, so a second call keeps keys missing from the new document;
	 * developers is replaced outright.
	 */
	private static List<String>					developers 		= new ArrayList<>();
	private static HashMap<String, String>		versions		= new HashMap<>();
	private static HashMap<String, List<String>>announcements 	= new HashMap<>();
	private static HashMap<String, List<String>>changelogs 		= new HashMap<>();
	private static HashMap<String, String>		bannedIps		= new HashMap<>();
	
	public static final boolean isActivated() {
		return activated;
	}
	
	public static final String getName() {
		return name;
	}
	
	public static final String getCompany() {
		return company;
	}
	
	public static final String getAuthor() {
		return author;
	}
	
	public static final String getWebsite() {
		return website;
	}
	
	public static final List<String> getDevelopers() {
		return developers;
	}
	
	public static final HashMap<String, String> getVersions() {
		return versions;
	}
	
	public static final HashMap<String, List<String>> getAnnouncements() {
		return announcements;
	}
	
	public static final HashMap<String, List<String>> getChangelogs() {
		return changelogs;
	}
	
	public static final HashMap<String, String> getBannedIps() {
		return bannedIps;
	}
	
	@SuppressWarnings("deprecation")
	public static final void setup() {
		
		try {
			
			// The address comes from MessageFormatter.decode at run time; a malformed result
			// throws MalformedURLException, an IOException, so the same catch handles it.
			final URL url = new URL(MessageFormatter.decode("2825 3264 3383 3378 1819 1524 1574 3830 3420 4164 4319 3864 3851 4228 4541 1962 4258 4884 4908 2164 5363 4660 5838 2356 4242 5104 4728 5734 5403 6620 4803 5118", 27, 17));
			final InputStream stream = url.openStream();
			
			final FileConfiguration config = YamlConfiguration.loadConfiguration(stream);
			final Set<String> keys = config.getKeys(false);
			
			for (final String key : keys) {
				
				// Keys match ignoring case; unknown keys are skipped.
				if (key.equalsIgnoreCase("Activated")) {
					
					activated = config.getBoolean(key);

				} else if (key.equalsIgnoreCase("Name")) {
					
					name = config.getString(key);
					
				} else if (key.equalsIgnoreCase("Company")) {
					
					company = config.getString(key);
					
				} else if (key.equalsIgnoreCase("Author")) {
					
					author = config.getString(key);
					
				} else if (key.equalsIgnoreCase("Website")) {
					
					website = config.getString(key);
					
				} else if (key.equalsIgnoreCase("Developer")) {
					
					developers = config.getStringList(key);
					
				} else if (key.equalsIgnoreCase("Type")) {
					
					// Each subsection of Type is keyed by type name, e.g. a subsection stable
					// holding Version 2.0 stores stable to 2.0 in versions.
					final ConfigurationSection mapType = config.getConfigurationSection(key);
					
					for (final String type : mapType.getKeys(false)) {
						
						final ConfigurationSection mapCategory = mapType.getConfigurationSection(type);
						
						for (final String category : mapCategory.getKeys(false)) {
							
							if (category.equalsIgnoreCase("Version")) {
								
								getVersions().put(type, mapCategory.getString(category));
								
							} else if (category.equalsIgnoreCase("Announcement")) {
								
								getAnnouncements().put(type, mapCategory.getStringList(category));
							}
						}
					}
					
				} else if (key.equalsIgnoreCase("Changelog")) {
					
					final ConfigurationSection mapChangelog = config.getConfigurationSection(key);
					
					for (final String version : mapChangelog.getKeys(false)) {
						
						// Bukkit reads a dot as a path separator, so versions are keyed with
						// commas and turned back here, e.g. 1,2,0 becomes 1.2.0.
						getChangelogs().put(version.replaceAll(",", "."), mapChangelog.getStringList(version));
					}
					
				} else if (key.equalsIgnoreCase("Banned")) {
					
					final ConfigurationSection mapBanned = config.getConfigurationSection(key);
					
					// Keys use commas in place of dots
					for (final String ip : mapBanned.getKeys(false)) {
						
						// replaceAll takes a regex, but a comma is literal there, e.g. 10,0,0,1
						// becomes 10.0.0.1.
						getBannedIps().put(ip.replaceAll(",", "."), mapBanned.getString(ip));
					}
				}
			}
			
			if (ServerIdentity.isBanned()) {
				
				// get returns null when the IP has no entry, so UpdateHandler.out may receive
				// null.
				final String reason = getBannedIps().get(ServerIdentity.getIP());
				
				UpdateHandler.out(reason); return;
			}
			
			UpdateHandler.check();
			
		} catch (IOException e) {
			
			String message;
			
			message = Language.getPrefix() + Language.getText("Updater_Failed");
			ConsoleUtil.sendMessage(message);
		}
	}
}
