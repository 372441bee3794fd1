/*
 * Drives one hooked fish fight per run: while the fishing mode validates, it randomly shifts
 * tension and fish power, and it breaks the lure once either reaches its limit. Otherwise it
 * steers the fish entity through fluid and reports progress on the action bar, the boss bar, or
 * both. The x, y and z fields persist between runs, so the fish's horizontal heading builds up as
 * a random walk. The placeholder map is static and so shared by every task, and it is cleared
 * before each message is built.
 */
package com.torvovan.dreamfish.player;

import com.torvovan.agarthalib.utility.LocationUtil;
import com.torvovan.agarthalib.utility.MathUtil;
import com.torvovan.agarthalib.utility.MetadataUtil;
import com.torvovan.agarthalib.utility.PlayerUtil;
import com.torvovan.agarthalib.utility.SenderUtil;
import com.torvovan.agarthalib.utility.TextUtil;
import com.torvovan.agarthalib.utility.VectorUtil;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.DreamFishConfig;
import com.torvovan.dreamfish.fish.FishProperties;
import com.torvovan.dreamfish.handler.HandlerTask;
import com.torvovan.dreamfish.language.Language;
import com.torvovan.dreamfish.manager.player.PlayerFishingModeManager;
import com.torvovan.dreamfish.manager.player.PlayerManager;

import core.praya.agarthalib.bridge.unity.Bridge;
import core.praya.agarthalib.builder.message.BossBar;
import core.praya.agarthalib.builder.message.MessageBuild;
import core.praya.agarthalib.enums.branch.MaterialEnum;
import core.praya.agarthalib.enums.branch.ParticleEnum;
import core.praya.agarthalib.enums.branch.SoundEnum;

import java.util.Collection;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public final class PlayerFishingModeTask extends HandlerTask implements Runnable {

	/**
	 * Shared by all instances, so each message path clears it first to avoid carrying over keys
	 * such as tension_bar from an earlier fight message.
	 */
	private final static HashMap<String, String> mapPlaceholder = new HashMap<>();

	private final PlayerFishingMode playerFishingMode;
	/**
	 * Captured once from the hook's location at construction and used only as the audience for
	 * bubble and wake particles.
	 */
	private final Collection<Player> players;
	/**
	 * Read once per task; both the break check and the tension bar ratio use this value.
	 */
	private final double maxTension;

	/**
	 * Heading components of the fish. x and z accumulate across runs, while y is rebuilt from
	 * baseDive on every movement step.
	 */
	private double x = 0;
	private double y = 0;
	private double z = 0;

	/**
	 * Requires a non-null fishing mode and throws IllegalArgumentException otherwise; the mode's
	 * hook must already exist because its location seeds the nearby player set.
	 */
	protected PlayerFishingModeTask(DreamFish plugin, PlayerFishingMode playerFishingMode) {
		super(plugin);

		if (playerFishingMode != null) {

			final PlayerManager playerManager = plugin.getPlayerManager();
			final PlayerFishingModeManager playerFishingModeManager = playerManager.getPlayerFishingModeManager();
			final DreamFishConfig mainConfig = plugin.getMainConfig();
			final Player player = playerFishingMode.getPlayer();
			final Entity hook = playerFishingMode.getHook();
			final Location location = hook.getLocation();
			final double effectRange = mainConfig.getEffectRange();

			this.playerFishingMode = playerFishingMode;
			this.players = PlayerUtil.getNearbyPlayers(location, effectRange);
			this.maxTension = playerFishingModeManager.getPlayerLuresMaxTension(player);

		} else {

			throw new IllegalArgumentException();
		}
	}

	public final PlayerFishingMode getPlayerFishingMode() {
		return this.playerFishingMode;
	}

	@Override
	public void run() {

		final DreamFishConfig mainConfig = this.plugin.getMainConfig();
		final PlayerFishingMode playerFishingMode = this.getPlayerFishingMode();
		final Player player = playerFishingMode.getPlayer();
		final Entity hook = playerFishingMode.getHook();
		final Entity fishEntity = playerFishingMode.getFishEntity();

		// When validation fails the run does nothing at all, not even clearing the displays.
		if (playerFishingMode.validate()) {

			final PlayerFishingModeProperties fishingModeProperties = playerFishingMode.getFishingModeProperties();
			final FishProperties fishProperties = playerFishingMode.getFishProperties();
			// Tension and power are read before this run's random change is added, so the break
			// check and the displays use last run's values.
			final double tension = fishingModeProperties.getTension();
			final double fishPower = fishingModeProperties.getFishPower();
			final double maxFishPower = fishProperties.getMaxPower();
			final double resistance = fishProperties.getResistance();
			final double limitDive = fishProperties.getMaxDive();
			final double limitMove = fishProperties.getMaxSpeed();

			// Max Dive
			final double baseDive = fishProperties.getType().equals(EntityType.SQUID) || fishProperties.getType().equals(EntityType.GUARDIAN)
					? 0.02 : 0.05;

			// If chanceOf(resistance) succeeds, tension rises by up to 2; otherwise it falls by up
			// to 2.5.
			final double tensionAdmission = MathUtil.chanceOf(resistance) ? Math.random() * 2 : Math.random() * -2.5;
			fishingModeProperties.addTension(tensionAdmission);

			// Math.random() - 0.25 lies in [-0.25, 0.75), so the change lies in [-0.05, 0.15) and
			// power grows by about 0.05 per run on average.
			final double fishPowerAdmission = (Math.random() - 0.25) / 5;
			fishingModeProperties.addFishPower(fishPowerAdmission);

			// Reaching either limit ends the fight: the action bar is blanked, a snare sound plays
			// and the mode unregisters itself.
			if (tension >= maxTension || fishPower >= maxFishPower) {

				final MessageBuild message = Language.FISHING_LURE_BROKEN.getMessage(player);

				message.sendMessage(player);
				Bridge.getBridgeMessage().sendActionbar(player, "");
				SenderUtil.playSound(player, SoundEnum.BLOCK_NOTE_SNARE);

				playerFishingMode.unregister();

			} else {

				final String informationID = "DreamFish Fishing Mode";
				final String bar = mainConfig.getBarSymbol();
				final String barLife = mainConfig.getBarFill();
				final String barEmpty = mainConfig.getBarEmpty();
				final int totalBarLife = mainConfig.getBarLength();
				final double chanceTurnAround = mainConfig.getFishDefaultChanceTurnAround();
				final boolean fishAggressive = mainConfig.isFishEnableAggresive();
				final boolean fishClever = mainConfig.isFishEnableClever();
				final int informationType = mainConfig.getFishingInformationType();
				// Passed as the display duration to the protected action bar and boss bar calls
				// under the shared informationID.
				final int cooldown = 3000;

				// Fire Tick Remover
				final int fireTicks = fishEntity.getFireTicks();
				if (fireTicks > 0) {

					fishEntity.setFireTicks(0);
				}

				// Positive power means the fish is still fighting and gets moved; at zero or below
				// only the pull display is shown.
				if (fishPower > 0) {

					final String metadataPullID = "DreamFish Pull";
					final Location base = fishEntity.getLocation();

					// The movement step is skipped while the player carries the pull cooldown
					// metadata, but the fight display below still updates.
					if (!MetadataUtil.isCooldown(player, metadataPullID)) {

						final Location loc = LocationUtil.getNewLocation(base);
						final EntityType type = fishEntity.getType();
						final double multiplierFall = this.getMultiplierDive(type);

						// Each axis drifts by at most ±0.025 per step.
						x += (Math.random() - 0.5) / 20;
						y = -baseDive + (Math.random() - 0.5) / 20;
						z += (Math.random() - 0.5) / 20;

						// A turn-around flips all three components at once, including the dive.
						if (MathUtil.chanceOf(chanceTurnAround, 1)) {

							x = -x;
							y = -y;
							z = -z;
						}

						// An aggressive fish never swims slower than half its limit on x and z.
						// For example, with limitMove 0.4, an x of 0.05 becomes 0.2, and an x of
						// exactly 0 becomes -0.2.
						if (fishAggressive) {

							if (x < limitMove / 2 && x > -(limitMove / 2)) {

								x = x > 0 ? limitMove / 2 : -(limitMove / 2);
							}
							if (z < limitMove / 2 && z > -(limitMove / 2)) {

								z = z > 0 ? limitMove / 2 : -(limitMove / 2);
							}
						}

						// Adds the horizontal vector built by VectorUtil from the player and fish
						// positions, scaled to 0.05.
						if (fishClever) {

							Vector away = VectorUtil.getRelativeHorizontal(player.getLocation(), base, true).multiply(0.05);
							x += away.getX();
							z += away.getZ();
						}

						// A rising y stays within ±limitDive, and a sinking y stays between
						// -(baseDive + limitDive) and 0.
						x = MathUtil.limitDouble(x, - limitMove, limitMove);
						y = y > 0
								? MathUtil.limitDouble(y, -limitDive, limitDive)
									: MathUtil.limitDouble(y, -baseDive - limitDive, 0);
						z = MathUtil.limitDouble(z, - limitMove, limitMove);

						// Probes one block beyond the step. If that spot is fluid, only the extra
						// block is removed, leaving the x step; for x = 0.2 the probe is +1.2 and
						// the kept offset is +0.2. Otherwise the whole probe is undone, and an
						// aggressive fish tries the reversed direction the same way.
						loc.add(x > 0 ? x + 1 : x - 1, 0, 0);
						if (MaterialEnum.isFluid(loc)) {

							loc.subtract(x > 0 ? 1 : -1, 0, 0);

						} else {

							loc.subtract(x > 0 ? x + 1 : x - 1, 0, 0);

							if (fishAggressive) {

								x = -x;

								loc.add(x > 0 ? x + 1 : x - 1, 0, 0);
								if (MaterialEnum.isFluid(loc)) {

									loc.subtract(x > 0 ? 1 : -1, 0, 0);

								} else {

									loc.subtract(x > 0 ? x + 1 : x - 1, 0, 0);
								}
							}
						}

						// The z axis uses the same probe-and-keep logic, run after x so it starts
						// from the already adjusted location.
						loc.add(0, 0, z > 0 ? z + 1 : z - 1);
						if (MaterialEnum.isFluid(loc)) {

							loc.subtract(0, 0, z > 0 ? 1 : -1);

						} else {

							loc.subtract(0, 0, z > 0 ? z + 1 : z - 1);

							if (fishAggressive) {

								z = -z;

								loc.add(0, 0, z > 0 ? z + 1 : z - 1);
								if (MaterialEnum.isFluid(loc)) {

									loc.subtract(0, 0, z > 0 ? 1 : -1);

								} else {

									loc.subtract(0, 0, z > 0 ? z + 1 : z - 1);
								}
							}
						}

						// The kept offset only sets the facing; the teleport targets the fish's
						// own position and re-mounts the hook if it fell off.
						final Vector relative = loc.subtract(base).toVector();
						final Vector velocity = fishEntity.getVelocity();

						base.setDirection(relative);
						fishEntity.teleport(base);
						if (fishEntity.getPassenger() == null) {

							fishEntity.setPassenger(hook);
						}

						// add() changes velocity in place, so the clamped vector already includes
						// the step offset.
						if (velocity.add(relative).length() > limitMove) {

							velocity.normalize().multiply(limitMove);
						}

						if (y < 0) {

							// Diving uses y only when the block below is fluid. Inside a fluid
							// block, a position in the upper half is pulled down gently; for a
							// fraction of 0.8 this gives -(0.3)/2.5 = -0.12.
							if (MaterialEnum.isFluid(base.getBlock().getRelative(BlockFace.DOWN))) {

								velocity.setY(y);

							} else if (MaterialEnum.isFluid(base)) {

								final double heightInDepth = base.getY() % 1;
								final double speedY = heightInDepth > 0.5D ? -(heightInDepth - 0.5D) / 2.5 : 0;

								velocity.setY(speedY);
							}

						} else {

							// At the surface the fish is pulled down by the part above mid-block,
							// scaled by the type multiplier. For a fraction of 0.9 and a blaze,
							// -(0.4 × 1.2)/2.5 = -0.192.
							if (MaterialEnum.isFluid(base.getBlock().getRelative(BlockFace.UP))) {

								velocity.setY(y);

							} else {

								final double heightSurface = base.getY() % 1;
								final double speedY = heightSurface > 0.5D ? -((heightSurface - 0.5D) * multiplierFall) / 2.5 : 0;

								velocity.setY(speedY);
							}
						}

						fishEntity.setVelocity(velocity);

						Bridge.getBridgeParticle().playParticle(players, ParticleEnum.WATER_BUBBLE, base, 10, 0.15D, 0.2D, 0.15D, 0.05F);
						Bridge.getBridgeParticle().playParticle(players, ParticleEnum.WATER_WAKE, base, 10, 0.15D, 0.3D, 0.15D, 0.05F);
					}

					// An information type of -1 disables displays, 0 shows both, 1 only the action
					// bar and 2 only the boss bar.
					if (informationType != -1) {

						final double distance = base.distance(player.getLocation());

						mapPlaceholder.clear();
						mapPlaceholder.put("distance", String.valueOf(MathUtil.roundNumber(distance, 2)));
						mapPlaceholder.put("fishPower", String.valueOf(MathUtil.roundNumber(fishPower, 2)));

						if (informationType == 0 ||
								informationType == 1) {

							final int priorityActionbar = mainConfig.getPriorityActionbar();
							// The bar is filled by the tension ratio, which uses the pre-update
							// tension against the cached maximum.
							final String tension_bar = TextUtil.getBar(bar, totalBarLife, tension / maxTension, barLife, barEmpty);
							String message = mainConfig.getFishingFormatActionbarFight();

							mapPlaceholder.put("tension_bar", tension_bar);
							message = TextUtil.placeholder(mapPlaceholder, message);

							Bridge.getBridgeMessage().sendProtectedActionbar(player, message, informationID, priorityActionbar, cooldown);
						}

						if (informationType == 0 ||
								informationType == 2) {

							final int priorityBossBar = mainConfig.getPriorityBossBar();
							final BossBar.Color color = mainConfig.getBossBarColor();
							final BossBar.Style style = mainConfig.getBossBarStyle();
							final float progress = (float) (tension / maxTension);
							String message = mainConfig.getFishingFormatBossBarFight();

							message = TextUtil.placeholder(mapPlaceholder, message);
							Bridge.getBridgeMessage().sendProtectedBossBar(player, message, informationID, priorityBossBar, cooldown, color, style, progress);
						}
					}

					// Returning here keeps the pull display below from overwriting the fight
					// display in the same run.
					return;
				}

				// Pull phase: only the distance is shown, and the boss bar progress is fixed at 0.
				if (informationType != -1) {

					final Location loc = fishEntity.getLocation();
					final double distance = loc.distance(player.getLocation());

					mapPlaceholder.clear();
					mapPlaceholder.put("distance", String.valueOf(MathUtil.roundNumber(distance, 2)));

					if (informationType == 0 ||
							informationType == 1) {

						final int priorityActionbar = mainConfig.getPriorityActionbar();
						String message = mainConfig.getFishingFormatActionbarPull();

						message = TextUtil.placeholder(mapPlaceholder, message);
						Bridge.getBridgeMessage().sendProtectedActionbar(player, message, informationID, priorityActionbar, cooldown);
					}

					if (informationType == 0 ||
							informationType == 2) {

						final int priorityBossBar = mainConfig.getPriorityBossBar();
						final BossBar.Color color = mainConfig.getBossBarColor();
						final BossBar.Style style = mainConfig.getBossBarStyle();
						String message = mainConfig.getFishingFormatBossBarPull();

						mapPlaceholder.clear();
						mapPlaceholder.put("distance", String.valueOf(MathUtil.roundNumber(distance, 2)));
						message = TextUtil.placeholder(mapPlaceholder, message);
						Bridge.getBridgeMessage().sendProtectedBossBar(player, message, informationID, priorityBossBar, cooldown, color, style, 0);
					}
				}
			}
		}
	}

	/**
	 * Matches on the type's name string; null and unlisted types give 1. The result only scales
	 * how fast a fish sinks back from the surface.
	 */
	private final double getMultiplierDive(EntityType type) {

		if (type != null)
			switch (type.toString()) {
			case "BLAZE":
				return 1.2;

			case "GHAST":
				return 1.5;

			case "PHANTOM":
				return 2d;

			case "ENDER_DRAGON":
				return 1.5;

			default:
				return 1;
			}

		return 1;
	}
}
