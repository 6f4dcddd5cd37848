/*
 * Callbacks that hand the screen a link warning bean that was read and the device caps, plus one
 * with no data that closes the page.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.telrilor.LinkWarnBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

/** Shows an alarm hub's link warning and caps; closes once the warning was saved. */
public interface DeviceView extends IBaseView {
    void closePage();

    void applyLinkWarnConfig(LinkWarnBean linkWarnBean);

    void applyDeviceCaps(DeviceCaps deviceCaps);
}
