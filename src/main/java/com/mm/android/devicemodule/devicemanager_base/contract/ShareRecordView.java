/*
 * Extends IBaseView with a loading flag, an empty state, three String message callbacks for error,
 * prompt and warning, and a ShareItem list with a hasMore flag.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.ShareItem;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ShareRecordView extends IBaseView {
    void setShareLoading(boolean isLoading);

    void showShareEmpty();

    void showShareError(String msg);

    void showSharePrompt(String msg);

    void showShareWarning(String msg);

    void showShareList(List<ShareItem> list, boolean hasMore);
}
