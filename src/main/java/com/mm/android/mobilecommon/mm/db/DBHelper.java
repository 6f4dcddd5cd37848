/*
 * Reads SQLite's AUTOINCREMENT counter for a named table in the signed-in account's database.
 */
package com.mm.android.mobilecommon.mm.db;

import android.database.Cursor;

import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;

import app.manager.Providers;

/** The signed-in account's database as the add flow reads it: the last id a table handed out. */
public class DBHelper {
    private static final DBHelper INSTANCE = new DBHelper();

    public static DBHelper instance() {
        return INSTANCE;
    }

    /** The id the table's last insert got, or -1 before its first insert. */
    public int getSequence(String table) {
        // sqlite_sequence holds one row per AUTOINCREMENT table with the largest id handed out;
        // the table name is bound as a query parameter.
        Cursor cursor = DatabaseHelper.getHelper(Providers.getAppProvider().getAppContext(),
                Providers.getApiAccountCustomProvider().getUsername(3)).getReadableDatabase()
                .rawQuery("SELECT seq FROM sqlite_sequence WHERE name = ?", new String[]{table});
        try {
            // No row means no counter is recorded for that table, so -1 is returned; a table whose
            // ids went up to 12 gives 12.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            // Closed in finally, so the cursor is released even if reading it throws.
            cursor.close();
        }
    }
}
