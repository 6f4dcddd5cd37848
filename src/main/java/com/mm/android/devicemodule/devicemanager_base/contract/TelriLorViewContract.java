/*
 * applyFaultConfig hands over the whole fault bean that was read. toggleFaultSwitch names only the
 * catalog whose switch changes, not its new value.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.telrilor.TelriLorFaultBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

/** Shows an alarm hub's fault detection, and flips one switch once its change was stored. */
public interface TelriLorViewContract extends IBaseView {
    void toggleFaultSwitch(String faultCfgCatalog);

    void applyFaultConfig(TelriLorFaultBean telriLorFaultBean);
}
