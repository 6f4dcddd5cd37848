/*
 * Edits a part's over-temperature alarm and saves it through ArcPartTempAlarmPresenter. initBundle
 * takes the hub and the ArcPartInfo from the bundle, initView wires the switch and both limit
 * fields, and initData fills them from the part, so it needs both to have run first. save parses
 * the fields, writes them into that same part object and hands it to the presenter. When the
 * presenter reports success, showTempAlarmSaved posts the values now held in the part on EventBus
 * and closes the page.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.ArcPartTempAlarmView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartTempAlarmPresenter;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;

import org.greenrobot.eventbus.EventBus;

/** A part's temperature alarm: on or off, and the lower and upper limit (°C) it alarms outside. */
public class ArcPartTempAlarmActivity extends AbstractMultiPresenterActivity implements ArcPartTempAlarmView {
    @InjectPresenter
    private ArcPartTempAlarmPresenter presenter;
    private DeviceEntity device;
    private ArcPartInfo part;
    private View enable;
    private EditText lower;
    private EditText upper;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_arc_part_temp_alarm);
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
        ((TextView) findViewById(R.id.title_center)).setText(R.string.arc_part_temp_alarm);
        TextView save = findViewById(R.id.title_right_text);
        save.setText(R.string.common_save);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(v -> save());
        enable = findViewById(R.id.arc_part_iv_temp_alarm_switch);
        // A tap only flips the view's selected state; nothing is sent until Save, which reads
        // isSelected.
        enable.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        lower = findViewById(R.id.arc_part_temp_lower);
        upper = findViewById(R.id.arc_part_temp_upper);
    }

    @Override
    protected void initData() {
        enable.setSelected(part.getOverTemperatureAlarmEnable());
        // The fields show the part's limits as text, and save reads them back from that text.
        lower.setText(String.valueOf(part.getOverTemperatureAlarmLowerLimit()));
        upper.setText(String.valueOf(part.getOverTemperatureAlarmUpperLimit()));
    }

    private void save() {
        // An empty field ends the save silently, with no message and no request.
        if (TextUtils.isEmpty(lower.getText()) || TextUtils.isEmpty(upper.getText())) {
            return;
        }
        double lowerLimit;
        double upperLimit;
        // Both limits must parse as doubles; text such as "-" or "." throws NumberFormatException
        // and the save is dropped, again without a message.
        try {
            lowerLimit = Double.parseDouble(lower.getText().toString());
            upperLimit = Double.parseDouble(upper.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // The part is changed before the hub answers, so after a failed save this screen's part
        // already holds the new values.
        part.setOverTemperatureAlarmEnable(enable.isSelected());
        part.setOverTemperatureAlarmLowerLimit(lowerLimit);
        part.setOverTemperatureAlarmUpperLimit(upperLimit);
        // The presenter gets the hub's login and the part's serial together with the whole edited
        // part.
        presenter.saveTempAlarm(device.getSn(), device.getUserName(), device.getRealPwd(), part.getSn(), part);
    }

    @Override
    public void showTempAlarmSaved() {
        // The event carries the values now in the part under these keys, so listeners get what was
        // saved without reloading it.
        Bundle bundle = new Bundle();
        bundle.putBoolean("temp_alarm_enable", part.getOverTemperatureAlarmEnable());
        bundle.putDouble("temp_alarm_lower", part.getOverTemperatureAlarmLowerLimit());
        bundle.putDouble("temp_alarm_upper", part.getOverTemperatureAlarmUpperLimit());
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_pircam_temp_alarm", bundle));
        // The page closes only here, so it stays open until the save is confirmed.
        finish();
    }
}
