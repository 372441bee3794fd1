package com.torvovan.dreamfish.compat;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public interface EffectSender {

    /**
     * Shows an effect tied to the entity to the listed players; the meaning of opcode, data, width
     * and height is left to each implementation.
     */
    void playEffect(Entity entity, List<Player> players, int opcode, int data, int width, int height);
}
