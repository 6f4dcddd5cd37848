/*
 * Keeps a keypad's lockout settings in a local CMSInfo and changes them through the injected
 * presenter. initData asks for the current values, which arrive in showCmsInfo. A tap on a row
 * asks for the next value in that row's cycle, and the presenter reports back through
 * setCmsEnabled or showCmsCount. showCmsCount carries one number for either row, so each tap sets
 * countingTimes before calling the presenter. Every update goes through show, which refreshes the
 * views and posts all three values.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.CmsView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartKeyboardLockPresenter;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * A keypad's lock after wrong codes: whether it locks, after how many wrong codes (3, 5 or 10) and
 * for how many minutes (1, 5 or 10); each change is stored on the hub and shown on the keypad's page.
 */
public class ArcPartKeyboardLockActivity extends AbstractMultiPresenterActivity implements CmsView {
    /**
     * These are the cycle orders for the two rows; next() steps through them in this order.
     */
    private static final int[] TIMES = {3, 5, 10};
    private static final int[] MINUTES = {1, 5, 10};

    @InjectPresenter
    private ArcPartKeyboardLockPresenter presenter;
    private DeviceEntity device;
    private ArcPartInfo part;
    /**
     * The screen's own copy of the lock, updated only by the presenter's callbacks; taps read
     * current values from it, not from the views.
     */
    private final CMSInfo lock = new CMSInfo();
    private View enable;
    private TextView times;
    private TextView minutes;
    /** Which value the next showCmsCount is: the wrong codes (true) or the minutes. */
    private boolean countingTimes;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_arc_part_keyboard_lock);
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
        ((TextView) findViewById(R.id.title_center)).setText(R.string.arc_keyboard_lock);
        enable = findViewById(R.id.arc_part_iv_lock_switch);
        times = findViewById(R.id.arc_part_tv_lock_times);
        minutes = findViewById(R.id.arc_part_tv_lock_minutes);
        // Asks for the opposite of what the switch shows; the switch itself changes only when
        // setCmsEnabled answers.
        enable.setOnClickListener(v -> presenter.setSwitchState(device.getSn(), device.getUserName(), part.getSn(), "", !v.isSelected()));
        findViewById(R.id.arc_part_ll_lock_times).setOnClickListener(v -> {
            // Set before the request so the showCmsCount answer is stored as the wrong-code count.
            countingTimes = true;
            presenter.setLevelValue(device.getSn(), device.getUserName(), part.getSn(), "", next(TIMES, lock.getLockTimes()));
        });
        findViewById(R.id.arc_part_ll_lock_minutes).setOnClickListener(v -> {
            countingTimes = false;
            presenter.setTimeoutValue(device.getSn(), device.getUserName(), part.getSn(), "", next(MINUTES, lock.getLockMinutes()));
        });
    }

    @Override
    protected void initData() {
        presenter.loadCmsInfo(device.getSn(), device.getUserName(), part.getSn());
    }

    /**
     * Returns the entry after current, wrapping at the end: with TIMES, 5 gives 10 and 10 gives 3.
     * A current not in the list, such as 0 before the first load, gives the first entry.
     */
    private static int next(int[] values, int current) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == current) {
                return values[(i + 1) % values.length];
            }
        }
        return values[0];
    }

    @Override
    public void showCmsInfo(CMSInfo info) {
        // Copies the fields one by one into the screen's own lock instead of keeping the
        // presenter's object.
        lock.setLockEnable(info.getLockEnable());
        lock.setLockTimes(info.getLockTimes());
        lock.setLockMinutes(info.getLockMinutes());
        show();
    }

    @Override
    public void setCmsEnabled(boolean enabled) {
        lock.setLockEnable(enabled);
        show();
    }

    @Override
    public void showCmsCount(int count) {
        // The flag set by the last row tapped decides which field this count belongs to.
        if (countingTimes) {
            lock.setLockTimes(count);
        } else {
            lock.setLockMinutes(count);
        }
        show();
    }

    /** Shows the lock and hands it to the keypad's page. */
    private void show() {
        enable.setSelected(lock.getLockEnable());
        times.setText(String.valueOf(lock.getLockTimes()));
        minutes.setText(String.valueOf(lock.getLockMinutes()));
        // The event is posted on every update, including the first load, so the page always gets
        // the three values together.
        Bundle bundle = new Bundle();
        bundle.putInt("integer_param", lock.getLockTimes());
        bundle.putInt("integer_param2", lock.getLockMinutes());
        bundle.putBoolean("lock_enable", lock.getLockEnable());
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_keyboard_lock_conditions", bundle));
    }

    @Override
    public void showCmsLoading() {
        // Loading maps straight to the base activity's progress dialog.
        showProgressDialog();
    }

    @Override
    public void hideCmsLoading() {
        hideProgressDialog();
    }

    @Override
    public void showCmsButton(ButtonElement button) {
    }

    @Override
    public void showCmsIndex(int index) {
    }
}
