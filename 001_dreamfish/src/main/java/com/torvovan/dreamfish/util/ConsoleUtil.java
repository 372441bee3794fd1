/*
 * Prints colorized text to standard output rather than through a logger.
 */
package com.torvovan.dreamfish.util;

public class ConsoleUtil {
	public static final void sendMessage(String text){
		System.out.println(MessageFormatter.colorize(text));
	}
}
