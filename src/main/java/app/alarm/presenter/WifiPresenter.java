/*
 * Manages the Wi-Fi step of adding a device: it shows the connected SSID, checks that Wi-Fi is
 * connected before continuing, and hides the Wi-Fi tip for two part types. A main-looper Handler
 * retries the SSID read every 500 ms while the system reports it as unknown. The network receiver
 * is registered with a context, and each connectivity broadcast refreshes the SSID again.
 * unregisterNetworkReceiver clears any pending retry as well as the receiver.
 */
package app.alarm.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mm.android.mobilecommon.broadcast.NetworkChangeReceiver;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.R;
import app.contract.WifiContract;
import app.contract.WifiView;
import app.device.add.helper.DeviceAddHelper;

public class WifiPresenter<T extends WifiView> extends BasePresenter<T> implements WifiContract, NetworkChangeReceiver.NetworkChangeListener {
    private Context context;
    /**
     * This handler holds only the pending SSID retry, so clearing all its callbacks cancels that
     * retry.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public WifiPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * Besides returning the state, it shows the no-Wi-Fi toast when the result is false.
     */
    private boolean isWifiConnected(){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() ==
                NetworkInfo.State.CONNECTED) {
            return true;
        }
        mView.get().showToastInfo(R.string.smartconfig_msg_no_wifi, 0);
        return false;
    }

    @Override
    public void checkWifiTip() {
        String mDeviceType = DeviceAddHelper.getDeviceInfo().getDeviceType();
        // The tip is only ever hidden here, never made visible again.
        if (mDeviceType.contains(DeviceAddHelper.HIDE_WIFI_TIP_TYPE) || mDeviceType.contains(DeviceAddHelper.HIDE_WIFI_TIP_OTHER_TYPE)) {
            mView.get().setWifiTipVisibility(View.GONE);
        }
    }

    @Override
    public void refreshWifiSsid() {
        refreshWifiSsid(false);
    }

    // A retry keeps reading, so the SSID shows once location is on, without repeating the GPS toast.
    private void refreshWifiSsid(boolean retry) {
        // Removing pending callbacks first keeps at most one retry queued, even when network
        // changes and retries overlap.
        this.handler.removeCallbacksAndMessages(null);
        LocationManager locationManager;
        // On API 27 and later, GPS being off only produces a toast. The SSID read still goes
        // ahead.
        if (Build.VERSION.SDK_INT >= 27 && !(locationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (!retry) {
                (this.mView.get()).showToastInfo(R.string.add_device_gps_tips, 0);
            }
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // When Wi-Fi is not connected, the view is not updated and no retry is queued, so any
        // retry loop stops here.
        if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() != NetworkInfo.State.CONNECTED) {
            return;
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wi = wifiManager.getConnectionInfo();
        String ssid = "";
        if (wi != null) {
            // The system wraps the SSID in quotes, and every quote character is removed. A null
            // connection info leaves ssid empty, and that empty value is shown.
            ssid = wi.getSSID().replaceAll("\"", "");
        }
        // The unknown SSID placeholder triggers the retry loop. It keeps going every 500 ms until
        // a real name is read, Wi-Fi drops, or unregisterNetworkReceiver clears it.
        if (!"<unknown ssid>".equals(ssid)) {
            this.mView.get().showWifiSsid(ssid);
        } else {
            // The SSID is not readable yet, try again shortly
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WifiPresenter.this.refreshWifiSsid(true);
                }
            }, 500L);
        }
    }

    @Override
    public void next() {
        if (!isWifiConnected()){
            return;
        }
        this.mView.get().onWifiReady();
    }

    @Override
    public void onNetworkChange() {
        refreshWifiSsid();
    }

    private NetworkChangeReceiver networkReceiver;

    @Override
    public void registerNetworkReceiver(Context mContext) {
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(networkReceiver, intentFilter);
        networkReceiver.setNetworkChangeListener(this);
    }

    @Override
    public void unregisterNetworkReceiver(Context mContext) {
        // Pending retries are cleared even when the context is null, but the receiver is only
        // unregistered with a non-null context.
        this.handler.removeCallbacksAndMessages(null);
        if (mContext != null) {
            mContext.unregisterReceiver(networkReceiver);
            networkReceiver.setNetworkChangeListener(null);
        }
    }
}
