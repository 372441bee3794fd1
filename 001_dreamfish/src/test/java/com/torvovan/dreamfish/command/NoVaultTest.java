/*
 * Starts a server whose plug-in list, set through the standin.plugins property, holds mcMMO and
 * Jobs but not Vault. Both bait sell and dreamfish sell must then answer that Vault is missing.
 */
package com.torvovan.dreamfish.command;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torvovan.dreamfish.TestServer;
import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.bait.FishData;

import standin.StandInPlayer;

class NoVaultTest {
	/**
	 * An instance field, so this test gets a folder of its own and its server does not share files
	 * with the other test classes.
	 */
	@TempDir
	File folder;

	@Test
	void salesAnswerThatVaultIsMissing() {
		// Must be set before TestServer.start reads it. A system property stays set for the rest
		// of the JVM.
		System.setProperty("standin.plugins", "mcMMO,Jobs");
		CraftServer server = TestServer.start(folder);
		StandInPlayer p = (StandInPlayer) server.join("Poor", true);
		String missing = "[DreamFish] Vault is not installed on this server.";
		p.getInventory().setItem(0, new ItemStack(BaitChanceConfig.baitItems.get("Worm")));
		server.dispatchCommand(p, "bait sell");
		assertEquals(missing, p.getMessages().get(0));
		p.getMessages().clear();
		p.getInventory().setItem(0, new ItemStack(FishData.fishItems.get("Cod")));
		server.dispatchCommand(p, "dreamfish sell");
		assertEquals(missing, p.getMessages().get(0));
		// A sale that cannot be paid leaves the fish in the hand.
		assertNotNull(p.getInventory().getItem(0));
	}
}
