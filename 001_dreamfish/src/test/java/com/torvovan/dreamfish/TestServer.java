package com.torvovan.dreamfish;

import java.io.File;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;

/**
 * Starts the stand-in server with the plug-in from target/classes and enables it, as the console does with the jar,
 * then runs the first tick, in which the plug-in's delayed setup runs.
 */
public final class TestServer {

	/**
	 * No instances; only the static start method is used.
	 */
	private TestServer() {
	}

	public static CraftServer start(File pluginsFolder) {
		CraftServer server = new CraftServer(pluginsFolder);
		// Loads the compiled classes from disk, so the main sources must be built before the tests
		// run.
		server.loadPlugin(new File("target/classes"));
		server.enablePlugins();
		server.tick();
		return server;
	}
}
