/*
 * Abstract manager whose subclass supplies the plugin's menu object through getMenuDreamFish.
 */
package com.torvovan.dreamfish.manager.game;

import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.handler.HandlerManager;
import com.torvovan.dreamfish.menu.MenuDreamFish;

public abstract class MenuManager extends HandlerManager {
	
	protected MenuManager(DreamFish plugin) {
		super(plugin);
	}
	
	public abstract MenuDreamFish getMenuDreamFish();

}
