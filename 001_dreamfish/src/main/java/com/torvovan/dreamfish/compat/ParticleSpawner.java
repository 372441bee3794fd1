/*
 * Declares showing a ParticleType to the listed players at a location, with a count, per-axis
 * offsets, an int data value and a speed.
 */
package com.torvovan.dreamfish.compat;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import com.torvovan.dreamfish.enums.ParticleType;

public interface ParticleSpawner {

    void spawnParticles(List<Player> players, ParticleType particle, Location location, int count, double offsetX, double offsetY, double offsetZ, int data, float speed);
}
