package com.torvovan.dreamfish.fishing;

import org.bukkit.event.Listener;

// Registered by DreamFishPlugin, but nothing in the code says what it handles, so it has no handler.
public class PlayerMove implements Listener{
	
}
