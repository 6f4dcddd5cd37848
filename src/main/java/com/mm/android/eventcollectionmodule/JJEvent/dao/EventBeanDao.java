/*
 * Stores, queries and deletes EventBean rows through an ORMLite Dao taken from the shared
 * DatabaseHelper. save inserts one row, queryByGroup reads one groupType's rows in ascending id
 * order up to a limit, and deleteByIds removes rows by id. SQL failures are printed and turned
 * into false or an empty list instead of being thrown.
 */
package com.mm.android.eventcollectionmodule.JJEvent.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;
import com.mm.android.eventcollectionmodule.JJEvent.bean.EventBean;

import app.shared.core.support.util.DatabaseHelper;
import app.shared.core.support.util.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

class EventBeanDao extends  BaseDao<EventBean> {
    public EventBeanDao(Context context) {
        super(context);
        // getDao reads dbHelper, so it must be set here before any save, query or delete runs.
        dbHelper = DatabaseHelper.getHelper(mContext);
    }

    public boolean save(EventBean eventBean) {
        try {
            getDao().create(eventBean);
            LogUtil.log("JJEvent-->","save to db success-->" + eventBean.toString());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            String message = e.getMessage();
            // When the table lacks a column, it is dropped and the insert tried once more, but the
            // method still returns false whatever the retry does.
            if (message.contains("no column named")) {   //表缺少字段时删除该表，再重新保存
                try {
                    TableUtils.dropTable(dbHelper.getConnectionSource(), EventBean.class, true);
                    LogUtil.log("JJEvent-->","has no column named,so dropTable");
                    getDao().create(eventBean);
                    LogUtil.log("JJEvent-->","reload : save to db success-->");
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }

            }
            return false;
        }
    }

    @Override
    public Dao<EventBean, Integer> getDao() throws SQLException {
        return (Dao<EventBean, Integer>) dbHelper.getDao(EventBean.class);
    }

    /**
     *  查询某个组的事件，默认升序
     * @param limit
     * @param groupType
     * @return  list
     */
    public List<EventBean> queryByGroup(long limit,String groupType) {
        try {
            QueryBuilder<EventBean, Integer> queryBuilder = getDao().queryBuilder();
            // The limit applies after the groupType filter and ascending id sort, so a limit of 50
            // returns that group's 50 lowest ids.
            queryBuilder.orderBy( "id", true).limit(limit).where().eq("groupType", groupType);
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
    /**
     * 批量删除
     * @param data
     * @return void
     */
    public void deleteByIds(List<EventBean> data) {
        // Null or empty input returns before the database is touched.
        if (data ==null || data.size() == 0) return;
        try {
            List<Long> ids = new ArrayList<>();
            for (EventBean bean:data) {
                ids.add(bean.getId());
            }
            DeleteBuilder<EventBean, Integer> deleteBuilder = getDao().deleteBuilder();
            // A single IN clause deletes all listed ids at once; ids no longer in the table simply
            // match nothing.
            deleteBuilder.where().in("id",ids);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
