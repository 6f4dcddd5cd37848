/*
 * Runs a device's password-reset flows for a ResetPwdView. Each public method builds an
 * LCBusinessHandler that maps the worker's message code to view calls. It then hands a
 * BaseRxOnSubscribe task to one shared RxThread. resetPassword and verifyResetInfo go through the
 * SaaS provider, while resetPasswordWithCode fills NetSDK's NET_IN_RESET_PWD structure and calls
 * INetSDK.ResetPwd directly. Every task posts what 1 for a true result and what 2 otherwise, and
 * every handler returns early once the view is gone.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;

import app.manager.Providers;
import app.base.common.resources.StringRes;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_RESET_PWD;
import com.company.NetSDK.NET_OUT_RESET_PWD;
import com.mm.android.devicemodule.devicemanager_base.contract.mvp.IResetPwdPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.ResetPwdView;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;

public class ResetPwdPresenter<T extends ResetPwdView> extends BasePresenter<T> implements IResetPwdPresenter {

    private Context context;
    /**
     * Single worker created in the constructor and reused by every call.
     */
    private RxThread rxThread;

    public ResetPwdPresenter(T view, Context context) {
        super(view);
        this.context = context;
        rxThread = new RxThread();
    }

    @Override
    public void resetPassword(NetSDKResetDevicePwdBean resetBean, String result, String username) {
        mView.get().showProgressDialog(StringRes.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                // All UI work is skipped if the view was released before the task finished.
                if (mView == null || mView.get() == null) {
                    return;
                }
                // what 1 passes the original bean and username to showResetResult.
                // hideProgressDialog is called only in the other branch.
                if (msg.what == 1) {
                    mView.get().showResetResult(resetBean, username);
                } else {
                    mView.get().hideProgressDialog();
                    mView.get().showResetSuccess();
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The result string and 15000 go to the provider, and its boolean return picks
                // message 1 or 2.
                if (Providers.getSaasProvider().verifyResetResult(result, 15000)) {
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }
        };
        rxThread.createThread(task);
    }


    @Override
    public void resetPasswordWithCode(NetSDKResetDevicePwdBean resetBean, String newPassword) {
        // No progress dialog is shown in this method, but the handler still calls
        // hideProgressDialog before reporting.
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().showResetError(newPassword);
                } else {
                    mView.get().showResetFailure();
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Each string is copied as bytes in the platform default charset into a fixed
                // array of the input struct. A value whose encoded length exceeds the target array
                // makes System.arraycopy throw.
                NET_IN_RESET_PWD inResetPwd = new NET_IN_RESET_PWD();
                String sdkMMac = resetBean.getDeviceMac();
                System.arraycopy(sdkMMac.getBytes(), 0, inResetPwd.szMac, 0, sdkMMac.getBytes().length);
                // The user name is always the literal admin, not a value taken from the bean.
                System.arraycopy("admin".getBytes(), 0, inResetPwd.szUserName, 0, "admin".getBytes().length);
                System.arraycopy(newPassword.getBytes(), 0, inResetPwd.szPwd, 0, newPassword.getBytes().length);
                // sdkMMac is reused for each source string in turn: the MAC, then the security
                // code, then the phone number.
                sdkMMac = resetBean.getSecurityCode();
                System.arraycopy(sdkMMac.getBytes(), 0, inResetPwd.szSecurity, 0, sdkMMac.getBytes().length);

                inResetPwd.byInitStaus = resetBean.getByInitStaus();
                inResetPwd.byPwdResetWay = resetBean.getByPwdResetWay();

                sdkMMac = resetBean.getSzCellPhone();
                System.arraycopy(sdkMMac.getBytes(), 0, inResetPwd.szContact, 0, sdkMMac.getBytes().length);

                // Flags the copied phone number as contact data to be set along with the password.
                inResetPwd.bSetContact = true;
                NET_OUT_RESET_PWD outResetPwd = new NET_OUT_RESET_PWD();
                // Direct NetSDK call with 10000 and null as its remaining arguments. A false
                // return posts what 2 and is also logged.
                if (INetSDK.ResetPwd(inResetPwd, outResetPwd, 10000, null)) {
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                    LogUtil.i("ResetPwd Failed!");
                }
            }
        };
        rxThread.createThread(task);
    }

    @Override
    public void verifyResetInfo(final String mac, final String securityCode, final String newPassword) {
        mView.get().showProgressDialog(StringRes.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView != null && mView.get() != null) {
                    mView.get().hideProgressDialog();
                    // what 1 follows a true provider result. Otherwise, arg1 equal to 23006 routes
                    // to showResetSuccess and any other code to showResetFailure.
                    if (msg.what == 1) {
                        mView.get().showResetError(newPassword);
                    } else if (msg.arg1 == 23006) {
                        mView.get().showResetSuccess();
                    } else {
                        mView.get().showResetFailure();
                    }
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Provider reset keyed by MAC and security code, with 15000 as the final argument.
                if (Providers.getSaasProvider().resetDevicePwd(mac, securityCode, newPassword, 15000)) {
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }
        };
        rxThread.createThread(task);
    }
}
