/*
 * Sends chat JSON built by ChatMessageBase.buildJson as one shared chat packet to each listed
 * player, and renders an item's saved NBT compound as text. The two methods share no state.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.List;

import net.minecraft.server.v1_9_R2.IChatBaseComponent;
import net.minecraft.server.v1_9_R2.NBTTagCompound;
import net.minecraft.server.v1_9_R2.PacketPlayOutChat;
import net.minecraft.server.v1_9_R2.PlayerConnection;

import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import com.torvovan.dreamfish.compat.ChatItemHandler;
import com.torvovan.dreamfish.util.ChatMessageBase;

public class ChatHandlerV1_9R2 extends ChatMessageBase implements ChatItemHandler {

    @Override
    public void sendJsonMessage(List<Player> players, final String message) {

        String fullChatJson = super.buildJson(message);

        final IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a(fullChatJson);
        // A single packet is reused for all recipients, so the JSON is parsed only once per call.
        final PacketPlayOutChat packet = new PacketPlayOutChat(comp);

        for (Player player : players) {
            CraftPlayer craftPlayer = (CraftPlayer) player;
            PlayerConnection playerConnection = craftPlayer.getHandle().playerConnection;
            playerConnection.sendPacket(packet);
        }
    }

    @Override
    public String toJson(final ItemStack item) {

        net.minecraft.server.v1_9_R2.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(item);
        NBTTagCompound compound = nmsItemStack.save(new NBTTagCompound());

        // All double quotes are removed from the NBT text, so a string printed as "Stick" reads
        // Stick.
        return compound.toString().replaceAll("\"","");
    }
}
