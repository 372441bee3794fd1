/*
 * Keeps one process-wide cache of PlayerFishing records by player UUID in front of a
 * PlayerFishingDatabase chosen from the configured server type. A lookup checks the cache, then
 * the database, and can create a fresh record when neither has one. Saving writes to the database
 * before the record enters the cache. Rebuilding the database store closes the old one and empties
 * the cache.
 */
package com.torvovan.dreamfish.player;

import com.torvovan.agarthalib.database.DatabaseType;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.DreamFishConfig;
import com.torvovan.dreamfish.manager.player.PlayerFishingManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

public final class PlayerFishingMemory extends PlayerFishingManager {

    /**
     * Keyed by player UUID; emptied each time setupPlayerFishingDatabase runs.
     */
    protected final HashMap<UUID, PlayerFishing> mapPlayerFishing;
    private PlayerFishingDatabase playerFishingDatabase;

    private PlayerFishingMemory(DreamFish plugin) {

        super(plugin);

        this.mapPlayerFishing = new HashMap<UUID, PlayerFishing>();

        this.setupPlayerFishingDatabase();
    }

    /**
     * Holder class: its static block runs on the first getInstance() call and looks up the
     * DreamFish plugin, which must already be loaded by then.
     */
    private static class PlayerFishingMemorySingleton {

        private static final PlayerFishingMemory instance;

        static {
            final DreamFish plugin = JavaPlugin.getPlugin(DreamFish.class);

            instance = new PlayerFishingMemory(plugin);
        }
    }

    public static final PlayerFishingMemory getInstance() {

        return PlayerFishingMemorySingleton.instance;
    }

    protected final PlayerFishingDatabase getPlayerFishingDatabase() {

        return this.playerFishingDatabase;
    }

    @Override
    public final void setupPlayerFishingDatabase() {

        final DreamFishConfig mainConfig = plugin.getMainConfig();
        final DatabaseType databaseType = mainConfig.getDatabaseServerType();

        // The constructor reaches here with the field still null, so closing only happens on later
        // rebuilds.
        if (this.playerFishingDatabase != null) {

            this.playerFishingDatabase.closeConnection();

        }

        switch (databaseType) {
            case SQLite:
            case MySQL:
                this.playerFishingDatabase = new PlayerFishingDatabaseSQL(plugin);
                break;

            default:
                this.playerFishingDatabase = null;
                break;
        }

        // Cached records came from the previous store, so the cache is emptied and later lookups
        // load from the new one.
        this.mapPlayerFishing.clear();
    }

    @Override
    public final Collection<UUID> getPlayerIds() {

        return this.getPlayerIds(true);
    }

    protected final Collection<UUID> getPlayerIds(boolean clone) {

        Collection<UUID> playerIds = this.mapPlayerFishing.keySet();

        // With clone false the caller receives the live key view, and removing from that view also
        // removes map entries.
        return clone ? new ArrayList<UUID>(playerIds) : playerIds;
    }

    @Override
    public final Collection<PlayerFishing> getAllPlayerFishing() {

        // Unlike getPlayerIds(), this hands out the live values view, which follows later cache
        // changes.
        return this.mapPlayerFishing.values();
    }

    protected final Collection<PlayerFishing> getAllPlayerFishing(boolean clone) {

        final Collection<PlayerFishing> allPlayerFishing = this.mapPlayerFishing.values();

        return clone ? new ArrayList<PlayerFishing>(allPlayerFishing) : allPlayerFishing;
    }

    @Override
    public final PlayerFishing getPlayerFishing(OfflinePlayer player) {

        return this.getPlayerFishing(player, true);
    }

    @Override
    public final PlayerFishing getPlayerFishing(OfflinePlayer player, boolean generate) {

        if (player != null) {

            final UUID playerId = player.getUniqueId();

            final PlayerFishing playerFishing = this.mapPlayerFishing.get(playerId);

            if (playerFishing != null) {

                return playerFishing;

            } else {

                // On a cache miss the database is queried and a loaded record is cached. A missing
                // record is created only when generate is true, and it is returned whether or not
                // its save succeeds.
                try {

                    final PlayerFishing playerFishingLoad = this.getPlayerFishingDatabase().getPlayerFishing(player);

                    if (playerFishingLoad != null) {

                        this.mapPlayerFishing.put(playerId, playerFishingLoad);

                        return playerFishingLoad;

                    } else {

                        if (generate) {

                            final PlayerFishing playerFishingNew = new PlayerFishing(player);
                            playerFishingNew.save();

                            return playerFishingNew;

                        } else {

                            return null;

                        }
                    }

                } catch (SQLException e) {

                    // A database error yields null even when generate is true.
                    e.printStackTrace();

                    return null;

                }
            }
        }

        return null;
    }

    @Override
    public final boolean removeFromCache(OfflinePlayer player) {

        if (player != null) {

            final UUID playerId = player.getUniqueId();

            // Returns true only when the player was cached before the call.
            if (this.getPlayerIds().contains(playerId)) {

                this.mapPlayerFishing.remove(playerId);

                return true;

            }
        }

        return false;
    }

    protected final boolean save(PlayerFishing playerFishing) {

        // The record enters the cache only after the database write succeeds, replacing any cached
        // record for the same UUID.
        if (this.getPlayerFishingDatabase().saveData(playerFishing)) {

            UUID playerId = playerFishing.getPlayerId();

            this.mapPlayerFishing.put(playerId, playerFishing);

            return true;

        }

        return false;
    }
}
