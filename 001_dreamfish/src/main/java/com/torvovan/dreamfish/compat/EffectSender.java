package com.torvovan.dreamfish.compat;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public interface EffectSender {

    /**
     * Shows an effect tied to the entity to the listed players at the block x, y, z, in the given
     * stage.
     */
    void playEffect(Entity entity, List<Player> players, int x, int y, int z, int stage);
}
