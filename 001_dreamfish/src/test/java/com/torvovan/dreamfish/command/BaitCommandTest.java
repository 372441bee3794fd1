package com.torvovan.dreamfish.command;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torvovan.dreamfish.TestServer;
import com.torvovan.dreamfish.util.fishing.BaitData;

import standin.StandInPlayer;

class BaitCommandTest {
	@TempDir
	static File folder;
	static CraftServer server;

	@BeforeAll
	static void start() throws Exception {
		// Seven baits here and the fish file's Minnow: two pages of List_Content 5.
		File data = new File(folder, "DreamFish");
		data.mkdirs();
		// Worm costs 1.0 and Spider_Eye 2.5, then five more baits follow at 1.0, each named after
		// its material.
		StringBuilder baits = new StringBuilder("Worm: {Material: SEEDS, Price: 1.0}\nSpider_Eye: {Material: SPIDER_EYE, Price: 2.5}\n");
		for (String material : new String[] {"BONE", "STRING", "WHEAT", "CARROT", "MELON"})
			baits.append(material).append(": {Material: ").append(material).append(", Price: 1.0}\n");
		// The file is written before TestServer.start so the plug-in finds it when it enables.
		Files.write(new File(data, "bait.yml").toPath(), baits.toString().getBytes("UTF-8"));
		server = TestServer.start(folder);
	}

	static ItemStack bait(String name, int amount) {
		ItemStack item = new ItemStack(BaitData.getBaitItem(name));
		item.setAmount(amount);
		return item;
	}

	/**
	 * Sums the amounts of every stack similar to the bait item, so split stacks add up.
	 */
	static int count(Player p, String name) {
		int total = 0;
		for (ItemStack item : p.getInventory().getContents())
			if (item != null && item.isSimilar(BaitData.getBaitItem(name))) total += item.getAmount();
		return total;
	}

	@Test
	void useMarksTheHeldBaitAndTheCastTakesIt() {
		StandInPlayer p = (StandInPlayer) server.join("User", true);
		p.getInventory().setItem(0, bait("Worm", 2));
		p.getInventory().setItem(1, bait("Spider_Eye", 2));
		// Slot 1 is held, so Spider_Eye, not Worm, is the bait marked by use.
		p.getInventory().setHeldItemSlot(1);
		server.dispatchCommand(p, "bait use");
		assertEquals(Arrays.asList("[DreamFish] Your hook is baited with Spider_Eye."), p.getMessages());
		// Casting takes one Spider_Eye of the two and leaves the Worm stack untouched.
		p.fish("cast");
		assertEquals(1, count(p, "Spider_Eye"));
		assertEquals(2, count(p, "Worm"));
	}

	@Test
	void sellPaysThePriceTimesTheAmount() {
		StandInPlayer p = (StandInPlayer) server.join("Seller", true);
		p.getInventory().setItem(0, bait("Spider_Eye", 3));
		server.dispatchCommand(p, "bait sell 2");
		Economy economy = server.getServicesManager().getRegistration(Economy.class).getProvider();
		// The expected 5.0 is 2 sold times the 2.5 price, on a balance that held nothing before.
		assertEquals(5.0, economy.getBalance(p), 1e-9);
		assertEquals(1, count(p, "Spider_Eye"));
		assertEquals(Arrays.asList("[DreamFish] You sold 2 x Spider_Eye for $5.0."), p.getMessages());
	}

	@Test
	void loadGivesAnotherPlayerTheBait() {
		StandInPlayer sender = (StandInPlayer) server.join("Giver", true);
		StandInPlayer target = (StandInPlayer) server.join("Taker", false);
		// The lower-case worm still resolves to Worm in both messages.
		server.dispatchCommand(sender, "bait load worm Taker 3");
		assertEquals(Arrays.asList("[DreamFish] You gave 3 x Worm to Taker."), sender.getMessages());
		assertEquals(Arrays.asList("[DreamFish] You received 3 x Worm from Giver."), target.getMessages());
		assertEquals(3, count(target, "Worm"));
	}

	@Test
	void listShowsTheSecondPage() {
		StandInPlayer p = (StandInPlayer) server.join("Lister", true);
		server.dispatchCommand(p, "bait list 2");
		// Eight entries at five a page leave a header and three rows on page 2.
		assertEquals(4, p.getMessages().size());
		assertEquals("--- List (page 2/2) ---", p.getMessages().get(0));
		// Rows 1 to 3 must start with 6., 7. and 8.
		for (int row = 1; row < 4; row++)
			assertTrue(p.getMessages().get(row).startsWith((row + 5) + ". "), p.getMessages().get(row));
	}

	@Test
	void refusalsAnswerWithTheirTexts() {
		// The false flag leaves Guest without the permission sell needs. Admin gets past it and
		// sees the load usage text.
		StandInPlayer guest = (StandInPlayer) server.join("Guest", false);
		server.dispatchCommand(guest, "bait sell");
		assertEquals("[DreamFish] You do not have permission to do that.", guest.getMessages().get(0));
		StandInPlayer admin = (StandInPlayer) server.join("Admin", true);
		server.dispatchCommand(admin, "bait load");
		assertEquals("[DreamFish] Usage: /bait load <bait> [player] [amount]", admin.getMessages().get(0));
	}

	@Test
	void tabOffersOnlyPermittedSubCommands() {
		String[] args = {""};
		// An empty argument offers every subcommand to the player joined with true and none to the
		// one joined with false.
		assertEquals(Arrays.asList("Use", "Load", "List", "Sell"), server.getPluginCommand("bait").tabComplete(server.join("TabOp", true), "bait", args));
		assertTrue(server.getPluginCommand("bait").tabComplete(server.join("TabGuest", false), "bait", args).isEmpty());
	}
}
