/*
 * Exposes bait lookups and registration as a thin layer. Each method forwards to the bait manager
 * fetched from the plugin's game manager on every call, and adds no state or checks of its own.
 */
package api.praya.dreamfish.manager.game;

import api.praya.dreamfish.builder.bait.BaitProperties;

import com.torvovan.dreamfish.a.a.f;
import com.torvovan.dreamfish.f.a;
import com.torvovan.dreamfish.g.a.d;

import core.praya.agarthalib.utility.SortUtil;

import java.util.Collection;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class BaitManagerAPI extends f {

	/**
	 * Protected, so outside this package only subclasses can construct it; GameManagerAPI creates
	 * the one it hands out.
	 */
	protected BaitManagerAPI(a plugin) {
		super(plugin);
	}

	/*
	 * BAIT PROPERTIES
	 */
	public final Collection<String> getBaitPropertiesIDs() {
		return this.getBaitManager().getBaitPropertiesIDs();
	}

	public final Collection<BaitProperties> getAllBaitProperties() {
		return this.getBaitManager().getAllBaitProperties();
	}

	public final BaitProperties getBaitProperties(String bait) {
		return this.getBaitManager().getBaitProperties(bait);
	}

	public final boolean isBaitExists(String bait) {
		return this.getBaitManager().isBaitExists(bait);
	}

	public final void registerBait(BaitProperties properties) {
		// No check is made here before the properties are passed on.
		this.getBaitManager().registerBait(properties);
	}

	/*
	 * ASSOCIATES
	 */
	public final BaitProperties getBaitProperties(ItemStack item) {
		return this.getBaitManager().getBaitProperties(item);
	}

	/**
	 * Checking whatever item is a bait or not. return true if item is a bait
	 * 
	 * @param item
	 * @return Boolean
	 */
	public final boolean isBaitExists(ItemStack item) {
		return this.getBaitManager().isBaitExists(item);
	}

	public final List<String> getBuyableBaitList() {
		return this.getBaitManager().getBuyableBaitList();
	}

	/*
	 * DEPRECATED
	 */
	@Deprecated
	public final List<String> getBaitList() {
		// Copies the ID collection into a List through SortUtil on each call.
		return SortUtil.toList(this.getBaitManager().getBaitPropertiesIDs());
	}

	@Deprecated
	public final ItemStack getBait(String bait) {
		return this.getBaitManager().getBait(bait);
	}

	@Deprecated
	public final double getPrice(String bait) {
		return this.getBaitManager().getPrice(bait);
	}

	/**
	 * Fetched on every call rather than cached, so these methods act on whatever bait manager the
	 * game manager holds at that moment, through the inherited plugin field.
	 */
	private final com.torvovan.dreamfish.g.a.a getBaitManager() {

		d gameManager = plugin.a_3();

		return gameManager.getBaitManager();
	}
}
