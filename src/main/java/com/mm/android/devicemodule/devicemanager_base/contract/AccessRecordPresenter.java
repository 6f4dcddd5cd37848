/*
 * Extends IBasePresenter with calls that take RecordGroup lists and an int index, return an int
 * record count and clear the record list.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.RecordGroup;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface AccessRecordPresenter extends IBasePresenter {
    void clearRecordList();

    int getRecordCount();

    void setRecordIndex(int index);

    void showRecordGroups(List<RecordGroup> list);
}
