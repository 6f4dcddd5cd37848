package app.contract;

import com.company.NetSDK.NET_OUT_WLAN_ACCESSPOINT;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.buss.commonmodule.device.WlanInfo;

import java.util.List;

/**
 * Presenter contract for wireless setup: it scans and refreshes a WlanInfo list, connects by list
 * position, reports the connection state, and returns a NET_OUT_WLAN_ACCESSPOINT access-point
 * record.
 */
public interface WlanPresenter extends IBasePresenter {
    void connect(int position);

    NET_OUT_WLAN_ACCESSPOINT getAccessPoint();

    List<WlanInfo> getWlanList();

    boolean isConnected();

    void refresh();

    void scan();
}
