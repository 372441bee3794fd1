/*
 * Tracks the changing fish power and line tension of one fight, starting power from the fish's
 * base power plus a random offset.
 */
package api.praya.dreamfish.builder.fishing;

import api.praya.dreamfish.builder.fish.FishProperties;

import com.torvovan.dreamfish.c.b.f;

import core.praya.agarthalib.utility.MathUtil;

public class FishingModeProperties {

	private double fishPower;
	private double tension;

	public FishingModeProperties(FishProperties fishProperties) {
		f mainConfig = f.a();
		
		double fishOffsetPower = mainConfig.A();

		// Math.random() - 0.5 lies in [-0.5, 0.5), so a base power of 10 with an offset of 4
		// starts between 8 and 12.
		this.fishPower = fishProperties.getPower() + (Math.random() - 0.5) * fishOffsetPower;
		this.tension = 0;
	}

	/**
	 * These values bypass the setters, so a negative power or tension is stored unchanged.
	 */
	public FishingModeProperties(double fishPower, double tension) {
		this.fishPower = fishPower;
		this.tension = tension;
	}

	// Fish Power
	public final double getFishPower() {
		return this.fishPower;
	}

	public final void setFishPower(double fishPower) {
		this.fishPower = MathUtil.limitDouble(fishPower, 0, fishPower);
	}

	/**
	 * Once power is at 0 or below, additions are ignored and setFishPower(0) is called instead, so
	 * a spent fish does not regain strength.
	 */
	public final void addFishPower(double additional) {
		if (this.getFishPower() > 0) {
			this.setFishPower(this.getFishPower() + additional);
		} else {
			this.setFishPower(0);
		}
	}

	// Tension
	public final double getTension() {
		return this.tension;
	}

	public final void setTension(double tension) {
		this.tension = MathUtil.limitDouble(tension, 0, tension);
	}

	/**
	 * Tension only changes while the fish still has power; once power is 0, any call resets
	 * tension through setTension(0).
	 */
	public final void addTension(double additional) {
		if (this.getFishPower() > 0) {
			this.setTension(this.getTension() + additional);
		} else {
			this.setTension(0);
		}
	}

}
