/*
 * Declares playing a SoundEffect at a location for the listed players, with a volume and a pitch.
 */
package com.torvovan.dreamfish.compat;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import com.torvovan.dreamfish.enums.SoundEffect;

public interface SoundSender {

    void playSound(List<Player> players, Location location, SoundEffect sound, float volume, float pitch);
}
