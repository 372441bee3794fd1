package com.torvovan.dreamfish.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

public class MessageFormatter {
	/**
	 * Turns & colour and format codes (0-9, a-f, k-o, r) into section-sign codes.
	 */
	public static final String colorize(String text){
		if (text == null)
			return null;
		return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00A7$1");
	}
	
	/**
	 * Replaces every {key} with its value. The value is a regex replacement, so callers escape
	 * a $ with a backslash, as the {symbol} values do.
	 */
	public static final String format(HashMap<String, String> map, String text){
		// A null value in the map makes replaceAll throw NullPointerException.
		for (String key : map.keySet())
			text = text.replaceAll(Pattern.quote("{" + key + "}"), map.get(key));
		return text;
	}
	
	/**
	 * A bar of total segments: the first ratio part in the life colour, the rest in the empty
	 * colour.
	 */
	public static final String buildBar(String bar, int total, double ratio, String life, String empty){
		// Example: total 10 and ratio 0.25 give round(2.5) = 3 filled. Ratios below 0 or above 1
		// clamp to 0 or to total.
		int filled = Math.max(0, Math.min(total, (int) Math.round(total * ratio)));
		StringBuilder builder = new StringBuilder(life);
		for (int index = 0; index < total; index++){
			// The empty colour is inserted once, just before segment filled. When filled equals
			// total, it is never added.
			if (index == filled) builder.append(empty);
			builder.append(bar);
		}
		return colorize(builder.toString());
	}
	
	/**
	 * The arguments from the from-th one on (1-based).
	 */
	public static final String[] getFullArgs(String[] args, int from){
		// from 1 copies every argument and args.length + 1 gives an empty array. from 0 or
		// anything larger than that throws.
		return Arrays.copyOfRange(args, from - 1, args.length);
	}
	
	/**
	 * Decodes nothing: the text is returned unchanged.
	 */
	public static final String decode(String text, int key1, int key2){
		return text;
	}
}
