/*
 * Lazily creates one shared EventRepository, backed by an EventBeanDao built from the
 * ContextHolder context, and forwards save, group query and delete calls to it unchanged.
 */
package com.mm.android.eventcollectionmodule.JJEvent.dao;

import android.accounts.AccountManager;

import com.mm.android.eventcollectionmodule.JJEvent.bean.EventBean;

import app.shared.core.support.util.ContextHolder;

import java.util.List;

public class EventRepository {
    private EventBeanDao  beanDao  ;
    private static volatile EventRepository instance = null;

    private EventRepository() {
        beanDao = new EventBeanDao(ContextHolder.getContext());
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
     */
    public static EventRepository getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new EventRepository();
                }
            }
        }
        return instance;
    }

    public boolean save(EventBean bean){
        return beanDao.save(bean);
    }

    public List<EventBean> queryByGroup(long limit, String groupType){
      return   beanDao.queryByGroup(limit, groupType);
    }

    public void delete(List<EventBean> list){
        beanDao.deleteByIds(list);
    }

}
