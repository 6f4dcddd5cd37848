/*
 * Extends IBaseView with callbacks that take one SolarIPCStorage, a list of them, or a success
 * flag with a message, plus a call that dismisses a dialog.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface SolarStorageView extends IBaseView {
    void dismissStorageDialog();

    void showStorage(SolarIPCStorage storage);

    void showStorageDetail(SolarIPCStorage storage);

    void showStorageList(List<SolarIPCStorage> list);

    void showStorageResult(boolean success, String message);
}
