package com.torvovan.dreamfish.nms.impl;

import com.torvovan.dreamfish.compat.MessageSender;

import java.util.List;

import net.minecraft.server.v1_7_R2.ChatSerializer;
import net.minecraft.server.v1_7_R2.IChatBaseComponent;
import net.minecraft.server.v1_7_R2.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_7_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends one chat packet, the same packet to every listed player. A 1.7 chat packet has no position byte (1.7 has no
 * action bar), so the text goes to the chat window.
 */
public class ChatSenderV1_7R2 implements MessageSender {

    @Override
    public void sendMessage(List<Player> players, String message) {

        // Escape the message so it stays a valid JSON string value
        String escaped = String.valueOf(message).replace("\\", "\\\\").replace("\"", "\\\"");

        // String.valueOf turns a null message into the text null instead of throwing. For example,
        // say "hi" is placed into the JSON as say \"hi\".
        IChatBaseComponent component = ChatSerializer.a("{\"text\": \"" + escaped + "\"}");

        PacketPlayOutChat packet = new PacketPlayOutChat(component);

        for (Player player : players) {
            ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
        }
    }
}
