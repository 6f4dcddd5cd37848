/*
 * Adds only a factory on top of WebAcsOpenRecordFragment, typed with TimedDevicePresenter; all
 * loading and display are inherited.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol;

import android.os.Bundle;

import com.mm.android.devicemodule.devicemanager_base.contract.TimedDevicePresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_webasc.WebAcsOpenRecordFragment;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.Date;

/**
 * One day's open records of an access controller other than a cloud door controller (type 20):
 * the same list, loaded through the device's cloud entry; a device without one shows none.
 */
public class AccessControlOpenRecordFragment extends WebAcsOpenRecordFragment<TimedDevicePresenter> {
    /**
     * Stores the day under "open_record_time" and the device under "open_record_device" in the
     * arguments Bundle, so both survive the fragment being recreated.
     */
    public static AccessControlOpenRecordFragment newInstance(Date beginDate, Device device) {
        AccessControlOpenRecordFragment fragment = new AccessControlOpenRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("open_record_time", beginDate);
        bundle.putSerializable("open_record_device", device);
        fragment.setArguments(bundle);
        return fragment;
    }
}
