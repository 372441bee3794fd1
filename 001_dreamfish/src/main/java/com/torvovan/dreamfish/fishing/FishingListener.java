/*
 * Runs a bait-consuming fishing fight on top of vanilla fishing by handling every PlayerFishEvent.
 * On a cast it compares the player's marked bait with the bait already on the hook, using
 * BaitData, and takes bait items from the inventory. On a bite it rolls a fish for the hooked bait
 * and spawns an invulnerable fish entity that carries the hook as a passenger. It then starts a
 * per-tick task that moves the fish through liquid, changes tension and fish power, and reports
 * both on the action bar. Per-player fight data lives in FishingState, FishingCache and BaitData,
 * and most endings call FishingState.clear so the next cast starts fresh.
 */
package com.torvovan.dreamfish.fishing;

import com.torvovan.dreamfish.nms.Messenger;
import com.torvovan.dreamfish.enums.EquipmentSlot;
import com.torvovan.dreamfish.enums.ParticleType;
import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.hook.MainConfig;
import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.cache.FishingCache;
import com.torvovan.dreamfish.plugin.DreamFishPlugin;
import com.torvovan.dreamfish.util.EntityUtil;
import com.torvovan.dreamfish.util.ItemUtil;
import com.torvovan.dreamfish.util.InventoryUtil;
import com.torvovan.dreamfish.util.Language;
import com.torvovan.dreamfish.util.LocationUtil;
import com.torvovan.dreamfish.util.MessageFormatter;
import com.torvovan.dreamfish.util.MessageUtil;
import com.torvovan.dreamfish.util.NumberUtil;
import com.torvovan.dreamfish.util.Cooldown;
import com.torvovan.dreamfish.util.fishing.BaitData;
import com.torvovan.dreamfish.util.fishing.FishingState;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerFishEvent.State;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * Bukkit listener with no fields of its own, so the cast, bite and fight phases share state only
 * through the static helpers it calls.
 */
public class FishingListener implements Listener {

    /**
     * Branches on the event state. FISHING (a cast) checks and consumes bait. CAUGHT_FISH and
     * CAUGHT_ENTITY reset the fight. FAILED_ATTEMPT and BITE are handled only while the hook
     * entity is still alive.
     */
    @EventHandler
    public void onPlayerFish(PlayerFishEvent event) {
        // Events already cancelled by another listener are ignored entirely, including the bait
        // checks.
        if (event.isCancelled()) return;

        Player player = event.getPlayer();
        State state = event.getState();
        // The hook is only used outside the FISHING branch; on a bite it is handed to the fight
        // task, which holds it for the whole fight.
        Entity hook = event.getHook();

        if (state.equals(State.FISHING)) {
            // autoHook gets a chance to mark a bait before the checks below, which is why
            // hasMarkBait is queried again afterwards instead of reusing this result.
            if (!BaitData.hasMarkBait(player)) {
                //Mark fishing bait
                BaitData.autoHook(player);
            }

            // A cast is refused only when there is neither a marked bait nor bait already on the
            // hook. A player with hook bait but no mark skips every check below and casts without
            // consuming anything.
            if (!BaitData.hasMarkBait(player) && !BaitData.hasHookBait(player)) {
                //Check empty main fishing bait and havent hook fishing bait
                String message = Language.getText("Fishing_Bait_Empty");
                // Cancelling the cast means no hook is thrown; unlike the run-out paths, neither
                // BaitData nor FishingState is cleared here.
                event.setCancelled(true);
                MessageUtil.playSound(player, SoundEffect.BLOCK_CLOTH_FALL);
                MessageUtil.sendMessage(player, message);

                return;
            }

            if (BaitData.hasMarkBait(player)) {
                //Check bait
                String markBait = BaitData.getBaitMark(player);

                // A marked name that BaitData does not recognise as a bait is answered with the
                // same empty-bait message as having no mark at all.
                if (!BaitData.isBait(markBait)) {
                    //Check empty mark fishing bait
                    String message = Language.getText("Fishing_Bait_Empty");
                    event.setCancelled(true);
                    MessageUtil.playSound(player, SoundEffect.BLOCK_CLOTH_FALL);
                    MessageUtil.sendMessage(player, message);

                    return;
                }

                // This item stack is what both branches below look for with hasItem and take with
                // removeItem.
                ItemStack itemBait = BaitData.getBaitItem(markBait);

                if (BaitData.hasHookBait(player)) {
                    String hookBait = BaitData.getHookBait(player);

                    // The bait stored on the hook is no longer a valid bait, so both the bait data
                    // and the fight state are cleared and the cast is stopped.
                    if (!BaitData.isBait(hookBait)) {
                        //Check empty hook fishing bait
                        String message = Language.getText("Fishing_Bait_Run_Out");
                        event.setCancelled(true);
                        BaitData.clearBait(player);
                        FishingState.clear(player);
                        MessageUtil.playSound(player, SoundEffect.BLOCK_CLOTH_FALL);
                        MessageUtil.sendMessage(player, message);

                        return;
                    } else {
                        // Names are compared case-insensitively. When they match, the hook still
                        // carries the marked bait and the cast proceeds without taking another
                        // item, so only switching to a different marked bait costs an item.
                        if (!hookBait.equalsIgnoreCase(markBait)) {
                            //When hook bait and mark bait different
                            if (!InventoryUtil.hasItem(player, itemBait)) {
                                //Check empty itembait in inventory
                                String message = Language.getText("Fishing_Bait_Run_Out");
                                event.setCancelled(true);
                                BaitData.clearBait(player);
                                FishingState.clear(player);
                                MessageUtil.playSound(player, SoundEffect.BLOCK_CLOTH_FALL);
                                MessageUtil.sendMessage(player, message);

                                return;
                            }
                            // Removal happens only after hasItem succeeded, and the mark then
                            // becomes the hook bait. For example, with bait A on the hook and B
                            // marked, a cast takes a B item and leaves B on the hook.
                            InventoryUtil.removeItem(player, itemBait);
                            BaitData.setHookBait(player, markBait);
                        }
                    }
                } else {
                    // With nothing on the hook yet, a cast with a marked bait always needs that
                    // bait item in the inventory; on success it is removed and becomes the hook
                    // bait.
                    if (!InventoryUtil.hasItem(player, itemBait)) {
                        //Check empty itembait in inventory
                        String message = Language.getText("Fishing_Bait_Run_Out");
                        event.setCancelled(true);
                        BaitData.clearBait(player);
                        FishingState.clear(player);
                        MessageUtil.playSound(player, SoundEffect.BLOCK_CLOTH_FALL);
                        MessageUtil.sendMessage(player, message);

                        return;
                    }
                    InventoryUtil.removeItem(player, itemBait);
                    BaitData.setHookBait(player, markBait);
                }
            }
        } else {
            // On a vanilla catch the caught item entity is removed, so the vanilla loot never
            // reaches the player, and the fight state is reset.
            if (state.equals(State.CAUGHT_FISH)) {
                Entity entity = event.getCaught();

                if (!entity.isDead()) {
                    entity.remove();
                    // FishingState is cleared only when the caught entity was still alive.
                    FishingState.clear(player);
                }
            } else if (state.equals(State.CAUGHT_ENTITY)) {
                // Hooking an entity ends any fight state without further action.
                FishingState.clear(player);
            } else {
                // A hook already removed by this listener or by the fight task makes the remaining
                // states do nothing.
                if (!hook.isDead()) {
                    if (state.equals(State.FAILED_ATTEMPT)) {
                        // A failed attempt during a fight is ignored, because the fight task is
                        // then in charge of the hook.
                        if (!FishingState.isFighting(player)) {
                            // Reacts only while Cooldown reports the
                            // "DreamFish_Fishing_Cooldown:Catch" key as active for this player.
                            if (Cooldown.isCooldown(player, "DreamFish_Fishing_Cooldown:Catch")) {
                                Block block = hook.getLocation().getBlock();
                                Material material = block.getType();

                                // Only a hook resting in a liquid block gets the failure handling;
                                // any other block leaves the hook as it is.
                                if (Messenger.isLiquid(material)) {
                                    //Check hook is inside liquid
                                    String message = Language.getText("Fishing_Bait_Failed_Attempt");
                                    hook.remove();
                                    // Unlike the other endings, this clears only the fish, fish
                                    // power and tension entries instead of calling
                                    // FishingState.clear.
                                    FishingState.clearFish(player);
                                    FishingState.clearFishPower(player);
                                    FishingState.clearTension(player);
                                    MessageUtil.playSound(player, SoundEffect.BLOCK_CLOTH_BREAK);
                                    MessageUtil.sendMessage(player, message);
                                }
                            }
                        }
                    } else if (state.equals(State.BITE)) {
                        // Without bait on the hook the vanilla bite goes ahead untouched.
                        if (BaitData.hasHookBait(player)) {
                            // A bite during an ongoing fight is cancelled and shown only as splash
                            // particles and a squid sound, so the fish-spawning branch below
                            // cannot run a second time.
                            if (FishingState.isFighting(player)) {
                                Location loc = hook.getLocation();
                                // Particles reach only the players that getNearbyPlayers returns
                                // within the configured effect range around the hook.
                                List<Player> players = InventoryUtil.getNearbyPlayers(hook.getLocation(), MainConfig.getEffectRange());

                                event.setCancelled(true);
                                Messenger.spawnParticles(players, ParticleType.WATER_BUBBLE, loc, 40, 1.5, 2.0, 1.5, 0.5f);
                                Messenger.spawnParticles(players, ParticleType.WATER_WAKE, loc, 60, 1.5, 2.0, 1.5, 0.5f);
                                Messenger.spawnParticles(players, ParticleType.WATER_DROP, loc, 40, 1.5, 2.0, 1.5, 0.5f);
                                MessageUtil.playSound(player, SoundEffect.ENTITY_SQUID_AMBIENT);
                            } else {
                                String bait = BaitData.getHookBait(player);

                                if (BaitData.isBait(bait)) {
                                    //Check bait
                                    String fish = FishingState.rollFish(hook, bait);

                                    if (fish != null) {
                                        //Take fish name
                                        double chance = BaitChanceConfig.baitSuccessRates.get(bait).get(fish);

                                        if (NumberUtil.rollOutOf(chance, 100)) {
                                            //Check chance fish to catch inside bait
                                            String bar = MainConfig.getCodeBar();
                                            String barLife = MainConfig.getCodeBarLife();
                                            String barEmpty = MainConfig.getCodeBarEmpty();
                                            int totalBarLife = MainConfig.getTotalBarLife();
                                            // The starting power is the default plus a uniform
                                            // offset in [-offset/2, +offset/2). For example, a
                                            // default of 10 with an offset of 4 starts between 8
                                            // and 12. The task's own fishPower local later shadows
                                            // this value.
                                            double fishPower = MainConfig.getDefaultFishPower() + ((Math.random() - 0.5D) * MainConfig.getOffsetFishPower());
                                            double maxTension = MainConfig.getDefaultMaxLuresTension();
                                            double maxFishPower = MainConfig.getDefaultMaxFishPower();
                                            double limitMove = MainConfig.getDefaultMaxFishSpeed();
                                            double limitDive = MainConfig.getDefaultMaxFishDive();
                                            double chanceTurnAround = MainConfig.getDefaultFishChanceTurnAround();
                                            boolean enableFishName = MainConfig.isFishName();
                                            boolean fishAggressive = MainConfig.isFishAggressive();
                                            UUID playerID = player.getUniqueId();
                                            // The particle audience is fixed at bite time and
                                            // reused on every tick of the fight, even if players
                                            // move.
                                            List<Player> players = InventoryUtil.getNearbyPlayers(hook.getLocation(), MainConfig.getEffectRange());
                                            EntityType fishType = MainConfig.getDefaultFishType();
                                            // The fish is the configured entity type spawned at
                                            // the hook. It is made invulnerable, named, and given
                                            // the hook as its passenger, so moving the fish drags
                                            // the bobber.
                                            Entity fishEntity = hook.getWorld().spawnEntity(hook.getLocation(), fishType);
                                            HashMap<String, String> mapFish = new HashMap<>();
                                            String fishName = Language.getText("Fishing_Fish_Name");

                                            fishName = MessageFormatter.colorize(fishName);
                                            mapFish.put("fish", fish);
                                            fishName = MessageFormatter.format(mapFish, fishName);
                                            // Cancelling stops the vanilla bite, and the fight
                                            // task takes its place.
                                            event.setCancelled(true);
                                            hook.setCustomName(fishName);
                                            // The hook's name shows only when fish names are
                                            // enabled; the fish entity receives the same name, but
                                            // its visibility is not set here.
                                            hook.setCustomNameVisible(enableFishName);
                                            fishEntity.setInvulnerable(true);
                                            fishEntity.setCustomName(fishName);
                                            fishEntity.setPassenger(hook);
                                            // Both entities are stored under the player's UUID, so
                                            // they can be looked up by player outside this method.
                                            FishingCache.hookEntities.put(playerID, hook);
                                            FishingCache.fishEntities.put(playerID, fishEntity);
                                            EntityUtil.addPotionEffectIfLiving(fishEntity, PotionEffectType.SLOW, 10, 100000);
                                            // Fish, zero tension and starting power are stored
                                            // before the task starts; the task stops on any tick
                                            // where FishingState.isFighting is false for the
                                            // player.
                                            FishingState.setFish(player, fish);
                                            FishingState.setTension(player, 0);
                                            FishingState.setFishPower(player, fishPower);
                                            // Runs on every server tick, first after one tick,
                                            // until one of its endings calls cancel().
                                            new BukkitRunnable() {

                                                // These are fields of the task, so the X and Z drift
                                                // accumulate across ticks as a random walk, while
                                                // offsetY is recomputed each tick.
                                                double offsetX = 0, offsetY = 0, offsetZ = 0;

                                                @Override
                                                public void run() {
                                                    // Logging out stops the task and clears the state;
                                                    // the fish entity is not touched on this path.
                                                    if (!player.isOnline()) {
                                                        cancel();
                                                        FishingState.clear(player);
                                                    } else {
                                                        // Checks run in this order: the fight is active, the
                                                        // fish is alive, the hook is alive, and the main
                                                        // hand holds a fishing rod. Each failed check has
                                                        // its own ending below.
                                                        if (FishingState.isFighting(player)) {
                                                            if (!fishEntity.isDead()) {
                                                                if (!hook.isDead()) {
                                                                    ItemStack item = Messenger.getItemBySlot(player, EquipmentSlot.MAINHAND);

                                                                    if (ItemUtil.isValid(item)) {
                                                                        Material itemMaterial = ItemUtil.getType(item);

                                                                        if (itemMaterial.equals(Material.FISHING_ROD)) {
                                                                            // Each tick tension drops by a random amount in [0,
                                                                            // 2), and fish power changes by a random amount in
                                                                            // [-0.05, 0.15) that averages +0.05. At 20 ticks per
                                                                            // second, a fish left alone gains about 1 power per
                                                                            // second.
                                                                            FishingState.addTension(player, Math.random() * -2D);
                                                                            FishingState.addFishPower(player, (Math.random() - 0.25D) / 5D);

                                                                            double tension = FishingState.getTension(player);
                                                                            double fishPower = FishingState.getFishPower(player);

                                                                            // Either value reaching its configured maximum after
                                                                            // this tick's changes ends the fight with a broken
                                                                            // lure.
                                                                            if (!(tension >= maxTension) && !(fishPower >= maxFishPower)) {
                                                                                // While power is positive the fish swims; at zero or
                                                                                // below it stays put and only the pull text is
                                                                                // shown.
                                                                                if (fishPower > 0) {
                                                                                    Location base = fishEntity.getLocation();
                                                                                    Location loc = LocationUtil.copy(base);

                                                                                    // X and Z each shift by up to ±0.025 on top of their
                                                                                    // previous value. offsetY is reset to between -0.075
                                                                                    // and -0.025, so the fish tends to sink unless it
                                                                                    // turns around.
                                                                                    offsetX = offsetX + ((Math.random() - 0.5D) / 20D);
                                                                                    offsetY = -0.05D + ((Math.random() - 0.5D) / 20D);
                                                                                    offsetZ = offsetZ + ((Math.random() - 0.5D) / 20D);

                                                                                    //Chance for turn around
                                                                                    if (NumberUtil.rollOutOf(chanceTurnAround, 1)) {
                                                                                        offsetX = -offsetX;
                                                                                        offsetY = -offsetY;
                                                                                        offsetZ = -offsetZ;
                                                                                    }

                                                                                    //Limit speed
                                                                                    offsetX = NumberUtil.clamp(offsetX, -limitMove, limitMove);
                                                                                    if (offsetY > 0) {
                                                                                        offsetY = NumberUtil.clamp(offsetY, -limitDive, limitDive);
                                                                                    } else {
                                                                                        offsetY = NumberUtil.clamp(offsetY, -0.05D - limitDive, 0);
                                                                                    }
                                                                                    offsetZ = NumberUtil.clamp(offsetZ, -limitMove, limitMove);

                                                                                    // An aggressive fish never drifts slowly: an X or Z
                                                                                    // offset inside ±limitMove/2 is pushed out to that
                                                                                    // edge with the same sign, and an exact zero goes to
                                                                                    // the negative edge. For example, a limitMove of 0.4
                                                                                    // turns an offsetX of 0.05 into 0.2.
                                                                                    if (fishAggressive) {
                                                                                        if (offsetX < (limitMove / 2D) && offsetX > -(limitMove / 2D)) {
                                                                                            offsetX = offsetX > 0 ? limitMove / 2D : -(limitMove / 2D);
                                                                                        }
                                                                                        if (offsetZ < (limitMove / 2D) && offsetZ > -(limitMove / 2D)) {
                                                                                            offsetZ = offsetZ > 0 ? limitMove / 2D : -(limitMove / 2D);
                                                                                        }
                                                                                    }

                                                                                    //Keep the fish inside liquid
                                                                                    loc.add(offsetX > 0 ? offsetX + 1D : offsetX - 1D, 0, 0);
                                                                                    if (Messenger.isLiquid(loc.getBlock().getType())) {
                                                                                        loc.subtract(offsetX > 0 ? 1 : -1, 0, 0);
                                                                                    } else {
                                                                                        loc.subtract(offsetX > 0 ? offsetX + 1D : offsetX - 1D, 0, 0);

                                                                                        // An aggressive fish that meets a non-liquid block
                                                                                        // reverses its X drift and probes the opposite side
                                                                                        // the same way. The reversal stays in offsetX for
                                                                                        // later ticks.
                                                                                        if (fishAggressive) {
                                                                                            offsetX = -offsetX;
                                                                                            loc.add(offsetX > 0 ? offsetX + 1D : offsetX - 1D, 0, 0);

                                                                                            if (Messenger.isLiquid(loc.getBlock().getType())) {
                                                                                                loc.subtract(offsetX > 0 ? 1 : -1, 0, 0);
                                                                                            } else {
                                                                                                loc.subtract(offsetX > 0 ? offsetX + 1D : offsetX - 1D, 0, 0);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    // The same probe is repeated along Z, starting from
                                                                                    // the X position already settled above.
                                                                                    loc.add(0, 0, offsetZ > 0 ? offsetZ + 1D : offsetZ - 1D);
                                                                                    if (Messenger.isLiquid(loc.getBlock().getType())) {
                                                                                        loc.subtract(0, 0, offsetZ > 0 ? 1 : -1);
                                                                                    } else {
                                                                                        loc.subtract(0, 0, offsetZ > 0 ? offsetZ + 1D : offsetZ - 1D);

                                                                                        if (fishAggressive) {
                                                                                            offsetZ = -offsetZ;
                                                                                            loc.add(0, 0, offsetZ > 0 ? offsetZ + 1D : offsetZ - 1D);

                                                                                            if (Messenger.isLiquid(loc.getBlock().getType())) {
                                                                                                loc.subtract(0, 0, offsetZ > 0 ? 1 : -1);
                                                                                            } else {
                                                                                                loc.subtract(0, 0, offsetZ > 0 ? offsetZ + 1D : offsetZ - 1D);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    // subtract changes loc itself, so relative is just
                                                                                    // the step that survived both probes; loc's Y was
                                                                                    // never changed, so the step has no vertical part.
                                                                                    Vector relative = loc.subtract(base).toVector();
                                                                                    Vector velocity = fishEntity.getVelocity();
                                                                                    // The fish keeps its position but turns to face its
                                                                                    // step, and the teleport applies that facing.
                                                                                    base.setDirection(relative);
                                                                                    fishEntity.teleport(base);
                                                                                    // If the teleport left the fish without a passenger,
                                                                                    // the hook is seated again so the bobber keeps
                                                                                    // following the fish.
                                                                                    if (fishEntity.getPassenger() == null) {
                                                                                        fishEntity.setPassenger(hook);
                                                                                    }
                                                                                    // add changes velocity in place, so velocity now
                                                                                    // holds the current motion plus the step. Only a sum
                                                                                    // longer than limitMove is rescaled to exactly
                                                                                    // limitMove and applied. For example, (0.1,0,0) plus
                                                                                    // (0.15,0,0) with a limitMove of 0.2 has length 0.25
                                                                                    // and becomes (0.2,0,0).
                                                                                    if (velocity.add(relative).length() > limitMove) {
                                                                                        velocity.normalize().multiply(limitMove);
                                                                                        fishEntity.setVelocity(velocity);
                                                                                    }
                                                                                    // Vertical motion is applied only when the block
                                                                                    // below (when sinking) or above (when rising) is
                                                                                    // liquid, which keeps the fish inside the water
                                                                                    // column. The Y value is written onto the same
                                                                                    // velocity vector, which already includes the
                                                                                    // horizontal step.
                                                                                    if (offsetY < 0) {
                                                                                        if (Messenger.isLiquid(base.getBlock().getRelative(BlockFace.DOWN).getType())) {
                                                                                            velocity.setY(offsetY);
                                                                                            fishEntity.setVelocity(velocity);
                                                                                        }
                                                                                    } else {
                                                                                        if (Messenger.isLiquid(base.getBlock().getRelative(BlockFace.UP).getType())) {
                                                                                            velocity.setY(offsetY);
                                                                                            fishEntity.setVelocity(velocity);
                                                                                        }
                                                                                    }

                                                                                    // The distance is measured from the fish's position
                                                                                    // to the player and shown in both the fight bar and
                                                                                    // the pull text.
                                                                                    double distance = base.distance(player.getLocation());

                                                                                    HashMap<String, String> map = new HashMap<>();
                                                                                    String message = Language.getText("Fishing_Bar");
                                                                                    // The tension bar fills in proportion to
                                                                                    // tension/maxTension across totalBarLife segments
                                                                                    // drawn with the configured codes. Distance and
                                                                                    // power are rounded to two decimals for the
                                                                                    // Fishing_Bar text.
                                                                                    map.put("tension", MessageFormatter.buildBar(bar, totalBarLife, (tension / maxTension), barLife, barEmpty));
                                                                                    map.put("distance", String.valueOf(NumberUtil.round(distance, 2)));
                                                                                    map.put("fishPower", String.valueOf(NumberUtil.round(fishPower, 2)));
                                                                                    message = MessageFormatter.format(map, message);
                                                                                    // Particles are spawned at the fish with a small
                                                                                    // spread and sent to the audience captured at bite
                                                                                    // time.
                                                                                    Messenger.spawnParticles(players, ParticleType.WATER_BUBBLE, base, 15, 0.18D, 0.30D, 0.18D, 0.1f);
                                                                                    Messenger.spawnParticles(players, ParticleType.WATER_WAKE, base, 15, 0.18D, 0.30D, 0.18D, 0.1f);

                                                                                    Messenger.sendActionBar(player, message);

                                                                                } else {
                                                                                    // A fish with no power left is not moved at all; the
                                                                                    // player only gets the Fishing_Pull text with the
                                                                                    // current distance.
                                                                                    Location loc = fishEntity.getLocation();
                                                                                    double distance = loc.distance(player.getLocation());

                                                                                    HashMap<String, String> map = new HashMap<>();
                                                                                    String message = Language.getText("Fishing_Pull");
                                                                                    map.put("distance", String.valueOf(NumberUtil.round(distance, 2)));
                                                                                    message = MessageFormatter.format(map, message);
                                                                                    Messenger.sendActionBar(player, message);
                                                                                }
                                                                            } else {
                                                                                //Tension or fish power reached its maximum
                                                                                String message = Language.getText("Fishing_Lure_Broken");

                                                                                // The hook is removed first, then the action bar is
                                                                                // blanked with an empty message, the state is
                                                                                // cleared and the task stops.
                                                                                hook.remove();
                                                                                MessageUtil.sendMessage(player, message);
                                                                                Messenger.sendActionBar(player, "");
                                                                                MessageUtil.playSound(player, SoundEffect.BLOCK_NOTE_SNARE);
                                                                                FishingState.clear(player);
                                                                                cancel();
                                                                            }
                                                                        } else {
                                                                            //Item in main hand is not fishing rod
                                                                            cancel();
                                                                            FishingState.clear(player);
                                                                        }
                                                                    } else {
                                                                        //No item in main hand
                                                                        cancel();
                                                                        FishingState.clear(player);
                                                                    }
                                                                } else {
                                                                    //Hook dead
                                                                    String message = Language.getText("Fishing_Lure_Broken");

                                                                    // A dead hook ends the fight with the same
                                                                    // broken-lure message and sound as exceeding a
                                                                    // maximum.
                                                                    hook.remove();
                                                                    MessageUtil.sendMessage(player, message);
                                                                    Messenger.sendActionBar(player, "");
                                                                    MessageUtil.playSound(player, SoundEffect.BLOCK_NOTE_SNARE);
                                                                    FishingState.clear(player);
                                                                    cancel();
                                                                }
                                                            } else {
                                                                //Fish entity dead
                                                                String message = Language.getText("Fishing_Fish_Dead");

                                                                // A dead fish gets its own message and squid death
                                                                // sound; the hook is removed just as in the other
                                                                // endings.
                                                                hook.remove();
                                                                MessageUtil.sendMessage(player, message);
                                                                Messenger.sendActionBar(player, "");
                                                                MessageUtil.playSound(player, SoundEffect.ENTITY_SQUID_DEATH);
                                                                FishingState.clear(player);
                                                                cancel();
                                                            }
                                                        } else {
                                                            // The fight was already ended elsewhere, for example
                                                            // by the CAUGHT_FISH branch clearing FishingState,
                                                            // so the task only stops itself.
                                                            cancel();
                                                            FishingState.clear(player);
                                                        }
                                                    }
                                                }

                                            }.runTaskTimer(DreamFishPlugin.getInstance(), 1, 1);
                                        } else {
                                            // The success roll failed: the hook is removed without
                                            // a fish and the state is cleared, but the bite event
                                            // itself is not cancelled.
                                            String message = Language.getText("Fishing_Catch_Failed");
                                            hook.remove();
                                            FishingState.clear(player);
                                            MessageUtil.playSound(player, SoundEffect.BLOCK_CLOTH_FALL);
                                            MessageUtil.sendMessage(player, message);
                                        }
                                    } else {
                                        // rollFish returned no fish for this bait, which is
                                        // handled exactly like a failed success roll.
                                        String message = Language.getText("Fishing_Catch_Failed");
                                        hook.remove();
                                        FishingState.clear(player);
                                        MessageUtil.playSound(player, SoundEffect.BLOCK_CLOTH_FALL);
                                        MessageUtil.sendMessage(player, message);
                                    }
                                } else {
                                    // The bait on the hook is no longer a valid bait, which ends
                                    // the bite the same way as a failed catch.
                                    String message = Language.getText("Fishing_Catch_Failed");
                                    hook.remove();
                                    FishingState.clear(player);
                                    MessageUtil.playSound(player, SoundEffect.BLOCK_CLOTH_FALL);
                                    MessageUtil.sendMessage(player, message);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
