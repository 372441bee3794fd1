/*
 * Exposes fish lookups through a thin layer that forwards every call to the fish manager, fetched
 * from the plugin's game manager each time. Besides lookups by ID and by item stack, it keeps
 * deprecated getters. Each of these takes a fish ID and returns a single property, such as price,
 * power, biomes or commands, straight from the manager without any checks or state here.
 */
package api.praya.dreamfish.manager.game;

import api.praya.dreamfish.builder.fish.FishProperties;

import com.torvovan.dreamfish.a.a.f;
import com.torvovan.dreamfish.f.a;
import com.torvovan.dreamfish.g.a.c;
import com.torvovan.dreamfish.g.a.d;

import core.praya.agarthalib.utility.SortUtil;

import java.util.Collection;
import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class FishManagerAPI extends f {

	/**
	 * Protected, so outside this package only subclasses can construct it; GameManagerAPI creates
	 * the instance it hands out.
	 */
	protected FishManagerAPI(a plugin) {
		super(plugin);
	}

	/*
	 * FISH PROPERTIES
	 */
	public final Collection<String> getFishPropertiesIDs() {
		return this.getFishManager().getFishPropertiesIDs();
	}

	public final Collection<FishProperties> getAllFishProperties() {
		return this.getFishManager().getAllFishProperties();
	}

	public final FishProperties getFishProperties(String fish) {
		// Nothing is checked here, so the result for an unknown ID is whatever the manager
		// returns.
		return this.getFishManager().getFishProperties(fish);
	}

	public final boolean isFishExists(String fish) {
		return this.getFishManager().isFishExists(fish);
	}

	/*
	 * ASSOCIATES
	 */
	public final FishProperties getFishProperties(ItemStack item) {
		// Resolves the properties behind an item stack, the counterpart of the ID lookup above.
		return this.getFishManager().getFishProperties(item);
	}

	/**
	 * Checking whatever item is a fish or not. return true if item is a fish
	 * 
	 * @param item
	 * @return Boolean
	 */
	public final boolean isFishExists(ItemStack item) {
		return this.getFishManager().isFishExists(item);
	}

	/*
	 * DEPRECATED
	 */
	@Deprecated
	public final List<String> getFishList() {
		// Copies the ID collection into a List through SortUtil on each call.
		return SortUtil.toList(this.getFishManager().getFishPropertiesIDs());
	}

	@Deprecated
	public final String getFishKey(ItemStack fish) {
		// The reverse of getFish: from an item to the fish ID the manager reports for it.
		return this.getFishManager().getFishKey(fish);
	}

	@Deprecated
	public final ItemStack getFish(String fish) {
		return this.getFishManager().getFish(fish);
	}

	/**
	 * Each deprecated getter from here down to getCommands forwards one fish ID to the manager
	 * method of the same name and returns its result unchanged.
	 */
	@Deprecated
	public final double getResistance(String fish) {
		return this.getFishManager().getResistance(fish);
	}

	@Deprecated
	public final double getPower(String fish) {
		return this.getFishManager().getPower(fish);
	}

	@Deprecated
	public final double getMaxPower(String fish) {
		return this.getFishManager().getMaxPower(fish);
	}

	@Deprecated
	public final double getMaxSpeed(String fish) {
		return this.getFishManager().getMaxSpeed(fish);
	}

	@Deprecated
	public final double getMaxDive(String fish) {
		return this.getFishManager().getMaxDive(fish);
	}

	@Deprecated
	public final double getAverageLength(String fish) {
		return this.getFishManager().getAverageLength(fish);
	}

	@Deprecated
	public final double getAverageWeight(String fish) {
		return this.getFishManager().getAverageWeight(fish);
	}

	@Deprecated
	public final double getPrice(String fish) {
		return this.getFishManager().getPrice(fish);
	}

	@Deprecated
	public final double getExperience(String fish) {
		return this.getFishManager().getExperience(fish);
	}

	@Deprecated
	public final EntityType getType(String fish) {
		return this.getFishManager().getType(fish);
	}

	@Deprecated
	public final List<Biome> getBiomes(String fish) {
		return this.getFishManager().getBiomes(fish);
	}

	@Deprecated
	public final List<String> getMessages(String fish) {
		return this.getFishManager().getMessages(fish);
	}

	@Deprecated
	public final List<String> getCommands(String fish) {
		return this.getFishManager().getCommands(fish);
	}

	@Deprecated
	public final boolean asBait(String fish) {
		return this.getFishManager().asBait(fish);
	}

	@Deprecated
	public final List<String> getConnectBait(String fish) {
		return this.getFishManager().getConnectBait(fish);
	}

	@Deprecated
	public final double getPossibility(String fish, String bait) {
		// Takes both a fish ID and a bait ID, so the value belongs to a fish and bait pair rather
		// than to a fish alone.
		return this.getFishManager().getPossibility(fish, bait);
	}

	@Deprecated
	public final double getSuccessRate(String fish, String bait) {
		// Also keyed by the fish and bait pair, like getPossibility.
		return this.getFishManager().getSuccessRate(fish, bait);
	}

	/**
	 * Fetched fresh on each call rather than cached, so every method here reads whatever fish
	 * manager the game manager holds at that moment.
	 */
	private final c getFishManager() {

		d gameManager = plugin.a_3();

		return gameManager.getFishManager();
	}
}
