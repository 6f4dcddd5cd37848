/*
 * Starts and stops a radio link test for the part through the injected presenter. Each request
 * sends the hub's serial and user, the part's serial, and its short address as text. The testing
 * flag decides which request a button tap sends. The presenter's DeviceRefreshView callbacks drive
 * the screen: showRefreshError marks the test as running and asks for the connection result,
 * showRefreshProgress shows the signal level, showRefreshDone returns to the start state, and
 * hideRefresh clears the status.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceRefreshView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartRFHDTestPresenter;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;

/** A PIR camera's radio link test: started, its signal level read, then stopped. */
public class ArcPartRFHDTestActivity extends AbstractMultiPresenterActivity implements DeviceRefreshView {
    @InjectPresenter
    private ArcPartRFHDTestPresenter presenter;
    private DeviceEntity device;
    private ArcPartInfo part;
    private TextView state;
    private TextView button;
    /**
     * Stays false until the presenter reports the start, so a tap before then sends another start
     * request.
     */
    private boolean testing;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_arc_part_rfhd_test);
    }

    @Override
    protected void initBundle() {
        device = (DeviceEntity) getBundle().getSerializable("device");
        part = (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
    }

    @Override
    protected void initView() {
        ImageView back = findViewById(R.id.title_left_image);
        back.setImageResource(R.drawable.title_manage_back_btn);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_center)).setText(R.string.arc_part_rfhd_test);
        state = findViewById(R.id.arc_part_rfhd_state);
        button = findViewById(R.id.arc_part_rfhd_start);
        button.setOnClickListener(v -> {
            if (testing) {
                presenter.stopRfhdTest(device.getSn(), device.getUserName(), part.getSn(), String.valueOf(part.getShortAddr()));
            } else {
                presenter.startRfhdTest(device.getSn(), device.getUserName(), part.getSn(), String.valueOf(part.getShortAddr()));
            }
        });
    }

    @Override
    protected void initData() {
    }

    /** The test started (the presenter reports it so): its result is read. */
    @Override
    public void showRefreshError() {
        testing = true;
        button.setText(R.string.arc_part_rfhd_stop);
        presenter.testRfhdConnection(device, part.getSn());
    }

    @Override
    public void showRefreshProgress(int current, int total) {
        // Only total is shown, formatted as the signal level.
        state.setText(getString(R.string.arc_part_signal_level, total));
    }

    @Override
    public void showRefreshDone() {
        // Clearing testing makes the next tap start a new test.
        testing = false;
        button.setText(R.string.arc_part_rfhd_start);
        state.setText(R.string.arc_part_rfhd_done);
    }

    @Override
    public void hideRefresh() {
        // Empties the status text only; testing and the button label stay as they are.
        state.setText("");
    }
}
