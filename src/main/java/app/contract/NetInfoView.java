/*
 * View contract that shows loading or connecting states and displays a DEVICE_NET_INFO_EX record
 * from the network SDK.
 */
package app.contract;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface NetInfoView extends IBaseView {
    void showConnecting();

    void showLoading();

    void showNetInfo(DEVICE_NET_INFO_EX deviceNetInfoEx);
}
