/*
 * Exposes the player-fishing task manager through TaskManager; it is fetched once from
 * PlayerFishingTaskMemory at construction. Unlike its sibling classes this class is not final, but
 * its getter is.
 */
package com.torvovan.dreamfish;

import com.torvovan.dreamfish.manager.task.TaskManager;
import com.torvovan.dreamfish.manager.task.TaskPlayerFishingManager;
import com.torvovan.dreamfish.player.PlayerFishingTaskMemory;

public class DreamFishTaskMemory extends TaskManager {

    private final TaskPlayerFishingManager taskPlayerFishingManager;

    protected DreamFishTaskMemory(DreamFish plugin) {
        super(plugin);

        this.taskPlayerFishingManager = PlayerFishingTaskMemory.getInstance();
    }

    @Override
    public final TaskPlayerFishingManager getTaskPlayerFishingManager() {
        return this.taskPlayerFishingManager;
    }
}
