/*
 * Reuses the pick-list layout. The presenter owns the area list, and this screen copies it into
 * the adapter each time showSelectedArea is called. List taps and the pair button go back to the
 * presenter, and the screen ends through onBindSuccess.
 */
package com.mm.android.deviceaddphone.p_arc;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.ArrayList;

import app.alarm.presenter.DeviceAreaPresenter;
import app.contract.DeviceAreaView;
import app.contract.RoomPresenter;
import app.device.add.helper.DeviceAddHelper;

/**
 * The alarm hub's enabled areas, the first (or the hub's target area, "arcTargetArea") chosen;
 * "Pair" pairs the detector (by its serial number) into the chosen area and ends the add
 * (RESULT_OK).
 */
public class DeviceAreaActivity extends BaseMvpActivity<RoomPresenter> implements DeviceAreaView {
    private ArrayAdapter<String> adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_device_list_pick);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DeviceAreaPresenter<>(this, this);
    }

    @Override
    protected void initView() {
        ListView list = findViewById(R.id.lv_pick);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        // The position indexes getRooms directly, which works because showSelectedArea adds the
        // names in that list's order.
        list.setOnItemClickListener((parent, view, position, id) -> mPresenter.selectRoom(mPresenter.getRooms().get(position)));
        Button pair = findViewById(R.id.btn_pick);
        pair.setText(R.string.device_add_pair);
        pair.setVisibility(android.view.View.VISIBLE);
        // The serial number is read from the shared add session when the button is tapped, not
        // when the screen opens.
        pair.setOnClickListener(v -> mPresenter.setSearch(DeviceAddHelper.getDeviceInfo().getDetectorSn()));
    }

    @Override
    protected void initData() {
        // The bundle, which may hold the target area, is handed over before the rooms are loaded.
        mPresenter.dispatchBundleData(bundle);
        mPresenter.loadRooms();
    }

    @Override
    public void showSelectedArea(String name) {
        ((TextView) findViewById(R.id.tv_pick_title)).setText(getString(R.string.device_add_area, name));
        // The whole list is rebuilt on each call, so it matches the presenter's current rooms.
        adapter.clear();
        for (AreaRoomBean area : mPresenter.getRooms()) {
            adapter.add(area.getName());
        }
    }

    @Override
    public void onBindSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
