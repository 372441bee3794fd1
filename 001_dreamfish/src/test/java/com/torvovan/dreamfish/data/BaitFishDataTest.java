/*
 * Builds fish.yml from the shipped file in target/classes plus two extra entries, then starts one
 * server that all tests share. The tests check how the bait and fish maps are filled, and that a
 * roll follows the bait's weights and the hook's biome. They also cover name lookups in any case,
 * how the bait mark outlives the hook bait across casts, and that tension and fish power never
 * drop below zero. Each test joins its own player without permissions.
 */
package com.torvovan.dreamfish.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.bukkit.block.Biome;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torvovan.dreamfish.TestServer;
import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.bait.FishData;
import com.torvovan.dreamfish.util.fishing.BaitData;
import com.torvovan.dreamfish.util.fishing.FishingState;

import standin.StandInPlayer;
import standin.StandInWorld;

class BaitFishDataTest {

	@TempDir
	static File folder;
	static CraftServer server;

	/** The shipped fish file plus a fish with values below their minimums on Worm and a fish without a valid material on Spider_Eye. */
	@BeforeAll
	static void start() throws Exception {
		new File(folder, "DreamFish").mkdirs();
		// Ghost has a negative length, a negative price, a zero possibility and a negative success
		// rate, to test the minimums. Rock has the material NO_FISH, and since Rock appears
		// neither in fishItems nor in Spider_Eye's weights, an entry without a valid material is
		// left out.
		String extra = "Ghost:\n  Material: RAW_FISH\n  Data: 4\n  Average_Length: -2\n  Price: -5\n  Bait:\n    Worm:\n      Possibility: 0\n      Success_Rate: -10\n"
				+ "Rock:\n  Material: NO_FISH\n  Bait:\n    Spider_Eye:\n      Possibility: 9\n";
		// The path is relative to the working directory, so the build must have copied fish.yml to
		// target/classes first.
		String shipped = new String(Files.readAllBytes(new File("target/classes/fish.yml").toPath()), "UTF-8");
		Files.write(new File(folder, "DreamFish/fish.yml").toPath(), (shipped + extra).getBytes("UTF-8"));
		server = TestServer.start(folder);
	}

	/**
	 * Takes alternating name and weight arguments, for example ("Cod", 5) becomes {Cod=5}; an odd
	 * count throws ArrayIndexOutOfBoundsException.
	 */
	static HashMap<String, Integer> weights(Object... pairs) {
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], (Integer) pairs[i + 1]);
		}
		return map;
	}

	@Test
	void filesLoadIntoTheMaps() {
		assertEquals(new HashSet<String>(Arrays.asList("Worm", "Spider_Eye", "Minnow")), BaitChanceConfig.baitItems.keySet());
		assertEquals(new HashSet<String>(Arrays.asList("Minnow", "Cod", "Salmon", "Pufferfish", "Ghost")), FishData.fishItems.keySet());
		// Minnow is both a fish and a bait, and both maps hold the same item for it.
		assertEquals(FishData.fishItems.get("Minnow"), BaitChanceConfig.baitItems.get("Minnow"));
		assertEquals(weights("Cod", 5), BaitChanceConfig.baitPossibilities.get("Minnow"));
		assertEquals(80.0, BaitChanceConfig.baitSuccessRates.get("Minnow").get("Cod"));
		// Ghost was written with Possibility 0 but shows up with weight 1, the minimum.
		assertEquals(weights("Minnow", 5, "Cod", 3, "Salmon", 2, "Ghost", 1), BaitChanceConfig.baitPossibilities.get("Worm"));
		assertEquals(weights("Salmon", 2, "Pufferfish", 1), BaitChanceConfig.baitPossibilities.get("Spider_Eye"));
		// Values below their minimums are held there: weight 1, success rate 0, length 1, price 0.
		assertEquals(0.0, BaitChanceConfig.baitSuccessRates.get("Worm").get("Ghost"));
		// Average_Length -2 is raised to 1.0 and Price -5 to 0.0.
		assertEquals(1.0, FishData.fishLengths.get("Ghost"));
		assertEquals(0.0, FishData.fishPrices.get("Ghost"));
	}

	@Test
	void rollFollowsTheBaitsPossibilitiesAndTheHooksBiome() {
		Player p = server.join("Roller", false);
		StandInPlayer sp = (StandInPlayer) p;
		ItemStack eyes = new ItemStack(BaitData.getBaitItem("Spider_Eye"));
		eyes.setAmount(64);
		p.getInventory().addItem(eyes);
		sp.fish("cast");
		Entity hook = sp.getHook();
		// Spider_Eye's weights are Salmon 2 and Pufferfish 1, yet every roll here gives
		// Pufferfish, because Salmon is only caught in a RIVER biome and the hook is not in one.
		for (int i = 0; i < 100; i++) {
			assertEquals("Pufferfish", FishingState.rollFish(hook, "Spider_Eye"));
		}
		((StandInWorld) hook.getWorld()).setBiome(hook.getLocation().getBlockX(), hook.getLocation().getBlockZ(), Biome.RIVER);
		hook.remove();
		// Through the bite: Salmon (weight 2, RIVER) is caught in the river.
		String fish = null;
		// The roll is random, so the loop casts up to 60 times until Salmon comes up, which
		// happens with weight 2 against Pufferfish's 1 whenever a bite starts a fight.
		for (int i = 0; i < 60 && !"Salmon".equals(fish); i++) {
			sp.fish("cast");
			sp.fish("bite");
			if (FishingState.isFighting(p)) {
				fish = FishingState.getFish(p);
				// Clearing ends the fight so that the next cast starts fresh, and the tick lets
				// scheduled tasks run between casts.
				FishingState.clear(p);
			}
			server.tick();
		}
		assertEquals("Salmon", fish);
	}

	@Test
	void namesInAnotherCaseFindTheConfiguredEntries() {
		// The lookups ignore case: "worm" and "MINNOW" find the entries Worm and Minnow.
		assertEquals(1.0, BaitData.getPrice("worm"));
		assertEquals(2.0, com.torvovan.dreamfish.util.fishing.FishData.getFishPrice("MINNOW"));
		assertTrue(com.torvovan.dreamfish.util.fishing.FishData.isFishUsableAsBait("minnow"));
		assertEquals(Arrays.asList("Worm"), com.torvovan.dreamfish.util.fishing.FishData.getBaitsForFish("minnow"));
	}

	@Test
	void markedBaitOutlivesTheHookedOne() {
		Player p = server.join("Marker", false);
		StandInPlayer sp = (StandInPlayer) p;
		ItemStack worms = new ItemStack(BaitData.getBaitItem("Worm"));
		worms.setAmount(3);
		p.getInventory().addItem(worms);
		sp.fish("cast");
		assertEquals("[DreamFish] Your hook is baited with Worm.", sp.getMessages().get(0));
		assertEquals("Worm", BaitData.getBaitMark(p));
		assertEquals("Worm", BaitData.getHookBait(p));
		sp.fish("cast");
		// After two casts the stack of three worms is down to two, so only one worm was used
		// between them.
		assertEquals(2, p.getInventory().getItem(0).getAmount());
		FishingState.clear(p);
		// Clearing the fishing state drops the hook bait but keeps the mark, and the next cast
		// takes another worm because of the mark.
		assertTrue(BaitData.hasMarkBait(p));
		assertFalse(BaitData.hasHookBait(p));
		sp.fish("cast");
		assertEquals(1, p.getInventory().getItem(0).getAmount());
		// A marked bait the player does not have: the cast fails and both are cleared.
		BaitData.setBaitMark(p, "Spider_Eye");
		sp.fish("cast");
		assertEquals("You have run out of bait.", sp.getMessages().get(sp.getMessages().size() - 1));
		assertNull(sp.getHook());
		assertFalse(BaitData.hasMarkBait(p));
		assertFalse(BaitData.hasHookBait(p));
	}

	@Test
	void tensionAndFishPowerStayWithinTheirBounds() {
		Player p = server.join("Fighter", false);
		FishingState.setTension(p, -5);
		FishingState.setFishPower(p, -3);
		// Negative values passed to the setters are held at 0.0.
		assertEquals(0.0, FishingState.getTension(p));
		assertEquals(0.0, FishingState.getFishPower(p));
		FishingState.addFishPower(p, 5);
		assertEquals(0.0, FishingState.getFishPower(p));
		FishingState.setTension(p, 40);
		FishingState.addTension(p, 10);
		assertEquals(0.0, FishingState.getTension(p));
		FishingState.setFishPower(p, 4);
		FishingState.addTension(p, 10);
		FishingState.addTension(p, -25);
		FishingState.addFishPower(p, -10);
		assertEquals(0.0, FishingState.getTension(p));
		assertEquals(0.0, FishingState.getFishPower(p));
	}
}
