/*
 * Colorizes each string of a set or array through MessageFormatter.colorize into a new list,
 * keeping the array's order or the set's iteration order.
 */
package com.torvovan.dreamfish.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ColoredListUtil {
	public static final List<String> translateList(Set<String> list){
		List<String> array = new ArrayList<String>();
		for (String key : list) array.add(MessageFormatter.colorize(key));
		return array;
	}
	
	public static final List<String> translateList(String[] list){
		List<String> array = new ArrayList<String>();
		for (String key : list) array.add(MessageFormatter.colorize(key));
		return array;
	}
}
