/*
 * Holds a single static method whose body is empty and does nothing.
 */
package com.torvovan.dreamfish.util;

public class Placeholder {
	
	public static final void placeholder() {}
    
}
