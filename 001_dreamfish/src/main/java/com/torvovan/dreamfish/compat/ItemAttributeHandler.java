/*
 * Declares applying an ItemTags attribute, with a value and an EquipmentSlot, to an item, and
 * removing an item's attributes.
 */
package com.torvovan.dreamfish.compat;

import org.bukkit.inventory.ItemStack;

import com.torvovan.dreamfish.enums.EquipmentSlot;
import com.torvovan.dreamfish.enums.ItemTags;

public interface ItemAttributeHandler {

    void applyAttribute(ItemStack item, ItemTags tag, double value, EquipmentSlot slot);

    void removeAttributes(ItemStack item);
}
