/*
 * Declares a class with no members, so it has no behaviour to call.
 */
package com.torvovan.dreamfish.util;

public class PlaceholderUtil {
	
}
