/*
 * Builds the pages of a view pager of open-door records for one access-control device. Each page
 * is a fragment created from the device and the adapter's stored date. Call setDate before pages
 * are built, because getItem reads the date field at creation time and it is null until then.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.AccessControlOpenRecordFragment;
import com.mm.android.devicemodule.devicemanager_phone.p_webasc.WebAcsOpenRecordFragment;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.Calendar;
import java.util.Date;

public class AccessRecordFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Device device;
    private Date date;
    /**
     * Holds whichever fragment getItem created last, which need not be the page on screen.
     */
    private Fragment currentFragment;

    public AccessRecordFragmentPagerAdapter(FragmentManager fragmentManager, Device device) {
        super(fragmentManager);
        this.device = device;
    }

    /**
     * Keeps only the calendar day at local midnight; a null date means today, so 14:30 becomes
     * 00:00:00 of that day.
     */
    public void setDate(Date date){
        Calendar temp = Calendar.getInstance();
        if (date!=null){
            temp.setTime(date);
        }
        temp.set(temp.get(Calendar.YEAR),temp.get(Calendar.MONTH),temp.get(Calendar.DATE),0,0,0);
        this.date = temp.getTime();
    }

    @Override
    public Fragment getItem(int position) {
        // device type 20 uses the web access control record page
        if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 20) {
            currentFragment = WebAcsOpenRecordFragment.newInstance(date,device);
        } else {
            // A null device, a missing cloud device or any other type falls back to the standard
            // record page.
            currentFragment = AccessControlOpenRecordFragment.newInstance(date,device);
        }
        return currentFragment;
    }


    @Override
    public int getCount() {
        // The count is fixed, and getItem ignores position, so all eight pages get the same date
        // and device.
        return 8;
    }
}
