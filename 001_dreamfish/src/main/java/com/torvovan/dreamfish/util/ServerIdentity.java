/*
 * Reports facts about the running server: its local host address, its CraftBukkit package version,
 * its Bukkit version strings and which NMS version family is cached. verify combines the plugin
 * manager's enabled state with a check of the local address against the banned-address map held by
 * UpdateChecker. The version-family checks read ServerCache.nmsVersion, which must already be set.
 */
package com.torvovan.dreamfish.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

import com.torvovan.dreamfish.cache.ServerCache;
import com.torvovan.dreamfish.enums.NmsVersion;
import com.torvovan.dreamfish.hook.UpdateChecker;

public class ServerIdentity {

	/*
	 * Getter && Setter
	 */
	public static final String getIP() {
		
		// "Local" is kept whenever the local host cannot be resolved.
		String ip = "Local";
		
		try {
			
			ip = InetAddress.getLocalHost().getHostAddress();
			
		} catch (UnknownHostException unknownHostException) {
			
			ip = "Local";
			
		}
		
		return ip;
		
	}
	
	/*
	 * Validation
	 */
	
	public static final boolean isBanned() {
		
		final String ip = getIP();
	     
		// Only the address as a key counts; the map's values are not read.
		if (UpdateChecker.getBannedIps().containsKey(ip)) {
			
			return true;
			
		} else {	
			
			return false;
			
		}
		
	}
	
	public static final boolean isPluginEnabled2(Plugin plugin) {
		
		if (Bukkit.getPluginManager().isPluginEnabled(plugin)) {
			
			return true;
			
		} else {
			
			return false;
			
		}
		
	}
	
	public static final boolean verify(Plugin plugin) {
		
		// The update check may have disabled the plugin; a banned address fails as well.
		return isPluginEnabled2(plugin) && !isBanned();
		
	}
	
	public static final String getPackageVersion() {
		
		try {
			
			final String packageName = Bukkit.getServer().getClass().getPackage().getName();
			// Swapping dots for commas before splitting gives a literal dot split; the fourth
			// segment is returned, and a name with fewer than four segments gives null.
			return packageName.replace(".", ",").split(",")[3];
			
		} catch (ArrayIndexOutOfBoundsException arrayIndexException) {
			
			return null;
			
		}
		
	}
	
	public static final String getFullBukkitVersion() {
		
		final String bukkitVersionName = Bukkit.getVersion();
		
		String[] strs = bukkitVersionName.split(" ");
		
		// Takes the last space-separated word and strips ')', e.g. "git-X (MC: 1.8.8)" gives
		// "1.8.8".
		final String index = strs[strs.length - 1];
		return index.replace(")", "");
		
	}
	
	public static final String getServerVersion() {
		
		final String fullVersion = getFullBukkitVersion();
		
		// Keeps the first two dot parts, e.g. "1.8.8" gives "1.8"; a version without a dot would
		// throw ArrayIndexOutOfBoundsException.
		String[] version = fullVersion.replace(".", " ").split(" ");
		
		final String name = version[0];
		final String update = version[1];
		return name + "." + update;
		
	}
	
	/*
	 * Version Code
	 */
	public static final boolean isVersion17() {
		
		if (ServerCache.nmsVersion.equals(NmsVersion.V1_7_R1)) {
			
			return true;
		
		} else if (ServerCache.nmsVersion.equals(NmsVersion.V1_7_R2)) {
		
			return true;
		
		} else if (ServerCache.nmsVersion.equals(NmsVersion.V1_7_R3)) {
		
			return true;
		
		} else if (ServerCache.nmsVersion.equals(NmsVersion.V1_7_R4)) {
		
			return true;
		
		} else {
		
			return false;
		
		}
		
	}
	
	public static final boolean isVersion18() {
		
		if (ServerCache.nmsVersion.equals(NmsVersion.V1_8_R1)) {
			
			return true;
		
		} else if (ServerCache.nmsVersion.equals(NmsVersion.V1_8_R2)) {
		
			return true;
		
		} else if (ServerCache.nmsVersion.equals(NmsVersion.V1_8_R3)) {
		
			return true;
		
		} else {
		
			return false;
		
		}
		
	}
	
}
