/*
 * Plays one of the plugin's own SoundEffect constants to a list of players by turning it into a
 * Bukkit Sound through a name lookup. playSound picks a string name in a switch, resolves it with
 * Sound.valueOf against the enum of the running server, and returns quietly when no case matches
 * or the name is absent. Only after a sound has been resolved does it loop over the players and
 * send each one the same sound, location, volume and pitch. The class keeps no state, so calls
 * need no set-up and no particular order.
 */
package com.torvovan.dreamfish.nms.impl;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.compat.SoundSender;

/**
 * SoundSender implementation with no fields, so each call depends only on its arguments and on
 * which Sound constants the server's Bukkit enum contains.
 */
public class BukkitSoundPlayer implements SoundSender {

	/**
	 * Resolves the name once per call, then plays it for every player in the list. Example:
	 * ENTITY_CAT_DEATH selects "CAT_HIT"; if the server has Sound.CAT_HIT, two listed players each
	 * get playSound(location, CAT_HIT, volume, pitch); if it lacks that constant, valueOf throws
	 * and neither hears anything. A null sound makes the enum switch throw NullPointerException,
	 * which the catch below does not handle, and a null list fails at the loop. An empty list
	 * resolves the name but plays nothing.
	 */
	@Override
	public void playSound(List<Player> players, Location location, SoundEffect sound, float volume, float pitch) {
		// Left unassigned on purpose: every case assigns it and default returns, so Java's
		// definite-assignment check accepts its use in the loop without a placeholder value.
		Sound soundEnum;

		// Resolve the legacy Bukkit sound name; sounds without a counterpart, or missing on this server, are skipped
		try {
			// Names are passed as strings to valueOf instead of naming Sound constants directly.
			// This makes the lookup happen at run time, so a name the server lacks becomes an
			// IllegalArgumentException the catch can absorb, not a missing-field error. The cases
			// are grouped by prefix: block, entity, item, UI and weather.
			switch (sound) {
			case AMBIENT_CAVE:
				// AMBIENT_CAVE maps to an AMBIENCE_ name, as lightning and rain below do.
				soundEnum = Sound.valueOf("AMBIENCE_CAVE");
				break;
			// Several constants can share one Bukkit name; here both BLOCK_ANVIL_BREAK and
			// BLOCK_ANVIL_DESTROY resolve to ANVIL_BREAK.
			case BLOCK_ANVIL_BREAK:
				soundEnum = Sound.valueOf("ANVIL_BREAK");
				break;
			case BLOCK_ANVIL_DESTROY:
				soundEnum = Sound.valueOf("ANVIL_BREAK");
				break;
			// Fall, hit, land, place and step all collapse onto ANVIL_LAND, so these five effects
			// sound identical through this sender.
			case BLOCK_ANVIL_FALL:
				soundEnum = Sound.valueOf("ANVIL_LAND");
				break;
			case BLOCK_ANVIL_HIT:
				soundEnum = Sound.valueOf("ANVIL_LAND");
				break;
			case BLOCK_ANVIL_LAND:
				soundEnum = Sound.valueOf("ANVIL_LAND");
				break;
			case BLOCK_ANVIL_PLACE:
				soundEnum = Sound.valueOf("ANVIL_LAND");
				break;
			case BLOCK_ANVIL_STEP:
				soundEnum = Sound.valueOf("ANVIL_LAND");
				break;
			case BLOCK_ANVIL_USE:
				soundEnum = Sound.valueOf("ANVIL_USE");
				break;
			case BLOCK_CHEST_CLOSE:
				soundEnum = Sound.valueOf("CHEST_CLOSE");
				break;
			// The locked-chest effect reuses the close sound, since the switch gives it no
			// separate name.
			case BLOCK_CHEST_LOCKED:
				soundEnum = Sound.valueOf("CHEST_CLOSE");
				break;
			case BLOCK_CHEST_OPEN:
				soundEnum = Sound.valueOf("CHEST_OPEN");
				break;
			// CLICK is the shared target for comparators, levers, buttons, pressure plates,
			// tripwires and the UI button, so all of them play the same sound here.
			case BLOCK_COMPARATOR_CLICK:
				soundEnum = Sound.valueOf("CLICK");
				break;
			// Ender chests borrow the ordinary chest names, so opening either kind of chest sounds
			// the same.
			case BLOCK_ENDERCHEST_CLOSE:
				soundEnum = Sound.valueOf("CHEST_CLOSE");
				break;
			case BLOCK_ENDERCHEST_OPEN:
				soundEnum = Sound.valueOf("CHEST_OPEN");
				break;
			case BLOCK_FIRE_AMBIENT:
				soundEnum = Sound.valueOf("FIRE");
				break;
			// Every glass action (break, fall, hit, place, step) resolves to the single GLASS
			// name.
			case BLOCK_GLASS_BREAK:
				soundEnum = Sound.valueOf("GLASS");
				break;
			case BLOCK_GLASS_FALL:
				soundEnum = Sound.valueOf("GLASS");
				break;
			case BLOCK_GLASS_HIT:
				soundEnum = Sound.valueOf("GLASS");
				break;
			case BLOCK_GLASS_PLACE:
				soundEnum = Sound.valueOf("GLASS");
				break;
			case BLOCK_GLASS_STEP:
				soundEnum = Sound.valueOf("GLASS");
				break;
			// Grass follows a pattern that gravel, sand, snow, stone and wood repeat: break, fall,
			// hit and place use the DIG_ name, and only step uses the STEP_ name.
			case BLOCK_GRASS_BREAK:
				soundEnum = Sound.valueOf("DIG_GRASS");
				break;
			case BLOCK_GRASS_FALL:
				soundEnum = Sound.valueOf("DIG_GRASS");
				break;
			case BLOCK_GRASS_HIT:
				soundEnum = Sound.valueOf("DIG_GRASS");
				break;
			case BLOCK_GRASS_PLACE:
				soundEnum = Sound.valueOf("DIG_GRASS");
				break;
			case BLOCK_GRASS_STEP:
				soundEnum = Sound.valueOf("STEP_GRASS");
				break;
			case BLOCK_GRAVEL_BREAK:
				soundEnum = Sound.valueOf("DIG_GRAVEL");
				break;
			case BLOCK_GRAVEL_FALL:
				soundEnum = Sound.valueOf("DIG_GRAVEL");
				break;
			case BLOCK_GRAVEL_HIT:
				soundEnum = Sound.valueOf("DIG_GRAVEL");
				break;
			case BLOCK_GRAVEL_PLACE:
				soundEnum = Sound.valueOf("DIG_GRAVEL");
				break;
			case BLOCK_GRAVEL_STEP:
				soundEnum = Sound.valueOf("STEP_GRAVEL");
				break;
			// Iron and wooden doors and trapdoors all share DOOR_OPEN and DOOR_CLOSE, so material
			// makes no difference to the result.
			case BLOCK_IRON_DOOR_CLOSE:
				soundEnum = Sound.valueOf("DOOR_CLOSE");
				break;
			case BLOCK_IRON_DOOR_OPEN:
				soundEnum = Sound.valueOf("DOOR_OPEN");
				break;
			case BLOCK_IRON_TRAPDOOR_CLOSE:
				soundEnum = Sound.valueOf("DOOR_CLOSE");
				break;
			case BLOCK_IRON_TRAPDOOR_OPEN:
				soundEnum = Sound.valueOf("DOOR_OPEN");
				break;
			// Breaking a ladder plays ITEM_BREAK rather than a dig sound, while stepping on it
			// gets its own STEP_LADDER.
			case BLOCK_LADDER_BREAK:
				soundEnum = Sound.valueOf("ITEM_BREAK");
				break;
			case BLOCK_LADDER_STEP:
				soundEnum = Sound.valueOf("STEP_LADDER");
				break;
			case BLOCK_LAVA_AMBIENT:
				soundEnum = Sound.valueOf("LAVA");
				break;
			case BLOCK_LAVA_POP:
				soundEnum = Sound.valueOf("LAVA_POP");
				break;
			case BLOCK_LEVER_CLICK:
				soundEnum = Sound.valueOf("CLICK");
				break;
			case BLOCK_METAL_PRESSUREPLATE_CLICK_OFF:
				soundEnum = Sound.valueOf("CLICK");
				break;
			case BLOCK_METAL_PRESSUREPLATE_CLICK_ON:
				soundEnum = Sound.valueOf("CLICK");
				break;
			// Note-block effects use the NOTE_ prefix and spell out the drum names: BASEDRUM
			// becomes NOTE_BASS_DRUM and SNARE becomes NOTE_SNARE_DRUM.
			case BLOCK_NOTE_BASEDRUM:
				soundEnum = Sound.valueOf("NOTE_BASS_DRUM");
				break;
			case BLOCK_NOTE_BASS:
				soundEnum = Sound.valueOf("NOTE_BASS");
				break;
			case BLOCK_NOTE_HARP:
				// The legacy enum has no harp name; its harp note is NOTE_PIANO.
				soundEnum = Sound.valueOf("NOTE_PIANO");
				break;
			// The hat note resolves to NOTE_STICKS, a name unrelated to the constant's own.
			case BLOCK_NOTE_HAT:
				soundEnum = Sound.valueOf("NOTE_STICKS");
				break;
			case BLOCK_NOTE_PLING:
				soundEnum = Sound.valueOf("NOTE_PLING");
				break;
			case BLOCK_NOTE_SNARE:
				soundEnum = Sound.valueOf("NOTE_SNARE_DRUM");
				break;
			// Contract maps to PISTON_RETRACT, so the verb differs between the two naming schemes.
			case BLOCK_PISTON_CONTRACT:
				soundEnum = Sound.valueOf("PISTON_RETRACT");
				break;
			case BLOCK_PISTON_EXTEND:
				soundEnum = Sound.valueOf("PISTON_EXTEND");
				break;
			// The portal ambient sound takes the bare PORTAL name, while travel and trigger keep
			// their suffixes.
			case BLOCK_PORTAL_AMBIENT:
				soundEnum = Sound.valueOf("PORTAL");
				break;
			case BLOCK_PORTAL_TRAVEL:
				soundEnum = Sound.valueOf("PORTAL_TRAVEL");
				break;
			case BLOCK_PORTAL_TRIGGER:
				soundEnum = Sound.valueOf("PORTAL_TRIGGER");
				break;
			case BLOCK_SAND_BREAK:
				soundEnum = Sound.valueOf("DIG_SAND");
				break;
			case BLOCK_SAND_FALL:
				soundEnum = Sound.valueOf("DIG_SAND");
				break;
			case BLOCK_SAND_HIT:
				soundEnum = Sound.valueOf("DIG_SAND");
				break;
			case BLOCK_SAND_PLACE:
				soundEnum = Sound.valueOf("DIG_SAND");
				break;
			case BLOCK_SAND_STEP:
				soundEnum = Sound.valueOf("STEP_SAND");
				break;
			case BLOCK_SNOW_BREAK:
				soundEnum = Sound.valueOf("DIG_SNOW");
				break;
			case BLOCK_SNOW_FALL:
				soundEnum = Sound.valueOf("DIG_SNOW");
				break;
			case BLOCK_SNOW_HIT:
				soundEnum = Sound.valueOf("DIG_SNOW");
				break;
			case BLOCK_SNOW_PLACE:
				soundEnum = Sound.valueOf("DIG_SNOW");
				break;
			case BLOCK_SNOW_STEP:
				soundEnum = Sound.valueOf("STEP_SNOW");
				break;
			case BLOCK_STONE_BUTTON_CLICK_OFF:
				soundEnum = Sound.valueOf("CLICK");
				break;
			case BLOCK_STONE_BUTTON_CLICK_ON:
				soundEnum = Sound.valueOf("CLICK");
				break;
			// Stone has cases here only for fall, hit, place and step; the first three give
			// DIG_STONE and step gives STEP_STONE.
			case BLOCK_STONE_FALL:
				soundEnum = Sound.valueOf("DIG_STONE");
				break;
			case BLOCK_STONE_HIT:
				soundEnum = Sound.valueOf("DIG_STONE");
				break;
			case BLOCK_STONE_PLACE:
				soundEnum = Sound.valueOf("DIG_STONE");
				break;
			case BLOCK_STONE_PRESSUREPLATE_CLICK_OFF:
				soundEnum = Sound.valueOf("CLICK");
				break;
			case BLOCK_STONE_PRESSUREPLATE_CLICK_ON:
				soundEnum = Sound.valueOf("CLICK");
				break;
			case BLOCK_STONE_STEP:
				soundEnum = Sound.valueOf("STEP_STONE");
				break;
			case BLOCK_TRIPWIRE_CLICK_OFF:
				soundEnum = Sound.valueOf("CLICK");
				break;
			case BLOCK_TRIPWIRE_CLICK_ON:
				soundEnum = Sound.valueOf("CLICK");
				break;
			case BLOCK_WATER_AMBIENT:
				soundEnum = Sound.valueOf("WATER");
				break;
			case BLOCK_WOODEN_DOOR_CLOSE:
				soundEnum = Sound.valueOf("DOOR_CLOSE");
				break;
			case BLOCK_WOODEN_DOOR_OPEN:
				soundEnum = Sound.valueOf("DOOR_OPEN");
				break;
			case BLOCK_WOODEN_TRAPDOOR_CLOSE:
				soundEnum = Sound.valueOf("DOOR_CLOSE");
				break;
			case BLOCK_WOODEN_TRAPDOOR_OPEN:
				soundEnum = Sound.valueOf("DOOR_OPEN");
				break;
			case BLOCK_WOOD_BREAK:
				soundEnum = Sound.valueOf("DIG_WOOD");
				break;
			// Wooden buttons get WOOD_CLICK, but wooden pressure plates further down fall back to
			// the generic CLICK.
			case BLOCK_WOOD_BUTTON_CLICK_OFF:
				soundEnum = Sound.valueOf("WOOD_CLICK");
				break;
			case BLOCK_WOOD_BUTTON_CLICK_ON:
				soundEnum = Sound.valueOf("WOOD_CLICK");
				break;
			case BLOCK_WOOD_FALL:
				soundEnum = Sound.valueOf("DIG_WOOD");
				break;
			case BLOCK_WOOD_HIT:
				soundEnum = Sound.valueOf("DIG_WOOD");
				break;
			case BLOCK_WOOD_PLACE:
				soundEnum = Sound.valueOf("DIG_WOOD");
				break;
			case BLOCK_WOOD_PRESSUREPLATE_CLICK_OFF:
				soundEnum = Sound.valueOf("CLICK");
				break;
			case BLOCK_WOOD_PRESSUREPLATE_CLICK_ON:
				soundEnum = Sound.valueOf("CLICK");
				break;
			case BLOCK_WOOD_STEP:
				soundEnum = Sound.valueOf("STEP_WOOD");
				break;
			// Each armor stand action, placing included, resolves to ITEM_BREAK.
			case ENTITY_ARMORSTAND_BREAK:
				soundEnum = Sound.valueOf("ITEM_BREAK");
				break;
			case ENTITY_ARMORSTAND_FALL:
				soundEnum = Sound.valueOf("ITEM_BREAK");
				break;
			case ENTITY_ARMORSTAND_HIT:
				soundEnum = Sound.valueOf("ITEM_BREAK");
				break;
			case ENTITY_ARMORSTAND_PLACE:
				soundEnum = Sound.valueOf("ITEM_BREAK");
				break;
			// An arrow hitting a player and hitting anything else give the same ARROW_HIT.
			case ENTITY_ARROW_HIT:
				soundEnum = Sound.valueOf("ARROW_HIT");
				break;
			case ENTITY_ARROW_HIT_PLAYER:
				soundEnum = Sound.valueOf("ARROW_HIT");
				break;
			case ENTITY_ARROW_SHOOT:
				soundEnum = Sound.valueOf("SHOOT_ARROW");
				break;
			case ENTITY_BAT_AMBIENT:
				soundEnum = Sound.valueOf("BAT_IDLE");
				break;
			case ENTITY_BAT_DEATH:
				soundEnum = Sound.valueOf("BAT_DEATH");
				break;
			case ENTITY_BAT_HURT:
				soundEnum = Sound.valueOf("BAT_HURT");
				break;
			case ENTITY_BAT_LOOP:
				soundEnum = Sound.valueOf("BAT_LOOP");
				break;
			case ENTITY_BAT_TAKEOFF:
				soundEnum = Sound.valueOf("BAT_TAKEOFF");
				break;
			// Blaze ambient, burn and shoot all resolve to BLAZE_BREATH; only death and hurt have
			// names of their own.
			case ENTITY_BLAZE_AMBIENT:
				soundEnum = Sound.valueOf("BLAZE_BREATH");
				break;
			case ENTITY_BLAZE_BURN:
				soundEnum = Sound.valueOf("BLAZE_BREATH");
				break;
			case ENTITY_BLAZE_DEATH:
				soundEnum = Sound.valueOf("BLAZE_DEATH");
				break;
			case ENTITY_BLAZE_HURT:
				soundEnum = Sound.valueOf("BLAZE_HIT");
				break;
			case ENTITY_BLAZE_SHOOT:
				soundEnum = Sound.valueOf("BLAZE_BREATH");
				break;
			case ENTITY_CAT_AMBIENT:
				soundEnum = Sound.valueOf("CAT_MEOW");
				break;
			// For cats, chickens and cows the death and hurt effects share one name, for example
			// CAT_HIT for both cat cases.
			case ENTITY_CAT_DEATH:
				soundEnum = Sound.valueOf("CAT_HIT");
				break;
			case ENTITY_CAT_HISS:
				soundEnum = Sound.valueOf("CAT_HISS");
				break;
			case ENTITY_CAT_HURT:
				soundEnum = Sound.valueOf("CAT_HIT");
				break;
			case ENTITY_CAT_PURR:
				soundEnum = Sound.valueOf("CAT_PURR");
				break;
			case ENTITY_CAT_PURREOW:
				soundEnum = Sound.valueOf("CAT_PURREOW");
				break;
			case ENTITY_CHICKEN_AMBIENT:
				soundEnum = Sound.valueOf("CHICKEN_IDLE");
				break;
			case ENTITY_CHICKEN_DEATH:
				soundEnum = Sound.valueOf("CHICKEN_HURT");
				break;
			case ENTITY_CHICKEN_EGG:
				soundEnum = Sound.valueOf("CHICKEN_EGG_POP");
				break;
			case ENTITY_CHICKEN_HURT:
				soundEnum = Sound.valueOf("CHICKEN_HURT");
				break;
			case ENTITY_CHICKEN_STEP:
				soundEnum = Sound.valueOf("CHICKEN_WALK");
				break;
			case ENTITY_COW_AMBIENT:
				soundEnum = Sound.valueOf("COW_IDLE");
				break;
			case ENTITY_COW_DEATH:
				soundEnum = Sound.valueOf("COW_HURT");
				break;
			case ENTITY_COW_HURT:
				soundEnum = Sound.valueOf("COW_HURT");
				break;
			case ENTITY_COW_STEP:
				soundEnum = Sound.valueOf("COW_WALK");
				break;
			case ENTITY_CREEPER_DEATH:
				soundEnum = Sound.valueOf("CREEPER_DEATH");
				break;
			// Creeper hurt reuses CREEPER_DEATH, so a hit and a kill sound alike.
			case ENTITY_CREEPER_HURT:
				soundEnum = Sound.valueOf("CREEPER_DEATH");
				break;
			case ENTITY_CREEPER_PRIMED:
				soundEnum = Sound.valueOf("CREEPER_HISS");
				break;
			case ENTITY_DONKEY_AMBIENT:
				soundEnum = Sound.valueOf("DONKEY_IDLE");
				break;
			case ENTITY_DONKEY_ANGRY:
				soundEnum = Sound.valueOf("DONKEY_ANGRY");
				break;
			// The donkey chest effect plays the plain CHEST_OPEN sound.
			case ENTITY_DONKEY_CHEST:
				soundEnum = Sound.valueOf("CHEST_OPEN");
				break;
			case ENTITY_DONKEY_DEATH:
				soundEnum = Sound.valueOf("DONKEY_DEATH");
				break;
			case ENTITY_DONKEY_HURT:
				soundEnum = Sound.valueOf("DONKEY_HIT");
				break;
			case ENTITY_ENDERDRAGON_DEATH:
				soundEnum = Sound.valueOf("ENDERDRAGON_DEATH");
				break;
			// The dragon fireball explosion shares EXPLODE with ENTITY_GENERIC_EXPLODE.
			case ENTITY_ENDERDRAGON_FIREBALL_EXPLODE:
				soundEnum = Sound.valueOf("EXPLODE");
				break;
			case ENTITY_ENDERDRAGON_FLAP:
				soundEnum = Sound.valueOf("ENDERDRAGON_WINGS");
				break;
			case ENTITY_ENDERDRAGON_GROWL:
				soundEnum = Sound.valueOf("ENDERDRAGON_GROWL");
				break;
			case ENTITY_ENDERDRAGON_HURT:
				soundEnum = Sound.valueOf("ENDERDRAGON_HIT");
				break;
			// Dragon shooting borrows WITHER_SHOOT, the same name ENTITY_WITHER_SHOOT resolves to.
			case ENTITY_ENDERDRAGON_SHOOT:
				soundEnum = Sound.valueOf("WITHER_SHOOT");
				break;
			case ENTITY_ENDERMEN_AMBIENT:
				soundEnum = Sound.valueOf("ENDERMAN_IDLE");
				break;
			case ENTITY_ENDERMEN_DEATH:
				soundEnum = Sound.valueOf("ENDERMAN_DEATH");
				break;
			case ENTITY_ENDERMEN_HURT:
				soundEnum = Sound.valueOf("ENDERMAN_HIT");
				break;
			case ENTITY_ENDERMEN_SCREAM:
				soundEnum = Sound.valueOf("ENDERMAN_SCREAM");
				break;
			case ENTITY_ENDERMEN_STARE:
				soundEnum = Sound.valueOf("ENDERMAN_STARE");
				break;
			case ENTITY_ENDERMEN_TELEPORT:
				soundEnum = Sound.valueOf("ENDERMAN_TELEPORT");
				break;
			// Picking up and touching an experience orb both give ORB_PICKUP.
			case ENTITY_EXPERIENCE_ORB_PICKUP:
				soundEnum = Sound.valueOf("ORB_PICKUP");
				break;
			case ENTITY_EXPERIENCE_ORB_TOUCH:
				soundEnum = Sound.valueOf("ORB_PICKUP");
				break;
			case ENTITY_FIREWORK_BLAST:
				soundEnum = Sound.valueOf("FIREWORK_BLAST");
				break;
			case ENTITY_FIREWORK_LARGE_BLAST:
				soundEnum = Sound.valueOf("FIREWORK_LARGE_BLAST");
				break;
			// Each _FAR firework variant maps to the matching name with a trailing 2, such as
			// FIREWORK_LARGE_BLAST2.
			case ENTITY_FIREWORK_LARGE_BLAST_FAR:
				soundEnum = Sound.valueOf("FIREWORK_LARGE_BLAST2");
				break;
			case ENTITY_FIREWORK_LAUNCH:
				soundEnum = Sound.valueOf("FIREWORK_LAUNCH");
				break;
			// Firework shoot reuses FIREWORK_LAUNCH, as ITEM_FIRECHARGE_USE does further down.
			case ENTITY_FIREWORK_SHOOT:
				soundEnum = Sound.valueOf("FIREWORK_LAUNCH");
				break;
			case ENTITY_FIREWORK_TWINKLE:
				soundEnum = Sound.valueOf("FIREWORK_TWINKLE");
				break;
			case ENTITY_FIREWORK_TWINKLE_FAR:
				soundEnum = Sound.valueOf("FIREWORK_TWINKLE2");
				break;
			// FALL_BIG serves the generic, hostile and player big falls alike.
			case ENTITY_GENERIC_BIG_FALL:
				soundEnum = Sound.valueOf("FALL_BIG");
				break;
			case ENTITY_GENERIC_DRINK:
				soundEnum = Sound.valueOf("DRINK");
				break;
			case ENTITY_GENERIC_EAT:
				soundEnum = Sound.valueOf("EAT");
				break;
			case ENTITY_GENERIC_EXPLODE:
				soundEnum = Sound.valueOf("EXPLODE");
				break;
			// HURT_FLESH is shared by generic hurt, magma cube hurt and player hurt.
			case ENTITY_GENERIC_HURT:
				soundEnum = Sound.valueOf("HURT_FLESH");
				break;
			case ENTITY_GENERIC_SMALL_FALL:
				soundEnum = Sound.valueOf("FALL_SMALL");
				break;
			// The generic splash uses SPLASH, while ENTITY_PLAYER_SPLASH resolves to SPLASH2.
			case ENTITY_GENERIC_SPLASH:
				soundEnum = Sound.valueOf("SPLASH");
				break;
			case ENTITY_GENERIC_SWIM:
				soundEnum = Sound.valueOf("SWIM");
				break;
			case ENTITY_GHAST_AMBIENT:
				soundEnum = Sound.valueOf("GHAST_MOAN");
				break;
			case ENTITY_GHAST_DEATH:
				soundEnum = Sound.valueOf("GHAST_DEATH");
				break;
			case ENTITY_GHAST_HURT:
				soundEnum = Sound.valueOf("GHAST_DEATH");
				break;
			case ENTITY_GHAST_SCREAM:
				soundEnum = Sound.valueOf("GHAST_SCREAM");
				break;
			case ENTITY_GHAST_SHOOT:
				soundEnum = Sound.valueOf("GHAST_FIREBALL");
				break;
			// The ghast warning uses GHAST_SCREAM2, a different name from the plain scream above
			// it.
			case ENTITY_GHAST_WARN:
				soundEnum = Sound.valueOf("GHAST_SCREAM2");
				break;
			case ENTITY_HORSE_AMBIENT:
				soundEnum = Sound.valueOf("HORSE_IDLE");
				break;
			case ENTITY_HORSE_ANGRY:
				soundEnum = Sound.valueOf("HORSE_ANGRY");
				break;
			case ENTITY_HORSE_ARMOR:
				soundEnum = Sound.valueOf("HORSE_ARMOR");
				break;
			case ENTITY_HORSE_BREATHE:
				soundEnum = Sound.valueOf("HORSE_BREATHE");
				break;
			case ENTITY_HORSE_DEATH:
				soundEnum = Sound.valueOf("HORSE_DEATH");
				break;
			case ENTITY_HORSE_GALLOP:
				soundEnum = Sound.valueOf("HORSE_GALLOP");
				break;
			case ENTITY_HORSE_HURT:
				soundEnum = Sound.valueOf("HORSE_HIT");
				break;
			case ENTITY_HORSE_JUMP:
				soundEnum = Sound.valueOf("HORSE_JUMP");
				break;
			case ENTITY_HORSE_LAND:
				soundEnum = Sound.valueOf("HORSE_LAND");
				break;
			case ENTITY_HORSE_SADDLE:
				soundEnum = Sound.valueOf("HORSE_SADDLE");
				break;
			// Hostile mobs fall with the same FALL_BIG as generic entities and players.
			case ENTITY_HOSTILE_BIG_FALL:
				soundEnum = Sound.valueOf("FALL_BIG");
				break;
			case ENTITY_IRONGOLEM_ATTACK:
				soundEnum = Sound.valueOf("IRONGOLEM_THROW");
				break;
			case ENTITY_IRONGOLEM_DEATH:
				soundEnum = Sound.valueOf("IRONGOLEM_DEATH");
				break;
			case ENTITY_IRONGOLEM_HURT:
				soundEnum = Sound.valueOf("IRONGOLEM_HIT");
				break;
			case ENTITY_IRONGOLEM_STEP:
				soundEnum = Sound.valueOf("IRONGOLEM_WALK");
				break;
			case ENTITY_ITEM_BREAK:
				soundEnum = Sound.valueOf("ITEM_BREAK");
				break;
			case ENTITY_ITEM_PICKUP:
				soundEnum = Sound.valueOf("ITEM_PICKUP");
				break;
			// Lightning impact and thunder both resolve to AMBIENCE_THUNDER.
			case ENTITY_LIGHTNING_IMPACT:
				soundEnum = Sound.valueOf("AMBIENCE_THUNDER");
				break;
			case ENTITY_LIGHTNING_THUNDER:
				soundEnum = Sound.valueOf("AMBIENCE_THUNDER");
				break;
			case ENTITY_MAGMACUBE_HURT:
				soundEnum = Sound.valueOf("HURT_FLESH");
				break;
			case ENTITY_MAGMACUBE_JUMP:
				soundEnum = Sound.valueOf("MAGMACUBE_JUMP");
				break;
			case ENTITY_MAGMACUBE_SQUISH:
				soundEnum = Sound.valueOf("MAGMACUBE_WALK");
				break;
			case ENTITY_MINECART_INSIDE:
				soundEnum = Sound.valueOf("MINECART_INSIDE");
				break;
			// Riding a minecart maps to MINECART_BASE, so the constant names do not line up here.
			case ENTITY_MINECART_RIDING:
				soundEnum = Sound.valueOf("MINECART_BASE");
				break;
			// Shearing a mooshroom plays the sheep shear sound.
			case ENTITY_MOOSHROOM_SHEAR:
				soundEnum = Sound.valueOf("SHEEP_SHEAR");
				break;
			case ENTITY_PIG_AMBIENT:
				soundEnum = Sound.valueOf("PIG_IDLE");
				break;
			case ENTITY_PIG_DEATH:
				soundEnum = Sound.valueOf("PIG_DEATH");
				break;
			// Saddling a pig plays the horse saddle sound.
			case ENTITY_PIG_SADDLE:
				soundEnum = Sound.valueOf("HORSE_SADDLE");
				break;
			case ENTITY_PIG_STEP:
				soundEnum = Sound.valueOf("PIG_WALK");
				break;
			case ENTITY_PLAYER_BIG_FALL:
				soundEnum = Sound.valueOf("FALL_BIG");
				break;
			case ENTITY_PLAYER_BURP:
				soundEnum = Sound.valueOf("BURP");
				break;
			case ENTITY_PLAYER_HURT:
				soundEnum = Sound.valueOf("HURT_FLESH");
				break;
			case ENTITY_PLAYER_LEVELUP:
				soundEnum = Sound.valueOf("LEVEL_UP");
				break;
			case ENTITY_PLAYER_SMALL_FALL:
				soundEnum = Sound.valueOf("FALL_SMALL");
				break;
			// This is the only case that selects SPLASH2, so the player splash differs from the
			// generic splash.
			case ENTITY_PLAYER_SPLASH:
				soundEnum = Sound.valueOf("SPLASH2");
				break;
			case ENTITY_PLAYER_SWIM:
				soundEnum = Sound.valueOf("SWIM");
				break;
			case ENTITY_SHEEP_AMBIENT:
				soundEnum = Sound.valueOf("SHEEP_IDLE");
				break;
			case ENTITY_SHEEP_SHEAR:
				soundEnum = Sound.valueOf("SHEEP_SHEAR");
				break;
			case ENTITY_SHEEP_STEP:
				soundEnum = Sound.valueOf("SHEEP_WALK");
				break;
			case ENTITY_SILVERFISH_AMBIENT:
				soundEnum = Sound.valueOf("SILVERFISH_IDLE");
				break;
			case ENTITY_SILVERFISH_DEATH:
				soundEnum = Sound.valueOf("SILVERFISH_KILL");
				break;
			case ENTITY_SILVERFISH_HURT:
				soundEnum = Sound.valueOf("SILVERFISH_HIT");
				break;
			case ENTITY_SILVERFISH_STEP:
				soundEnum = Sound.valueOf("SILVERFISH_WALK");
				break;
			case ENTITY_SKELETON_AMBIENT:
				soundEnum = Sound.valueOf("SKELETON_IDLE");
				break;
			case ENTITY_SKELETON_DEATH:
				soundEnum = Sound.valueOf("SKELETON_DEATH");
				break;
			// Skeleton horse names put HORSE_ first, as in HORSE_SKELETON_IDLE, not the order of
			// the SoundEffect constant.
			case ENTITY_SKELETON_HORSE_AMBIENT:
				soundEnum = Sound.valueOf("HORSE_SKELETON_IDLE");
				break;
			case ENTITY_SKELETON_HORSE_DEATH:
				soundEnum = Sound.valueOf("HORSE_SKELETON_DEATH");
				break;
			case ENTITY_SKELETON_HORSE_HURT:
				soundEnum = Sound.valueOf("HORSE_SKELETON_HIT");
				break;
			case ENTITY_SKELETON_HURT:
				soundEnum = Sound.valueOf("SKELETON_HURT");
				break;
			// A skeleton shooting plays the same SHOOT_ARROW as ENTITY_ARROW_SHOOT.
			case ENTITY_SKELETON_SHOOT:
				soundEnum = Sound.valueOf("SHOOT_ARROW");
				break;
			case ENTITY_SKELETON_STEP:
				soundEnum = Sound.valueOf("SKELETON_WALK");
				break;
			case ENTITY_SLIME_ATTACK:
				soundEnum = Sound.valueOf("SLIME_ATTACK");
				break;
			// Both slime jump cases give SLIME_WALK, and the small-slime and small-magma-cube
			// squishes take the names ending in 2.
			case ENTITY_SLIME_JUMP:
				soundEnum = Sound.valueOf("SLIME_WALK");
				break;
			case ENTITY_SMALL_MAGMACUBE_SQUISH:
				soundEnum = Sound.valueOf("MAGMACUBE_WALK2");
				break;
			case ENTITY_SMALL_SLIME_JUMP:
				soundEnum = Sound.valueOf("SLIME_WALK");
				break;
			case ENTITY_SMALL_SLIME_SQUISH:
				soundEnum = Sound.valueOf("SLIME_WALK2");
				break;
			case ENTITY_SPIDER_AMBIENT:
				soundEnum = Sound.valueOf("SPIDER_IDLE");
				break;
			case ENTITY_SPIDER_DEATH:
				soundEnum = Sound.valueOf("SPIDER_DEATH");
				break;
			case ENTITY_SPIDER_STEP:
				soundEnum = Sound.valueOf("SPIDER_WALK");
				break;
			// Throwing and breaking a splash potion both play SPLASH.
			case ENTITY_SPLASH_POTION_BREAK:
				soundEnum = Sound.valueOf("SPLASH");
				break;
			case ENTITY_SPLASH_POTION_THROW:
				soundEnum = Sound.valueOf("SPLASH");
				break;
			case ENTITY_VILLAGER_AMBIENT:
				soundEnum = Sound.valueOf("VILLAGER_IDLE");
				break;
			case ENTITY_VILLAGER_DEATH:
				soundEnum = Sound.valueOf("VILLAGER_DEATH");
				break;
			case ENTITY_VILLAGER_HURT:
				soundEnum = Sound.valueOf("VILLAGER_HIT");
				break;
			case ENTITY_VILLAGER_NO:
				soundEnum = Sound.valueOf("VILLAGER_NO");
				break;
			// Trading maps to VILLAGER_HAGGLE.
			case ENTITY_VILLAGER_TRADING:
				soundEnum = Sound.valueOf("VILLAGER_HAGGLE");
				break;
			case ENTITY_VILLAGER_YES:
				soundEnum = Sound.valueOf("VILLAGER_YES");
				break;
			case ENTITY_WITHER_AMBIENT:
				soundEnum = Sound.valueOf("WITHER_IDLE");
				break;
			case ENTITY_WITHER_DEATH:
				soundEnum = Sound.valueOf("WITHER_DEATH");
				break;
			case ENTITY_WITHER_HURT:
				soundEnum = Sound.valueOf("WITHER_HURT");
				break;
			case ENTITY_WITHER_SHOOT:
				soundEnum = Sound.valueOf("WITHER_SHOOT");
				break;
			case ENTITY_WITHER_SPAWN:
				soundEnum = Sound.valueOf("WITHER_SPAWN");
				break;
			case ENTITY_WOLF_AMBIENT:
				soundEnum = Sound.valueOf("WOLF_BARK");
				break;
			case ENTITY_WOLF_DEATH:
				soundEnum = Sound.valueOf("WOLF_DEATH");
				break;
			case ENTITY_WOLF_GROWL:
				soundEnum = Sound.valueOf("WOLF_GROWL");
				break;
			case ENTITY_WOLF_HOWL:
				soundEnum = Sound.valueOf("WOLF_HOWL");
				break;
			case ENTITY_WOLF_HURT:
				soundEnum = Sound.valueOf("WOLF_HURT");
				break;
			case ENTITY_WOLF_PANT:
				soundEnum = Sound.valueOf("WOLF_PANT");
				break;
			case ENTITY_WOLF_SHAKE:
				soundEnum = Sound.valueOf("WOLF_SHAKE");
				break;
			case ENTITY_WOLF_STEP:
				soundEnum = Sound.valueOf("WOLF_WALK");
				break;
			case ENTITY_WOLF_WHINE:
				soundEnum = Sound.valueOf("WOLF_WHINE");
				break;
			case ENTITY_ZOMBIE_AMBIENT:
				soundEnum = Sound.valueOf("ZOMBIE_IDLE");
				break;
			// The zombie door attacks split by material into ZOMBIE_WOOD and ZOMBIE_METAL, and
			// breaking a wooden door gives ZOMBIE_WOODBREAK.
			case ENTITY_ZOMBIE_ATTACK_DOOR_WOOD:
				soundEnum = Sound.valueOf("ZOMBIE_WOOD");
				break;
			case ENTITY_ZOMBIE_ATTACK_IRON_DOOR:
				soundEnum = Sound.valueOf("ZOMBIE_METAL");
				break;
			case ENTITY_ZOMBIE_BREAK_DOOR_WOOD:
				soundEnum = Sound.valueOf("ZOMBIE_WOODBREAK");
				break;
			case ENTITY_ZOMBIE_DEATH:
				soundEnum = Sound.valueOf("ZOMBIE_DEATH");
				break;
			// Zombie horse names follow the same HORSE_ first order as the skeleton horse ones.
			case ENTITY_ZOMBIE_HORSE_AMBIENT:
				soundEnum = Sound.valueOf("HORSE_ZOMBIE_IDLE");
				break;
			case ENTITY_ZOMBIE_HORSE_DEATH:
				soundEnum = Sound.valueOf("HORSE_ZOMBIE_DEATH");
				break;
			case ENTITY_ZOMBIE_HORSE_HURT:
				soundEnum = Sound.valueOf("HORSE_ZOMBIE_HIT");
				break;
			case ENTITY_ZOMBIE_HURT:
				soundEnum = Sound.valueOf("ZOMBIE_HURT");
				break;
			case ENTITY_ZOMBIE_INFECT:
				soundEnum = Sound.valueOf("ZOMBIE_INFECT");
				break;
			case ENTITY_ZOMBIE_PIG_AMBIENT:
				soundEnum = Sound.valueOf("ZOMBIE_PIG_IDLE");
				break;
			case ENTITY_ZOMBIE_PIG_ANGRY:
				soundEnum = Sound.valueOf("ZOMBIE_PIG_ANGRY");
				break;
			case ENTITY_ZOMBIE_PIG_DEATH:
				soundEnum = Sound.valueOf("ZOMBIE_PIG_DEATH");
				break;
			case ENTITY_ZOMBIE_PIG_HURT:
				soundEnum = Sound.valueOf("ZOMBIE_PIG_HURT");
				break;
			case ENTITY_ZOMBIE_STEP:
				soundEnum = Sound.valueOf("ZOMBIE_WALK");
				break;
			// Zombie villagers reuse the plain zombie names for ambient, death, hurt and step;
			// only conversion and cure get their own.
			case ENTITY_ZOMBIE_VILLAGER_AMBIENT:
				soundEnum = Sound.valueOf("ZOMBIE_IDLE");
				break;
			case ENTITY_ZOMBIE_VILLAGER_CONVERTED:
				soundEnum = Sound.valueOf("ZOMBIE_REMEDY");
				break;
			// valueOf matches the exact spelling and case, so this string is used as written; any
			// difference from the server's constant name throws and skips the sound.
			case ENTITY_ZOMBIE_VILLAGER_CURE:
				soundEnum = Sound.valueOf("ZOMBIE_UNFECT");
				break;
			case ENTITY_ZOMBIE_VILLAGER_DEATH:
				soundEnum = Sound.valueOf("ZOMBIE_DEATH");
				break;
			case ENTITY_ZOMBIE_VILLAGER_HURT:
				soundEnum = Sound.valueOf("ZOMBIE_HURT");
				break;
			case ENTITY_ZOMBIE_VILLAGER_STEP:
				soundEnum = Sound.valueOf("ZOMBIE_WALK");
				break;
			case ITEM_FIRECHARGE_USE:
				soundEnum = Sound.valueOf("FIREWORK_LAUNCH");
				break;
			case ITEM_FLINTANDSTEEL_USE:
				soundEnum = Sound.valueOf("FIRE_IGNITE");
				break;
			// A UI button press resolves to the same CLICK as block switches.
			case UI_BUTTON_CLICK:
				soundEnum = Sound.valueOf("CLICK");
				break;
			case WEATHER_RAIN:
				soundEnum = Sound.valueOf("AMBIENCE_RAIN");
				break;
			// Rain heard from above shares AMBIENCE_RAIN with ordinary rain.
			case WEATHER_RAIN_ABOVE:
				soundEnum = Sound.valueOf("AMBIENCE_RAIN");
				break;
			// Any SoundEffect constant without a case ends the call here, so no player hears
			// anything and no error reaches the caller.
			default:
				return;
			}
		} catch (IllegalArgumentException ex) {
			// Reached when the chosen name is not in the server's Sound enum. Returning before the
			// loop keeps soundEnum from being read unassigned and turns a missing sound into
			// silence rather than an exception for the caller.
			return;
		}

		// Every player gets the same location, volume and pitch, in list order. Player.playSound
		// sends the sound to that player only, so people not in the list do not hear it.
		for (Player player : players) {
			player.playSound(location, soundEnum, volume, pitch);
		}
	}
	
}
