/*
 * Stores and queries search history rows through one ORMLite DAO, which getInstance opens on first
 * use and keeps in a static field. Reads filter on the username column, where an empty name marks
 * entries shown to every user, and sort on the time column in descending order. Writes go straight
 * to the table. Every method catches SQLException, prints it and carries on, so callers see an
 * empty list or a write that did not happen.
 */
package com.mm.android.mobilecommon.mm.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.mm.db.SearchHistory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The home search history, kept in the app's shared ("local") database for every account; each
 * entry names its account. Lists come newest first; a table that cannot be read reads as empty.
 */
public class SearchHistoryDao {
    private static SearchHistoryDao instance;
    private final Dao<SearchHistory, Integer> dao;

    private SearchHistoryDao(Dao<SearchHistory, Integer> dao) {
        this.dao = dao;
    }

    /**
     * The context is only used on the first successful call; a failure throws and leaves instance
     * null, so the next call tries again.
     */
    public static synchronized SearchHistoryDao getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new SearchHistoryDao(DatabaseHelper.getHelper(context, null).getDao(SearchHistory.class));
            } catch (SQLException e) {
                throw new IllegalStateException("cannot open search history table", e);
            }
        }
        return instance;
    }

    public List<SearchHistory> queryAllHistoryOrderByTime() {
        try {
            return dao.queryBuilder().orderBy("time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public List<SearchHistory> queryAllHistoryWithUserName(String userName) {
        try {
            // A null user name is queried as the empty name, so it returns only the entries kept
            // for every user.
            return dao.queryBuilder().orderBy("time", false).where().eq("username", userName == null ? "" : userName).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * The entries for this device (type 1) or this channel of the device (type -1) that the user
     * sees: his own and those kept for every user.
     */
    public List<SearchHistory> isExistHistoryByDeviceId(int type, int deviceId, int channelNumber, String userName) {
        try {
            // Example: type 1, device 5, user "a" gives type = 1 AND deviceId = 5 AND username IN
            // ("a", ""); type -1 adds the channel number as a fourth condition.
            Where<SearchHistory, Integer> where = dao.queryBuilder().where();
            where.eq("type", type).and().eq("deviceId", deviceId);
            if (type == -1) {
                where.and().eq("channelNUm", channelNumber);
            }
            where.and().in("username", userName == null ? "" : userName, "");
            return where.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void add(SearchHistory history) {
        try {
            dao.create(history);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(SearchHistory history) {
        try {
            dao.update(history);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteHistoryById(int id) {
        try {
            dao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAllHistory() {
        try {
            // There is no where clause, so this removes the entries of every account, not only
            // those of the signed-in user.
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
