package com.torvovan.dreamfish.metrics;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Periodic usage report. The settings live in plugins/PluginMetrics/config.yml: opt-out, the
 * server id and the report address.
 */
public class Metrics {
	
	// 15 minutes at 20 ticks per second
	private static final long REPORT_PERIOD = 15 * 60 * 20L;
	
	private final Plugin plugin;
	private final boolean optOut;
	private final String serverId;
	private final String address;
	
	/**
	 * Reads the settings file, creating it with the defaults when it does not exist yet.
	 */
	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
		
		// The folder sits beside the plugin's own data folder, so every plugin using this class
		// shares one file and one server id.
		final File file = new File(new File(plugin.getDataFolder().getParentFile(), "PluginMetrics"), "config.yml");
		final YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		
		// A missing server-id marks a first run. The defaults are written once, then read back
		// below like any edited file.
		if (config.getString("server-id") == null) {
			config.set("opt-out", false);
			config.set("server-id", UUID.randomUUID().toString());
			config.set("report-address", "http://localhost:8787/report");
			// An IOException from save leaves the constructor and reaches its caller.
			config.save(file);
		}
		
		optOut = config.getBoolean("opt-out");
		serverId = config.getString("server-id");
		address = config.getString("report-address");
	}
	
	/**
	 * Unless opted out, reports now and then every 15 minutes.
	 */
	public void start() {
		if (optOut) return;
		
		// The timer runs on the main thread and only starts a new thread per report: one at once,
		// then one every 18000 ticks.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				// The post runs on its own thread so a slow address never holds up the server.
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						post();
					}
				}).start();
			}
			
		}.runTaskTimer(plugin, 0, REPORT_PERIOD);
	}
	
	/**
	 * Sends plugin name, version and server id; failures are ignored.
	 */
	private void post() {
		try {
			final String payload = "plugin=" + URLEncoder.encode(plugin.getDescription().getName(), "UTF-8")
					+ "&version=" + URLEncoder.encode(plugin.getDescription().getVersion(), "UTF-8")
					+ "&server=" + URLEncoder.encode(serverId, "UTF-8");
			final HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// Each limit is 5000 ms, so an unreachable address holds the report thread for roughly
			// 10 seconds at most.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			
			final OutputStream stream = connection.getOutputStream();
			stream.write(payload.getBytes("UTF-8"));
			stream.close();
			
			// Reading the response code completes the request. Its value is ignored.
			connection.getResponseCode();
			connection.disconnect();
		} catch (IOException e) {
			// A failed report is dropped.
		}
	}
}
