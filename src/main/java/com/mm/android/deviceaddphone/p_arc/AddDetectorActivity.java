/*
 * Entry screen of detector pairing, and owner of the helpers that every later step shares. next
 * starts each step for a result under one request code. endedByNextStep passes a RESULT_OK back
 * down, so when the area or cancel-pair screen ends the add, each screen below it closes with
 * RESULT_OK in turn. The presenter picks the next step through the view callbacks, and the hub
 * shown is read from DeviceAddHelper's session data.
 */
package com.mm.android.deviceaddphone.p_arc;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.alarm.presenter.AddDetectorPresenter;
import app.contract.AddDetectorContract;
import app.contract.AddDetectorView;
import app.device.add.helper.DeviceAddHelper;

/**
 * The detector being added (from the add session: its model and serial number) and the alarm hub it
 * goes to. Without a hub yet, "Next" has one chosen; with one, it checks the hub has room and that
 * none of its areas is armed, then pairs the detector straight away (older hubs) or has its area
 * chosen. The add ends (RESULT_OK) when a later step does.
 */
public class AddDetectorActivity extends BaseMvpActivity<AddDetectorContract> implements AddDetectorView {
    /**
     * One request code for every step started by next, so endedByNextStep recognises the result of
     * any of them.
     */
    private static final int REQUEST_NEXT = 1;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_add_detector);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddDetectorPresenter<>(this, this);
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_detector_next).setOnClickListener(v -> {
            // Example: with no hub in the session the hub list opens; with a hub and room left,
            // the areas are checked; with the limit reached the click does nothing here.
            if (!mPresenter.hasDevice()) {
                next(this, ArcDeviceActivity.class);
            } else if (!mPresenter.isDetectorLimitReached()) {
                mPresenter.checkAreaRooms();
            }
        });
    }

    @Override
    protected void initData() {
        // The start data is handed to the presenter; nothing else is loaded here.
        mPresenter.dispatchBundleData(bundle);
    }

    @Override
    public void showDetectorInfo(String name, String sn, int image) {
        ((TextView) findViewById(R.id.tv_detector_name)).setText(name);
        ((TextView) findViewById(R.id.tv_detector_sn)).setText(sn);
        ((ImageView) findViewById(R.id.iv_detector)).setImageResource(image);
    }

    @Override
    public void showArcDeviceExists(boolean exists) {
        // The hub comes from the shared add session, not from the bundle, so a hub chosen on a
        // later screen shows up here too.
        DeviceEntity hub = DeviceAddHelper.getDeviceInfo().getDeviceEntity();
        TextView hubView = findViewById(R.id.tv_detector_hub);
        if (hub != null) {
            hubView.setText(hub.getDeviceName());
        } else {
            hubView.setText(exists ? R.string.device_add_choose_hub : R.string.device_add_no_hub);
        }
        // Enabled when a hub is set or there are hubs to choose; e.g. hub null and exists false
        // gives the "no hub" text and a disabled button.
        findViewById(R.id.btn_detector_next).setEnabled(hub != null || exists);
    }

    @Override
    public void onGatewayReady() {
        next(this, DeviceAreaActivity.class);
    }

    @Override
    public void goToNextStep() {
        next(this, DeviceAreaActivity.class);
    }

    @Override
    public void onPairingStarted() {
        next(this, CancelPairActivity.class);
    }

    /** A pairing screen's next step, with what the screen was started with (the hub's target area). */
    static void next(Activity screen, Class<? extends Activity> step) {
        Intent intent = new Intent(screen, step);
        // Extras are copied only when there are some; a screen started without extras passes none
        // on.
        if (screen.getIntent().getExtras() != null) {
            intent.putExtras(screen.getIntent().getExtras());
        }
        screen.startActivityForResult(intent, REQUEST_NEXT);
    }

    /** A later step that ended the add (RESULT_OK) ends the pairing screen too; true then. */
    static boolean endedByNextStep(Activity screen, int requestCode, int resultCode) {
        // Any other code or result, such as RESULT_CANCELED from back or cancel, leaves the screen
        // open and returns false.
        if (requestCode == REQUEST_NEXT && resultCode == Activity.RESULT_OK) {
            screen.setResult(Activity.RESULT_OK);
            screen.finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A step that came back without ending the add re-enables Next with exists true; results
        // for other request codes are left alone.
        if (!endedByNextStep(this, requestCode, resultCode) && requestCode == REQUEST_NEXT) {
            showArcDeviceExists(true);
        }
    }
}
