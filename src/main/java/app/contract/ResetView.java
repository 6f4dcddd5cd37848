/*
 * View contract for a stepwise reset screen: it shows an integer step, text, a hint and a reset
 * state, displays a DEVICE_NET_INFO_EX record, and dismisses itself.
 */
package app.contract;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ResetView extends IBaseView {
    void showStep(int step);

    void showText(String text);

    void showReset();

    void showHint(String hint);

    void showNetInfo(DEVICE_NET_INFO_EX deviceNetInfo);

    void dismiss();
}
