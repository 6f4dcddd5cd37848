/*
 * View contract for CMS information: the start and end of loading, an enabled flag, a button
 * element, a count, an index and the CMSInfo itself.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface CmsView extends IBaseView {

    void hideCmsLoading();

    void setCmsEnabled(boolean enabled);

    void showCmsButton(ButtonElement button);

    void showCmsCount(int count);

    void showCmsIndex(int index);

    void showCmsInfo(CMSInfo info);

    void showCmsLoading();
}
