/*
 * Holds a fight's fish power and line tension; the setters and adders pass 0 as the lower bound to
 * limitDouble, and once power is zero or less, further adds set power and tension to zero.
 */
package com.torvovan.dreamfish.player;

import com.torvovan.agarthalib.utility.MathUtil;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.DreamFishConfig;
import com.torvovan.dreamfish.fish.FishProperties;

import org.bukkit.plugin.java.JavaPlugin;

public class PlayerFishingModeProperties {

	private double fishPower;
	private double tension;
	
	public PlayerFishingModeProperties(FishProperties fishProperties) {
		final DreamFish plugin = JavaPlugin.getPlugin(DreamFish.class);
		final DreamFishConfig mainConfig = plugin.getMainConfig();
		final double fishOffsetPower = mainConfig.getFishOffsetPower();
		// Math.random is in [0, 1), so power lands within half the offset of the base: base 100,
		// offset 20, random 0.8 gives 100 + 0.3 * 20 = 106.
		final double fishPower = fishProperties.getPower() + (Math.random() - 0.5D) * fishOffsetPower;
		final double tension = 0D;
		
		this.fishPower = fishPower;
		this.tension = tension;
		
	}
	
	/**
	 * Both values are stored as given, with no limit.
	 */
	public PlayerFishingModeProperties(double fishPower, double tension) {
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
	
	/**
	 * Example: tension 5 plus -8 gives -3, which goes to limitDouble with 0 as lower bound;
	 * setTension then applies the same bound again.
	 */
	public final void addTension(double additional) {
		final double minTension = 0;
		
		if (this.getFishPower() > minTension) {
			
			final double maxTension = this.getTension() + additional;
			final double tension = MathUtil.limitDouble(maxTension, minTension, maxTension);
			
			this.setTension(tension);
			
		} else {
			
			this.setTension(0);
			
		}
	}
	
	public final void setTension(double tension) {
		final double minTension = 0;
		
		this.tension = MathUtil.limitDouble(tension, minTension, tension);
	}
	
	/**
	 * Once power is at or below zero, additional is ignored and power is set to 0, so it cannot be
	 * raised through this method.
	 */
	public final void addFishPower(double additional) {
		double minFishPower = 0;
		
		if (this.getFishPower() > minFishPower) {
			
			final double maxFishPower = this.getFishPower() + additional;
			final double fishPower = MathUtil.limitDouble(maxFishPower, minFishPower, maxFishPower);
			
			this.setFishPower(fishPower);
			
		} else {
			
			this.setFishPower(0);
			
		}
	}
}
