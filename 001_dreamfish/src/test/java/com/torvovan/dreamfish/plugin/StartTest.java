/*
 * Starts a local HttpServer on a free port and writes PluginMetrics/config.yml so the metrics
 * report is sent to it. The game server is then started while System.out is captured. One test
 * checks the command executors and tab completers, the loaded bait success rates and the "Metrics
 * started." line. The other ticks once and waits for the POST to arrive. The HttpServer is stopped
 * after all tests.
 */
package com.torvovan.dreamfish.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.torvovan.dreamfish.TestServer;
import com.torvovan.dreamfish.bait.BaitChanceConfig;
import com.torvovan.dreamfish.command.DreamFishCommand;
import com.torvovan.dreamfish.command2.BaitCommand;
import com.torvovan.dreamfish.tab.BaitTabCompleter;
import com.torvovan.dreamfish.tab.DreamFishTabCompleter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	static File folder;
	static CraftServer server;
	static String out;
	static HttpServer listener;
	/**
	 * The HttpServer's thread adds to this queue while the test thread reads from it with a
	 * timeout, so a blocking queue passes the report between the two threads.
	 */
	static final BlockingQueue<String> reports = new LinkedBlockingQueue<String>();

	// The metrics settings file points the report at a listener on this machine.
	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the system choose a free port, which is read back with
		// getAddress().getPort() when the settings file is written.
		listener = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		listener.createContext("/report", exchange -> {
			// The \A delimiter makes the whole body one token; an empty body would make next()
			// throw NoSuchElementException.
			reports.add(exchange.getRequestMethod() + " " + new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
			// A length of -1 sends the 200 with no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		listener.start();
		new File(folder, "PluginMetrics").mkdirs();
		Files.write(new File(folder, "PluginMetrics/config.yml").toPath(), ("opt-out: false\nserver-id: test-server\n"
				+ "report-address: http://localhost:" + listener.getAddress().getPort() + "/report\n").getBytes("UTF-8"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Auto-flush makes the captured bytes complete, and the finally block restores the console
		// even if start throws.
		System.setOut(new PrintStream(bytes, true));
		try {
			server = TestServer.start(folder);
		} finally {
			System.setOut(console);
		}
		out = bytes.toString();
	}

	@AfterAll
	static void stop() {
		listener.stop(0);
	}

	@Test
	void enableRegistersCommandsAndLoadsFishAfterBait() throws Exception {
		assertTrue(server.getPluginCommand("DreamFish").getExecutor() instanceof DreamFishCommand);
		assertTrue(server.getPluginCommand("DreamFish").getTabCompleter() instanceof DreamFishTabCompleter);
		assertTrue(server.getPluginCommand("Bait").getExecutor() instanceof BaitCommand);
		assertTrue(server.getPluginCommand("Bait").getTabCompleter() instanceof BaitTabCompleter);
		// Worm's success rate for Cod is stored under the bait, so a value of 70.0 shows the fish
		// entries found their bait already loaded.
		assertEquals(70.0, BaitChanceConfig.baitSuccessRates.get("Worm").get("Cod"), 1e-9);
		assertTrue(out.contains("Metrics started."), out);
	}

	@Test
	void metricsReportIsPostedToTheAddressOfTheSettings() throws Exception {
		// The tick runs the scheduled report. poll waits up to 10 seconds and returns null on
		// timeout, so the assertion fails instead of hanging.
		server.tick();
		assertEquals("POST plugin=DreamFish&version=3.3&server=test-server", reports.poll(10, TimeUnit.SECONDS));
	}
}
