package com.torvovan.dreamfish.enums;

/**
 * Particles with the id and the name that the server's particle packet knows them by. Ids run in
 * the order the particles were added to the game: up to 34 (HEART) they exist in 1.7.
 */
public enum ParticleType {
	
	/**
	 * Ids run 0 to 45 in declaration order without gaps, so each id equals ordinal(). A constant
	 * inserted mid-list would break that.
	 */
	EXPLOSION_NORMAL(0, "explode"),
	EXPLOSION_LARGE(1, "largeexplode"),
	EXPLOSION_HUGE(2, "hugeexplosion"),
	FIREWORKS_SPARK(3, "fireworksSpark"),
	WATER_BUBBLE(4, "bubble"),
	WATER_SPLASH(5, "splash"),
	WATER_WAKE(6, "wake"),
	SUSPENDED(7, "suspended"),
	SUSPENDED_DEPTH(8, "depthsuspend"),
	CRIT(9, "crit"),
	CRIT_MAGIC(10, "magicCrit"),
	SMOKE_NORMAL(11, "smoke"),
	SMOKE_LARGE(12, "largesmoke"),
	SPELL(13, "spell"),
	SPELL_INSTANT(14, "instantSpell"),
	SPELL_MOB(15, "mobSpell"),
	SPELL_MOB_AMBIENT(16, "mobSpellAmbient"),
	SPELL_WITCH(17, "witchMagic"),
	DRIP_WATER(18, "dripWater"),
	DRIP_LAVA(19, "dripLava"),
	VILLAGER_ANGRY(20, "angryVillager"),
	VILLAGER_HAPPY(21, "happyVillager"),
	TOWN_AURA(22, "townaura"),
	NOTE(23, "note"),
	PORTAL(24, "portal"),
	ENCHANTMENT_TABLE(25, "enchantmenttable"),
	FLAME(26, "flame"),
	LAVA(27, "lava"),
	FOOTSTEP(28, "footstep"),
	CLOUD(29, "cloud"),
	REDSTONE(30, "reddust"),
	SNOWBALL(31, "snowballpoof"),
	SNOW_SHOVEL(32, "snowshovel"),
	SLIME(33, "slime"),
	HEART(34, "heart"),
	/**
	 * From here on there is no 1.7 particle.
	 */
	BARRIER(35, "barrier"),
	ITEM_CRACK(36, "iconcrack"),
	BLOCK_CRACK(37, "blockcrack"),
	BLOCK_DUST(38, "blockdust"),
	WATER_DROP(39, "droplet"),
	ITEM_TAKE(40, "take"),
	MOB_APPEARANCE(41, "mobappearance"),
	DRAGON_BREATH(42, "dragonbreath"),
	END_ROD(43, "endRod"),
	DAMAGE_INDICATOR(44, "damageIndicator"),
	SWEEP_ATTACK(45, "sweepAttack");
	
	private final int id;
	private final String particleName;
	
	/**
	 * The parameter sets particleName. name() still returns the constant name.
	 */
	private ParticleType(int id, String name) {
		this.id = id;
		this.particleName = name;
	}
	
	public static final int getParticleId(ParticleType particle) {
		return particle.id;
	}
	
	public static final String getParticleName(ParticleType particle) {
		return particle.particleName;
	}
	
	/**
	 * Case-insensitive match on the constant name; returns null if none matches.
	 */
	public static final ParticleType fromName(String name) {
		// Matches the constant name, not particleName: "heart" finds HEART, but "reddust" finds
		// nothing.
		for (ParticleType particle : values())
			if (particle.name().equalsIgnoreCase(name))
				return particle;
		return null;
	}
	
}
