/*
 * Reads and writes six equipment positions (main hand, off hand, helmet, chestplate, leggings and
 * boots) of a Player, a LivingEntity or a PlayerInventory. Each int id method converts the id with
 * EquipmentSlot.fromId and hands the slot to the EquipmentSlot method for the same holder, which
 * picks the matching getter or setter in a switch. Player methods go through getInventory() and
 * LivingEntity methods through getEquipment(). Any other EquipmentSlot constant gives null on
 * reads and changes nothing on writes.
 */
package com.torvovan.dreamfish.nms.impl;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import com.torvovan.dreamfish.compat.ItemSlotAccessor;
import com.torvovan.dreamfish.enums.EquipmentSlot;

/**
 * Works only through the Bukkit API, with no server-internal classes; it needs the main and off
 * hand of the inventory API from 1.9 on.
 */
public class GenericItemSlotAccessor implements ItemSlotAccessor {

    // ItemStack GetItem
    @Override
    public ItemStack getItem(Player player, int id) {
        // Whatever fromId returns is passed straight on; for an id it does not map that is null,
        // and the slot overload throws.
        EquipmentSlot slot = EquipmentSlot.fromId(id);
        // slot is statically an EquipmentSlot, so this call resolves to the Player/EquipmentSlot
        // overload below and does not recurse into this method.
        return getItem(player, slot);
    }

    @Override
    public ItemStack getItem(Player player, EquipmentSlot slot) {
        // Each case fetches the inventory again and returns whatever stack that inventory reports
        // for the position.
        switch (slot) {
            case MAINHAND:
                return player.getInventory().getItemInMainHand();
            case OFFHAND:
                return player.getInventory().getItemInOffHand();
            case HELMET:
                return player.getInventory().getHelmet();
            case CHESTPLATE:
                return player.getInventory().getChestplate();
            case LEGGINGS:
                return player.getInventory().getLeggings();
            case BOOTS:
                return player.getInventory().getBoots();
            // Reached by any EquipmentSlot constant other than the six cases above, and the caller
            // gets null rather than an exception.
            default:
                return null;
        }
    }

    @Override
    public ItemStack getItem(LivingEntity livingEntity, int id) {
        // Makes the same id-to-slot step as the Player overload, then calls the
        // LivingEntity/EquipmentSlot method.
        EquipmentSlot slot = EquipmentSlot.fromId(id);
        return getItem(livingEntity, slot);
    }

    @Override
    public ItemStack getItem(LivingEntity livingEntity, EquipmentSlot slot) {
        // Reads through the entity's EntityEquipment rather than a PlayerInventory, so this method
        // also serves non-player entities.
        switch (slot) {
            case MAINHAND:
                return livingEntity.getEquipment().getItemInMainHand();
            case OFFHAND:
                return livingEntity.getEquipment().getItemInOffHand();
            case HELMET:
                return livingEntity.getEquipment().getHelmet();
            case CHESTPLATE:
                return livingEntity.getEquipment().getChestplate();
            case LEGGINGS:
                return livingEntity.getEquipment().getLeggings();
            case BOOTS:
                return livingEntity.getEquipment().getBoots();
            default:
                return null;
        }
    }

    @Override
    public ItemStack getItem(PlayerInventory inventory, int id) {
        // Resolves the id and dispatches to the PlayerInventory/EquipmentSlot method, which needs
        // no Player.
        EquipmentSlot slot = EquipmentSlot.fromId(id);
        return getItem(inventory, slot);
    }

    @Override
    public ItemStack getItem(PlayerInventory inventory, EquipmentSlot slot) {
        // Has the same six cases as the Player overload, but calls the given inventory directly
        // instead of calling getInventory() each time.
        switch (slot) {
            case MAINHAND:
                return inventory.getItemInMainHand();
            case OFFHAND:
                return inventory.getItemInOffHand();
            case HELMET:
                return inventory.getHelmet();
            case CHESTPLATE:
                return inventory.getChestplate();
            case LEGGINGS:
                return inventory.getLeggings();
            case BOOTS:
                return inventory.getBoots();
            default:
                return null;
        }
    }

    // ItemStack SetItem
    @Override
    public void setItem(Player player, ItemStack itemStack, int id) {
        // Converts the id, then writes through the Player/EquipmentSlot setter with the stack
        // unchanged.
        EquipmentSlot slot = EquipmentSlot.fromId(id);
        setItem(player, itemStack, slot);
    }

    @Override
    public void setItem(Player player, ItemStack itemStack, EquipmentSlot slot) {
        // Each case replaces whatever occupies that position with itemStack, and the previous
        // stack is not handed back.
        switch (slot) {
            case MAINHAND:
                player.getInventory().setItemInMainHand(itemStack);
                break;
            case OFFHAND:
                player.getInventory().setItemInOffHand(itemStack);
                break;
            case HELMET:
                player.getInventory().setHelmet(itemStack);
                break;
            case CHESTPLATE:
                player.getInventory().setChestplate(itemStack);
                break;
            case LEGGINGS:
                player.getInventory().setLeggings(itemStack);
                break;
            case BOOTS:
                player.getInventory().setBoots(itemStack);
                break;
            // Unlisted slot constants are ignored without an error, so the caller gets no sign
            // that nothing was placed.
            default:
                // Do Nothing
                break;
        }
    }

    @Override
    public void setItem(LivingEntity livingEntity, ItemStack itemStack, int id) {
        EquipmentSlot slot = EquipmentSlot.fromId(id);
        setItem(livingEntity, itemStack, slot);
    }

    @Override
    public void setItem(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot slot) {
        // Writes through getEquipment() case by case, matching the LivingEntity getter, so a get
        // on a slot reads the same position that this set wrote.
        switch (slot) {
            case MAINHAND:
                livingEntity.getEquipment().setItemInMainHand(itemStack);
                break;
            case OFFHAND:
                livingEntity.getEquipment().setItemInOffHand(itemStack);
                break;
            case HELMET:
                livingEntity.getEquipment().setHelmet(itemStack);
                break;
            case CHESTPLATE:
                livingEntity.getEquipment().setChestplate(itemStack);
                break;
            case LEGGINGS:
                livingEntity.getEquipment().setLeggings(itemStack);
                break;
            case BOOTS:
                livingEntity.getEquipment().setBoots(itemStack);
                break;
            default:
                // Do Nothing
                break;
        }
    }

    @Override
    public void setItem(PlayerInventory inventory, ItemStack itemStack, int id) {
        EquipmentSlot slot = EquipmentSlot.fromId(id);
        setItem(inventory, itemStack, slot);
    }

    @Override
    public void setItem(PlayerInventory inventory, ItemStack itemStack, EquipmentSlot slot) {
        // Mirrors the Player setter on the inventory itself, so for a player p,
        // setItem(p.getInventory(), s, slot) and setItem(p, s, slot) reach the same inventory
        // setter.
        switch (slot) {
            case MAINHAND:
                inventory.setItemInMainHand(itemStack);
                break;
            case OFFHAND:
                inventory.setItemInOffHand(itemStack);
                break;
            case HELMET:
                inventory.setHelmet(itemStack);
                break;
            case CHESTPLATE:
                inventory.setChestplate(itemStack);
                break;
            case LEGGINGS:
                inventory.setLeggings(itemStack);
                break;
            case BOOTS:
                inventory.setBoots(itemStack);
                break;
            default:
                // Do Nothing
                break;
        }
    }
}
