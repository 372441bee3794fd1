/*
 * Finds the entity type whose enum name matches the text ignoring case, or null.
 */
package com.torvovan.dreamfish.util;

import org.bukkit.entity.EntityType;

public class EntityTypeUtil {
	public static final EntityType getEntityType(String entityType){
		for (EntityType key : EntityType.values())
			if (key.toString().equalsIgnoreCase(entityType))
				return key;
		return null;
	}
}
