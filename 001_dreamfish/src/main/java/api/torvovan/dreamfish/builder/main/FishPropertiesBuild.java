/*
 * Adds a fish's numbers to a FishBuild: resistance, power, limits on power, speed and dive,
 * average length and weight, price and experience. It can wrap an existing FishBuild or start from
 * just an item and an entity type.
 */
package api.torvovan.dreamfish.builder.main;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class FishPropertiesBuild extends FishBuild {
	
	private double resistance;
	private double power;

	private double maxPower;
	private double maxSpeed;
	private double maxDive;
	
	private double averageLength;
	private double averageWeight;
	
	private double price;
	private double experience;
	
	// Constructor super
	public FishPropertiesBuild(FishBuild fishBuild, double resistance, double power, double maxPower,
							   double maxSpeed, double maxDive, double averageLength, double averageWeight, double price, double experience) {
		// The item goes through getItem, so this object holds its own clone, while the four lists
		// are the same objects as in the source FishBuild.
		super(fishBuild.getItem(), fishBuild.getType(), fishBuild.isInvisible(), fishBuild.getMessages(), fishBuild.getCommands(), fishBuild.getRegions(), fishBuild.getBiomes());
		
		this.resistance = resistance;
		this.power = power;
		this.maxPower = maxPower;
		this.maxSpeed = maxSpeed;
		this.maxDive = maxDive;
		this.averageLength = averageLength;
		this.averageWeight = averageWeight;
		this.price = price;
		this.experience = experience;
	}
	// Constructor normal
	public FishPropertiesBuild(ItemStack item, EntityType type, double resistance, double power, double maxPower, 
							   double maxSpeed, double maxDive, double averageLength, double averageWeight, double price, double experience) {
		
		// Leaves invisible false and the four lists empty, as the two-argument FishBuild
		// constructor does.
		super(item, type);
		
		this.resistance = resistance;
		this.power = power;
		this.maxPower = maxPower;
		this.maxSpeed = maxSpeed;
		this.maxDive = maxDive;
		this.averageLength = averageLength;
		this.averageWeight = averageWeight;
		this.price = price;
		this.experience = experience;
	}
	
	public final double getResistance() {
		return this.resistance;
	}
	/**
	 * Base power; FishingModePropertiesBuild adds a random offset to it when a fishing round
	 * starts.
	 */
	public final double getPower() {
		return this.power;
	}
	
	public final double getMaxPower() {
		return this.maxPower;
	}
	public final double getMaxSpeed() {
		return this.maxSpeed;
	}
	public final double getMaxDive() {
		return this.maxDive;
	}
	
	public final double getAverageLength() {
		return this.averageLength;
	}
	public final double getAverageWeight() {
		return this.averageWeight;
	}
	
	public final double getPrice() {
		return this.price;
	}
	
	public final double getExperience() {
		return this.experience;
	}
	
}
