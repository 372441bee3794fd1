package com.torvovan.dreamfish.cache;

import com.torvovan.dreamfish.enums.NmsVersion;
import com.torvovan.dreamfish.util.ServerIdentity;

/**
 * Holds the server's NMS version, read from the server's package name when the class is first used.
 */
public class ServerCache {
	
	/**
	 * Assigned by the static block below when the class first initialises. It is null until a
	 * constant matches.
	 */
	public static NmsVersion nmsVersion;
	
	static {
		// "v1_10_R1" names the constant V1_10_R1; a package version with no constant leaves null.
		final String packageVersion = ServerIdentity.getPackageVersion();
		for (NmsVersion version : NmsVersion.values()) {
			// Constant names are unique, so at most one assignment happens.
			if (version.name().equalsIgnoreCase(packageVersion)) nmsVersion = version;
		}
	}
	
}
