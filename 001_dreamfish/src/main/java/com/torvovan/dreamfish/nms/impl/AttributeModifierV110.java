/*
 * Edits the attribute modifiers stored in an item's NBT, using the v1_10_R1 server internals.
 * applyAttribute takes an internal copy of the Bukkit item, rebuilds its AttributeModifiers list
 * so the given name and slot hold a single new entry, and copies the resulting meta back onto the
 * caller's item. removeAttributes follows the same copy, edit and copy-back path but leaves the
 * list empty.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.Random;
import java.util.regex.Pattern;

import net.minecraft.server.v1_10_R1.NBTTagCompound;
import net.minecraft.server.v1_10_R1.NBTTagDouble;
import net.minecraft.server.v1_10_R1.NBTTagInt;
import net.minecraft.server.v1_10_R1.NBTTagList;
import net.minecraft.server.v1_10_R1.NBTTagString;

import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import com.torvovan.dreamfish.enums.EquipmentSlot;
import com.torvovan.dreamfish.enums.ItemTags;
import com.torvovan.dreamfish.compat.ItemAttributeHandler;
import com.torvovan.dreamfish.util.NumberUtil;

public class AttributeModifierV110 implements ItemAttributeHandler {

    public AttributeModifierV110() {
    }

    /**
     * The item passed in is changed in place by setItemMeta at the end. Example: with
     * damage/mainhand, damage/offhand and speed/mainhand present, applying damage for mainhand
     * keeps the last two and appends one fresh damage/mainhand entry.
     */
    @Override
    public void applyAttribute(ItemStack item, ItemTags tag, double value, EquipmentSlot slot) {

        net.minecraft.server.v1_10_R1.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);

        NBTTagCompound compound = itemNMS.hasTag() ? itemNMS.getTag() : new NBTTagCompound();
        NBTTagCompound attribute = new NBTTagCompound();

        NBTTagList baseList = compound.getList("AttributeModifiers", 10);
        NBTTagList tagList = new NBTTagList();

        String nameSlot = EquipmentSlot.getSlotName(slot);

        String name = tag.getName();
        String type = tag.getType();
        double minValue = tag.getMinValue();
        double maxValue = tag.getMaxValue();

        for (int t = 0; t < baseList.size(); t++) {
            NBTTagCompound element = baseList.get(t);

            // A string tag's text form is quoted, so the quotes are stripped before the
            // case-insensitive comparison with the plain name and slot.
            String elementName = String.valueOf(element.get("AttributeName")).replaceAll(Pattern.quote("\""), "");
            String elementSlot = String.valueOf(element.get("Slot")).replaceAll(Pattern.quote("\""), "");

            // An entry is dropped only when both name and slot match, so every earlier entry for
            // this pair goes and the one appended below is the only one left.
            if (!name.equalsIgnoreCase(elementName) || !nameSlot.equalsIgnoreCase(elementSlot)) {
                tagList.add(element);
            }
        }

        value = NumberUtil.clamp(value, minValue, maxValue);

        attribute.set("AttributeName", new NBTTagString(name));
        attribute.set("Name", new NBTTagString(name));
        attribute.set("Operation", new NBTTagInt(0));
        // Every modifier written here gets its own id: only the high half is fixed.
        attribute.set("UUIDLeast", new NBTTagInt(new Random().nextInt()));
        attribute.set("UUIDMost", new NBTTagInt(2872));
        attribute.set("Slot", new NBTTagString(nameSlot));

        if (type.equalsIgnoreCase("Double")) {
            attribute.set("Amount", new NBTTagDouble(value));
        } else {
            // The cast truncates toward zero: 3.9 is stored as 3 and -2.7 as -2.
            int intValue = (int) value;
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
        net.minecraft.server.v1_10_R1.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);

        // An item with no tag gets a new one, so it still ends up with an empty list written under
        // AttributeModifiers.
        NBTTagCompound compound = itemNMS.hasTag() ? itemNMS.getTag() : new NBTTagCompound();
        NBTTagList tagList = new NBTTagList();

        compound.set("AttributeModifiers", tagList);
        itemNMS.setTag(compound);

        ItemMeta meta = CraftItemStack.asBukkitCopy(itemNMS).getItemMeta();

        item.setItemMeta(meta);
    }
}
