/*
 * Extends IBaseView with loading, empty, error, tip and record-list callbacks.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.RecordItem;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface RecordListView extends IBaseView {
    void setRecordLoading(boolean isLoading);

    void showRecordEmpty();

    void showRecordError(int code, String msg);

    void showRecordTip(String tip);

    /**
     * The bounded wildcard lets callers pass a List of any RecordItem subtype, and each batch
     * carries a hasMore flag.
     */
    void showRecords(List<? extends RecordItem> records, boolean hasMore);
}
