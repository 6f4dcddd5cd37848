/*
 * Abstract base of the event DAOs: a subclass is built with a Context, which is stored for it, and
 * each subclass returns its own ORMLite Dao with Integer ids from getDao.
 */
package com.mm.android.eventcollectionmodule.JJEvent.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import app.shared.core.support.util.DatabaseHelper;

import java.sql.SQLException;

/** Base of the event DAOs: the context and database helper, and the typed ORMLite DAO. */
abstract class BaseDao<T> {
    protected Context mContext;
    protected DatabaseHelper dbHelper;

    BaseDao(Context context) {
        mContext = context;
    }

    public abstract Dao<T, Integer> getDao() throws SQLException;
}
