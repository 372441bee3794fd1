/*
 * Edits the AttributeModifiers list in an item's NBT through the v1_7_R2 server classes.
 * applyAttribute works on a server copy of the item, keeps the stored modifiers that do not clash
 * with the new one, appends the new modifier and writes the resulting ItemMeta back onto the
 * caller's item. removeAttributes empties that list in the same way, and the two methods share no
 * state.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.Random;
import java.util.regex.Pattern;

import net.minecraft.server.v1_7_R2.NBTTagCompound;
import net.minecraft.server.v1_7_R2.NBTTagDouble;
import net.minecraft.server.v1_7_R2.NBTTagInt;
import net.minecraft.server.v1_7_R2.NBTTagList;
import net.minecraft.server.v1_7_R2.NBTTagString;

import org.bukkit.craftbukkit.v1_7_R2.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import com.torvovan.dreamfish.enums.EquipmentSlot;
import com.torvovan.dreamfish.enums.ItemTags;
import com.torvovan.dreamfish.compat.ItemAttributeHandler;
import com.torvovan.dreamfish.util.NumberUtil;

public class NbtAttribute_1_7_R2 implements ItemAttributeHandler {

    @Override
    public void applyAttribute(ItemStack item, ItemTags tag, double value, EquipmentSlot slot) {
        // All edits go to a server-side copy, so the caller's item changes only at the end, when
        // its ItemMeta is replaced.
        net.minecraft.server.v1_7_R2.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);
        NBTTagCompound compound = itemNMS.hasTag() ? itemNMS.getTag() : new NBTTagCompound();
        NBTTagCompound attribute = new NBTTagCompound();

        NBTTagList baseList = compound.getList("AttributeModifiers", 10);
        NBTTagList tagList = new NBTTagList();

        String nameSlot = EquipmentSlot.getSlotName(slot);
        String name = tag.getName();
        String type = tag.getType();
        double minValue = tag.getMinValue();
        double maxValue = tag.getMaxValue();

        // Keep every existing modifier except the one with the same attribute name and slot
        for (int t = 0; t < baseList.size(); t++) {

            NBTTagCompound element = baseList.get(t);

            // String.valueOf turns a missing key into "null", and the quotes that an NBT string
            // has in its text form are stripped so the value compares with the plain name.
            String elementName = String.valueOf(element.get("AttributeName")).replaceAll(Pattern.quote("\""), "");
            String elementSlot = String.valueOf(element.get("Slot")).replaceAll(Pattern.quote("\""), "");

            // An entry is dropped only when both name and slot match, ignoring case, so the same
            // attribute stored for another slot stays.
            if (!name.equalsIgnoreCase(elementName) || !nameSlot.equalsIgnoreCase(elementSlot)) tagList.add(element);

        }

        value = NumberUtil.clamp(value, minValue, maxValue);

        attribute.set("AttributeName", new NBTTagString(name));
        attribute.set("Name", new NBTTagString(name));
        attribute.set("Operation", new NBTTagInt(0));
        attribute.set("UUIDLeast", new NBTTagInt(new Random().nextInt()));
        attribute.set("UUIDMost", new NBTTagInt(2872));
        attribute.set("Slot", new NBTTagString(nameSlot));

        if (type.equalsIgnoreCase("Double")) {

            attribute.set("Amount", new NBTTagDouble(value));

        } else {

            // The cast drops the fraction toward zero, so 7.9 becomes 7 and -2.5 becomes -2.
            int intValue = (int) value;
            attribute.set("Amount", new NBTTagInt(intValue));

        }

        // The new modifier goes after every kept entry, and the rebuilt list replaces the old one
        // under the same key.
        tagList.add(attribute);
        compound.set("AttributeModifiers", tagList);
        itemNMS.setTag(compound);

        ItemMeta meta = CraftItemStack.asBukkitCopy(itemNMS).getItemMeta();

        item.setItemMeta(meta);
    }

    @Override
    public void removeAttributes(ItemStack item) {
        net.minecraft.server.v1_7_R2.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);
        NBTTagCompound compound = itemNMS.hasTag() ? itemNMS.getTag() : new NBTTagCompound();
        NBTTagList tagList = new NBTTagList();
        // Other keys of the tag stay as they were, and only the modifier list is swapped for an
        // empty one.
        compound.set("AttributeModifiers", tagList);
        itemNMS.setTag(compound);
        ItemMeta meta = CraftItemStack.asBukkitCopy(itemNMS).getItemMeta();
        item.setItemMeta(meta);
    }

}
