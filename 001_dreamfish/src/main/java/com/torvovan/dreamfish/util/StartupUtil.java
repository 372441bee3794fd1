/*
 * A static flag, false until finishStartup sets it, and nothing here resets it.
 */
package com.torvovan.dreamfish.util;

public class StartupUtil {
	
	private static boolean finished;
	
	public static final boolean isFinished() {
		return finished;
	}
	
	public static final void finishStartup() {
		finished = true;
	}
}
