/*
 * Reads and adds the favorite groups of whichever account is signed in. dao() is looked up again
 * on every call from the current app context and username, so both methods always work on the
 * database of the account signed in at that moment. A SQLException thrown while getting the DAO
 * lands in the same catch as one thrown by the query or insert.
 */
package com.mm.android.mobilecommon.mm.db.dao;

import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.mm.db.Group;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * The signed-in account's favorite groups, kept in its database, in the order they were added; a
 * table that cannot be read reads as empty.
 */
public class GroupDao {
    private static final GroupDao INSTANCE = new GroupDao();

    public static GroupDao instance() {
        return INSTANCE;
    }

    private com.j256.ormlite.dao.Dao<Group, Integer> dao() throws SQLException {
        return DatabaseHelper.getHelper(Providers.getAppProvider().getAppContext(),
                Providers.getApiAccountCustomProvider().getUsername(3)).getDao(Group.class);
    }

    public List<Group> getGroups() {
        try {
            return dao().queryBuilder().orderBy("id", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void addGroup(Group group) {
        try {
            // A failed insert is only printed; the caller is not told that the group was not
            // stored.
            dao().create(group);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
