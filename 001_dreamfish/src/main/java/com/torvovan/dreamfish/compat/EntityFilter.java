/*
 * Declares a yes-or-no test applied to a single Bukkit entity.
 */
package com.torvovan.dreamfish.compat;

import org.bukkit.entity.Entity;

public interface EntityFilter {

    boolean matches(Entity entity);
}
