/*
 * Names the plugin's commands as constants and resolves each one to a CommandBuild in
 * CommandMemory, looked up by the constant's name. Every accessor repeats that lookup on each call
 * instead of caching it, so results follow whatever CommandMemory holds at the time. A missing
 * build makes the getters return null and both checks return false.
 */
package com.torvovan.dreamfish.command;

import com.torvovan.agarthalib.utility.SenderUtil;

import core.praya.agarthalib.builder.command.CommandBuild;

import java.util.List;

import org.bukkit.command.CommandSender;

public enum Command {

    DREAMFISH_HELP(),
    DREAMFISH_ABOUT(),
    DREAMFISH_RELOAD(),

    DREAMFISH_MENU(),

    DREAMFISH_STATS(),

    DREAMFISH_EXP(),
    DREAMFISH_LEVEL(),

    DREAMFISH_LOAD(),
    DREAMFISH_LIST(),

    BAIT_USE(),
    BAIT_LOAD(),
    BAIT_LIST();

    /**
     * toString is not overridden, so the lookup key is the constant name, for example "BAIT_USE".
     */
    public final CommandBuild getCommandBuild() {
        final CommandMemory commandMemory = CommandMemory.getInstance();
        return commandMemory.getCommandBuild(this.toString());
    }

    public final String getMain() {
        final CommandBuild commandBuild = this.getCommandBuild();
        return commandBuild != null
                ? commandBuild.getMain()
                : null;
    }

    public final String getPermission() {
        final CommandBuild commandBuild = this.getCommandBuild();
        return commandBuild != null
                ? commandBuild.getPermission()
                : null;
    }

    public final List<String> getAliases() {
        final CommandBuild commandBuild = this.getCommandBuild();
        return commandBuild != null
                ? commandBuild.getAliases()
                : null;
    }

    public final boolean checkPermission(CommandSender sender) {
        final CommandBuild commandBuild = this.getCommandBuild();
        if (commandBuild != null) {
            final String permission = commandBuild.getPermission();
            return SenderUtil.hasPermission(sender, permission);
        } else {
            return false;
        }
    }

    /**
     * Compares the main name first, then each alias, ignoring case. For example, with main
     * "reload" and alias "rl", both "RL" and "Reload" match.
     */
    public final boolean checkCommand(String arg) {
        final CommandBuild commandBuild = this.getCommandBuild();
        if (commandBuild != null) {
            final String main = commandBuild.getMain();
            if (main.equalsIgnoreCase(arg)) {
                return true;
            }
            for (String alias : commandBuild.getAliases()) {
                if (alias.equalsIgnoreCase(arg)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
