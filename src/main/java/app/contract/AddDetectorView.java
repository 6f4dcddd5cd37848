/*
 * Callbacks that the add-detector presenter drives; showDetectorInfo takes its image as an int
 * rather than a bitmap or a path.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/** The detector being added (name, serial number, picture), the hubs it can go to and the next step. */
public interface AddDetectorView extends IBaseView {
    void showDetectorInfo(String name, String sn, int image);

    void showArcDeviceExists(boolean exists);

    void onGatewayReady();

    void onPairingStarted();

    void goToNextStep();
}
