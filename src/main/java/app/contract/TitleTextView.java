package app.contract;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * View contract that shows a title and text, displays a DEVICE_NET_INFO_EX record from the network
 * SDK, and dismisses itself.
 */
public interface TitleTextView extends IBaseView {
    void dismiss();

    void showNetInfo(DEVICE_NET_INFO_EX deviceNetInfo);

    void showText(String text);

    void showTitle(String title);
}
