// Stand-in for mcMMO's com.gmail.nossr50.api.ExperienceAPI (a host plug-in, not rebuilt): the experience given is recorded by the enabled stand-in mcMMO.
package com.gmail.nossr50.api;

import java.util.Locale;

import org.bukkit.entity.Player;

import com.gmail.nossr50.datatypes.skills.SkillType;
import com.gmail.nossr50.datatypes.skills.XPGainReason;

import standin.plugins.McMMOPlugin;

public final class ExperienceAPI {
	private ExperienceAPI() {
	}

	// An unknown skill or reason throws IllegalArgumentException.
	public static void addRawXP(Player player, String skillType, float XP, String xpGainReason) {
		XPGainReason.valueOf(xpGainReason.toUpperCase(Locale.ENGLISH));
		McMMOPlugin.get().addRawXP(player, SkillType.valueOf(skillType.toUpperCase(Locale.ENGLISH)), XP);
	}

	/** Not mcMMO API: the experience recorded for the player in that skill, for tests. */
	public static float getRawXP(Player player, String skillType) {
		return McMMOPlugin.get().getRawXP(player, SkillType.valueOf(skillType.toUpperCase(Locale.ENGLISH)));
	}
}
