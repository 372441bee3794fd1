/*
 * Declares sending a JSON chat message to players and rendering an ItemStack as text.
 */
package com.torvovan.dreamfish.compat;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface ChatItemHandler {

    void sendJsonMessage(List<Player> players, String message);

    String toJson(ItemStack itemStack);
}
