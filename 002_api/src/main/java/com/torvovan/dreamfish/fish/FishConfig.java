/*
 * Loads fish definitions from Configuration/fish.yml into a map of FishProperties keyed by each
 * top-level name. Along the way it registers entries that double as bait and links fish to the
 * baits listed for them. Construction first moves a legacy fish.yml into place, then setup clears
 * the map and loads; calling setup again reloads. Each entry starts from main-config defaults, is
 * overridden by keys in its section, has its numbers bounded, and is kept only if its item passes
 * EquipmentUtil.isSolid.
 */
package com.torvovan.dreamfish.fish;

import com.torvovan.agarthalib.utility.BiomeUtil;
import com.torvovan.agarthalib.utility.ConfigUtil;
import com.torvovan.agarthalib.utility.EntityUtil;
import com.torvovan.agarthalib.utility.EquipmentUtil;
import com.torvovan.agarthalib.utility.FileUtil;
import com.torvovan.agarthalib.utility.MathUtil;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.DreamFishConfig;
import com.torvovan.dreamfish.bait.BaitFishing;
import com.torvovan.dreamfish.bait.BaitFishingProperties;
import com.torvovan.dreamfish.bait.BaitMemory;
import com.torvovan.dreamfish.bait.BaitProperties;
import com.torvovan.dreamfish.handler.HandlerConfig;
import com.torvovan.dreamfish.item.ItemRequirement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public final class FishConfig extends HandlerConfig {

    /**
     * One relative path serves both for the live file and for the bundled resource copied out when
     * the file is missing.
     */
    private static final String PATH_FILE = "Configuration/fish.yml";

    /**
     * Filled only by loadConfig and emptied by reset; keys keep the case written in the file.
     */
    protected final HashMap<String, FishProperties> mapFishProperties;

    protected FishConfig(DreamFish plugin) {
        super(plugin);
        this.mapFishProperties = new HashMap<String, FishProperties>();
        // Runs before setup so that a fish.yml at the old location is already at PATH_FILE when
        // loadConfig checks for it; otherwise the default resource would be saved there first.
        this.moveOldFile();
        this.setup();
    }

    @Override
    public final void setup() {
        // Clearing first means a fish removed from the file disappears on reload. Only this map is
        // cleared; nothing here removes bait registrations or bait links made by an earlier load.
        this.reset();
        this.loadConfig();
    }

    private final void reset() {
        this.mapFishProperties.clear();
    }

    private final void loadConfig() {
        final BaitMemory baitMemory = BaitMemory.getInstance();
        final DreamFishConfig mainConfig = plugin.getMainConfig();
        final File file = FileUtil.getFile(plugin, PATH_FILE);
        // When the file is absent, the bundled resource at the same path is saved out so there is
        // something to read.
        if (!file.exists()) {
            FileUtil.saveResource(plugin, PATH_FILE);
        }
        final FileConfiguration config = FileUtil.getFileConfiguration(file);

        // getKeys(false) yields only top-level names. Each name is a fish id, and it is also the
        // name used if the fish is registered as a bait; the keys inside a section are matched
        // ignoring case.
        for (String key : config.getKeys(false)) {
            final ConfigurationSection itemDataSection = config.getConfigurationSection(key);
            final ItemStack item = ConfigUtil.getItemStack(itemDataSection);
            final ItemRequirement requirement = new ItemRequirement();
            final FishDrop fishDrop = new FishDrop();
            final List<String> regions = new ArrayList<String>();
            final List<Biome> biomes = new ArrayList<Biome>();
            final HashMap<String, Double> mapBaitPossibility = new HashMap<String, Double>();
            final HashMap<String, Double> mapBaitSuccessRate = new HashMap<String, Double>();
            boolean asBait = false;
            boolean buyable = true;
            boolean invisible = false;
            // Type, resistance, power, max power, max speed and max dive fall back to the main
            // config's defaults. Length, weight and price start at 0 and buyable at true when the
            // section omits them.
            EntityType type = mainConfig.getFishDefaultType();
            double resistance = mainConfig.getFishDefaultResistance();
            double power = mainConfig.getFishDefaultPower();
            double maxPower = mainConfig.getFishDefaultMaxPower();
            double maxSpeed = mainConfig.getFishDefaultMaxSpeed();
            double maxDive = mainConfig.getFishDefaultMaxDive();
            double averageLength = 0;
            double averageWeight = 0;
            double price = 0;

            /* Common */
            for (String itemData : itemDataSection.getKeys(false)) {
                /* Type */
                if (itemData.equalsIgnoreCase("Type")) {
                    final String textType = itemDataSection.getString(itemData);
                    // An unknown type name keeps the current value, which is the main config
                    // default unless an earlier Type key set it.
                    type = EntityUtil.isEntityTypeExists(textType) ? EntityUtil.getEntityType(textType) : type;
                    continue;
                }
                /* As Bait */
                if (itemData.equalsIgnoreCase("As_Bait")) {
                    asBait = itemDataSection.getBoolean(itemData);
                    continue;
                }
                /* Invisible */
                if (itemData.equalsIgnoreCase("Invisible")) {
                    invisible = itemDataSection.getBoolean(itemData);
                    continue;
                }
                /* Buyable */
                if (itemData.equalsIgnoreCase("Buyable")) {
                    buyable = itemDataSection.getBoolean(itemData);
                    continue;
                }
                /* Resistance */
                if (itemData.equalsIgnoreCase("Resistance")) {
                    resistance = itemDataSection.getDouble(itemData);
                    continue;
                }
                /* Power */
                if (itemData.equalsIgnoreCase("Power")) {
                    power = itemDataSection.getDouble(itemData);
                    continue;
                }
                /* Max Power */
                if (itemData.equalsIgnoreCase("Max_Power")) {
                    maxPower = itemDataSection.getDouble(itemData);
                    continue;
                }
                /* Max Speed */
                if (itemData.equalsIgnoreCase("Max_Speed")) {
                    maxSpeed = itemDataSection.getDouble(itemData);
                    continue;
                }
                /* Max Dive */
                if (itemData.equalsIgnoreCase("Max_Dive")) {
                    maxDive = itemDataSection.getDouble(itemData);
                    continue;
                }
                /* Average Length */
                if (itemData.equalsIgnoreCase("Average_Length")) {
                    averageLength = itemDataSection.getDouble(itemData);
                    continue;
                }
                /* Average Weight */
                if (itemData.equalsIgnoreCase("Average_Weight")) {
                    averageWeight = itemDataSection.getDouble(itemData);
                    continue;
                }
                /* Price */
                if (itemData.equalsIgnoreCase("Price")) {
                    price = itemDataSection.getDouble(itemData);
                    continue;
                }
                /* Experience */
                if (itemData.equalsIgnoreCase("Experience") || itemData.equalsIgnoreCase("Exp")) {
                    // Experience can be set here or under Drops; both write the same field, so
                    // whichever key is read later wins.
                    final double exp = itemDataSection.getDouble(itemData);
                    fishDrop.setExp(exp);
                    continue;
                }
                /* Requirement */
                if (itemData.equalsIgnoreCase("Requirement")) {
                    // Only Permission and Level are read, with Level read as an int; any other
                    // requirement key is ignored.
                    final ConfigurationSection requirementDataSection = itemDataSection.getConfigurationSection(itemData);
                    for (String requirementData : requirementDataSection.getKeys(false)) {
                        /* Permission */
                        if (requirementData.equalsIgnoreCase("Permission")) {
                            final String permission = requirementDataSection.getString(requirementData);
                            requirement.setPermission(permission);
                            continue;
                        }
                        /* Level */
                        if (requirementData.equalsIgnoreCase("Level")) {
                            final int level = requirementDataSection.getInt(requirementData);
                            requirement.setLevel(level);
                        }
                    }
                    continue;
                }
                /* Fish Drop */
                if (itemData.equalsIgnoreCase("Drops") || itemData.equalsIgnoreCase("Drop")) {
                    // Under Drops, experience and messages sit directly, and commands sit in a
                    // nested section split into OP and Console lists.
                    final ConfigurationSection dropDataSection = itemDataSection.getConfigurationSection(itemData);
                    for (String dropData : dropDataSection.getKeys(false)) {
                        /* Experience */
                        if (dropData.equalsIgnoreCase("Experience") || dropData.equalsIgnoreCase("Exp")) {
                            final double exp = dropDataSection.getDouble(dropData);
                            fishDrop.setExp(exp);
                            continue;
                        }
                        /* Message */
                        if (dropData.equalsIgnoreCase("Messages") || dropData.equalsIgnoreCase("Message")) {
                            final List<String> messages = dropDataSection.getStringList(dropData);
                            fishDrop.setMessages(messages);
                            continue;
                        }
                        /* Command */
                        if (dropData.equalsIgnoreCase("Commands") || dropData.equalsIgnoreCase("Command")) {
                            final ConfigurationSection dropCommandDataSection = dropDataSection.getConfigurationSection(dropData);
                            for (String dropCommandData : dropCommandDataSection.getKeys(false)) {
                                /* OP */
                                if (dropCommandData.equalsIgnoreCase("OP")) {
                                    final List<String> commandOP = dropCommandDataSection.getStringList(dropCommandData);
                                    fishDrop.setCommandOP(commandOP);
                                    continue;
                                }
                                /* Console */
                                if (dropCommandData.equalsIgnoreCase("Console")) {
                                    final List<String> commandConsole = dropCommandDataSection.getStringList(dropCommandData);
                                    fishDrop.setCommandConsole(commandConsole);
                                }
                            }
                        }
                    }
                    continue;
                }
                /* Bait */
                if (itemData.equalsIgnoreCase("Bait")) {
                    // Each child of Bait names a bait. Possibility defaults to 1 and success rate
                    // to 0 when they are not given.
                    final ConfigurationSection baitSection = itemDataSection.getConfigurationSection(itemData);
                    for (String bait : baitSection.getKeys(false)) {
                        final ConfigurationSection baitDataSection = baitSection.getConfigurationSection(bait);
                        double baitPossibility = 1;
                        double baitSuccessRate = 0;
                        for (String baitData : baitDataSection.getKeys(false)) {
                            /* Possibility */
                            if (baitData.equalsIgnoreCase("Possibility")) {
                                baitPossibility = baitDataSection.getDouble(baitData);
                                continue;
                            }
                            /* Success Rate */
                            if (baitData.equalsIgnoreCase("Success_Rate")) {
                                baitSuccessRate = baitDataSection.getDouble(baitData);
                            }
                        }
                        /* Limit Data */
                        {
                            // Possibility is passed to limitDouble with 1 as the lower argument
                            // and success rate with 0, each with its own value as the upper
                            // argument.
                            baitPossibility = MathUtil.limitDouble(baitPossibility, 1, baitPossibility);
                            baitSuccessRate = MathUtil.limitDouble(baitSuccessRate, 0, baitSuccessRate);
                        }
                        // Both maps gain the same key together, so the mapBaitSuccessRate lookup
                        // below finds a value for every key in mapBaitPossibility.
                        mapBaitPossibility.put(bait, baitPossibility);
                        mapBaitSuccessRate.put(bait, baitSuccessRate);
                    }
                    continue;
                }
                /* Biomes */
                if (itemData.equalsIgnoreCase("Biome") || itemData.equalsIgnoreCase("Biomes")) {
                    final List<String> biomesKey = itemDataSection.getStringList(itemData);
                    for (String biomeKey : biomesKey) {
                        // Names BiomeUtil cannot resolve are dropped, and Biome and Biomes both
                        // add to the same list.
                        final Biome biome = BiomeUtil.getBiome(biomeKey);
                        if (biome != null) {
                            biomes.add(biome);
                        }
                    }
                    continue;
                }
                /* Messages */
                if (itemData.equalsIgnoreCase("Messages") || itemData.equalsIgnoreCase("Message")) {
                    // Shares a field with messages under Drops, so whichever is read later
                    // replaces the other.
                    final List<String> messages = itemDataSection.getStringList(itemData);
                    fishDrop.setMessages(messages);
                    continue;
                }
                /* Commands */
                if (itemData.equalsIgnoreCase("Commands") || itemData.equalsIgnoreCase("Command")) {
                    // A top-level command list is stored as OP commands only; console commands are
                    // read only from the Commands section under Drops.
                    final List<String> commandOP = itemDataSection.getStringList(itemData);
                    fishDrop.setCommandOP(commandOP);
                    continue;
                }
                /* Regions */
                if (itemData.equalsIgnoreCase("Regions") || itemData.equalsIgnoreCase("Region")) {
                    // Region and Regions both append, so a section that has both keeps the two
                    // lists joined.
                    regions.addAll(itemDataSection.getStringList(itemData));
                }
            }
            // An entry whose item fails isSolid is skipped entirely: it gets no bait registration,
            // no bait links and no fish entry.
            if (EquipmentUtil.isSolid(item)) {
                {
                    // Resistance is bounded with 0 and 100, and max speed and max dive with 0 and
                    // 1. The other values get a lower argument of 0 or 1 and their own value as
                    // the upper one.
                    resistance = MathUtil.limitDouble(resistance, 0, 100);
                    power = MathUtil.limitDouble(power, 0, power);
                    maxPower = MathUtil.limitDouble(maxPower, 0, maxPower);
                    maxSpeed = MathUtil.limitDouble(maxSpeed, 0, 1);
                    maxDive = MathUtil.limitDouble(maxDive, 0, 1);
                    averageLength = MathUtil.limitDouble(averageLength, 1, averageLength);
                    averageWeight = MathUtil.limitDouble(averageWeight, 1, averageWeight);
                    price = MathUtil.limitDouble(price, 0, price);
                }
                // The bait is built from this entry's name, item, buyable flag, price and
                // requirement; nothing else in the section affects it.
                if (asBait) {
                    final BaitProperties baitProperties = new BaitProperties(key, item, buyable, price, requirement);
                    baitProperties.register();
                }
                // A bait unknown to BaitMemory at this point is skipped, so a fish naming a bait
                // defined by an entry read later gets no link from this pass.
                for (String bait : mapBaitPossibility.keySet()) {
                    final BaitProperties baitProperties = baitMemory.getBaitProperties(bait);
                    if (baitProperties != null) {
                        final BaitFishing baitFishing = baitProperties.getBaitFishing();
                        final double possibility = mapBaitPossibility.get(bait);
                        final double chance = mapBaitSuccessRate.get(bait);
                        final BaitFishingProperties baitFishingProperties = new BaitFishingProperties(key, possibility, chance);
                        // The link is stored on the bait under this fish's key, replacing any
                        // earlier link from a fish with the same exact name.
                        baitFishing.registerFish(baitFishingProperties);
                    }
                }
                final FishProperties fishProperties = new FishProperties(key, item, type, invisible, price, resistance, power, maxPower, maxSpeed, maxDive, averageLength, averageWeight, requirement, fishDrop, regions, biomes);
                this.mapFishProperties.put(key, fishProperties);
            }
        }
    }

    /**
     * Does nothing when no file exists at the old location in the plugin folder.
     */
    private final void moveOldFile() {
        final String pathSource = "fish.yml";
        final String pathTarget = PATH_FILE;
        final File fileSource = FileUtil.getFile(plugin, pathSource);
        final File fileTarget = FileUtil.getFile(plugin, pathTarget);

        if (fileSource.exists()) {
            FileUtil.moveFileSilent(fileSource, fileTarget);
        }
    }
}
