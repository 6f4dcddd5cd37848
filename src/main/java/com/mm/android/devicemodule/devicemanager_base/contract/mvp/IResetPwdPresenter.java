package com.mm.android.devicemodule.devicemanager_base.contract.mvp;

import com.mm.android.devicemodule.devicemanager_base.contract.ResetPwdPresenter;

/**
 * The device password reset presenter under the name mvp.presenter.ResetPwdPresenter implements;
 * the same three calls as contract.ResetPwdPresenter.
 */
public interface IResetPwdPresenter extends ResetPwdPresenter {
}
