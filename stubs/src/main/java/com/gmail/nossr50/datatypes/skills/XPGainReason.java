// Stand-in for mcMMO's com.gmail.nossr50.datatypes.skills.XPGainReason (a host plug-in, not rebuilt): only the reason the plug-in names.
package com.gmail.nossr50.datatypes.skills;

public enum XPGainReason {
	UNKNOWN
}
