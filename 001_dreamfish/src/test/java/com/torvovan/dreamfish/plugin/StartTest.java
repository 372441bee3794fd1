package com.torvovan.dreamfish.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvovan.dreamfish.TestServer;
import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.command.DreamFishCommand;
import com.torvovan.dreamfish.command2.BaitCommand;
import com.torvovan.dreamfish.tab.BaitTabCompleter;
import com.torvovan.dreamfish.tab.DreamFishTabCompleter;
import com.torvovan.dreamfish.util.BlockUtil;
import com.torvovan.dreamfish.util.InventoryUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;

import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;

class StartTest {

	@TempDir
	static File folder;
	static CraftServer server;
	static String out;

	@BeforeAll
	static void start() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(bytes, true));
		try {
			server = TestServer.start(folder);
		} finally {
			System.setOut(console);
		}
		out = bytes.toString();
	}

	@Test
	void enableRegistersCommandsAndLoadsFishAfterBait() throws Exception {
		assertTrue(server.getPluginCommand("DreamFish").getExecutor() instanceof DreamFishCommand);
		assertTrue(server.getPluginCommand("DreamFish").getTabCompleter() instanceof DreamFishTabCompleter);
		assertTrue(server.getPluginCommand("Bait").getExecutor() instanceof BaitCommand);
		assertTrue(server.getPluginCommand("Bait").getTabCompleter() instanceof BaitTabCompleter);
		assertEquals(70.0, BaitChanceConfig.baitSuccessRates.get("Worm").get("Cod"), 1e-9);
		assertTrue(out.contains("Metrics started."), out);
		String address = YamlConfiguration.loadConfiguration(new File(folder, "PluginMetrics/config.yml")).getString("report-address");
		assertEquals("localhost", new URL(address).getHost());
	}

	// FishingListener, FishingListener2 and EntityDamage are driven in FishingTest; PlayerMove has no handler.
	@Test
	void menuAndBlockListenersAreRegistered() {
		StandInPlayer p = (StandInPlayer) server.join("Steve", false);
		InventoryUtil.openInventoryBuild(p, InventoryUtil.createInventory(p, "Menu", InventoryType.CHEST, 1));
		assertTrue(p.clickSlot(0, ClickType.LEFT).isCancelled());
		p.closeInventory();
		assertFalse(InventoryUtil.hasInventoryBuild(p));

		Block block = server.getWorlds().get(0).getBlockAt(3, 62, 3);
		BlockUtil.mark(block);
		BlockBreakEvent kept = new BlockBreakEvent(block, p);
		kept.setCancelled(true);
		server.getPluginManager().callEvent(kept);
		assertTrue(BlockUtil.isMarked(block));
		server.getPluginManager().callEvent(new BlockBreakEvent(block, p));
		assertFalse(BlockUtil.isMarked(block));
	}
}
