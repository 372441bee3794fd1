package com.torvovan.dreamfish.player;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

/**
 * Per-player action state: an anti-bug flag and a short action cooldown.
 */
public final class PlayerFishingModeAction {

    private final UUID playerId;

    private boolean antiBug;
    private long timeCooldown;

    protected PlayerFishingModeAction(OfflinePlayer player) {

        if (player == null) {

            throw new IllegalArgumentException();

        }

        UUID playerId = player.getUniqueId();

        this.playerId = playerId;

        this.antiBug = false;
        this.timeCooldown = 0;
    }

    public final UUID getPlayerId() {

        return this.playerId;
    }

    public final boolean hasAntiBug() {

        return this.antiBug;
    }

    public final void setAntiBug(boolean toggle) {

        this.antiBug = toggle;
    }

    public final boolean isActionCooldown() {

        long now = System.currentTimeMillis();
        // The cooldown holds strictly before the stored time. The initial 0 means no cooldown.
        boolean checkCooldown = now < this.timeCooldown;

        return checkCooldown;
    }

    public final void setActionCooldown() {

        long now = System.currentTimeMillis();
        // 50 ms window. If set at 1000, the cooldown is active through 1049 and ends at 1050.
        long timeCooldown = now + 50;

        this.timeCooldown = timeCooldown;
    }
}
