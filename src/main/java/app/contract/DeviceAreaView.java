/*
 * View callbacks for showing the chosen area's name and for reporting that a bind succeeded.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/** The alarm hub's areas, the one chosen for the detector, and the detector paired into it. */
public interface DeviceAreaView extends IBaseView {
    void showSelectedArea(String name);

    void onBindSuccess();
}
