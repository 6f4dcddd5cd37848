/*
 * View half of hub choice. It receives the hubs as DeviceEntity objects, the type that the
 * presenter's addDevice accepts, and has three no-argument callbacks for the later steps.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/** The account's alarm hubs, and what follows the choice of one. */
public interface ArcDeviceView extends IBaseView {
    void showArcDevices(List<DeviceEntity> hubs);

    void onPairSuccess();

    void onDeviceVerified();

    void gotoNextStep();
}
