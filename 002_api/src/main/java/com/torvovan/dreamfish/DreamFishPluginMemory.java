/*
 * Collects plugin-wide services behind PluginManager: language, placeholders, plugin properties,
 * metrics and command definitions. Each is fetched once through its memory class's getInstance
 * when the constructor runs and kept in a final field. The getters only hand those references
 * back, so this set of services is fixed for the life of the object.
 */
package com.torvovan.dreamfish;

import com.torvovan.dreamfish.command.CommandMemory;
import com.torvovan.dreamfish.language.LanguageMemory;
import com.torvovan.dreamfish.manager.plugin.CommandManager;
import com.torvovan.dreamfish.manager.plugin.LanguageManager;
import com.torvovan.dreamfish.manager.plugin.MetricsManager;
import com.torvovan.dreamfish.manager.plugin.PlaceholderManager;
import com.torvovan.dreamfish.manager.plugin.PluginManager;
import com.torvovan.dreamfish.manager.plugin.PluginPropertiesManager;
import com.torvovan.dreamfish.metrics.MetricsMemory;
import com.torvovan.dreamfish.placeholder.PlaceholderMemory;
import com.torvovan.dreamfish.plugin.PluginPropertiesMemory;

public final class DreamFishPluginMemory extends PluginManager {

    private final LanguageManager languageManager;

    private final PlaceholderManager placeholderManager;

    private final PluginPropertiesManager pluginPropertiesManager;

    private final MetricsManager metricsManager;

    private final CommandManager commandManager;

    /**
     * A final class with a protected constructor, so instances come only from this package;
     * super(plugin) runs before any service is fetched.
     */
    protected DreamFishPluginMemory(DreamFish plugin) {
        super(plugin);

        this.languageManager = LanguageMemory.getInstance();

        this.placeholderManager = PlaceholderMemory.getInstance();

        this.pluginPropertiesManager = PluginPropertiesMemory.getInstance();

        this.metricsManager = MetricsMemory.getInstance();

        // Command reads its builds from CommandMemory.getInstance() as well, on every call.
        this.commandManager = CommandMemory.getInstance();
    }

    @Override
    public final LanguageManager getLanguageManager() {
        return this.languageManager;
    }

    @Override
    public final PlaceholderManager getPlaceholderManager() {
        return this.placeholderManager;
    }

    @Override
    public final PluginPropertiesManager getPluginPropertiesManager() {
        return this.pluginPropertiesManager;
    }

    @Override
    public final MetricsManager getMetricsManager() {
        return this.metricsManager;
    }

    @Override
    public final CommandManager getCommandManager() {
        return this.commandManager;
    }
}
