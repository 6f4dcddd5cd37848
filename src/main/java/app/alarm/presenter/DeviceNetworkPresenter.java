/*
 * Shows or hides the view's loading state depending on whether Wi-Fi is connected, and on cancel
 * shows the device info string from DeviceAddHelper as a message. init is the only method that
 * checks the network.
 */
package app.alarm.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.contract.InitPresenter;
import app.contract.MessageLoadingView;
import app.device.add.helper.DeviceAddHelper;

public class DeviceNetworkPresenter<T extends MessageLoadingView> extends BasePresenter<T> implements InitPresenter {

    public DeviceNetworkPresenter(T view) {
        super(view);
    }

    /**
     * Only the CONNECTED state counts, so Wi-Fi that is still connecting leads init to show
     * loading.
     */
    private boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;
    }

    @Override
    public void cancel() {
        String deviceType = DeviceAddHelper.getDeviceInfo().commitDeviceInfo();
        // Only cancel checks mView for null; init calls the view directly.
        if (mView != null) {
            mView.get().showMessage(deviceType);
        }
    }

    @Override
    public void init(Context context) {
        if (isWifiConnected(context)) {
            mView.get().hideLoading();
        } else {
            mView.get().showLoading();
        }
    }
}
