package com.torvovan.dreamfish.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {
	
	/**
	 * Holds value between min and max. The lower bound is tested first, so clamp(x, 0, x) keeps x
	 * at 0 or above.
	 */
	public static final int clamp(int value, int min, int max) {
		return value < min ? min : (value > max ? max : value);
	}
	
	public static final short clamp(short value, short min, short max) {
		return value < min ? min : (value > max ? max : value);
	}
	
	public static final double clamp(double value, double min, double max) {
		return value < min ? min : (value > max ? max : value);
	}
	
	/**
	 * True when the text is a whole number that parseInt accepts.
	 */
	public static final boolean isNumber(String text) {
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException exception) {
			return false;
		}
	}
	
	/**
	 * Throws NumberFormatException for text that isNumber rejects.
	 */
	public static final int parseInt(String text) {
		return Integer.parseInt(text);
	}
	
	public static final boolean isDivisible(int number, int divisor) {
		// A divisor of 0 throws ArithmeticException. Negative numbers work, since only a zero
		// remainder is tested.
		return number % divisor == 0;
	}
	
	/**
	 * Rounds half up to the given decimal places: round(1.005, 2) gives 1.01.
	 */
	public static final double round(double value, int places) {
		// String.valueOf gives the shortest decimal text, so 1.005 rounds as written rather than
		// as its slightly smaller binary value.
		return new BigDecimal(String.valueOf(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
	}
	
	/**
	 * True with the probability chance / outOf: rollOutOf(25, 100) succeeds one time in four.
	 */
	public static final boolean rollOutOf(double chance, int outOf) {
		// Math.random is below 1, so chance at or above outOf always succeeds and chance at or
		// below 0 never does.
		return Math.random() * outOf < chance;
	}
	
}
