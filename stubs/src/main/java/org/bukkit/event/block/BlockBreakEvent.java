// Stand-in for the Bukkit API type org.bukkit.event.block.BlockBreakEvent (host server, not rebuilt): only the members the plug-in calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockEvent {
	private boolean cancel;

	/**
	 * The player is dropped, unlike Bukkit, which keeps it.
	 */
	public BlockBreakEvent(Block theBlock, Player player) {
		super(theBlock);
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
