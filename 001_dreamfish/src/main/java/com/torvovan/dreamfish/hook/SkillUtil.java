/*
 * Adds experience through the ExperienceAPI as raw XP, passing the skill and the gain reason by
 * their enum names and narrowing the amount to float.
 */
package com.torvovan.dreamfish.hook;

import com.gmail.nossr50.api.ExperienceAPI;
import com.gmail.nossr50.datatypes.skills.SkillType;
import com.gmail.nossr50.datatypes.skills.XPGainReason;

import org.bukkit.entity.Player;

public class SkillUtil {
	
	public static final void addExperience(Player player, SkillType skillType, double xp, XPGainReason reason) {
		ExperienceAPI.addRawXP(player, skillType.name(), (float) xp, reason.name());
	}
}
