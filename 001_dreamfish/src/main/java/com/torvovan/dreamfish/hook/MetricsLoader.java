/*
 * Starts the metrics collector for the plugin instance and reports the outcome on the console with
 * the prefixed Metrics_Success or Metrics_Failed text.
 */
package com.torvovan.dreamfish.hook;

import com.torvovan.dreamfish.metrics.Metrics;
import com.torvovan.dreamfish.plugin.DreamFishPlugin;
import com.torvovan.dreamfish.util.ConsoleUtil;
import com.torvovan.dreamfish.util.Language;

import java.io.IOException;

public class MetricsLoader {
	
	public static final void setup() {
		
		try {
			
			final DreamFishPlugin plugin = DreamFishPlugin.getInstance();
			
			// The success text is sent only after the constructor and start return; an IOException
			// from either skips it for the failure text.
			String message = Language.getPrefix() + Language.getText("Metrics_Success");
			final Metrics metrics = new Metrics(plugin);
			metrics.start();
			ConsoleUtil.sendMessage(message);
			
		} catch (IOException e) {
			
			String message = Language.getPrefix() + Language.getText("Metrics_Failed");
			ConsoleUtil.sendMessage(message);
		}
	}
}
