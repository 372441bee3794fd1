/*
 * Rewrites the shipped config.yml with fish power 2, no offset, a tension limit of 5 and
 * experience multipliers of 2 for mcMMO and 3 for Jobs. It also writes a two-bait bait.yml and a
 * one-fish fish.yml in which Worm always succeeds and Eye never does, then starts one server. Each
 * test joins an angler who holds a rod in slot 0 and bait in the next free slot, and who casts. A
 * bite puts the hook on a squid, and clicks then pull or give line. Each click sleeps 60 ms to
 * pass the plugin's 50 ms action cooldown and is followed by a tick.
 */
package com.torvovan.dreamfish.fishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gamingmesh.jobs.Jobs;
import com.gmail.nossr50.api.ExperienceAPI;
import com.torvovan.dreamfish.TestServer;
import com.torvovan.dreamfish.cache.FishingCache;
import com.torvovan.dreamfish.util.fishing.FishingState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;

class FishingTest {

	@TempDir
	static File folder;
	static CraftServer server;

	// Starting power 2 (no offset): one pull always weakens the fish; tension breaks the lure at 5; exp 10 x 2 / x 3.
	@BeforeAll
	static void start() throws Exception {
		File data = new File(folder, "DreamFish");
		data.mkdirs();
		// Each replace only works on the exact text in the shipped file. If a default there
		// changes, the replacement does nothing and the numbers these tests rely on shift.
		String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), "UTF-8")
				.replace("Default_Fish_Power: 10.0", "Default_Fish_Power: 2.0").replace("Offset_Fish_Power: 4.0", "Offset_Fish_Power: 0")
				.replace("Tension: 100.0", "Tension: 5").replace("mcMMO: 1.0", "mcMMO: 2.0").replace("Jobs: 1.0", "Jobs: 3.0");
		Files.write(new File(data, "config.yml").toPath(), config.getBytes("UTF-8"));
		Files.write(new File(data, "bait.yml").toPath(), "Worm:\n  Material: SEEDS\nEye:\n  Material: SPIDER_EYE\n".getBytes("UTF-8"));
		// A Success_Rate of 100 for Worm and 0 for Eye makes the outcome of a bite certain in both
		// cases.
		Files.write(new File(data, "fish.yml").toPath(), ("Perch:\n  Material: RAW_FISH\n  Average_Length: 20.0\n  Average_Weight: 500.0\n"
				+ "  Bait:\n    Worm:\n      Success_Rate: 100\n    Eye:\n      Success_Rate: 0\n").getBytes("UTF-8"));
		server = TestServer.start(folder);
	}

	/** A player holding a rod in slot 0, with the bait items in slot 1, who has cast. */
	static StandInPlayer angler(String name, Material bait, int amount) {
		StandInPlayer p = (StandInPlayer) server.join(name, false);
		p.getInventory().setItem(0, new ItemStack(Material.FISHING_ROD));
		p.getInventory().setHeldItemSlot(0);
		// Slot 0 holds the rod, so addItem puts the bait in slot 1. A null bait leaves the angler
		// with no bait at all.
		if (bait != null) {
			p.getInventory().addItem(new ItemStack(bait, amount));
		}
		p.fish("cast");
		return p;
	}

	/** One click after the plug-in's 50 ms action cooldown, then a tick. */
	static void click(StandInPlayer p, String side) throws InterruptedException {
		Thread.sleep(60);
		p.click(side);
		server.tick();
	}

	/** Pulls until the fight ends; the last message is returned. */
	static String reelIn(StandInPlayer p) throws InterruptedException {
		// The cap of 40 pulls ends the loop even if the fight never ends, and ten ticks between
		// pulls let the fight update.
		for (int i = 0; i < 40 && FishingState.isFighting(p); i++) {
			click(p, "right");
			server.tick(10);
		}
		// The last chat line is taken as the outcome of the fight.
		return p.getMessages().get(p.getMessages().size() - 1);
	}

	@Test
	void castWithoutBaitIsCancelled() {
		StandInPlayer p = angler("Empty", null, 0);
		assertTrue(p.getMessages().contains("You have no bait on your hook."));
		assertNull(p.getHook());
	}

	@Test
	void baitedCastBiteFightAndCatch() throws Exception {
		StandInPlayer p = angler("Steve", Material.SEEDS, 3);
		Jobs.getPlayerManager().getJobsPlayer(p).joinJob(Jobs.getJob("Fisherman"));
		// The cast used one of the three seeds.
		assertEquals(2, p.getInventory().getItem(1).getAmount());
		p.fish("bite");
		// The hooked fish is a squid that the hook rides on.
		Entity fish = p.getHook().getVehicle();
		assertEquals(EntityType.SQUID, fish.getType());
		server.tick();
		assertTrue(p.getActionBars().get(p.getActionBars().size() - 1).startsWith("Tension |"));

		EntityDamageEvent hit = new EntityDamageEvent(fish, DamageCause.CUSTOM, 1);
		server.getPluginManager().callEvent(hit);
		// Damage to the hooked squid is cancelled, while damage to an unrelated squid at the same
		// spot goes through.
		assertTrue(hit.isCancelled());
		EntityDamageEvent other = new EntityDamageEvent(fish.getWorld().spawnEntity(fish.getLocation(), EntityType.SQUID), DamageCause.CUSTOM, 1);
		server.getPluginManager().callEvent(other);
		assertFalse(other.isCancelled());

		click(p, "right");
		// With a starting power of 2, a single pull leaves the fish exhausted.
		assertTrue(p.getMessages().contains("[DreamFish] The fish is exhausted, reel it in!"));
		String caught = reelIn(p);
		Matcher m = Pattern.compile("\\[DreamFish\\] You caught a Perch \\(([\\d.]+) cm, ([\\d.]+) g\\)\\.").matcher(caught);
		assertTrue(m.matches(), caught);
		// The bounds are 80 % to 100 % of the averages: 16 to 20 cm from Average_Length 20, and
		// 400 to 500 g from Average_Weight 500.
		assertTrue(Double.parseDouble(m.group(1)) >= 16 && Double.parseDouble(m.group(1)) <= 20, caught);
		assertTrue(Double.parseDouble(m.group(2)) >= 400 && Double.parseDouble(m.group(2)) <= 500, caught);
		// The catch goes to slot 2 because the rod is in slot 0 and the two remaining seeds are in
		// slot 1.
		assertEquals(Material.RAW_FISH, p.getInventory().getItem(2).getType());
		assertTrue(fish.isDead());
		assertEquals(20, ExperienceAPI.getRawXP(p, "FISHING"), 1e-6);
		assertEquals(30, Jobs.getPlayerManager().getJobsPlayer(p).getJobProgression(Jobs.getJob("Fisherman")).getExperience(), 1e-6);
	}

	@Test
	void aPlayerOutsideTheJobGetsTheFishButNoJobsExperience() throws Exception {
		StandInPlayer p = angler("Outsider", Material.SEEDS, 1);
		p.fish("bite");
		// The server logs a listener's exception on System.err and goes on.
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log));
		try {
			assertTrue(reelIn(p).startsWith("[DreamFish] You caught a Perch"));
		} finally {
			System.setErr(err);
		}
		assertEquals("", log.toString());
		// The only seed was used by the cast, so slot 1 is free for the catch.
		assertEquals(Material.RAW_FISH, p.getInventory().getItem(1).getType());
		// The player never joined Fisherman, so no progression exists for that job.
		assertNull(Jobs.getPlayerManager().getJobsPlayer(p).getJobProgression(Jobs.getJob("Fisherman")));
	}

	// Six left clicks give line (power 2 -> at least 9.5), so the pull leaves power and adds 10+ tension over 5.
	@Test
	void leftClickGivesLineAndTensionBreaksTheLure() throws Exception {
		StandInPlayer p = angler("Alex", Material.SEEDS, 1);
		p.fish("bite");
		Entity fish = p.getHook().getVehicle();
		server.tick();
		Thread.sleep(60);
		double power = FishingState.getFishPower(p);
		// The event is built by hand so its cancellation can be checked; a click in the air has no
		// block and no face.
		PlayerInteractEvent left = new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR, p.getItemInHand(), null, null);
		server.getPluginManager().callEvent(left);
		assertTrue(left.isCancelled());
		// One left click gives line, which raises the fish power by at least 1.25.
		assertTrue(FishingState.getFishPower(p) >= power + 1.25);
		server.tick();
		for (int i = 0; i < 5; i++) {
			click(p, "left");
		}
		click(p, "right");
		server.tick();
		assertTrue(p.getMessages().contains("Your line snapped."), p.getMessages().toString());
		assertNull(p.getHook());
		assertFalse(FishingState.isFighting(p));
		// The fish entity goes with the fight, and EntityDamage no longer protects it.
		assertTrue(fish.isDead());
		// Ending the fight also removes the player's entry, keyed by UUID, from
		// FishingCache.fishEntities.
		assertFalse(FishingCache.fishEntities.containsKey(p.getUniqueId()));
	}

	@Test
	void failedSuccessRollLosesTheFish() {
		// Eye has a Success_Rate of 0, so the bite always loses the fish.
		StandInPlayer p = angler("Herobrine", Material.SPIDER_EYE, 1);
		p.fish("bite");
		assertTrue(p.getMessages().contains("The fish got away."));
		assertNull(p.getHook());
	}
}
