/*
 * Applies and clears attribute modifiers on items through the v1_7_R1 server internals. The Bukkit
 * item is turned into an internal copy, and its AttributeModifiers NBT list is rebuilt or emptied
 * there. The meta of a Bukkit copy made from the edited stack is then set back on the original
 * item, which is how the change reaches the caller.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.Random;
import java.util.regex.Pattern;

import net.minecraft.server.v1_7_R1.NBTTagCompound;
import net.minecraft.server.v1_7_R1.NBTTagDouble;
import net.minecraft.server.v1_7_R1.NBTTagInt;
import net.minecraft.server.v1_7_R1.NBTTagList;
import net.minecraft.server.v1_7_R1.NBTTagString;

import org.bukkit.craftbukkit.v1_7_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import com.torvovan.dreamfish.enums.EquipmentSlot;
import com.torvovan.dreamfish.enums.ItemTags;
import com.torvovan.dreamfish.compat.ItemAttributeHandler;
import com.torvovan.dreamfish.util.NumberUtil;

public class AttributeModifierV17 implements ItemAttributeHandler {

	
	
	public AttributeModifierV17() {
		
	
	}
	
	/**
	 * Replaces, rather than adds to, the modifier for one attribute name in one slot. Calling it
	 * twice with the same name and slot leaves a single entry holding the second call's amount.
	 */
	@Override
	public void applyAttribute(ItemStack item, ItemTags tag, double value, EquipmentSlot slot) {
        net.minecraft.server.v1_7_R1.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);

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
            
            String elementName = String.valueOf(element.get("AttributeName")).replaceAll(Pattern.quote("\""), "");
            // The tag's text form carries quotes, which are stripped here so it can match the
            // plain slot name while ignoring case.
            String elementSlot = String.valueOf(element.get("Slot")).replaceAll(Pattern.quote("\""), "");

            if (!name.equalsIgnoreCase(elementName) || !nameSlot.equalsIgnoreCase(elementSlot)) {
                tagList.add(element);
            }

        }

        // This runs after the scan but before the entry is built, so the stored amount is the
        // value NumberUtil.clamp returns for the tag's bounds.
        value = NumberUtil.clamp(value, minValue, maxValue);

        attribute.set("AttributeName", new NBTTagString(name));
        attribute.set("Name", new NBTTagString(name));
        attribute.set("Operation", new NBTTagInt(0));
        // Each modifier gets its own id: only the high half is fixed.
        attribute.set("UUIDLeast", new NBTTagInt(new Random().nextInt()));
        attribute.set("UUIDMost", new NBTTagInt(2872));
        attribute.set("Slot", new NBTTagString(nameSlot));

        if (type.equalsIgnoreCase("Double")) {
            attribute.set("Amount", new NBTTagDouble(value));
        }
        else {
            // Integer-typed tags take the truncated value: 7.99 is stored as 7.
            int intValue = (int) value;
            attribute.set("Amount", new NBTTagInt(intValue));
        }

        tagList.add(attribute);

        compound.set("AttributeModifiers", tagList);
        itemNMS.setTag(compound);
        // Converts the edited copy back and hands its meta to the caller's item; without this step
        // the change stays only on the discarded copy.
        ItemMeta meta = CraftItemStack.asBukkitCopy(itemNMS).getItemMeta();
        item.setItemMeta(meta);
    }

	@Override
	public void removeAttributes(ItemStack item) {
	    // Clears every modifier by writing an empty list over AttributeModifiers; an item with no
	    // tag gets a new one first.
	    net.minecraft.server.v1_7_R1.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);

        NBTTagCompound compound = itemNMS.hasTag() ? itemNMS.getTag() : new NBTTagCompound();
        NBTTagList tagList = new NBTTagList();

        compound.set("AttributeModifiers", tagList);
        itemNMS.setTag(compound);

        ItemMeta meta = CraftItemStack.asBukkitCopy(itemNMS).getItemMeta();
        item.setItemMeta(meta);
	}

}
