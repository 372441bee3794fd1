/*
 * Turns an empty suggestion list into null, which makes Bukkit fall back to its default
 * completion.
 */
package com.torvovan.dreamfish.util;

import java.util.List;

public class TabListUtil {
	public static final List<String> nullIfEmpty(List<String> tabList){
		if (tabList.isEmpty())
			return null;
		else
			return tabList;
	}
}
