/*
 * Cancels an in-progress pairing for the entity stored in the shared
 * DeviceAddHelper.getDeviceInfo(), using the local password kept there. The service call runs on
 * an RxThread and posts what 1 with a Boolean. On the main thread the handler hides the dialog,
 * shows a toast only on failure or error, and then always calls onCancelPairFinished.
 */
package app.alarm.presenter;

import android.content.Context;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.R;
import app.contract.CancelPairContract;
import app.contract.CancelPairView;
import app.device.add.helper.DeviceAddHelper;
import app.manager.Providers;

public class CancelPairPresenter<T extends CancelPairView> extends BasePresenter<T> implements CancelPairContract {
    private Context context;

    public CancelPairPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void cancelPair() {
        this.mView.get().showProgressDialog(R.string.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message message) {
                (CancelPairPresenter.this.mView.get()).hideProgressDialog();
                // A successful cancel shows nothing. A false result or an error of any other what
                // shows a toast, then falls through to the finish call.
                if (message.what == 1) {
                    Boolean cancelled = (Boolean) message.obj;
                    if (!cancelled) {
                        (CancelPairPresenter.this.mView.get()).showToastInfo(R.string.cancel_pair_failed, 0);
                    }
                } else {
                    (CancelPairPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj, CancelPairPresenter.this.context, new int[0]), 0);
                }
                (CancelPairPresenter.this.mView.get()).onCancelPairFinished();

            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String deviceSN = DeviceAddHelper.getDeviceInfo().getDeviceEntity().getSn();
                String deviceUsername = DeviceAddHelper.getDeviceInfo().getDeviceEntity().getUserName();
                String devicePassword = DeviceAddHelper.getDeviceInfo().getDeviceEntity().getRealPwd();
                String localPassword = DeviceAddHelper.getDeviceInfo().getLocalPassword();
                boolean cancelled = Providers.getSaasProvider().cancelPair(deviceSN, deviceUsername, devicePassword, localPassword, 15000);
                lcBusinessHandler.obtainMessage(1, cancelled).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(baseRxOnSubscribe);
    }
}
