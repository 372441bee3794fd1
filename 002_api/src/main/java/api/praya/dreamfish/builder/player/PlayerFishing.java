/*
 * Keeps one player's fishing level and experience, keyed by UUID, and turns experience gains into
 * level-ups. Every add and take method funnels into setLevel or setExp. Those clamp the level to
 * between 1 and the value of mainConfig.m(), clear the saved flag, and fire change events through
 * ServerEventUtil. The cost of each level follows a quadratic curve built from mainConfig factors,
 * and the bonus getters rise linearly with level up to their own caps. save() marks the record
 * saved and passes it to databasePlayerFishing.a, while serialize and deserialize round-trip the
 * three stored fields as a YAML string.
 */
package api.praya.dreamfish.builder.player;

import api.praya.dreamfish.builder.bait.BaitProperties;
import api.praya.dreamfish.builder.event.PlayerFishingExpChangeEvent;
import api.praya.dreamfish.builder.event.PlayerFishingLevelChangeEvent;
import api.praya.dreamfish.builder.fish.FishProperties;
import api.praya.dreamfish.builder.item.ItemRequirement;

import com.torvovan.dreamfish.c.b.f;
import com.torvovan.dreamfish.f.a;
import com.torvovan.dreamfish.g.a.c;
import com.torvovan.dreamfish.g.a.d;

import core.praya.agarthalib.utility.MathUtil;
import core.praya.agarthalib.utility.PlayerUtil;
import core.praya.agarthalib.utility.ServerEventUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerFishing {

	/**
	 * Only the UUID is stored; getPlayer resolves it to an OfflinePlayer again on each call.
	 */
	private final UUID playerID;

	private int level;
	private float exp;
	/**
	 * False after construction and after any change to level or exp; only save() sets it to true.
	 */
	private boolean save;

	public PlayerFishing(OfflinePlayer player) {
		this(player, 1, 0);
	}

	public PlayerFishing(OfflinePlayer player, int level, float exp) {
		this(player.getUniqueId(), level, exp);
	}

	/**
	 * All public constructors and deserialize end here, so new and loaded records get the same
	 * clamping. The level is forced into 1..mainConfig.m(), and exp is capped at the cost of the
	 * next level. At the top level that cost is 0, so exp is capped at 0.
	 */
	private PlayerFishing(UUID playerID, int level, float exp) {

		f mainConfig = f.a();
		int maxLevel = mainConfig.m();

		this.playerID = playerID;
		this.level = MathUtil.limitInteger(level, 1, maxLevel);
		this.exp = Math.min(exp, this.getExpToUp(this.level));
		this.save = false;
	}

	public final UUID getPlayerID() {
		return this.playerID;
	}

	public final OfflinePlayer getPlayer() {
		return PlayerUtil.getPlayer(this.getPlayerID());
	}

	public final int getLevel() {
		return this.level;
	}

	public final float getExp() {
		return this.exp;
	}

	public final boolean isSaved() {
		return this.save;
	}

	/*
	 * API
	 */
	public final void addLevel(int level) {
		this.addLevel(level, null);
	}

	public final void addLevel(int level, PlayerFishingLevelChangeEvent.LevelChangeReason reason) {
		// Exp is left as it is; a sum outside the range is clamped by setLevel. For example, level
		// 3 plus 5 with an upper bound of 6 gives 6.
		final int finalLevel = this.getLevel() + level;
		this.setLevel(finalLevel, reason);
	}

	public final void takeLevel(int level) {
		this.takeLevel(level, null);
	}

	public final void takeLevel(int level, PlayerFishingLevelChangeEvent.LevelChangeReason reason) {
		final int finalLevel = this.getLevel() - level;
		this.setLevel(finalLevel, reason);
	}

	public final void setLevel(int level) {
		this.setLevel(level, null);
	}

	public final void setLevel(int level, PlayerFishingLevelChangeEvent.LevelChangeReason reason) {

		f mainConfig = f.a();
		int maxLevel = mainConfig.m();

		this.level = MathUtil.limitInteger(level, 1, maxLevel);
		this.save = false;

		// The event fires after the field is written, so listeners see the new level; with a null
		// reason, which the one-argument forms pass, no event fires at all.
		if (reason != null) {

			PlayerFishingLevelChangeEvent playerFishingLevelChangeEvent = new PlayerFishingLevelChangeEvent(this.getPlayerID(), this.level, reason);

			ServerEventUtil.callEvent(playerFishingLevelChangeEvent);
		}
	}

	public final void addExp(float exp) {
		this.addExp(exp, null);
	}

	public final void addExp(float exp, PlayerFishingExpChangeEvent.ExpChangeReason reason) {
		final float finalExp = this.getExp() + exp;
		this.setExp(finalExp, reason);
	}

	public final void takeExp(float exp) {
		this.takeExp(exp, null);
	}

	public final void takeExp(float exp, PlayerFishingExpChangeEvent.ExpChangeReason reason) {
		final float finalExp = this.getExp() - exp;
		this.setExp(finalExp, reason);
	}

	public final void setExp(float exp) {
		this.setExp(exp, null);
	}

	public final void setExp(float exp, PlayerFishingExpChangeEvent.ExpChangeReason reason) {

		f mainConfig = f.a();

		float playerExp = this.getExp();

		// Setting the current value again does nothing: no event fires and the saved flag is kept.
		if (playerExp != exp) {

			// A listener may cancel, leaving level and exp untouched, or replace the amount, which
			// then feeds the level-up loop below.
			if (reason != null) {

				PlayerFishingExpChangeEvent playerFishingExpChangeEvent = new PlayerFishingExpChangeEvent(this.playerID, exp, reason);

				ServerEventUtil.callEvent(playerFishingExpChangeEvent);

				if (playerFishingExpChangeEvent.isCancelled()) {
					return;
				} else {
					exp = playerFishingExpChangeEvent.getExp();
				}
			}

			int playerLevel = this.getLevel();
			int maxLevel = mainConfig.m();

			int level = playerLevel;

			// Spends exp on level-ups while it covers the next cost. For example, with factors
			// a=10, b=5, c=0 and an upper bound of 10, level 1 with exp 60 pays 50 (10*4+5*2) and
			// reaches level 2. The remaining 10 is below the 105 needed for level 3, so it ends at
			// level 2 with exp 10.
			while (true) {

				float expToUp = this.getExpToUp(level);

				// At the top level getExpToUp gives 0, so any positive leftover exp is cut to 0.
				if (level >= maxLevel) {

					exp = Math.min(exp, expToUp);

					break;
				} else if (exp >= expToUp) {

					exp -= expToUp;

					level = level + 1;

				} else {
					break;
				}
			}

			// A single event covers all levels gained in this call, always with reason EXP_UP. It
			// fires before the fields below are written, so a listener that queries this object
			// still sees the old level and exp.
			if (playerLevel != level) {

				PlayerFishingLevelChangeEvent playerFishingLevelChangeEvent = new PlayerFishingLevelChangeEvent(this.getPlayerID(), level, PlayerFishingLevelChangeEvent.LevelChangeReason.EXP_UP);

				ServerEventUtil.callEvent(playerFishingLevelChangeEvent);
			}

			this.exp = exp;
			this.level = level;
			this.save = false;
		}
	}

	public final float getExpToUp() {
		return this.getExpToUp(this.getLevel());
	}

	/**
	 * Returns 0 once level + 1 would pass the upper bound; setExp and the constructor rely on that
	 * 0 to cap exp at the top level.
	 */
	public final float getExpToUp(int level) {

		f mainConfig = f.a();

		int maxLevel = mainConfig.m();
		int up = level + 1;

		if (up <= maxLevel) {

			double factorA = mainConfig.L_2();
			double factorB = mainConfig.M_2();
			double factorC = mainConfig.N_2();

			/*
			 * float F = a*x^2 + b*x + c
			 * 
			 * a = Factor A
			 * b = Factor B
			 * c = Factor C
			 * x = Next level
			 */

			return (float) (factorA * (up * up) + (factorB * up) + factorC);

		} else {
			return 0;
		}
	}

	public final double getBonusEffectiveness() {

		f mainConfig = f.a();
		int maxEffectivenessLevel = mainConfig.n();
		double maxEffectiveness = mainConfig.I_2();
		// Linear ramp: level 20 with a cap level of 50 and a maximum of 0.5 gives 20/50*0.5 = 0.2,
		// and any level at or above the cap gives the full maximum. Endurance and speed below use
		// the same scheme with their own mainConfig getters.
		double progress = (double) Math.min(this.getLevel(), maxEffectivenessLevel) / maxEffectivenessLevel;

		return progress * maxEffectiveness;
	}

	public final double getBonusEndurance() {

		f mainConfig = f.a();
		int maxEnduranceLevel = mainConfig.o_2();
		double maxEndurance = mainConfig.J_2();
		double progress = (double) Math.min(this.getLevel(), maxEnduranceLevel) / maxEnduranceLevel;

		return progress * maxEndurance;
	}

	public final double getBonusSpeed() {

		f mainConfig = f.a();
		int maxSpeedLevel = mainConfig.p_2();
		double maxSpeed = mainConfig.K_2();
		double progress = (double) Math.min(this.getLevel(), maxSpeedLevel) / maxSpeedLevel;

		return progress * maxSpeed;
	}

	public final List<BaitProperties> getUnlockedBait() {

		// Returns an empty new list when the player is offline, since ItemRequirement.isAllowed
		// takes an online Player. Otherwise it holds each bait whose requirement allows the
		// player, in the manager's order.
		a plugin = JavaPlugin.getPlugin(a.class);
		d gameManager = plugin.a_3();
		com.torvovan.dreamfish.g.a.a baitManager = gameManager.getBaitManager();
		Player player = PlayerUtil.getOnlinePlayer(this.playerID);
		List<BaitProperties> unlockedBait = new ArrayList<BaitProperties>();

		if (player != null) {

			for (BaitProperties baitProperties : baitManager.getAllBaitProperties()) {

				ItemRequirement requirement = baitProperties.getRequirement();

				if (requirement.isAllowed(player)) {
					unlockedBait.add(baitProperties);
				}
			}

			return unlockedBait;

		} else {
			return unlockedBait;
		}
	}

	public final List<FishProperties> getUnlockedFish() {

		// Same filtering as getUnlockedBait, applied to all fish properties.
		a plugin = JavaPlugin.getPlugin(a.class);
		d gameManager = plugin.a_3();
		c fishManager = gameManager.getFishManager();
		Player player = PlayerUtil.getOnlinePlayer(this.playerID);
		List<FishProperties> unlockedFish = new ArrayList<FishProperties>();

		if (player != null) {

			for (FishProperties fishProperties : fishManager.getAllFishProperties()) {

				ItemRequirement requirement = fishProperties.getRequirement();

				if (requirement.isAllowed(player)) {
					unlockedFish.add(fishProperties);
				}
			}

			return unlockedFish;

		} else {
			return unlockedFish;
		}
	}

	public final void save() {

		a plugin = JavaPlugin.getPlugin(a.class);
		com.torvovan.dreamfish.g.b.d playerManager = plugin.a_5();
		com.torvovan.dreamfish.g.b.b playerFishingManager = playerManager.a();
		com.torvovan.dreamfish.d.a databasePlayerFishing = playerFishingManager.a();

		// The flag is set before the record is handed on; any later setter call clears it again.
		this.save = true;

		databasePlayerFishing.a(this);
	}

	public final String serialize() {

		// Writes only playerID, level and exp; the saved flag is not stored, so a deserialized
		// record starts unsaved.
		FileConfiguration config = new YamlConfiguration();

		config.set("playerID", this.getPlayerID().toString());
		config.set("level", this.level);
		config.set("exp", this.exp);

		return config.saveToString();
	}

	public static final PlayerFishing deserialize(String serialize) throws InvalidConfigurationException {

		if (serialize != null) {

			FileConfiguration config = new YamlConfiguration();
			config.loadFromString(serialize);

			UUID playerID = null;
			int level = 1;
			float exp = 0;

			// Keys match case-insensitively. A missing level defaults to 1 and a missing exp to 0,
			// and the constructor then clamps both.
			for (String key : config.getKeys(false)) {

				if (key.equalsIgnoreCase("playerID")) {

					playerID = UUID.fromString(config.getString(key));

				} else if (key.equalsIgnoreCase("level")) {

					level = config.getInt(key);

				} else if (key.equalsIgnoreCase("exp")) {

					exp = (float) config.getDouble(key);
				}
			}

			// A string without a playerID gives null, as does a null input.
			if (playerID != null) {

				return new PlayerFishing(playerID, level, exp);

			} else {

				return null;
			}

		} else {

			return null;
		}
	}

	public static final PlayerFishing deserializeSilent(String serialize) {

		// Only InvalidConfigurationException from malformed YAML becomes null here; other runtime
		// exceptions still reach the caller.
		try {

			return deserialize(serialize);

		} catch (InvalidConfigurationException e) {

			return null;
		}
	}
}
