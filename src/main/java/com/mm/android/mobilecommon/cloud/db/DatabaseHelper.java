/*
 * getHelper maps an account to the file name cloud_<account>.db and caches one helper per name in
 * HELPERS, built on the application context so no activity is held. onCreate creates every class
 * in TABLES, and onUpgrade drops them all and calls onCreate again. Existing installs only get a
 * new table if it is added to TABLES and DATABASE_VERSION is raised, because onCreate does not run
 * again on an existing file.
 */
package com.mm.android.mobilecommon.cloud.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.SearchHistory;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-account ORMLite database holding the cloud devices and channels and the local devices and
 * channels, the DDNS service each device uses and the favorite groups; the shared "local" database
 * also keeps the search history. One
 * helper per account is kept for the life of the process.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final Class<?>[] TABLES = {DeviceEntity.class, ChannelEntity.class, Device.class, Channel.class, SearchHistory.class,
            com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig.class, Group.class};
    /**
     * Keyed by file name rather than account, so a null and an empty account share the local
     * database's entry; getHelper being synchronized guards it.
     */
    private static final Map<String, DatabaseHelper> HELPERS = new HashMap<>();

    private DatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, DATABASE_VERSION);
    }

    /**
     * A null or empty account uses the shared "local" database.
     */
    public static synchronized DatabaseHelper getHelper(Context context, String account) {
        // For account user1 the file is cloud_user1.db; a null or empty account gives
        // cloud_local.db.
        String databaseName = "cloud_" + (TextUtils.isEmpty(account) ? "local" : account) + ".db";
        DatabaseHelper helper = HELPERS.get(databaseName);
        if (helper == null) {
            helper = new DatabaseHelper(context.getApplicationContext(), databaseName);
            HELPERS.put(databaseName, helper);
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                // IfNotExists makes a repeated call harmless when a table is already present.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // Rethrown unchecked because the open-helper callbacks cannot throw SQLException; the
            // error leaves the database unopened.
            throw new IllegalStateException("cannot create tables", e);
        }
    }

    /**
     * The tables only cache what the cloud and the user can provide again, so an upgrade drops and
     * recreates them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // The true flag ignores errors, so a table that does not exist yet does not stop
                // the drop of the others.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("cannot drop tables", e);
        }
        onCreate(database, connectionSource);
    }
}
