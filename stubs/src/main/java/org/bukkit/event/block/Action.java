// Stand-in for the Bukkit API enum org.bukkit.event.block.Action (host server, not rebuilt): the click actions the plug-in tells apart.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR;
}
