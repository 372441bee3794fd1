package com.torvovan.dreamfish.nms;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torvovan.dreamfish.TestServer;
import com.torvovan.dreamfish.compat.material.legacy.LegacyMaterialFilter;
import com.torvovan.dreamfish.enums.EquipmentSlot;
import com.torvovan.dreamfish.enums.ParticleType;
import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.nms.impl.ChatMessageSender;
import com.torvovan.dreamfish.nms.impl.ItemsV1_9;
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
		assertTrue(Messenger.getSounds() instanceof ItemsV1_9);
	}

	@Test
	void actionBarReachesThePlayerNotTheChat() {
		StandInPlayer p = (StandInPlayer) server.join("Bar", false);
		Messenger.sendActionBar(p, "Tension 5 \"x\"");
		assertEquals(Arrays.asList("Tension 5 \"x\""), p.getActionBars());
		assertTrue(p.getMessages().isEmpty());
	}

	@Test
	void onlyWaterAndLavaAreLiquid() {
		assertTrue(Messenger.isTransparentMaterial(Material.STATIONARY_WATER));
		assertTrue(Messenger.isTransparentMaterial(Material.WATER));
		assertFalse(Messenger.isTransparentMaterial(Material.STONE));
		assertFalse(Messenger.isTransparentMaterial(Material.AIR));
	}

	@Test
	void soundPlaysByItsName() {
		StandInPlayer p = (StandInPlayer) server.join("Sound", false);
		Messenger.playSound(p, p.getLocation(), SoundEffect.BLOCK_CLOTH_FALL, 1, 1);
		assertEquals(Arrays.asList("BLOCK_CLOTH_FALL"), p.getSounds());
	}

	@Test
	void mainHandFollowsTheHeldSlot() {
		StandInPlayer p = (StandInPlayer) server.join("Hand", false);
		p.getInventory().setItem(0, new ItemStack(Material.BONE));
		p.getInventory().setItem(3, new ItemStack(Material.SEEDS));
		p.getInventory().setHeldItemSlot(3);
		assertEquals(Material.SEEDS, Messenger.getItemBySlot(p, EquipmentSlot.MAINHAND).getType());
	}

	@Test
	void particlesReachOnlyTheListedPlayers() {
		StandInPlayer a = (StandInPlayer) server.join("Near", false);
		StandInPlayer b = (StandInPlayer) server.join("Other", false);
		Messenger.spawnParticles(Collections.singletonList(a), ParticleType.WATER_WAKE, a.getLocation(), 60, 1.5, 2.0, 1.5, 0.5f);
		assertEquals(Arrays.asList("WATER_WAKE"), a.getParticles());
		assertTrue(b.getParticles().isEmpty());
	}
}
