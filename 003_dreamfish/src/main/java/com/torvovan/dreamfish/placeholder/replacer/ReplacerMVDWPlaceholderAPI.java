/*
 * Connects the MVdW PlaceholderAPI to the plugin's PlaceholderManager. register() claims every
 * placeholder that starts with the configured prefix and an underscore. The inner replacer strips
 * that prefix from each requested placeholder and asks the manager for the value for the
 * requesting player.
 */
package com.torvovan.dreamfish.placeholder.replacer;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.manager.plugin.PlaceholderManager;

import org.bukkit.entity.Player;

public class ReplacerMVDWPlaceholderAPI {

    private final DreamFish plugin;
    private final String placeholder;

    public ReplacerMVDWPlaceholderAPI(DreamFish plugin, String placeholder) {
        this.plugin = plugin;
        this.placeholder = placeholder;
    }

    public final String getPlaceholder() {
        return this.placeholder;
    }

    public final void register() {
        // The trailing wildcard makes the API route any placeholder that begins with the prefix
        // and an underscore to this replacer.
        final String identifier = this.getPlaceholder() + "_*";
        final PlaceholderReplacer placeholderReplacer = new PlaceholderReplacerMVDW();

        PlaceholderAPI.registerPlaceholder(plugin, identifier, placeholderReplacer);
    }

    private class PlaceholderReplacerMVDW implements PlaceholderReplacer {

        @Override
        public String onPlaceholderReplace(PlaceholderReplaceEvent event) {
            final PlaceholderManager placeholderManager = plugin.getPluginManager().getPlaceholderManager();
            final Player player = event.getPlayer();

            final String placeholder = event.getPlaceholder();
            // The split argument is a regex. With a prefix of "dreamfish", the placeholder
            // "dreamfish_level" splits into "" and "level", so element 1 is the key that gets
            // passed on.
            final String identifier = placeholder.split(getPlaceholder() + "_")[1];

            return placeholderManager.getReplacement(player, identifier);
        }
    }
}
