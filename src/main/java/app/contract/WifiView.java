/*
 * View callbacks the Wi-Fi step drives: tip visibility as an int, the SSID text, and readiness.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/** The phone's Wi-Fi as the add flow shows it. */
public interface WifiView extends IBaseView {
    void setWifiTipVisibility(int visibility);

    void showWifiSsid(String ssid);

    void onWifiReady();
}
