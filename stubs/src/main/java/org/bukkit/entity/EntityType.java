// Stand-in for the Bukkit API enum org.bukkit.entity.EntityType (host server, not rebuilt): the names the plug-in's code (its entity switches) and files use; isAlive() tells the living ones.
package org.bukkit.entity;

public enum EntityType {
	AREA_EFFECT_CLOUD(false),
	ARMOR_STAND(true),
	ARROW(false),
	BOAT(false),
	COMPLEX_PART(false),
	DRAGON_FIREBALL(false),
	DROPPED_ITEM(false),
	EGG(false),
	ENDER_CRYSTAL(false),
	ENDER_PEARL(false),
	ENDER_SIGNAL(false),
	EXPERIENCE_ORB(false),
	FALLING_BLOCK(false),
	FIREBALL(false),
	FIREWORK(false),
	FISHING_HOOK(false),
	ITEM_FRAME(false),
	LEASH_HITCH(false),
	LIGHTNING(false),
	LINGERING_POTION(false),
	MINECART(false),
	MINECART_CHEST(false),
	MINECART_COMMAND(false),
	MINECART_FURNACE(false),
	MINECART_HOPPER(false),
	MINECART_MOB_SPAWNER(false),
	MINECART_TNT(false),
	PAINTING(false),
	PLAYER(true),
	PRIMED_TNT(false),
	SHULKER_BULLET(false),
	SMALL_FIREBALL(false),
	SNOWBALL(false),
	SPECTRAL_ARROW(false),
	SPLASH_POTION(false),
	SQUID(true),
	THROWN_EXP_BOTTLE(false),
	TIPPED_ARROW(false),
	UNKNOWN(false),
	WEATHER(false),
	WITHER_SKULL(false);

	private final boolean living;

	EntityType(boolean living) {
		this.living = living;
	}

	public boolean isAlive() {
		return living;
	}
}
