/*
 * Gives a device choice list its devices and flips a row's selection when the row is tapped.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter of a device / channel choice list (DeviceChooseAdapter's rows): the devices it
 * offers, and a tap on a row's check mark, which chooses all of the row or, chosen, none of it.
 * Device rows show their expand arrow.
 */
public class DeviceChoosePresenter<T extends IBaseView> extends BasePresenter<T> {
    private final List<Device> deviceList = new ArrayList<>();

    public DeviceChoosePresenter(T view) {
        super(view);
    }

    /**
     * This is the live list, not a copy: whatever a caller adds or clears is what the presenter
     * holds.
     */
    public List<Device> getDeviceList() {
        return deviceList;
    }

    /**
     * Always false, so the arrow is shown on every device row.
     */
    public boolean hideExpandArrow() {
        return false;
    }

    public void onSelectClick(ListElement element) {
        // ALL_SELECTED becomes NO_SELECTED; any other state becomes ALL_SELECTED.
        element.setSelectState(element.getSelectState() == ListElement.SelectState.ALL_SELECTED
                ? ListElement.SelectState.NO_SELECTED : ListElement.SelectState.ALL_SELECTED);
    }
}
