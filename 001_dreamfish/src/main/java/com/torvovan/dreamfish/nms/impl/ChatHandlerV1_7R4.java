/*
 * Sends raw JSON chat and renders items as NBT text through the v1_7_R4 server classes.
 * sendJsonMessage parses the inherited buildJson output with this package's top-level
 * ChatSerializer and sends the result in a single chat packet. toJson saves the converted item
 * into a new NBTTagCompound and returns that compound's text.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.List;

import net.minecraft.server.v1_7_R4.ChatSerializer;
import net.minecraft.server.v1_7_R4.IChatBaseComponent;
import net.minecraft.server.v1_7_R4.NBTTagCompound;
import net.minecraft.server.v1_7_R4.PacketPlayOutChat;
import net.minecraft.server.v1_7_R4.PlayerConnection;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import com.torvovan.dreamfish.compat.ChatItemHandler;
import com.torvovan.dreamfish.util.ChatMessageBase;

public class ChatHandlerV1_7R4 extends ChatMessageBase implements ChatItemHandler {

    @Override
    public void sendJsonMessage(List<Player> players, String message) {
        String fullChatJson = super.buildJson(message);

        IChatBaseComponent comp = ChatSerializer.a(fullChatJson);
        // The packet is built once and written to every listed player's connection. An empty list
        // sends nothing, and a Player that is not a CraftPlayer fails the cast.
        PacketPlayOutChat packet = new PacketPlayOutChat(comp);
        for (Player player : players) {
            CraftPlayer craftPlayer = (CraftPlayer) player;
            PlayerConnection playerConnection = craftPlayer.getHandle().playerConnection;
            playerConnection.sendPacket(packet);
        }
    }

    @Override
    public String toJson(ItemStack itemStack) {
        net.minecraft.server.v1_7_R4.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
        NBTTagCompound compound = nmsItemStack.save(new NBTTagCompound());
        // Double quotes are stripped everywhere in the text, so {id:"stone"} would come out as
        // {id:stone}.
        return compound.toString().replaceAll("\"", "");
    }
}
