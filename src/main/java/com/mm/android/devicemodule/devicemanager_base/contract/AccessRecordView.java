/*
 * Extends IBaseView with void callbacks for an empty state, an int total and
 * AccessControlOpenRecord lists; the two list callbacks take the same types, a list plus a long
 * time.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AccessRecordView extends IBaseView {
    void showNoRecords();

    void showRecordCount(int total);

    void showRecordPage(List<AccessControlOpenRecord> accessControlOpenRecordList, long time);

    void showRecordsAfter(List<AccessControlOpenRecord> records, long time);
}
