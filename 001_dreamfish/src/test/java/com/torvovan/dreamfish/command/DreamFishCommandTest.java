/*
 * Runs the dreamfish command against one test server that all tests in this class share, started
 * once in a temporary folder. Each test joins a fresh StandInPlayer, dispatches a command line and
 * checks the recorded chat lines, inventory slots or the economy balance. The second argument of
 * join decides whether the player may use the command, as the refusal and tab tests show. The
 * reload test appends to fish.yml and rebuilds the static fish and bait maps, so other tests must
 * not assume a fixed fish count.
 */
package com.torvovan.dreamfish.command;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torvovan.dreamfish.TestServer;
import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.bait.FishData;

import standin.StandInPlayer;

class DreamFishCommandTest {
	/**
	 * Static, so start() and every test share one folder; the fish.yml that the reload test
	 * appends to is the same file the server loaded.
	 */
	@TempDir
	static File folder;
	static CraftServer server;

	@BeforeAll
	static void start() {
		server = TestServer.start(folder);
	}

	/**
	 * Builds the expected stack from the configured item, so an equality check against an
	 * inventory slot also compares any meta the configured item carries.
	 */
	static ItemStack fish(String name, int amount) {
		ItemStack item = new ItemStack(FishData.fishItems.get(name));
		item.setAmount(amount);
		return item;
	}

	@Test
	void helpListsTheSubCommands() {
		StandInPlayer p = (StandInPlayer) server.join("Helped", true);
		server.dispatchCommand(p, "dreamfish");
		assertEquals(7, p.getMessages().size());
		assertEquals("/dreamfish reload - reload the files", p.getMessages().get(6));
	}

	@Test
	void aboutNamesThePlugin() {
		StandInPlayer p = (StandInPlayer) server.join("Curious", true);
		server.dispatchCommand(p, "dreamfish about");
		assertEquals(Arrays.asList("[DreamFish] DreamFish version 3.3 by Torvovan - http://localhost/DreamFish"), p.getMessages());
	}

	@Test
	void loadGivesAFish() {
		StandInPlayer p = (StandInPlayer) server.join("Angler", true);
		// The lower-case "cod" still finds the entry named Cod, and the reply uses the configured
		// name.
		server.dispatchCommand(p, "dreamfish load cod");
		assertEquals(Arrays.asList("[DreamFish] You received 1 x Cod."), p.getMessages());
		assertEquals(fish("Cod", 1), p.getInventory().getItem(0));
	}

	@Test
	void listShowsTheFish() {
		StandInPlayer p = (StandInPlayer) server.join("Browser", true);
		server.dispatchCommand(p, "dreamfish list 2");
		List<String> messages = p.getMessages();
		assertEquals("--- List (page 1/1) ---", messages.get(0));
		// Page 2 of one page shows page 1; a reload run before may have added a fish.
		int size = FishData.fishItems.size();
		// One header line plus one line per fish. The fish numbered last sits at index size, so
		// with four fish the last line starts with "4. ".
		assertEquals(size + 1, messages.size());
		assertTrue(messages.get(size).startsWith(size + ". "));
	}

	@Test
	void sellSellsTheFishInHand() {
		StandInPlayer p = (StandInPlayer) server.join("Monger", true);
		p.getInventory().setItem(0, fish("Cod", 3));
		server.dispatchCommand(p, "dreamfish sell");
		Economy economy = server.getServicesManager().getRegistration(Economy.class).getProvider();
		// A freshly joined player starts at 0, so 30.0 for three Cod means 10.0 each.
		assertEquals(30.0, economy.getBalance(p), 1e-9);
		// The whole held stack is sold, which leaves slot 0 empty.
		assertNull(p.getInventory().getItem(0));
		assertEquals(Arrays.asList("[DreamFish] You sold 3 x Cod for $30.0."), p.getMessages());
	}

	@Test
	void reloadReadsTheFilesAgain() throws Exception {
		// APPEND keeps the existing entries and adds Trout after them, so the file must end with a
		// line break for the entry to parse.
		Files.write(new File(folder, "DreamFish/fish.yml").toPath(), "Trout: {Material: RAW_FISH, Price: 5.0}\n".getBytes("UTF-8"), StandardOpenOption.APPEND);
		server.dispatchCommand(server.getConsoleSender(), "dreamfish reload");
		assertTrue(server.getConsoleSender().getMessages().contains("[DreamFish] The files were reloaded."));
		assertTrue(FishData.fishItems.containsKey("Trout"));
		// Minnow must still be a bait after the reload, so the reload fills the bait map again as
		// well as the fish map.
		assertTrue(BaitChanceConfig.baitItems.containsKey("Minnow"));
	}

	@Test
	void refusalsAnswerWithTheirTexts() {
		StandInPlayer guest = (StandInPlayer) server.join("Stranger", false);
		server.dispatchCommand(guest, "dreamfish about");
		assertEquals("[DreamFish] You do not have permission to do that.", guest.getMessages().get(0));
		// Cleared so that index 0 holds this command's answer and not a line left by the reload
		// test.
		server.getConsoleSender().getMessages().clear();
		// The console is not a player, so load without a player argument answers with the usage
		// line.
		server.dispatchCommand(server.getConsoleSender(), "dreamfish load Cod");
		assertEquals("[DreamFish] Usage: /dreamfish load <fish> [player] [amount]", server.getConsoleSender().getMessages().get(0));
	}

	@Test
	void tabOffersOnlyPermittedSubCommands() {
		String[] args = {""};
		// An empty prefix lists every sub-command the sender may use, in this order; a player
		// without permission gets an empty list.
		assertEquals(Arrays.asList("Help", "About", "Load", "List", "Sell", "Reload"), server.getPluginCommand("dreamfish").tabComplete(server.join("TabOp", true), "dreamfish", args));
		assertTrue(server.getPluginCommand("dreamfish").tabComplete(server.join("TabGuest", false), "dreamfish", args).isEmpty());
	}
}
