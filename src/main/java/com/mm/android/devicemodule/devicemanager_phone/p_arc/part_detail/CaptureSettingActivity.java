/*
 * Edits a PIR camera part's snapshot number, snapshot times and alarm interval, and saves them
 * through ArcPartCaptureSettingPresenter. initBundle takes the hub and the ArcPartInfo, initView
 * finds the three fields, and initData fills them from the part, so it needs both to have run
 * first. save parses the fields, writes them into that same part and sends it. showEmptyMessage,
 * the presenter's success call, posts the part's capture values on EventBus and closes the page.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.EmptyStateView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartCaptureSettingPresenter;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;

import org.greenrobot.eventbus.EventBus;

/** A PIR camera's snapshots on alarm: how many pictures, how many times, and the seconds between alarms. */
public class CaptureSettingActivity extends AbstractMultiPresenterActivity implements EmptyStateView {
    @InjectPresenter
    private ArcPartCaptureSettingPresenter presenter;
    private DeviceEntity device;
    private ArcPartInfo part;
    private EditText number;
    private EditText times;
    private EditText interval;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_arc_part_capture);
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
        ((TextView) findViewById(R.id.title_center)).setText(R.string.arc_part_capture);
        TextView save = findViewById(R.id.title_right_text);
        save.setText(R.string.common_save);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(v -> save());
        number = findViewById(R.id.arc_part_snapshot_number);
        times = findViewById(R.id.arc_part_snapshot_times);
        interval = findViewById(R.id.arc_part_trigger_interval);
    }

    @Override
    protected void initData() {
        number.setText(String.valueOf(part.getSnapshotNumber()));
        times.setText(String.valueOf(part.getSnapshotTimes()));
        interval.setText(String.valueOf(part.getTriggerAlarmInterval()));
    }

    private void save() {
        // All three fields are needed; a single empty field drops the save without a message.
        if (TextUtils.isEmpty(number.getText()) || TextUtils.isEmpty(times.getText()) || TextUtils.isEmpty(interval.getText())) {
            return;
        }
        int snapshotNumber;
        int snapshotTimes;
        int alarmInterval;
        // Each field must parse as an int; a fraction such as "1.5" or a number above
        // Integer.MAX_VALUE throws NumberFormatException, and nothing is sent.
        try {
            snapshotNumber = Integer.parseInt(number.getText().toString());
            snapshotTimes = Integer.parseInt(times.getText().toString());
            alarmInterval = Integer.parseInt(interval.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // The part is edited before the hub answers, so a failed save leaves these values in this
        // screen's part.
        part.setSnapshotNumber(snapshotNumber);
        part.setSnapshotTimes(snapshotTimes);
        part.setTriggerAlarmInterval(alarmInterval);
        // The whole edited part goes to the presenter together with the hub's login and the part's
        // serial.
        presenter.saveCaptureSetting(device.getSn(), device.getUserName(), device.getRealPwd(), part.getSn(), part);
    }

    /** The hub took the snapshot settings (the presenter reports it so). */
    @Override
    public void showEmptyMessage() {
        Bundle bundle = new Bundle();
        // The resolution name is not edited here; it is passed on as the bundle gave it, so
        // listeners get the full capture setting in one event.
        bundle.putString("snap_shot_resolution_name", part.getSnapshotResolutionName());
        bundle.putInt("snap_shot_number", part.getSnapshotNumber());
        bundle.putInt("snap_shot_times", part.getSnapshotTimes());
        bundle.putInt("trigger", part.getTriggerAlarmInterval());
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_pircam_capture", bundle));
        // The page closes only here, so it stays open until the save is confirmed.
        finish();
    }
}
