/*
 * Sends one plain-text chat packet, built once and reused, to every listed player through the
 * v1_9_R1 server classes.
 */
package com.torvovan.dreamfish.nms.impl;

import com.torvovan.dreamfish.compat.MessageSender;

import java.util.List;

import net.minecraft.server.v1_9_R1.IChatBaseComponent;
import net.minecraft.server.v1_9_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ChatSenderV1_9R1 implements MessageSender {

    @Override
    public void sendMessage(List<Player> players, String message) {

        // Escape the message so it stays a valid JSON string value
        String escaped = String.valueOf(message).replace("\\", "\\\\").replace("\"", "\\\"");

        // Input a"b is wrapped as {"text": "a\"b"} before parsing; a null message is sent as the
        // text null.
        IChatBaseComponent component = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + escaped + "\"}");

        PacketPlayOutChat packet = new PacketPlayOutChat(component, (byte) 2);

        // Each Player must be a CraftPlayer of this server version or the cast throws.
        for (Player player : players) {
            ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
        }
    }
}
