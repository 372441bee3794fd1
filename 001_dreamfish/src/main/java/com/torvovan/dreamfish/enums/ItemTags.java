package com.torvovan.dreamfish.enums;

/**
 * Item attribute tags: the attribute name, the value type ("Double" or a whole number) and the
 * range a value is held to. No tag is named by the plug-in yet.
 */
public enum ItemTags {
	
	/**
	 * With no constants, values() is empty and nothing below ever runs.
	 */
	;
	
	private final String name;
	private final String type;
	private final double minValue;
	private final double maxValue;
	
	/**
	 * The bounds are stored as given, and nothing checks that min is not above max.
	 */
	private ItemTags(String name, String type, double minValue, double maxValue) {
		this.name = name;
		this.type = type;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}
	
	public final String getName() {
		return name;
	}
	
	public final String getType() {
		return type;
	}
	
	public final double getMinValue() {
		return minValue;
	}
	
	public final double getMaxValue() {
		return maxValue;
	}
	
}
