/*
 * getHelper hands out one shared helper, and the open-helper callbacks build or rebuild the
 * EventBean table as the version changes. Callers then obtain DAOs through getDao, which creates
 * the table of any entity class before delegating to ORMLite.
 */
package app.shared.core.support.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mm.android.eventcollectionmodule.JJEvent.bean.EventBean;

import java.sql.SQLException;

/**
 * The app's own ORMLite database (events waiting to be reported). One helper per process; a table
 * dropped after a schema change is created again on the next getDao.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "app_events.db";
    /**
     * Raising this number makes Android call onUpgrade, which deletes every stored row of the
     * event table before recreating it.
     */
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The method is synchronized so that two threads calling at once cannot build two helpers for
     * the same file. Only the Context of the first call is ever used.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            // The application context is kept so the long-lived singleton does not hold on to the
            // caller's Activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // IfNotExists makes this call a no-op when the table is already there.
            TableUtils.createTableIfNotExists(connectionSource, EventBean.class);
        } catch (SQLException e) {
            // The SQLException is rethrown unchecked because the overridden method cannot declare
            // it. Opening the database then fails.
            throw new IllegalStateException("cannot create the event table", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors, so a missing table does not stop the rebuild that
            // follows.
            TableUtils.dropTable(connectionSource, EventBean.class, true);
        } catch (SQLException e) {
            throw new IllegalStateException("cannot drop the event table", e);
        }
        onCreate(database, connectionSource);
    }

    @Override
    public <D extends com.j256.ormlite.dao.Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        // This check runs on every call, so each DAO request pays for a table-exists check. It
        // also covers entity classes other than EventBean, which onCreate never creates.
        TableUtils.createTableIfNotExists(getConnectionSource(), clazz);
        return super.getDao(clazz);
    }
}
