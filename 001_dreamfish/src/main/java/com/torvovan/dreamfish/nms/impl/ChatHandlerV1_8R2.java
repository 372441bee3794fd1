/*
 * Sends raw JSON chat and renders items as NBT text through the v1_8_R2 server classes.
 * sendJsonMessage passes the inherited buildJson output to the nested
 * IChatBaseComponent.ChatSerializer.a and sends the result in one chat packet. toJson saves the
 * converted item into a new NBTTagCompound and returns the compound's text.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.List;

import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.NBTTagCompound;
import net.minecraft.server.v1_8_R2.PacketPlayOutChat;
import net.minecraft.server.v1_8_R2.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R2.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import com.torvovan.dreamfish.compat.ChatItemHandler;
import com.torvovan.dreamfish.util.ChatMessageBase;

public class ChatHandlerV1_8R2 extends ChatMessageBase implements ChatItemHandler {

    @Override
    public void sendJsonMessage(List<Player> players, String message) {
        String fullChatJson = super.buildJson(message);

        IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a(fullChatJson);
        // One packet object goes to every listed player. An empty list sends nothing, and a
        // non-CraftPlayer entry throws ClassCastException at the cast.
        PacketPlayOutChat packet = new PacketPlayOutChat(comp);
        for (Player player : players) {
            CraftPlayer craftPlayer = (CraftPlayer) player;
            PlayerConnection playerConnection = craftPlayer.getHandle().playerConnection;
            playerConnection.sendPacket(packet);
        }
    }

    @Override
    public String toJson(ItemStack itemStack) {
        net.minecraft.server.v1_8_R2.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
        NBTTagCompound compound = nmsItemStack.save(new NBTTagCompound());
        // Every double quote is removed, so a text like {id:"stone"} becomes {id:stone}.
        return compound.toString().replaceAll("\"", "");
    }
}
