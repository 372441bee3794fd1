package com.torvovan.dreamfish.fishing;

import com.torvovan.dreamfish.util.BlockUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener{
	
	/**
	 * At NORMAL priority, cancellations made later at HIGH or HIGHEST are not seen yet, so the
	 * block is unmarked anyway.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onBlockBreak(BlockBreakEvent event){
		// A block another listener kept from breaking stays marked.
		if(event.isCancelled()) return;
		
		// A broken block loses its mark.
		BlockUtil.unmark(event.getBlock());
	}
	
}
