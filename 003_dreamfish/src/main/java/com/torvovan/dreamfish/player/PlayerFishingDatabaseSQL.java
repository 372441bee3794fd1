/*
 * Stores each player's fishing record as one serialized string in a two-column table, keyed by the
 * player's UUID text. The backend is a SQLite file or a MySQL server, as the main config chooses.
 * The constructor defines the table, then picks and initializes the backend. Each read or write
 * borrows the backend's connection, runs a prepared statement, releases it in a finally block and
 * sends any SQLException to throwError. isExists and getPlayerFishing build on getData, so a
 * missing row and a row with null Data look the same to them.
 */
package com.torvovan.dreamfish.player;

import com.torvovan.agarthalib.database.Database;
import com.torvovan.agarthalib.database.DatabaseClient;
import com.torvovan.agarthalib.database.DatabaseError.DatabaseErrorType;
import com.torvovan.agarthalib.database.DatabaseMySQL;
import com.torvovan.agarthalib.database.DatabaseSQL;
import com.torvovan.agarthalib.database.DatabaseSQLColumn;
import com.torvovan.agarthalib.database.DatabaseSQLTable;
import com.torvovan.agarthalib.database.DatabaseSQLite;
import com.torvovan.agarthalib.database.DatabaseType;
import com.torvovan.agarthalib.utility.FileUtil;
import com.torvovan.dreamfish.DreamFish;
import com.torvovan.dreamfish.DreamFishConfig;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class PlayerFishingDatabaseSQL extends PlayerFishingDatabase {

    // Setup Storage
    private static final String PATH_FILE = "Database/player.db";
    /**
     * These names are concatenated directly into every SQL string, so they must remain plain
     * identifiers without spaces or quotes.
     */
    private static final String TABLE = "Player_Fishing";
    private static final String KEY_ID = "Id";
    private static final String KEY_DATA = "Data";

    /**
     * Assigned once in the constructor; it stays null when the configured type is neither SQLite
     * nor MySQL.
     */
    private final DatabaseSQL database;

    protected PlayerFishingDatabaseSQL(DreamFish plugin) {

        super(plugin);

        final DreamFishConfig mainConfig = plugin.getMainConfig();
        final DatabaseType type = mainConfig.getDatabaseServerType();
        final DatabaseSQL database;

        final DatabaseSQLColumn columnId = new DatabaseSQLColumn(KEY_ID, String.class);
        final DatabaseSQLColumn columnData = new DatabaseSQLColumn(KEY_DATA, String.class, 65535);

        final List<DatabaseSQLColumn> listColumn = new ArrayList<DatabaseSQLColumn>();
        listColumn.add(columnId);
        listColumn.add(columnData);

        final DatabaseSQLTable dbTable = new DatabaseSQLTable(TABLE, KEY_ID, listColumn);

        // Only the two known server types get a backend; for any other type the field is left null
        // and initialize() is never called.
        if (type.equals(DatabaseType.SQLite)) {

            final File file = FileUtil.getFile(plugin, PATH_FILE);

            // The file is created up front so the SQLite backend is handed a file that already
            // exists.
            if (!file.exists()) {
                FileUtil.createFileSilent(file);
            }

            database = new DatabaseSQLite(plugin, dbTable, file);

        } else if (type.equals(DatabaseType.MySQL)) {

            final String clientHost = mainConfig.getDatabaseClientHost();
            final int clientPort = mainConfig.getDatabaseClientPort();
            final String clientDatabase = mainConfig.getDatabaseClientDatabase();
            final String clientUsername = mainConfig.getDatabaseClientUsername();
            final String clientPassword = mainConfig.getDatabaseClientPassword();

            final DatabaseClient databaseClient = new DatabaseClient(
                    clientHost,
                    clientPort,
                    clientDatabase,
                    clientUsername,
                    clientPassword);

            database = new DatabaseMySQL(plugin, dbTable, databaseClient);

        } else {

            database = null;

        }

        this.database = database;

        if (database != null) {

            database.initialize();

        }
    }

    @Override
    protected final Database getDatabase() {

        return this.database;
    }

    @Override
    protected final List<String> getAllId() throws SQLException {

        // Reads only the Id column of every row. An empty table gives an empty list. If throwError
        // returns after a failure, the ids gathered so far are returned.
        final List<String> allId = new ArrayList<String>();
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {

            final Connection connection = this.database.getConnection();
            final String statement = "SELECT * FROM " + TABLE + ";";

            preparedStatement = connection.prepareStatement(statement);
            resultSet = preparedStatement.executeQuery();

            while (resultSet.next()) {

                final String id = resultSet.getString(KEY_ID);

                allId.add(id);

            }

        } catch (SQLException e) {

            final DatabaseErrorType databaseErrorType = DatabaseErrorType.STATEMENT_FAILED_EXECUTE;

            this.database.throwError(e, databaseErrorType);

        } finally {

            // Only the statement and result set are released; the connection obtained from the
            // backend is not closed here.
            this.database.close(preparedStatement, resultSet);

        }

        return allId;
    }

    @Override
    protected final List<String> getAllData() throws SQLException {

        // Same full-table scan as getAllId but collects the Data column; with no ORDER BY neither
        // list promises a row order, so the two must not be paired by position.
        final List<String> allData = new ArrayList<String>();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {

            final String statement = "SELECT * FROM " + TABLE + ";";

            connection = this.database.getConnection();
            preparedStatement = connection.prepareStatement(statement);
            resultSet = preparedStatement.executeQuery();

            while (resultSet.next()) {

                final String data = resultSet.getString(KEY_DATA);

                allData.add(data);

            }

        } catch (SQLException e) {

            final DatabaseErrorType databaseErrorType = DatabaseErrorType.STATEMENT_FAILED_EXECUTE;

            this.database.throwError(e, databaseErrorType);

        } finally {

            this.database.close(preparedStatement, resultSet);

        }

        return allData;
    }

    @Override
    protected final String getData(String id) throws SQLException {

        // A null id skips the query and returns null, the same result as an id with no row.
        if (id != null) {

            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;

            try {

                final Connection connection = this.database.getConnection();
                final String statement = "SELECT * FROM " + TABLE + " WHERE " + KEY_ID + " = ?;";

                preparedStatement = connection.prepareStatement(statement);
                preparedStatement.setString(1, id);
                resultSet = preparedStatement.executeQuery();

                // Only the first matching row is read; returning from inside try still runs the
                // finally block, so the statement is closed.
                if (resultSet.next()) {

                    return resultSet.getString(KEY_DATA);

                }

            } catch (SQLException e) {

                final DatabaseErrorType databaseErrorType = DatabaseErrorType.STATEMENT_FAILED_EXECUTE;

                this.database.throwError(e, databaseErrorType);

            } finally {

                this.database.close(preparedStatement, resultSet);

            }
        }

        return null;
    }

    @Override
    protected final boolean isExists(String id) throws SQLException {

        // A row whose Data column is null counts as not existing, because getData returns null for
        // it too.
        return this.getData(id) != null;
    }

    @Override
    protected final PlayerFishing getPlayerFishing(String id) throws SQLException {

        if (id != null) {

            // When no row exists, data is null and is passed unchanged to deserializeSilent.
            final String data = this.getData(id);
            return PlayerFishing.deserializeSilent(data);

        }

        return null;
    }

    @Override
    protected final boolean saveData(PlayerFishing playerFishing) {

        if (playerFishing != null) {

            PreparedStatement preparedStatement = null;

            try {

                final Connection connection = this.database.getConnection();
                // The player's UUID in text form is the row id that getData and deleteData later
                // look up.
                final String id = playerFishing.getPlayerId().toString();
                final String data = playerFishing.serialize();

                // REPLACE INTO inserts the row, or replaces an existing row with the same unique
                // key, so with Id as that key a repeated save overwrites the previous data.
                // Lowercase id and data still match Id and Data because SQLite and MySQL compare
                // column names case-insensitively.
                preparedStatement = connection.prepareStatement("REPLACE INTO " + TABLE + " (id,data) VALUES(?,?)");
                preparedStatement.setString(1, id);
                preparedStatement.setString(2, data);
                preparedStatement.executeUpdate();

                // True comes only after executeUpdate completes; a null record, or a failure after
                // which throwError returns, yields false.
                return true;

            } catch (SQLException e) {

                final DatabaseErrorType databaseErrorType = DatabaseErrorType.STATEMENT_FAILED_EXECUTE;

                this.database.throwError(e, databaseErrorType);

            } finally {

                this.database.close(preparedStatement);

            }
        }

        return false;
    }

    @Override
    protected final boolean deleteData(String id) {

        if (id != null) {

            PreparedStatement preparedStatement = null;

            try {

                final Connection connection = this.database.getConnection();

                preparedStatement = connection.prepareStatement("DELETE FROM " + TABLE + " WHERE " + KEY_ID + " = ?;");
                preparedStatement.setString(1, id);
                preparedStatement.executeUpdate();

                // True means the delete statement ran, not that a row was removed; an id with no
                // row still returns true.
                return true;

            } catch (SQLException e) {

                final DatabaseErrorType databaseErrorType = DatabaseErrorType.STATEMENT_FAILED_EXECUTE;

                this.database.throwError(e, databaseErrorType);

            } finally {

                this.database.close(preparedStatement);

            }
        }

        return false;
    }
}
