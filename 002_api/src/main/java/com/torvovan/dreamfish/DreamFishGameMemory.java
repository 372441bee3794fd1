/*
 * Gathers the game-side managers for bait, fish, events, menus, command trees and tab-completion
 * trees behind GameManager. The constructor fetches each one through its memory class's
 * getInstance and stores it in a final field. Every getter returns that stored reference, so
 * callers see the same managers for the object's whole life.
 */
package com.torvovan.dreamfish;

import com.torvovan.dreamfish.bait.BaitMemory;
import com.torvovan.dreamfish.command.CommandTreeMemory;
import com.torvovan.dreamfish.event.EventMemory;
import com.torvovan.dreamfish.fish.FishMemory;
import com.torvovan.dreamfish.manager.game.BaitManager;
import com.torvovan.dreamfish.manager.game.CommandTreeManager;
import com.torvovan.dreamfish.manager.game.EventManager;
import com.torvovan.dreamfish.manager.game.FishManager;
import com.torvovan.dreamfish.manager.game.GameManager;
import com.torvovan.dreamfish.manager.game.MenuManager;
import com.torvovan.dreamfish.manager.game.TabCompleterTreeManager;
import com.torvovan.dreamfish.menu.MenuMemory;
import com.torvovan.dreamfish.tabcompleter.TabCompleterTreeMemory;

public final class DreamFishGameMemory extends GameManager {

    private final BaitManager baitManager;
    private final FishManager fishManager;
    private final EventManager eventManager;

    private final MenuManager menuManager;

    private final CommandTreeManager commandTreeManager;
    private final TabCompleterTreeManager tabCompleterTreeManager;

    /**
     * The class is final and the constructor protected, so only code in this package can create
     * it; the plugin reaches GameManager before any manager is fetched.
     */
    protected DreamFishGameMemory(DreamFish plugin) {
        super(plugin);

        // Each getInstance is called once here, so if a memory class later returns a different
        // instance, this object does not see it.
        this.baitManager = BaitMemory.getInstance();
        this.fishManager = FishMemory.getInstance();
        this.eventManager = EventMemory.getInstance();

        this.menuManager = MenuMemory.getInstance();

        this.commandTreeManager = CommandTreeMemory.getInstance();
        this.tabCompleterTreeManager = TabCompleterTreeMemory.getInstance();
    }

    @Override
    public final BaitManager getBaitManager() {
        return this.baitManager;
    }

    @Override
    public final FishManager getFishManager() {
        return this.fishManager;
    }

    @Override
    public final EventManager getEventManager() {
        return this.eventManager;
    }

    @Override
    public final MenuManager getMenuManager() {
        return this.menuManager;
    }

    @Override
    public final CommandTreeManager getCommandTreeManager() {
        return this.commandTreeManager;
    }

    @Override
    public final TabCompleterTreeManager getTabCompleterTreeManager() {
        return this.tabCompleterTreeManager;
    }
}
