/*
 * Reads and writes the item in one equipment slot of a Player, a LivingEntity or a PlayerInventory
 * through the Bukkit inventory and equipment calls. Each target type has a get pair and a set
 * pair. The int-id form turns the id into an EquipmentSlot with EquipmentSlot.fromId and hands off
 * to the enum form. The enum form's switch then picks the matching Bukkit getter or setter.
 * OFFHAND has no backing call, so reading it gives null and writing it changes nothing. The class
 * keeps no fields, so calls share no state.
 */
package com.torvovan.dreamfish.nms.impl;

import com.torvovan.dreamfish.enums.EquipmentSlot;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class BukkitEquipmentProvider implements com.torvovan.dreamfish.compat.ItemSlotAccessor {

    @Override
    public ItemStack getItem(Player player, int id) {
        // The slot for an id comes entirely from EquipmentSlot.fromId, and this method adds no
        // range check of its own. Whatever that lookup yields for an unknown id goes straight into
        // the switch of the enum overload.
        EquipmentSlot slot = EquipmentSlot.fromId(id);

        return this.getItem(player, slot);
    }

    @Override
    public ItemStack getItem(Player player, EquipmentSlot slot) {
        // Switching on a null slot throws NullPointerException before any case runs, so a caller
        // must pass a real constant.
        switch (slot) {
        case MAINHAND:
            return player.getInventory().getItemInHand();

        case OFFHAND:
            // Not supported
            return null;

        case HELMET:
            return player.getInventory().getHelmet();

        case CHESTPLATE:
            return player.getInventory().getChestplate();

        case LEGGINGS:
            return player.getInventory().getLeggings();

        case BOOTS:
            return player.getInventory().getBoots();
        }

        // Reached only for an EquipmentSlot constant with no case above, so such a slot reads as
        // null, the same result as OFFHAND.
        return null;
    }

    @Override
    public ItemStack getItem(LivingEntity livingEntity, int id) {
        EquipmentSlot slot = EquipmentSlot.fromId(id);

        return this.getItem(livingEntity, slot);
    }

    @Override
    public ItemStack getItem(LivingEntity livingEntity, EquipmentSlot slot) {
        // Unlike the Player overload, this reads through getEquipment(). If that returns null for
        // some entity, the chained getter throws NullPointerException instead of returning null.
        switch (slot) {
        case MAINHAND:
            return livingEntity.getEquipment().getItemInHand();

        case OFFHAND:
            // Not supported
            return null;

        case HELMET:
            return livingEntity.getEquipment().getHelmet();

        case CHESTPLATE:
            return livingEntity.getEquipment().getChestplate();

        case LEGGINGS:
            return livingEntity.getEquipment().getLeggings();

        case BOOTS:
            return livingEntity.getEquipment().getBoots();
        }

        return null;
    }

    @Override
    public ItemStack getItem(PlayerInventory inventory, int id) {
        EquipmentSlot slot = EquipmentSlot.fromId(id);

        return this.getItem(inventory, slot);
    }

    @Override
    public ItemStack getItem(PlayerInventory inventory, EquipmentSlot slot) {
        // Needs only the inventory, so callers holding a PlayerInventory without its Player can
        // still read armour and the held item.
        switch (slot) {
        case MAINHAND:
            return inventory.getItemInHand();

        case OFFHAND:
            // Not supported
            return null;

        case HELMET:
            return inventory.getHelmet();

        case CHESTPLATE:
            return inventory.getChestplate();

        case LEGGINGS:
            return inventory.getLeggings();

        case BOOTS:
            return inventory.getBoots();
        }

        return null;
    }

    @Override
    public void setItem(Player player, ItemStack item, int id) {
        EquipmentSlot slot = EquipmentSlot.fromId(id);

        this.setItem(player, item, slot);
    }

    @Override
    public void setItem(Player player, ItemStack item, EquipmentSlot slot) {
        // The item is passed to Bukkit as given, without copying or validation here.
        switch (slot) {
        case MAINHAND:
            // The main hand is set on the Player itself, while every armour slot goes through
            // player.getInventory().
            player.setItemInHand(item);
            break;

        case OFFHAND:
            // Not supported
            break;

        case HELMET:
            player.getInventory().setHelmet(item);
            break;

        case CHESTPLATE:
            player.getInventory().setChestplate(item);
            break;

        case LEGGINGS:
            player.getInventory().setLeggings(item);
            break;

        case BOOTS:
            player.getInventory().setBoots(item);
            break;
        }

    }

    @Override
    public void setItem(LivingEntity livingEntity, ItemStack item, int id) {
        EquipmentSlot slot = EquipmentSlot.fromId(id);

        this.setItem(livingEntity, item, slot);
    }

    @Override
    public void setItem(LivingEntity livingEntity, ItemStack item, EquipmentSlot slot) {
        // Mirrors the LivingEntity getter, so the same null-equipment case throws here too.
        switch (slot) {
        case MAINHAND:
            livingEntity.getEquipment().setItemInHand(item);
            break;

        case OFFHAND:
            // Not supported
            break;

        case HELMET:
            livingEntity.getEquipment().setHelmet(item);
            break;

        case CHESTPLATE:
            livingEntity.getEquipment().setChestplate(item);
            break;

        case LEGGINGS:
            livingEntity.getEquipment().setLeggings(item);
            break;

        case BOOTS:
            livingEntity.getEquipment().setBoots(item);
            break;
        }
    }

    @Override
    public void setItem(PlayerInventory inventory, ItemStack item, int id) {
        EquipmentSlot slot = EquipmentSlot.fromId(id);

        this.setItem(inventory, item, slot);
    }

    @Override
    public void setItem(PlayerInventory inventory, ItemStack item, EquipmentSlot slot) {
        // There is no default branch. A slot with no case, OFFHAND included, leaves the inventory
        // untouched and raises no error, so callers cannot tell a skipped write from a done one.
        switch (slot) {
        case MAINHAND:
            inventory.setItemInHand(item);
            break;

        case OFFHAND:
            // Not supported
            break;

        case HELMET:
            inventory.setHelmet(item);
            break;

        case CHESTPLATE:
            inventory.setChestplate(item);
            break;

        case LEGGINGS:
            inventory.setLeggings(item);
            break;

        case BOOTS:
            inventory.setBoots(item);
            break;
        }
    }
}
