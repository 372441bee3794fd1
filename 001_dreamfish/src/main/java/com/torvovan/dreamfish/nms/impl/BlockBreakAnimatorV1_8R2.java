/*
 * Builds the 1.8 R2 block-break animation packet from the entity id, block coordinates and stage,
 * and writes it straight to each player's connection through the CraftBukkit handle.
 */
package com.torvovan.dreamfish.nms.impl;

import com.torvovan.dreamfish.compat.EffectSender;

import java.util.List;

import net.minecraft.server.v1_8_R2.BlockPosition;
import net.minecraft.server.v1_8_R2.PacketPlayOutBlockBreakAnimation;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Sends one block-break animation packet under the entity's id, the same packet to every listed
 * player.
 */
public class BlockBreakAnimatorV1_8R2 implements EffectSender {

    @Override
    public void playEffect(Entity entity, List<Player> players, int x, int y, int z, int stage) {

        PacketPlayOutBlockBreakAnimation packet = new PacketPlayOutBlockBreakAnimation(entity.getEntityId(), new BlockPosition(x, y, z), stage);

        // Each player must be a 1.8 R2 CraftPlayer or the cast throws ClassCastException; an empty
        // list sends nothing.
        for (Player player : players) {
            ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
        }
    }
}
