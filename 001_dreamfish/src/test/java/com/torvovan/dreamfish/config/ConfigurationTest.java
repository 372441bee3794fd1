/*
 * Writes a config.yml holding only Pull_Power into the data folder and starts the server while
 * System.out is captured. The tests then check that the plugin reads that value and takes the
 * other values from the shipped file. They also check that the failed update check is logged while
 * startup still finishes, and that ServerIdentity.verify turns false once the plugin is disabled.
 */
package com.torvovan.dreamfish.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import com.torvovan.dreamfish.TestServer;
import com.torvovan.dreamfish.hook.MainConfig;
import com.torvovan.dreamfish.plugin.DreamFishPlugin;
import com.torvovan.dreamfish.util.ServerIdentity;
import com.torvovan.dreamfish.util.StartupUtil;

import standin.StandInPlayer;

/**
 * The order matters: test 3 disables the plugin, and if it ran earlier the about command in test 2
 * would get no answer from it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConfigurationTest {

	@TempDir
	static File folder;
	static CraftServer server;
	static String startOutput;

	@BeforeAll
	static void start() throws Exception {
		new File(folder, "DreamFish").mkdirs();
		Files.write(new File(folder, "DreamFish/config.yml").toPath(), "Pull_Power: 0.75\n".getBytes("UTF-8"));
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			server = TestServer.start(folder);
		} finally {
			System.setOut(out);
		}
		startOutput = StandInPlayer.stripColor(captured.toString("UTF-8"));
	}

	@Test
	@Order(1)
	void configValuesAreReadThroughTheirDataKeyNames() {
		// Changed in the data folder's file, and a value it leaves out taken from the shipped file.
		assertEquals(0.75, MainConfig.getPullPower());
		// 30.0 is not in the written file, so it comes from the shipped defaults.
		assertEquals(30.0, MainConfig.getDefaultMaxFishPower());
	}

	@Test
	@Order(2)
	void failedUpdateCheckIsReportedAndStartupGoesOn() {
		assertTrue(startOutput.contains("[DreamFish] The update check failed."), startOutput);
		assertTrue(StartupUtil.isFinished());
		Player p = server.join("Steve", true);
		// The sub-command is matched in any case, so "ABOUT" works like "about".
		server.dispatchCommand(p, "dreamfish ABOUT");
		assertEquals("[DreamFish] DreamFish version 3.3 by Torvovan - http://localhost/DreamFish",
				((StandInPlayer) p).getMessages().get(0));
	}

	@Test
	@Order(3)
	void verifyFailsOnceThePluginIsDisabled() {
		DreamFishPlugin plugin = DreamFishPlugin.getInstance();
		assertTrue(ServerIdentity.verify(plugin));
		// Disabled through the plugin's own loader; the plugin stays disabled for the rest of this
		// class.
		plugin.getPluginLoader().disablePlugin(plugin);
		assertFalse(ServerIdentity.verify(plugin));
	}
}
