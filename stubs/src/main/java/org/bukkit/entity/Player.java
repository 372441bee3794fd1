// Stand-in for the Bukkit API type org.bukkit.entity.Player (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	boolean performCommand(String command);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void updateInventory();
}
