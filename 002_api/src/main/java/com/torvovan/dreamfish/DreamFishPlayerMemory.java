/*
 * Groups the per-player managers for bait, fishing and fishing mode behind PlayerManager. Each is
 * fetched once from its memory class in the constructor, and every getter returns that stored
 * final reference.
 */
package com.torvovan.dreamfish;

import com.torvovan.dreamfish.manager.player.PlayerBaitManager;
import com.torvovan.dreamfish.manager.player.PlayerFishingManager;
import com.torvovan.dreamfish.manager.player.PlayerFishingModeManager;
import com.torvovan.dreamfish.manager.player.PlayerManager;
import com.torvovan.dreamfish.player.PlayerBaitMemory;
import com.torvovan.dreamfish.player.PlayerFishingMemory;
import com.torvovan.dreamfish.player.PlayerFishingModeMemory;

public final class DreamFishPlayerMemory extends PlayerManager {

    private final PlayerBaitManager playerBaitManager;
    private final PlayerFishingManager playerFishingManager;
    private final PlayerFishingModeManager playerFishingModeManager;

    /**
     * Only code in this package can build it, since the class is final and the constructor
     * protected; the plugin goes to PlayerManager first.
     */
    protected DreamFishPlayerMemory(DreamFish plugin) {
        super(plugin);

        this.playerBaitManager = PlayerBaitMemory.getInstance();
        this.playerFishingManager = PlayerFishingMemory.getInstance();
        this.playerFishingModeManager = PlayerFishingModeMemory.getInstance();
    }

    @Override
    public final PlayerBaitManager getPlayerBaitManager() {
        return this.playerBaitManager;
    }

    @Override
    public final PlayerFishingManager getPlayerFishingManager() {
        return this.playerFishingManager;
    }

    @Override
    public final PlayerFishingModeManager getPlayerFishingModeManager() {
        return this.playerFishingModeManager;
    }
}
