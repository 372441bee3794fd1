/*
 * Declares reading and writing the item in an equipment slot for three kinds of holder: a Player,
 * any LivingEntity and a PlayerInventory. Each holder has two getters and two setters, one taking
 * an EquipmentSlot and one taking an int id. Getters return the ItemStack found, and setters place
 * the given stack.
 */
package com.torvovan.dreamfish.compat;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import com.torvovan.dreamfish.enums.EquipmentSlot;

public interface ItemSlotAccessor {

    /**
     * In GenericItemSlotAccessor each int id method turns the id into an EquipmentSlot with
     * EquipmentSlot.fromId and then calls the matching EquipmentSlot method.
     */
    ItemStack getItem(Player player, int id);

    ItemStack getItem(Player player, EquipmentSlot slot);

    ItemStack getItem(LivingEntity livingEntity, int id);

    ItemStack getItem(LivingEntity livingEntity, EquipmentSlot slot);

    ItemStack getItem(PlayerInventory inventory, int id);

    ItemStack getItem(PlayerInventory inventory, EquipmentSlot slot);

    void setItem(Player player, ItemStack itemStack, int id);

    void setItem(Player player, ItemStack itemStack, EquipmentSlot slot);

    void setItem(LivingEntity livingEntity, ItemStack itemStack, int id);

    void setItem(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot slot);

    void setItem(PlayerInventory inventory, ItemStack itemStack, int id);

    void setItem(PlayerInventory inventory, ItemStack itemStack, EquipmentSlot slot);
}
