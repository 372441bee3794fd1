/*
 * Declares sending one message string to a list of players.
 */
package com.torvovan.dreamfish.compat;

import java.util.List;

import org.bukkit.entity.Player;

public interface MessageSender {

    void sendMessage(List<Player> players, String message);
}
