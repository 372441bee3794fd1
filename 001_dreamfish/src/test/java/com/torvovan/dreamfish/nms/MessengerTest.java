/*
 * Starts one server and checks that Messenger's setup picks the chat, packet particle, legacy
 * material and 1.9 sound implementations for this server version. The tests then call its static
 * helpers and read the results back from the StandInPlayer's recorded action bars, chat lines and
 * sounds.
 */
package com.torvovan.dreamfish.nms;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torvovan.dreamfish.TestServer;
import com.torvovan.dreamfish.compat.material.legacy.LegacyMaterialFilter;
import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.nms.impl.ChatMessageSender;
import com.torvovan.dreamfish.nms.impl.SoundPlayerV1_9;
import com.torvovan.dreamfish.nms.impl.PacketParticleSender;

import standin.StandInPlayer;

class MessengerTest {
	@TempDir
	static File folder;
	static CraftServer server;

	@BeforeAll
	static void start() {
		server = TestServer.start(folder);
	}

	@Test
	void setupChoosesTheServersVersion() {
		assertTrue(Messenger.getMessenger() instanceof ChatMessageSender);
		assertTrue(Messenger.getParticles() instanceof PacketParticleSender);
		assertTrue(Messenger.getMaterials() instanceof LegacyMaterialFilter);
		assertTrue(Messenger.getSounds() instanceof SoundPlayerV1_9);
	}

	@Test
	void actionBarReachesThePlayerNotTheChat() {
		StandInPlayer p = (StandInPlayer) server.join("Bar", false);
		Messenger.sendActionBar(p, "Tension 5 \"x\"");
		// The text, quotes included, reaches the action bar unchanged.
		assertEquals(Arrays.asList("Tension 5 \"x\""), p.getActionBars());
		// Nothing goes to chat, so the action bar path is separate from chat messages.
		assertTrue(p.getMessages().isEmpty());
	}

	@Test
	void onlyWaterAndLavaAreLiquid() {
		// Both the still and the flowing form of water count as liquid.
		assertTrue(Messenger.isLiquid(Material.STATIONARY_WATER));
		assertTrue(Messenger.isLiquid(Material.WATER));
		assertTrue(Messenger.isLiquid(Material.LAVA));
		assertFalse(Messenger.isLiquid(Material.STONE));
		assertFalse(Messenger.isLiquid(Material.AIR));
	}

	@Test
	void soundPlaysByItsName() {
		StandInPlayer p = (StandInPlayer) server.join("Sound", false);
		Messenger.playSound(p, p.getLocation(), SoundEffect.BLOCK_CLOTH_FALL, 1, 1);
		// The sound is recorded by the name of its SoundEffect constant.
		assertEquals(Arrays.asList("BLOCK_CLOTH_FALL"), p.getSounds());
	}
}
