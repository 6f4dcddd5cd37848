/*
 * Shows a keypad's emergency switch and press count as the presenter reports them, and turns taps
 * into presenter requests. initData asks the injected presenter to load the state for the part.
 * The answer arrives through the DeviceNetworkView callbacks: state drives the switch and type
 * drives the press count. Taps never change the views themselves; they only ask for the opposite
 * value, and the display changes when the presenter calls back.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceNetworkView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartEmergencyPresenter;
import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;

/** A keypad's emergency alarm: whether its emergency keys raise an alarm, and on one press or two. */
public class ArcPartKeyboardAlarmActivity extends AbstractMultiPresenterActivity implements DeviceNetworkView {
    @InjectPresenter
    private ArcPartEmergencyPresenter presenter;
    private DeviceEntity device;
    private ArcPartInfo part;
    private View enable;
    private TextView presses;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_arc_part_keyboard_alarm);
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
        ((TextView) findViewById(R.id.title_center)).setText(R.string.arc_part_keyboard_alarm);
        enable = findViewById(R.id.arc_part_iv_emergency_switch);
        presses = findViewById(R.id.arc_part_tv_emergency_presses);
        // The switch asks for 0 when it shows on and 1 when it shows off, the opposite of how it
        // currently looks.
        enable.setOnClickListener(v -> presenter.setEmergencyState(device.getSn(), device.getUserName(), device.getRealPwd(), part.getSn(), v.isSelected() ? 0 : 1));
        // The press count is read from the view's tag. A tag of 1 (two presses) asks for 0; any
        // other tag, including none before the first load, asks for 1.
        findViewById(R.id.arc_part_ll_emergency_presses).setOnClickListener(v ->
                presenter.setEmergencyLevel(device.getSn(), device.getUserName(), device.getRealPwd(), part.getSn(), Integer.valueOf(1).equals(presses.getTag()) ? 0 : 1));
    }

    @Override
    protected void initData() {
        presenter.loadEmergencyNetwork(part.getSn(), true);
    }

    @Override
    public void showNetworkInfo(DeviceNetworkInfo info) {
        showNetworkState(info.getState());
        showNetworkType(info.getType());
    }

    @Override
    public void showNetworkState(int state) {
        enable.setSelected(state == 1);
    }

    /** 1: two presses raise the alarm, 0: one. */
    @Override
    public void showNetworkType(int type) {
        // The tag keeps the raw type so a tap can work out the opposite value without reading the
        // text.
        presses.setTag(type);
        presses.setText(type == 1 ? R.string.arc_part_two_presses : R.string.arc_part_one_press);
    }
}
