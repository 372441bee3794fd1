package com.torvovan.dreamfish.nms;

import com.torvovan.dreamfish.nms.impl.GenericItemSlotAccessor;
import com.torvovan.dreamfish.nms.impl.ChatHandlerV1_10R1;
import com.torvovan.dreamfish.nms.impl.ChatHandlerV1_11R1;
import com.torvovan.dreamfish.nms.impl.ChatHandlerV1_7R1;
import com.torvovan.dreamfish.nms.impl.ChatHandlerV1_7R2;
import com.torvovan.dreamfish.nms.impl.ChatHandlerV1_7R3;
import com.torvovan.dreamfish.nms.impl.ChatHandlerV1_7R4;
import com.torvovan.dreamfish.nms.impl.ChatHandlerV1_8R1;
import com.torvovan.dreamfish.nms.impl.ChatHandlerV1_8R2;
import com.torvovan.dreamfish.nms.impl.ChatHandlerV1_8R3;
import com.torvovan.dreamfish.nms.impl.ChatHandlerV1_9R1;
import com.torvovan.dreamfish.nms.impl.ChatHandlerV1_9R2;
import com.torvovan.dreamfish.nms.impl.HostileEntityFilter;
import com.torvovan.dreamfish.nms.impl.HostileEntityFilterV1_7;
import com.torvovan.dreamfish.nms.impl.HostileEntityFilterV1_8;
import com.torvovan.dreamfish.compat.material.legacy.LegacyMaterialFilter;
import com.torvovan.dreamfish.nms.impl.SolidityMaterialTester;
import com.torvovan.dreamfish.nms.impl.SolidityChecker;
import com.torvovan.dreamfish.nms.impl.PacketParticleSender;
import com.torvovan.dreamfish.nms.impl.EnumParticleSender;
import com.torvovan.dreamfish.nms.impl.NamedParticleSenderV17R1;
import com.torvovan.dreamfish.nms.impl.NamedParticleSenderV17R2;
import com.torvovan.dreamfish.nms.impl.ChatMessageSender;
import com.torvovan.dreamfish.nms.impl.NamedParticleSenderV17R3;
import com.torvovan.dreamfish.nms.impl.NamedParticleSenderV17R4;
import com.torvovan.dreamfish.nms.impl.NmsParticleSender;
import com.torvovan.dreamfish.nms.impl.NmsParticleSenderV1_8R2;
import com.torvovan.dreamfish.nms.impl.NmsParticleSenderV1_8R3;
import com.torvovan.dreamfish.nms.impl.PacketParticleSenderV1_9R1;
import com.torvovan.dreamfish.nms.impl.ParticleSenderV19;
import com.torvovan.dreamfish.nms.impl.BukkitSoundPlayer;
import com.torvovan.dreamfish.nms.impl.SoundPlayerV1_9;
import com.torvovan.dreamfish.nms.impl.AttributeModifierV110;
import com.torvovan.dreamfish.nms.impl.AttributeModifierV111;
import com.torvovan.dreamfish.nms.impl.AttributeModifierV17;
import com.torvovan.dreamfish.nms.impl.NbtAttribute_1_7_R2;
import com.torvovan.dreamfish.nms.impl.NbtAttribute_1_7_R3;
import com.torvovan.dreamfish.nms.impl.NbtAttribute_1_7_R4;
import com.torvovan.dreamfish.nms.impl.NbtAttribute_1_8_R1;
import com.torvovan.dreamfish.nms.impl.NbtAttribute_1_8_R2;
import com.torvovan.dreamfish.nms.impl.NbtAttribute_1_8_R3;
import com.torvovan.dreamfish.nms.impl.NbtAttribute_1_9_R1;
import com.torvovan.dreamfish.nms.impl.NbtAttributeWriter;
import com.torvovan.dreamfish.nms.impl.ChatSenderV1_11R1;
import com.torvovan.dreamfish.nms.impl.ChatSenderV1_7R1;
import com.torvovan.dreamfish.nms.impl.ChatSenderV1_7R2;
import com.torvovan.dreamfish.nms.impl.ChatSenderV1_7R3;
import com.torvovan.dreamfish.nms.impl.ChatSenderV1_7R4;
import com.torvovan.dreamfish.nms.impl.ChatSenderV1_8R1;
import com.torvovan.dreamfish.nms.impl.ChatSenderV1_8R2;
import com.torvovan.dreamfish.nms.impl.ChatSenderV1_8R3;
import com.torvovan.dreamfish.nms.impl.ChatSenderV1_9R1;
import com.torvovan.dreamfish.nms.impl.ChatSenderV1_9R2;
import com.torvovan.dreamfish.nms.impl.BlockBreakAnimatorV1_10R1;
import com.torvovan.dreamfish.nms.impl.BlockBreakAnimatorV1_11R1;
import com.torvovan.dreamfish.nms.impl.BlockBreakAnimatorV1_7R1;
import com.torvovan.dreamfish.nms.impl.BlockBreakAnimatorV1_7R2;
import com.torvovan.dreamfish.nms.impl.BlockBreakAnimatorV1_7R3;
import com.torvovan.dreamfish.nms.impl.BlockBreakAnimatorV1_7R4;
import com.torvovan.dreamfish.nms.impl.BlockBreakAnimatorV1_8R1;
import com.torvovan.dreamfish.nms.impl.BlockBreakAnimatorV1_8R2;
import com.torvovan.dreamfish.nms.impl.BlockBreakAnimatorV1_8R3;
import com.torvovan.dreamfish.nms.impl.BlockBreakAnimatorV1_9R1;
import com.torvovan.dreamfish.nms.impl.BlockBreakAnimatorV1_9R2;
import com.torvovan.dreamfish.nms.impl.BukkitEquipmentProvider;
import com.torvovan.dreamfish.compat.MessageSender;
import com.torvovan.dreamfish.compat.EffectSender;
import com.torvovan.dreamfish.compat.EnchantmentResolver;
import com.torvovan.dreamfish.compat.ItemSlotAccessor;
import com.torvovan.dreamfish.compat.ChatItemHandler;
import com.torvovan.dreamfish.compat.EntityFilter;
import com.torvovan.dreamfish.compat.MaterialFilter;
import com.torvovan.dreamfish.compat.ParticleSpawner;
import com.torvovan.dreamfish.compat.SoundSender;
import com.torvovan.dreamfish.compat.ItemAttributeHandler;
import com.torvovan.dreamfish.enums.EquipmentSlot;
import com.torvovan.dreamfish.enums.ItemTags;
import com.torvovan.dreamfish.enums.NmsVersion;
import com.torvovan.dreamfish.enums.ParticleType;
import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.cache.ServerCache;
import com.torvovan.dreamfish.util.ItemUtil;
import com.torvovan.dreamfish.util.MessageFormatter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * 
 * Manager class that provides access to NMS/compat services 
 * (messages, entities, particles, sound, item tags, item slots, etc).
 *
 */
public class Messenger {
	
	private static MessageSender 				messenger;
	private static EnchantmentResolver 			enchantments;
	private static ItemSlotAccessor 			itemSlots;
	private static ChatItemHandler 				itemText;
	private static EntityFilter 				entities;
	private static MaterialFilter 				materials;
	private static ParticleSpawner 				particles;
	private static SoundSender 					sounds;
	private static ItemAttributeHandler 		itemTags;
	private static EffectSender 				blockDamage;
	
	public static final MessageSender getMessenger() {
		return messenger;
	}
	
	public static final EnchantmentResolver getEnchantments() {
		return enchantments;
	}
	
	public static final ItemSlotAccessor getItemSlots() {
		return itemSlots;
	}
	
	public static final ChatItemHandler getItemText() {
		return itemText;
	}

	public static final EntityFilter getEntities() {
		return entities;
	}
	
	public static final MaterialFilter getMaterials() {
		return materials;
	}
	
	public static final ParticleSpawner getParticles() {
		return particles;
	}
	
	public static final SoundSender getSounds() {
		return sounds;
	}
	
	public static final ItemAttributeHandler getItemTags() {
		return itemTags;
	}
	
	public static final EffectSender getBlockDamage() {
		return blockDamage;
	}
	
	/**
	 * Reads the server NMS version and wires the matching
	 * implementations for messaging, particles, sounds, attributes,
	 * block damage, enchantments, etc. Unknown versions leave everything unset.
	 */
	public static final void setup() {
		// Every field below is static and written only here, so setup must run before any other
		// method of this class; until then each getter returns null and every wrapper that calls
		// through it throws a NullPointerException.
		final NmsVersion version = ServerCache.nmsVersion;
		// Each branch assigns all ten fields, so calling setup again replaces every implementation
		// at once and none is left over from a different version.
		if (version.equals(NmsVersion.V1_7_R1)) {
			// The 1.7 branches share the enchantment resolver, item slot accessor, entity filter,
			// material filter and sound player, and differ only in the classes named after their
			// release.
			messenger 		= new ChatSenderV1_7R1();
			enchantments 	= new com.torvovan.dreamfish.nms.impl.EnchantmentResolver();
			itemSlots 		= new BukkitEquipmentProvider();
			itemText 		= new ChatHandlerV1_7R1();
			entities 		= new HostileEntityFilterV1_7();
			materials 		= new SolidityChecker();
			particles 		= new NamedParticleSenderV17R1();
			sounds			= new BukkitSoundPlayer();
			// Only the first 1.7 branch uses this attribute modifier for item tags; the other 1.7
			// branches use the NBT attribute class for their release.
			itemTags 		= new AttributeModifierV17();
			blockDamage 	= new BlockBreakAnimatorV1_7R1();
		} else if (version.equals(NmsVersion.V1_7_R2)) {
			messenger 		= new ChatSenderV1_7R2();
			enchantments 	= new com.torvovan.dreamfish.nms.impl.EnchantmentResolver();
			itemSlots 		= new BukkitEquipmentProvider();
			itemText 		= new ChatHandlerV1_7R2();
			entities 		= new HostileEntityFilterV1_7();
			materials 		= new SolidityChecker();
			particles 		= new NamedParticleSenderV17R2();
			sounds			= new BukkitSoundPlayer();
			itemTags 		= new NbtAttribute_1_7_R2();
			blockDamage 	= new BlockBreakAnimatorV1_7R2();
		} else if (version.equals(NmsVersion.V1_7_R3)) {
			messenger 		= new ChatSenderV1_7R3();
			enchantments 	= new com.torvovan.dreamfish.nms.impl.EnchantmentResolver();
			itemSlots 		= new BukkitEquipmentProvider();
			itemText 		= new ChatHandlerV1_7R3();
			entities 		= new HostileEntityFilterV1_7();
			materials 		= new SolidityChecker();
			particles 		= new NamedParticleSenderV17R3();
			sounds			= new BukkitSoundPlayer();
			itemTags 		= new NbtAttribute_1_7_R3();
			blockDamage 	= new BlockBreakAnimatorV1_7R3();
		} else if (version.equals(NmsVersion.V1_7_R4)) {
			messenger 		= new ChatSenderV1_7R4();
			enchantments 	= new com.torvovan.dreamfish.nms.impl.EnchantmentResolver();
			itemSlots 		= new BukkitEquipmentProvider();
			itemText 		= new ChatHandlerV1_7R4();
			entities 		= new HostileEntityFilterV1_7();
			materials 		= new SolidityChecker();
			particles 		= new NamedParticleSenderV17R4();
			sounds			= new BukkitSoundPlayer();
			itemTags 		= new NbtAttribute_1_7_R4();
			blockDamage 	= new BlockBreakAnimatorV1_7R4();
		} else if (version.equals(NmsVersion.V1_8_R1)) {
			// The 1.8 branches share the enchantment resolver, entity filter and material checker;
			// particles, chat, item tags and block damage still change per release.
			messenger 		= new ChatSenderV1_8R1();
			enchantments 	= new com.torvovan.dreamfish.nms.impl.EnchantmentResolver();
			itemSlots 		= new BukkitEquipmentProvider();
			itemText 		= new ChatHandlerV1_8R1();
			entities 		= new HostileEntityFilterV1_8();
			materials 		= new SolidityChecker();
			particles 		= new NmsParticleSender();
			sounds			= new BukkitSoundPlayer();
			itemTags 		= new NbtAttribute_1_8_R1();
			blockDamage 	= new BlockBreakAnimatorV1_8R1();
		} else if (version.equals(NmsVersion.V1_8_R2)) {
			messenger 		= new ChatSenderV1_8R2();
			enchantments 	= new com.torvovan.dreamfish.nms.impl.EnchantmentResolver();
			itemSlots 		= new BukkitEquipmentProvider();
			itemText 		= new ChatHandlerV1_8R2();
			entities 		= new HostileEntityFilterV1_8();
			materials 		= new SolidityChecker();
			particles 		= new NmsParticleSenderV1_8R2();
			sounds			= new BukkitSoundPlayer();
			itemTags 		= new NbtAttribute_1_8_R2();
			blockDamage 	= new BlockBreakAnimatorV1_8R2();
		} else if (version.equals(NmsVersion.V1_8_R3)) {
			messenger 		= new ChatSenderV1_8R3();
			enchantments 	= new com.torvovan.dreamfish.nms.impl.EnchantmentResolver();
			itemSlots 		= new BukkitEquipmentProvider();
			itemText 		= new ChatHandlerV1_8R3();
			entities 		= new HostileEntityFilterV1_8();
			materials 		= new SolidityChecker();
			particles 		= new NmsParticleSenderV1_8R3();
			sounds			= new BukkitSoundPlayer();
			itemTags 		= new NbtAttribute_1_8_R3();
			blockDamage 	= new BlockBreakAnimatorV1_8R3();
		} else if (version.equals(NmsVersion.V1_9_R1)) {
			// From this version on, item slots use the generic accessor instead of the Bukkit
			// equipment provider used for the earlier branches.
			messenger 		= new ChatSenderV1_9R1();
			enchantments 	= new com.torvovan.dreamfish.nms.impl.EnchantmentResolver();
			itemSlots 		= new GenericItemSlotAccessor();
			itemText 		= new ChatHandlerV1_9R1();
			entities 		= new HostileEntityFilter();
			materials 		= new com.torvovan.dreamfish.compat.material.impl.MaterialFilter();
			particles 		= new PacketParticleSenderV1_9R1();
			sounds			= new SoundPlayerV1_9();
			itemTags 		= new NbtAttribute_1_9_R1();
			blockDamage 	= new BlockBreakAnimatorV1_9R1();
		} else if (version.equals(NmsVersion.V1_9_R2)) {
			messenger 		= new ChatSenderV1_9R2();
			enchantments 	= new com.torvovan.dreamfish.nms.impl.EnchantmentResolver();
			itemSlots 		= new GenericItemSlotAccessor();
			itemText 		= new ChatHandlerV1_9R2();
			entities 		= new HostileEntityFilter();
			materials 		= new com.torvovan.dreamfish.compat.material.impl.MaterialFilter();
			particles 		= new ParticleSenderV19();
			sounds			= new SoundPlayerV1_9();
			itemTags 		= new NbtAttributeWriter();
			blockDamage 	= new BlockBreakAnimatorV1_9R2();
		} else if (version.equals(NmsVersion.V1_10_R1)) {
			messenger 		= new ChatMessageSender();
			enchantments 	= new com.torvovan.dreamfish.nms.impl.EnchantmentResolver();
			itemSlots 		= new GenericItemSlotAccessor();
			itemText 		= new ChatHandlerV1_10R1();
			entities 		= new HostileEntityFilter();
			materials 		= new LegacyMaterialFilter();
			particles 		= new PacketParticleSender();
			sounds			= new SoundPlayerV1_9();
			itemTags 		= new AttributeModifierV110();
			blockDamage 	= new BlockBreakAnimatorV1_10R1();
		} else if (version.equals(NmsVersion.V1_11_R1)) {
			messenger 		= new ChatSenderV1_11R1();
			enchantments 	= new com.torvovan.dreamfish.nms.impl.EnchantmentResolver();
			itemSlots 		= new GenericItemSlotAccessor();
			itemText 		= new ChatHandlerV1_11R1();
			entities 		= new HostileEntityFilter();
			materials 		= new SolidityMaterialTester();
			particles 		= new EnumParticleSender();
			sounds			= new SoundPlayerV1_9();
			itemTags 		= new AttributeModifierV111();
			blockDamage 	= new BlockBreakAnimatorV1_11R1();
		} else {
			return;
		}
	}
	
	/**
	 * Sends a crack/block-break animation effect for a block.
	 *
	 * @param entity entity passed on to the effect sender
	 * @param players list of players who may receive the animation packet
	 * @param block target block
	 * @param damage damage stage value
	 */
	public static final void sendBlockDamage(Entity entity, List<Player> players, Block block, int damage) {
		// Only the block's coordinates are kept; the overload below reduces the location to whole
		// block coordinates again, so either form sends the same position.
		Location loc = block.getLocation();
		sendBlockDamage(entity, players, loc, damage);
	}
	
	/**
	 * Sends a crack/block-break animation effect at the given location.
	 *
	 * @param entity entity passed on to the effect sender
	 * @param players list of players who may receive the animation packet
	 * @param location target location
	 * @param damage damage stage value
	 */
	public static final void sendBlockDamage(Entity entity, List<Player> players, Location location, int damage) {
		// The location is cut to integer block coordinates here, so a location of x 10.7 sends
		// block x 10, and a location of x -0.5 sends block x -1.
		blockDamage.playEffect(entity, players, location.getBlockX(), location.getBlockY(), location.getBlockZ(), damage);
	}
	
	/**
	 * Plays a sound by name for a single player at a location.
	 * Does nothing when the name matches no {@link SoundEffect}.
	 *
	 * @param player receiving player
	 * @param location location to play sound at
	 * @param sound sound name
	 * @param volume sound volume
	 * @param pitch sound pitch
	 */
	public static final void playSound(Player player, Location location, String sound, float volume, float pitch) {
		// A name that matches no sound effect ends the call quietly, so a mistyped name plays
		// nothing and reports no error.
		SoundEffect effect = SoundEffect.fromName(sound);
		if (effect == null) return;
		
		// A new one-element list is built on each call so the single-player form can reuse the
		// list-based overload.
		List<Player> players = new ArrayList<Player>();
		players.add(player);
		playSound(players, location, effect, volume, pitch);
	}
	
	/**
	 * Plays a sound by {@link SoundEffect} for a single player at a location.
	 *
	 * @param player receiving player
	 * @param location location to play sound at
	 * @param sound sound effect to play
	 * @param volume sound volume
	 * @param pitch sound pitch
	 */
	public static final void playSound(Player player, Location location, SoundEffect sound, float volume, float pitch) {
		List<Player> players = new ArrayList<Player>();
		players.add(player);
		playSound(players, location, sound, volume, pitch);
	}
	
	/**
	 * Plays a sound by {@link SoundEffect} for many players at a location.
	 *
	 * @param players list of players to hear the sound
	 * @param location location to play sound at
	 * @param sound sound effect to play
	 * @param volume sound volume
	 * @param pitch sound pitch
	 */
	public static final void playSound(List<Player> players, Location location, SoundEffect sound, float volume, float pitch) {
		// Every sound overload arrives here, so the implementation chosen in setup decides how the
		// players and location are used.
		getSounds().playSound(players, location, sound, volume, pitch);
	}

	/**
	 * Sends a message to a single player.
	 *
	 * @param player receiving player
	 * @param message message text (formatted before sending)
	 */
	public static final void sendMessage(Player player, String message) {
		List<Player> players = new ArrayList<Player>();
		players.add(player);
		sendMessage(players, message);
	}
	
	/**
	 * Sends a message to multiple players.
	 *
	 * @param players list of receiving players
	 * @param message message text (formatted before sending)
	 */
	public static final void sendMessage(List<Player> players, String message) {
		// The text is run through the formatter on every call, including when a single player is
		// wrapped into a list by the overload above, and the formatted text replaces the parameter
		// before it is sent.
		message = MessageFormatter.colorize(message);
		getMessenger().sendMessage(players, message);
	}
	
	/**
	 * Sends action bar text through the message sender to a single player.
	 *
	 * @param player receiving player
	 * @param message message text
	 */
	public static final void sendActionBar(Player player, String message) {
		List<Player> players = new ArrayList<Player>();
		players.add(player);
		sendActionBar(players, message);
	}
	
	/**
	 * Sends action bar text through the message sender to multiple players.
	 *
	 * @param players list of receiving players
	 * @param message message text
	 */
	public static final void sendActionBar(List<Player> players, String message) {
		// Action bar text goes through the message sender chosen in setup, whose packet shows it
		// in the action bar (on 1.7, which has none, in the chat window), and is passed on without
		// formatting.
		getMessenger().sendMessage(players, message);
	}
	
	/**
	 * Converts an {@link ItemStack} to its text representation for messages.
	 *
	 * @param item item stack to describe
	 * @return text representation of the item
	 */
	public static final String describeItem(ItemStack item) {
		// Only the item text handler produces this text, so its form depends on the server version
		// picked in setup.
		return getItemText().toJson(item);
	}
	
	/**
	 * Spawns a particle by name at a location for a single player.
	 *
	 * @param player receiving player
	 * @param particleName particle type name
	 * @param location location to spawn particle at
	 */
	public static final void spawnParticle(Player player, String particleName, Location location) {
		// A particle name that matches no particle type ends the call without spawning anything;
		// the same rule holds for every overload below that takes a name.
		ParticleType particleType = ParticleType.fromName(particleName);
		if (particleType == null) return;
		
		// The short forms fill in one particle, zero offset on each axis, id 0 and data 0.
		spawnParticle(player, particleType, location, 1, 0, 0, 0, 0, 0);
	}
	
	/**
	 * Spawns a particle by {@link ParticleType} at a location for a single player.
	 *
	 * @param player receiving player
	 * @param particleType particle type
	 * @param location location to spawn particle at
	 */
	public static final void spawnParticle(Player player, ParticleType particleType, Location location) {
		spawnParticle(player, particleType, location, 1, 0, 0, 0, 0, 0);
	}
	
	/**
	 * Spawns a particle by name at a location with custom amount.
	 *
	 * @param player receiving player
	 * @param particleName particle type name
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 */
	public static final void spawnParticle(Player player, String particleName, Location location, int amount) {
		ParticleType particleType = ParticleType.fromName(particleName);
		if (particleType == null) return;
		
		spawnParticle(player, particleType, location, amount, 0, 0, 0, 0, 0);
	}
	
	/**
	 * Spawns a particle by {@link ParticleType} at a location with custom amount.
	 *
	 * @param player receiving player
	 * @param particleType particle type
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 */
	public static final void spawnParticle(Player player, ParticleType particleType, Location location, int amount) {
		spawnParticle(player, particleType, location, amount, 0, 0, 0, 0, 0);
	}
	
	/**
	 * Spawns a particle by name at a location with offset parameters.
	 *
	 * @param player receiving player
	 * @param particleName particle type name
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 */
	public static final void spawnParticle(Player player, String particleName, Location location, int amount, double x, double y, double z) {
		ParticleType particleType = ParticleType.fromName(particleName);
		if (particleType == null) return;
		
		spawnParticle(player, particleType, location, amount, x, y, z, 0, 0);
	}
	
	/**
	 * Spawns a particle by {@link ParticleType} at a location with offset parameters.
	 *
	 * @param player receiving player
	 * @param particleType particle type
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 */
	public static final void spawnParticle(Player player, ParticleType particleType, Location location, int amount, double x, double y, double z) {
		spawnParticle(player, particleType, location, amount, x, y, z, 0, 0);
	}
	
	/**
	 * Spawns a particle by name at a location with offsets and single data value.
	 *
	 * @param player receiving player
	 * @param particleName particle type name
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 * @param data particle data
	 */
	public static final void spawnParticle(Player player, String particleName, Location location, int amount, double x, double y, double z, float data) {
		ParticleType particleType = ParticleType.fromName(particleName);
		if (particleType == null) return;
		
		// The form without an id always sends id 0, so a caller that needs a non-zero id must use
		// the overload that takes one.
		spawnParticle(player, particleType, location, amount, x, y, z, 0, data);
	}
	
	/**
	 * Spawns a particle by {@link ParticleType} at a location with offsets and single data value.
	 *
	 * @param player receiving player
	 * @param particleType particle type
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 * @param data particle data
	 */
	public static final void spawnParticle(Player player, ParticleType particleType, Location location, int amount, double x, double y, double z, float data) {
		// A one-element list is built so the single-player forms reach the same list-based path as
		// the multi-player forms.
		List<Player> players = new ArrayList<Player>();
		players.add(player);
		spawnParticles(players, particleType, location, amount, x, y, z, 0, data);
	}
	
	/**
	 * Spawns a particle by name at a location with offsets, id and data.
	 *
	 * @param player receiving player
	 * @param particleName particle type name
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 * @param id numeric id for particle (when applicable)
	 * @param data particle data
	 */
	public static final void spawnParticle(Player player, String particleName, Location location, int amount, double x, double y, double z, int id, float data) {
		ParticleType particleType = ParticleType.fromName(particleName);
		if (particleType == null) return;
		
		spawnParticle(player, particleType, location, amount, x, y, z, id, data);
	}
	
	/**
	 * Spawns a particle by {@link ParticleType} at a location with offsets, id and data.
	 *
	 * @param player receiving player
	 * @param particleType particle type
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 * @param id numeric id for particle (when applicable)
	 * @param data particle data
	 */
	public static final void spawnParticle(Player player, ParticleType particleType, Location location, int amount, double x, double y, double z, int id, float data) {
		List<Player> players = new ArrayList<Player>();
		players.add(player);
		spawnParticles(players, particleType, location, amount, x, y, z, id, data);
	}
	
	/**
	 * Spawns a particle by name at a location for multiple players.
	 *
	 * @param players list of receiving players
	 * @param particleName particle type name
	 * @param location location to spawn particle at
	 */
	public static final void spawnParticles(List<Player> players, String particleName, Location location) {
		ParticleType particleType = ParticleType.fromName(particleName);
		if (particleType == null) return;
		
		spawnParticles(players, particleType, location, 1, 0, 0, 0, 0, 0);	
	}

	/**
	 * Spawns a particle by {@link ParticleType} at a location for multiple players.
	 *
	 * @param players list of receiving players
	 * @param particleType particle type
	 * @param location location to spawn particle at
	 */
	public static final void spawnParticles(List<Player> players, ParticleType particleType, Location location) {
		spawnParticles(players, particleType, location, 1, 0, 0, 0, 0, 0);
	}
	
	/**
	 * Spawns a particle by name at a location with custom amount for multiple players.
	 *
	 * @param players list of receiving players
	 * @param particleName particle type name
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 */
	public static final void spawnParticles(List<Player> players, String particleName, Location location, int amount) {
		ParticleType particleType = ParticleType.fromName(particleName);
		if (particleType == null) return;
		
		spawnParticles(players, particleType, location, amount, 0, 0, 0, 0, 0);
	}
	
	/**
	 * Spawns a particle by {@link ParticleType} at a location with custom amount for multiple players.
	 *
	 * @param players list of receiving players
	 * @param particleType particle type
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 */
	public static final void spawnParticles(List<Player> players, ParticleType particleType, Location location, int amount) {
		spawnParticles(players, particleType, location, amount, 0, 0, 0, 0, 0);
	}
	
	/**
	 * Spawns a particle by name at a location with offset parameters for multiple players.
	 *
	 * @param players list of receiving players
	 * @param particleName particle type name
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 */
	public static final void spawnParticles(List<Player> players, String particleName, Location location, int amount, double x, double y, double z) {
		ParticleType particleType = ParticleType.fromName(particleName);
		if (particleType == null) return;
		
		spawnParticles(players, particleType, location, amount, x, y, z, 0, 0);
	}
	
	/**
	 * Spawns a particle by {@link ParticleType} at a location with offset parameters for multiple players.
	 *
	 * @param players list of receiving players
	 * @param particleType particle type
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 */
	public static final void spawnParticles(List<Player> players, ParticleType particleType, Location location, int amount, double x, double y, double z) {
		spawnParticles(players, particleType, location, amount, x, y, z, 0, 0);
	}
	
	/**
	 * Spawns a particle by name at a location with offsets and single data value for multiple players.
	 *
	 * @param players list of receiving players
	 * @param particleName particle type name
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 * @param data particle data
	 */
	public static final void spawnParticles(List<Player> players, String particleName, Location location, int amount, double x, double y, double z, float data) {
		ParticleType particleType = ParticleType.fromName(particleName);
		if (particleType == null) return;
		
		spawnParticles(players, particleType, location, amount, x, y, z, 0, data);
	}
	
	/**
	 * Spawns a particle by {@link ParticleType} at a location with offsets and single data value for multiple players.
	 *
	 * @param players list of receiving players
	 * @param particleType particle type
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 * @param data particle data
	 */
	public static final void spawnParticles(List<Player> players, ParticleType particleType, Location location, int amount, double x, double y, double z, float data) {
		// This overload sends id 0 to the particle spawner directly rather than through the
		// id-taking overload, with the same result.
		getParticles().spawnParticles(players, particleType, location, amount, x, y, z, 0, data);
	}
	
	/**
	 * Spawns a particle by name at a location with offsets, id and data for multiple players.
	 *
	 * @param players list of receiving players
	 * @param particleName particle type name
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 * @param id numeric id for particle (when applicable)
	 * @param data particle data
	 */
	public static final void spawnParticles(List<Player> players, String particleName, Location location, int amount, double x, double y, double z, int id, float data) {
		ParticleType particleType = ParticleType.fromName(particleName);
		if (particleType == null) return;
		
		spawnParticles(players, particleType, location, amount, x, y, z, id, data);
	}

	/**
	 * Spawns a particle by {@link ParticleType} at a location with offsets, id and data for multiple players.
	 *
	 * @param players list of receiving players
	 * @param particleType particle type
	 * @param location location to spawn particle at
	 * @param amount count of particles
	 * @param x offset X
	 * @param y offset Y
	 * @param z offset Z
	 * @param id numeric id for particle (when applicable)
	 * @param data particle data
	 */
	public static final void spawnParticles(List<Player> players, ParticleType particleType, Location location, int amount, double x, double y, double z, int id, float data) {
		// Every particle overload ends here or in the form above, so the implementation chosen in
		// setup decides how amount, offsets, id and data are used.
		getParticles().spawnParticles(players, particleType, location, amount, x, y, z, id, data);
	}
	
	/**
	 * Retrieves item by numeric slot id for a player.
	 *
	 * @param player player instance
	 * @param slotId numeric inventory slot id
	 * @return item stack in the slot
	 */
	public static final ItemStack getItemById(Player player, int slotId) {
		// Slot numbering is defined by the slot accessor chosen in setup, which is the Bukkit
		// equipment provider for the 1.7 and 1.8 branches and the generic accessor from 1.9 on.
		return getItemSlots().getItem(player, slotId);
	}
	
	/**
	 * Retrieves item by numeric slot id for an entity.
	 *
	 * @param entity living entity
	 * @param slotId numeric slot id
	 * @return item stack in the slot
	 */
	public static final ItemStack getItemById(LivingEntity entity, int slotId) {
		return getItemSlots().getItem(entity, slotId);
	}
	
	/**
	 * Retrieves item by numeric slot id from a player's inventory.
	 *
	 * @param inventory player inventory
	 * @param slotId numeric slot id
	 * @return item stack in the slot
	 */
	public static final ItemStack getItemById(PlayerInventory inventory, int slotId) {
		return getItemSlots().getItem(inventory, slotId);
	}

	/**
	 * Retrieves item using {@link EquipmentSlot} for a player.
	 *
	 * @param player player instance
	 * @param slot equipment slot
	 * @return item stack in the slot
	 */
	public static final ItemStack getItemBySlot(Player player, EquipmentSlot slot) {
		// Which equipment slots resolve to an item is up to the slot accessor chosen in setup.
		return getItemSlots().getItem(player, slot);
	}
	
	/**
	 * Retrieves item using {@link EquipmentSlot} for an entity.
	 *
	 * @param entity living entity
	 * @param slot equipment slot
	 * @return item stack in the slot
	 */
	public static final ItemStack getItemBySlot(LivingEntity entity, EquipmentSlot slot) {
		return getItemSlots().getItem(entity, slot);
	}
	
	/**
	 * Retrieves item using {@link EquipmentSlot} from a player's inventory.
	 *
	 * @param inventory player inventory
	 * @param slot equipment slot
	 * @return item stack in the slot
	 */
	public static final ItemStack getItemBySlot(PlayerInventory inventory, EquipmentSlot slot) {
		return getItemSlots().getItem(inventory, slot);
	}
	
	/**
	 * Sets item in a numeric slot for a player.
	 *
	 * @param player player instance
	 * @param item item stack to set
	 * @param slotId numeric slot id
	 */
	public static final void setItemById(Player player, ItemStack item, int slotId) {
		// The item is handed to the slot accessor as given; this wrapper makes no check on it
		// before writing.
		getItemSlots().setItem(player, item, slotId);
	}
	
	/**
	 * Sets item in a numeric slot for an entity.
	 *
	 * @param entity living entity
	 * @param item item stack to set
	 * @param slotId numeric slot id
	 */
	public static final void setItemById(LivingEntity entity, ItemStack item, int slotId) {
		getItemSlots().setItem(entity, item, slotId);
	}
	
	/**
	 * Sets item in a numeric slot for a player's inventory.
	 *
	 * @param inventory player inventory
	 * @param item item stack to set
	 * @param slotId numeric slot id
	 */
	public static final void setItemById(PlayerInventory inventory, ItemStack item, int slotId) {
		getItemSlots().setItem(inventory, item, slotId);
	}
	
	/**
	 * Sets item using {@link EquipmentSlot} for a player.
	 *
	 * @param player player instance
	 * @param item item stack to set
	 * @param slot equipment slot
	 */
	public static final void setItemBySlot(Player player, ItemStack item, EquipmentSlot slot) {
		getItemSlots().setItem(player, item, slot);
	}
	
	/**
	 * Sets item using {@link EquipmentSlot} for an entity.
	 *
	 * @param entity living entity
	 * @param item item stack to set
	 * @param slot equipment slot
	 */
	public static final void setItemBySlot(LivingEntity entity, ItemStack item, EquipmentSlot slot) {
		getItemSlots().setItem(entity, item, slot);
	}
	
	/**
	 * Sets item using {@link EquipmentSlot} into a player's inventory.
	 *
	 * @param inventory player inventory
	 * @param item item stack to set
	 * @param slot equipment slot
	 */
	public static final void setItemBySlot(PlayerInventory inventory, ItemStack item, EquipmentSlot slot) {
		getItemSlots().setItem(inventory, item, slot);
	}
	
	/**
	 * Checks whether given entity matches the configured {@link EntityFilter}.
	 *
	 * @param entity entity to check
	 * @return true if entity matches the filter
	 */
	public static final boolean isSupportedEntity(Entity entity) {
		// Whether an entity matches is decided by the entity filter chosen for the server version,
		// so the same entity can give different results on different versions.
		return getEntities().matches(entity);
	}

	/**
	 * Resolves an enchantment by name using the compatibility resolver.
	 *
	 * @param enchantment enchantment name
	 * @return the resolved {@link Enchantment}
	 */
	public static final Enchantment getEnchantment(String enchantment) {
		// The enchantment name is passed on unchanged, and what an unknown name returns is up to
		// the resolver chosen in setup.
		return getEnchantments().findByName(enchantment);
	}
	
	/**
	 * Checks the supplied material with {@link MaterialFilter#isSolid(Material)}.
	 *
	 * @param material material to check
	 * @return result of the configured {@link MaterialFilter}
	 */
	public static final boolean isValidMaterial(Material material) {
		// This returns the result of isSolid on the material filter.
		return getMaterials().isSolid(material);
	}
	
	/**
	 * Checks the supplied material with {@link MaterialFilter#isLiquid(Material)}.
	 *
	 * @param material material to check
	 * @return result of the configured {@link MaterialFilter}
	 */
	public static final boolean isLiquid(Material material) {
		// This returns the result of isLiquid on the material filter.
		return getMaterials().isLiquid(material);
	}
	
	/**
	 * Adds item tags/attributes to the item currently at the given slot for a player,
	 * defaulting to the main hand slot.
	 *
	 * @param player player instance
	 * @param slot source equipment slot
	 * @param tag tags enumeration
	 * @param value numeric value to assign
	 */
	public static final void addItemTags(Player player, EquipmentSlot slot, ItemTags tag, double value) {
		// The item is read from the given slot, but the tags are always written for the main hand
		// slot, whatever slot the item came from.
		ItemStack 		item 		= getItemBySlot(player, slot);
		// An item that fails the validity check is skipped, so an empty slot adds nothing and
		// raises no error.
		if (ItemUtil.isValid(item)) {
			addItemTags(item, tag, value, EquipmentSlot.MAINHAND);
		}
	}

	/**
	 * Adds item tags/attributes to the item currently at the given slot for a player,
	 * specifying a target slot for the attribute write.
	 *
	 * @param player player instance
	 * @param sourceSlot equipment slot to read item from
	 * @param tag tags to add
	 * @param value numeric value
	 * @param slot target equipment slot
	 */
	public static final void addItemTags(Player player, EquipmentSlot sourceSlot, ItemTags tag, double value, EquipmentSlot slot) {
		// The item is read from the source slot, and the last argument names the slot the tags are
		// written for; the two can differ.
		ItemStack 		item 		= getItemBySlot(player, sourceSlot);
		if (ItemUtil.isValid(item)) {
			addItemTags(item, tag, value, slot);
		}
	}
	
	/**
	 * Applies item tags/attributes to the specified item instance.
	 *
	 * @param item item stack to modify
	 * @param tag tags enumeration
	 * @param value numeric value
	 * @param slot target equipment slot for the tags
	 */
	public static final void addItemTags(ItemStack item, ItemTags tag, double value, EquipmentSlot slot) {
		// The item instance is passed straight to the attribute handler, so any change happens on
		// the stack the caller holds, with no validity check at this level.
		getItemTags().applyAttribute(item, tag, value, slot);
	}
	
	/**
	 * Clears tags from the item currently at the given slot for a player.
	 *
	 * @param player player instance
	 * @param slot equipment slot
	 */
	public static final void clearItemTags(Player player, EquipmentSlot slot) {
		// Only the item in the given slot is cleared, and an item that fails the validity check is
		// left alone.
		ItemStack item = getItemBySlot(player, slot);
		if (ItemUtil.isValid(item)) {
			clearItemTags(item);
		}

	}
	
	/**
	 * Clears tags from the specified item instance.
	 *
	 * @param item item stack to clear
	 */
	public static final void clearItemTags(ItemStack item) {
		// Clearing goes through the same attribute handler as adding, so it removes what that
		// version's handler wrote.
		getItemTags().removeAttributes(item);
	}
}
