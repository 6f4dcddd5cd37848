/*
 * Ring selection page driven by a RingsPresenter. The base activity's init hooks set the layout,
 * build the presenter and wire the title bar and list. They then hand the intent to the presenter
 * and ask it to load rings. The presenter answers through showRings and onRingsSaved, while chosen
 * tracks the ring the save button passes on, set by the list callback and by the checked flag of
 * loaded rings.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.IRingSoundView;
import com.mm.android.devicemodule.devicemanager_base.contract.RingsPresenter;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.RingSoundPresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.RingsAdapter;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rings of the device (extras "device", "devSN"): tapping one plays it on the phone and marks
 * it; saving puts the marked one in use on the device.
 */
public class DeviceRingSoundActivity extends BaseMvpActivity<RingsPresenter> implements IRingSoundView {
    private RingsAdapter adapter;
    /**
     * Null until a ring is tapped or a loaded ring is checked; the save button passes it as it
     * stands, null included.
     */
    private RingsInfo chosen;

    @Override
    protected void initLayout() {
        setContentView(R.layout.device_module_ring_sound);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RingSoundPresenter<>(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_center)).setText(R.string.device_function_ring);
        findViewById(R.id.title_left_image).setBackgroundResource(R.drawable.title_manage_back_btn);
        findViewById(R.id.title_left_image).setOnClickListener(v -> finish());
        TextView save = findViewById(R.id.title_right_text);
        save.setText(R.string.common_save);
        save.setOnClickListener(v -> mPresenter.showRingsInfo(chosen));
        adapter = new RingsAdapter(this, R.layout.device_module_ringtone_item, ring -> {
            chosen = ring;
            mPresenter.saveRingsInfo(ring);
        });
        ((ListView) findViewById(R.id.ring_list)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        // The device is read only after dispatchIntentData has run. With no device the adapter's
        // selected index is left untouched.
        if (mPresenter.getDevice() != null) {
            adapter.setSelectedIndex(mPresenter.getDevice().getDeviceType());
        }
        mPresenter.loadRings();
    }

    @Override
    public void showRings(List<RingsInfo> rings) {
        // A null list becomes an empty one, so the adapter never receives null and the loop below
        // simply does nothing.
        adapter.setData(rings == null ? new ArrayList<>() : rings);
        for (RingsInfo ring : adapter.getData()) {
            // The last checked ring wins. When none is checked, chosen keeps its earlier value
            // instead of being reset.
            chosen = ring.isChecked() ? ring : chosen;
        }
    }

    @Override
    public void onRingsSaved() {
        finish();
    }
}
