/*
 * Base type for the completions of one sub-argument of a command, keyed by its main argument name;
 * the constructor rejects a null plugin or name, so both getters never return null.
 */
package com.torvovan.dreamfish.tabcompleter;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class TabCompleterArgument {

    private final Plugin plugin;
    private final String mainArgument;

    public TabCompleterArgument(Plugin plugin, String mainArgument) {

        if (plugin == null || mainArgument == null) {
            throw new IllegalArgumentException();
        } else {

            this.plugin = plugin;
            this.mainArgument = mainArgument;

        }
    }

    /**
     * The tree passes the whole args array, with the main argument at index 0; returning null
     * makes the tree return null, and an empty list becomes a single empty suggestion.
     */
    public abstract List<String> execute(CommandSender sender, String[] args);

    public final Plugin getPlugin() {
        return this.plugin;
    }

    public final String getMainArgument() {
        return this.mainArgument;
    }
}
