/*
 * Looks up a potion effect type from text: numeric text is used as an id, anything else as an
 * upper-cased name, e.g. "speed" becomes "SPEED".
 */
package com.torvovan.dreamfish.util;

import org.bukkit.potion.PotionEffectType;

public class PotionUtil {

	/*
	 * Getter && Setter
	 */
	public static final PotionEffectType getPotionEffect(String effect) {
		
		if (NumberUtil.isNumber(effect)) {

			int id = Integer.valueOf(effect);
			
			return PotionEffectType.getById(id);
			
		} else {
		
			String searchName = effect.toUpperCase();
			
			return PotionEffectType.getByName(searchName);
			
		}
		
	}
	
}
