/*
 * Writes and clears attribute modifiers in an item's NBT through the v1_11_R1 server internals.
 * Both methods convert the Bukkit item to an internal copy, edit its AttributeModifiers list
 * there, then turn the copy back into Bukkit meta and set it on the original item. applyAttribute
 * swaps in one entry for a name and slot, while removeAttributes replaces the list with an empty
 * one.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.Random;
import java.util.regex.Pattern;

import net.minecraft.server.v1_11_R1.NBTTagCompound;
import net.minecraft.server.v1_11_R1.NBTTagDouble;
import net.minecraft.server.v1_11_R1.NBTTagInt;
import net.minecraft.server.v1_11_R1.NBTTagList;
import net.minecraft.server.v1_11_R1.NBTTagString;

import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import com.torvovan.dreamfish.enums.EquipmentSlot;
import com.torvovan.dreamfish.enums.ItemTags;
import com.torvovan.dreamfish.compat.ItemAttributeHandler;
import com.torvovan.dreamfish.util.NumberUtil;

public class AttributeModifierV111 implements ItemAttributeHandler {
    public AttributeModifierV111() {
    }

    @Override
    public void applyAttribute(ItemStack item, ItemTags tag, double value, EquipmentSlot slot) {
        net.minecraft.server.v1_11_R1.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);
        NBTTagCompound compound = itemNMS.hasTag() ? itemNMS.getTag() : new NBTTagCompound();
        NBTTagCompound attribute = new NBTTagCompound();
        // Asks for compound entries (NBT type 10); with no such key the list is empty and the loop
        // below adds nothing.
        NBTTagList baseList = compound.getList("AttributeModifiers", 10);
        NBTTagList tagList = new NBTTagList();
        String nameSlot = EquipmentSlot.getSlotName(slot);
        String name = tag.getName();
        String type = tag.getType();
        double minValue = tag.getMinValue();
        double maxValue = tag.getMaxValue();

        for(int t = 0; t < baseList.size(); ++t) {
            NBTTagCompound element = baseList.get(t);
            String elementName = String.valueOf(element.get("AttributeName")).replaceAll(Pattern.quote("\""), "");
            String elementSlot = String.valueOf(element.get("Slot")).replaceAll(Pattern.quote("\""), "");
            // Keeps every entry except those whose name and slot both match, ignoring case; an
            // entry for the same name in another slot stays.
            if (!name.equalsIgnoreCase(elementName) || !nameSlot.equalsIgnoreCase(elementSlot)) {
                tagList.add(element);
            }
        }

        // The amount passes through NumberUtil.clamp with the tag's min and max, and both branches
        // below store that result.
        value = NumberUtil.clamp(value, minValue, maxValue);
        attribute.set("AttributeName", new NBTTagString(name));
        attribute.set("Name", new NBTTagString(name));
        // Operation 0 adds the amount to the attribute's base value.
        attribute.set("Operation", new NBTTagInt(0));
        // Each modifier gets its own id: only the high half is fixed.
        attribute.set("UUIDLeast", new NBTTagInt(new Random().nextInt()));
        attribute.set("UUIDMost", new NBTTagInt(2872));
        attribute.set("Slot", new NBTTagString(nameSlot));
        if (type.equalsIgnoreCase("Double")) {
            attribute.set("Amount", new NBTTagDouble(value));
        } else {
            // Any type other than Double is truncated toward zero, so 5.8 becomes 5.
            int intValue = (int)value;
            attribute.set("Amount", new NBTTagInt(intValue));
        }

        tagList.add(attribute);
        compound.set("AttributeModifiers", tagList);
        itemNMS.setTag(compound);
        ItemMeta meta = CraftItemStack.asBukkitCopy(itemNMS).getItemMeta();
        item.setItemMeta(meta);
    }

    @Override
    public void removeAttributes(ItemStack item) {
        net.minecraft.server.v1_11_R1.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);
        NBTTagCompound compound = itemNMS.hasTag() ? itemNMS.getTag() : new NBTTagCompound();
        NBTTagList tagList = new NBTTagList();
        // The key is set to an empty list rather than removed from the compound.
        compound.set("AttributeModifiers", tagList);
        itemNMS.setTag(compound);
        ItemMeta meta = CraftItemStack.asBukkitCopy(itemNMS).getItemMeta();
        item.setItemMeta(meta);
    }
}
