/*
 * Runs on the multi-presenter base. initBundle reads the hub and the part, initView wires the
 * list, initData asks ArcPartPairedDevicePresenter for the candidate parts, and the presenter
 * answers through the three show methods. initData relies on device and part already being read.
 * parts mirrors the list rows by position. part.getIndexInfoIndex holds the short address of the
 * paired part, and 0 once unpaired; check keeps the ticked row in step with it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.ArcPartPairedDeviceView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartPairedDevicePresenter;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a zone's peripheral with another of the hub's parts: the hub's other parts are listed, the
 * paired one checked; tapping a part pairs it, tapping the paired one unpairs it.
 */
public class ArcFacMatchActivity extends AbstractMultiPresenterActivity implements ArcPartPairedDeviceView {
    @InjectPresenter
    private ArcPartPairedDevicePresenter presenter;
    private DeviceEntity device;
    private ArcPartInfo part;
    private final List<ArcPartInfo> parts = new ArrayList<>();
    private ListView list;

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
        ((TextView) findViewById(R.id.title_text)).setText(R.string.arc_part_peripheral_match);
        list = findViewById(R.id.list_view);
        // Single choice keeps at most one row ticked, matching the single stored index.
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The row's short address is sent to both presenter calls as a string.
            String index = String.valueOf(parts.get(position).getShortAddr());
            // A row is the paired one when its short address equals the part's stored index. For
            // example, tapping a row with short address 5 while getIndexInfoIndex is 5 sends the
            // unpair call with 0 as its last argument.
            if (parts.get(position).getShortAddr() == part.getIndexInfoIndex()) {
                presenter.updatePairedDevice(device.getSn(), device.getUserName(), part.getSn(), index, 0);
            } else {
                presenter.bindPairedDevice(device.getSn(), device.getUserName(), part.getSn(), index);
            }
        });
    }

    @Override
    protected void initData() {
        // Candidates are looked up by the hub's serial number and user name and by the part's own
        // serial number.
        presenter.loadPairedDevices(device.getSn(), device.getUserName(), part.getSn());
    }

    @Override
    public void showPairedDevices(List<ArcPartInfo> found) {
        parts.clear();
        // Rows are replaced, not appended, so positions in parts line up with the names in the new
        // adapter.
        parts.addAll(found);
        List<String> names = new ArrayList<>();
        for (ArcPartInfo other : found) {
            names.add(other.getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // A fresh adapter starts with nothing checked, so check must run after setAdapter to
        // restore the tick.
        check();
    }

    @Override
    public void showBoundDevice(String partIndex) {
        // The presenter reports the new pairing as a string. Its number becomes the stored index,
        // so check ticks the row with that short address and unticks the rest.
        part.setIndexInfoIndex(Integer.parseInt(partIndex));
        check();
    }

    @Override
    public void showUpdatedDevice(String partIndex) {
        // After unpairing, the stored index is 0, which matches no row unless a part has short
        // address 0. clearChoices unticks all rows, and requestLayout redraws them.
        part.setIndexInfoIndex(0);
        list.clearChoices();
        list.requestLayout();
    }

    private void check() {
        for (int i = 0; i < parts.size(); i++) {
            list.setItemChecked(i, parts.get(i).getShortAddr() == part.getIndexInfoIndex());
        }
    }
}
