/*
 * View contract with one success callback that takes an untyped Object result.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SuccessView extends IBaseView {

    void success(Object object);
}
