/*
 * Lets the user choose a part's enable status from three rows and saves the choice at once.
 * initView lists the choices in STATUSES' order, so a row's position is also the index of the code
 * it sends, and initData checks the row of the part's current code. A tap calls
 * ArcPartEnableConfigPresenter with the hub's login, the part's serial and that code. The
 * presenter's answer then posts the status on EventBus and closes the page.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceNameView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartEnableConfigPresenter;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/** Switches an alarm hub part on, on without its tamper alarm, or off; the hub's answer goes to the part's page. */
public class EnableAllocationActivity extends AbstractMultiPresenterActivity implements DeviceNameView {
    /** The hub's codes of the choices: "0" on, "1" on without the tamper alarm, "2" off. */
    private static final List<String> STATUSES = Arrays.asList("0", "1", "2");

    @InjectPresenter
    private ArcPartEnableConfigPresenter presenter;
    private DeviceEntity device;
    private ArcPartInfo part;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_arc_part_common_list);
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
        ((TextView) findViewById(R.id.title_text)).setText(R.string.arc_part_enable);
        ListView list = findViewById(R.id.list_view);
        // Single choice, so a tap moves the check to the tapped row before any answer comes.
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, new String[]{
                getString(R.string.enable_value_open), getString(R.string.enable_value_exclude_dismantle), getString(R.string.enable_value_close)}));
        // There is no Save button: every tap, including one on the row already checked, sends a
        // request.
        list.setOnItemClickListener((parent, view, position, id) ->
                presenter.saveEnableConfig(device.getSn(), device.getUserName(), device.getRealPwd(), part.getSn(), STATUSES.get(position)));
    }

    @Override
    protected void initData() {
        // A part with no status counts as "0"; a code not in STATUSES gives index -1, which
        // Math.max lifts to 0, so "3" checks the first row.
        String status = part.getSmartDevStatus() == null ? "0" : part.getSmartDevStatus();
        ((ListView) findViewById(R.id.list_view)).setItemChecked(Math.max(0, STATUSES.indexOf(status)), true);
    }

    /** The hub took the status (the presenter hands it back here). */
    @Override
    public void showNameError(String status) {
        Bundle bundle = new Bundle();
        // The status comes from the presenter's answer, so listeners get the code the hub took.
        bundle.putString("string_param", status);
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_enable_config", bundle));
        finish();
    }
}
