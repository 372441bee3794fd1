// Stand-in for mcMMO's com.gmail.nossr50.datatypes.skills.SkillType (a host plug-in, not rebuilt): only the skill the plug-in names.
package com.gmail.nossr50.datatypes.skills;

public enum SkillType {
	FISHING
}
