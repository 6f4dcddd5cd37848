/*
 * Lists the hubs the presenter loads and hands the tapped one back to it. The presenter's answer
 * picks the next step through the callbacks. Each step is started with AddDetectorActivity.next,
 * so the start extras and the request code carry through.
 */
package com.mm.android.deviceaddphone.p_arc;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import app.alarm.presenter.ArcDevicePresenter;
import app.contract.ArcDeviceContract;
import app.contract.ArcDeviceView;

/**
 * The account's alarm hubs; tapping one checks the detector's model fits it, it has room and none of
 * its areas is armed, then pairs the detector (older hubs, which then pair by radio and can be
 * cancelled) or has its area chosen. The add ends (RESULT_OK) when a later step does.
 */
public class ArcDeviceActivity extends BaseMvpActivity<ArcDeviceContract> implements ArcDeviceView {
    /**
     * Hubs kept in the same order as the adapter's names, so one list position indexes both.
     */
    private final List<DeviceEntity> hubs = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_device_list_pick);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ArcDevicePresenter<>(this, this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_pick_title)).setText(R.string.device_add_choose_hub);
        ListView list = findViewById(R.id.lv_pick);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        // Example: with hubs [A, B], a tap on position 1 calls addDevice with B.
        list.setOnItemClickListener((parent, view, position, id) -> mPresenter.addDevice(hubs.get(position)));
    }

    @Override
    protected void initData() {
        mPresenter.loadArcDevices();
    }

    @Override
    public void showArcDevices(List<DeviceEntity> arcDevices) {
        // Both lists are cleared and refilled together, so a reload never leaves them out of step.
        hubs.clear();
        hubs.addAll(arcDevices);
        adapter.clear();
        for (DeviceEntity hub : arcDevices) {
            adapter.add(hub.getDeviceName());
        }
    }

    @Override
    public void onPairSuccess() {
        // Unlike the two callbacks below, this one leads to the cancel-pair screen, not the area
        // choice.
        AddDetectorActivity.next(this, CancelPairActivity.class);
    }

    @Override
    public void onDeviceVerified() {
        AddDetectorActivity.next(this, DeviceAreaActivity.class);
    }

    @Override
    public void gotoNextStep() {
        AddDetectorActivity.next(this, DeviceAreaActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from a later step closes this list too; any other result keeps it open so
        // another hub can be picked.
        AddDetectorActivity.endedByNextStep(this, requestCode, resultCode);
    }
}
