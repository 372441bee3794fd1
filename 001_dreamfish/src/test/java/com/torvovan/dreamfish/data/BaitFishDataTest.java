package com.torvovan.dreamfish.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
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

	/** The shipped fish file plus a fish of weight 0 and a fish without a valid material, both on Spider_Eye. */
	@BeforeAll
	static void start() throws Exception {
		new File(folder, "DreamFish").mkdirs();
		String extra = "Ghost:\n  Material: RAW_FISH\n  Data: 4\n  Bait:\n    Spider_Eye:\n      Possibility: 0\n      Success_Rate: 100\n"
				+ "Rock:\n  Material: NO_FISH\n  Bait:\n    Spider_Eye:\n      Possibility: 9\n";
		String shipped = new String(Files.readAllBytes(new File("target/classes/fish.yml").toPath()), "UTF-8");
		Files.write(new File(folder, "DreamFish/fish.yml").toPath(), (shipped + extra).getBytes("UTF-8"));
		server = TestServer.start(folder);
	}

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
		assertEquals(FishData.fishItems.get("Minnow"), BaitChanceConfig.baitItems.get("Minnow"));
		assertEquals(weights("Cod", 5), BaitChanceConfig.baitPossibilities.get("Minnow"));
		assertEquals(80.0, BaitChanceConfig.baitSuccessRates.get("Minnow").get("Cod"));
		assertEquals(weights("Minnow", 5, "Cod", 3, "Salmon", 2), BaitChanceConfig.baitPossibilities.get("Worm"));
		assertEquals(weights("Salmon", 2, "Pufferfish", 1, "Ghost", 0), BaitChanceConfig.baitPossibilities.get("Spider_Eye"));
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
		for (int i = 0; i < 100; i++) {
			assertEquals("Pufferfish", FishingState.rollFish(hook, "Spider_Eye"));
		}
		((StandInWorld) hook.getWorld()).setBiome(hook.getLocation().getBlockX(), hook.getLocation().getBlockZ(), Biome.RIVER);
		hook.remove();
		// Through the bite: Salmon (weight 2, RIVER) is caught in the river, Ghost (weight 0) never.
		String fish = null;
		for (int i = 0; i < 60 && !"Salmon".equals(fish); i++) {
			sp.fish("cast");
			sp.fish("bite");
			if (FishingState.isFighting(p)) {
				fish = FishingState.getFish(p);
				assertNotEquals("Ghost", fish);
				FishingState.clear(p);
			}
			server.tick();
		}
		assertEquals("Salmon", fish);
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
		assertEquals(2, p.getInventory().getItem(0).getAmount());
		FishingState.clear(p);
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
