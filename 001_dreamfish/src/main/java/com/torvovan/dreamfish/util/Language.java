/*
 * Finds a language text by key, ignoring case, in the LanguageConfig map, or returns null if none
 * matches; getPrefix looks up Prefix.
 */
package com.torvovan.dreamfish.util;

import com.torvovan.dreamfish.hook.LanguageConfig;

public class Language {
	public static final String getText(String key){
		for (String keyset : LanguageConfig.getLanguage().keySet()){
			if (keyset.equalsIgnoreCase(key)){
				return LanguageConfig.getLanguage().get(keyset);
			}
		}
		return null;
	}
	
	public static final String getPrefix(){
		return getText("Prefix");
	}
}
