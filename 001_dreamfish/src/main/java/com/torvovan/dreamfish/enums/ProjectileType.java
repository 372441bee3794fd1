/*
 * Names five projectile kinds, with no data or methods attached.
 */
package com.torvovan.dreamfish.enums;

public enum ProjectileType {
	
	ARROW,
	SNOWBALL,
	WITHER_SKULL,
	SMALL_FIREBALL,
	LARGE_FIREBALL;
	
}
