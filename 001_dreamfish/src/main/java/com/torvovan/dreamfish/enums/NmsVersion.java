package com.torvovan.dreamfish.enums;

/**
 * The server versions the version layer has implementations for, named like the server's package.
 */
public enum NmsVersion {
	
	/**
	 * ServerCache matches these names ignoring case. Any other server version leaves nmsVersion
	 * null.
	 */
	V1_7_R1,
	V1_7_R2,
	V1_7_R3,
	V1_7_R4,
	V1_8_R1,
	V1_8_R2,
	V1_8_R3,
	V1_9_R1,
	V1_9_R2,
	V1_10_R1,
	V1_11_R1;
	
}
