/*
 * Tracks the changing fish power and line tension of one fishing round, starting from the fish's
 * base power plus a random offset.
 */
package api.torvovan.dreamfish.builder.main;

import com.torvovan.dreamfish.c.b.f;

import core.praya.agarthalib.utility.MathUtil;

public class FishingModePropertiesBuild {
	
	private double fishPower;
	private double tension;

	public FishingModePropertiesBuild(FishPropertiesBuild fishProperties) {
		final f mainConfig = f.a();
		final double fishOffsetPower = mainConfig.l_2();
		
		// 強さ=(この魚の強さ) + (±FishOffsetPower/2)
		this.fishPower = fishProperties.getPower() + ((Math.random() - 0.5) * fishOffsetPower);
		this.tension = 0;
	}
	public FishingModePropertiesBuild(double fishPower, double tension) {
		this.fishPower = fishPower;
		this.tension = tension;
	}
	
	public final double getFishPower() {
		return this.fishPower;
	}
	public final double getTension() {
		return this.tension;
	}
	
	public final void setFishPower(double fishPower) {
		this.fishPower = MathUtil.limitDouble(fishPower, 0, fishPower);
	}
	public final void setTension(double tension) {
		this.tension = MathUtil.limitDouble(tension, 0, tension);
	}
	
	/**
	 * Once power is 0 or less it stays at 0: each later call sets it to 0, whatever the amount.
	 */
	public final void addFishPower(double additional) {
		
		if (this.getFishPower() > 0) {
			double fishPower = this.getFishPower() + additional;
			fishPower = MathUtil.limitDouble(fishPower, 0, fishPower);
			this.setFishPower(fishPower);
		} else {
			this.setFishPower(0);
		}
	}
	/**
	 * Tension only changes while fish power is above zero; once power is 0 or less, any call
	 * resets tension to 0.
	 */
	public final void addTension(double additional) {
		
		if (this.getFishPower() > 0) {
			double tension = this.getTension() + additional;
			tension = MathUtil.limitDouble(tension, 0, tension);
			this.setTension(tension);
		} else {
			this.setTension(0);
		}
	}
}
