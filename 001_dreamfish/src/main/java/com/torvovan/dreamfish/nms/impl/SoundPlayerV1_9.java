package com.torvovan.dreamfish.nms.impl;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

import com.torvovan.dreamfish.enums.SoundEffect;
import com.torvovan.dreamfish.compat.SoundSender;

/**
 * Plays a SoundEffect through the Bukkit Sound of the same name, as the Sound enum spells its
 * constants from 1.9 on.
 */
public class SoundPlayerV1_9 implements SoundSender {

	@Override
	public void playSound(List<Player> players, Location location, SoundEffect sound, float volume, float pitch) {
		for (Player player : players) {
			// valueOf runs for each player. A name that Sound lacks throws
			// IllegalArgumentException at the first player, so no one hears the sound. An empty
			// list never looks the name up.
			player.playSound(location, Sound.valueOf(sound.name()), volume, pitch);
		}
	}
	
}
