/*
 * Reads text from DataConfig's map by case-insensitive key, returning null when absent, and pulls
 * the color code placed before a placeholder in a format string.
 */
package com.torvovan.dreamfish.util;

import com.torvovan.dreamfish.hook.DataConfig;

public class TextUtil {
	public static final String getText(String key){
		for (String keyset : DataConfig.getData().keySet()){
			if (keyset.equalsIgnoreCase(key)){
				return DataConfig.getData().get(keyset);
			}
		}
		return null;
	}
	
	/**
	 * split treats key as a regular expression. Example: '&aHello &eNAME!' with key NAME leaves
	 * '&aHello &e', whose last '&' piece is 'e', so colorize('&e') is returned; no '&' before the
	 * key gives an empty string.
	 */
	public static final String extractColorCode(String format, String key){
		String[] builder = format.split(key);
		
		if (builder[0].contains("&")){
			String[] buildColor = builder[0].split("&");
			int length = buildColor.length;
			
			if (buildColor[length - 1].length() > 0){
				return MessageFormatter.colorize("&" + buildColor[length - 1].charAt(0));
			} else
				return "";
				
		} else return "";
	}
}
