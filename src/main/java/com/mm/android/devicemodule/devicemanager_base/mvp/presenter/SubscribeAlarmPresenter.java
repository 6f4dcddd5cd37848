/*
 * Shows the subscription list for one alarm category, chosen by alarmId, and reads the device and
 * input count from the launching Intent. dispatchIntentData builds alarmItems from a fixed set of
 * sub-alarm ids per category. refreshToggle then matches those rows against DeviceHelper's
 * subscribe list to set names, channel numbers and selection before showing them. setEnabled and
 * setAlarmEnabled write choices back through DeviceHelper: some ids go to all-channel writes and
 * the rest to per-channel writes. resetState runs DeviceHelper's push task on the shared RxThread.
 * dispatchIntentData must run first, because alarmItems is null until it does.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import app.base.common.resources.StringRes;
import com.mm.android.devicemodule.devicemanager_base.contract.RecordListView;
import com.mm.android.devicemodule.devicemanager_base.contract.TogglePresenter;
import com.mm.android.devicemodule.devicemanager_base.entity.AlarmSubscribeItem;
import com.mm.android.devicemodule.devicemanager_base.helper.DeviceHelper;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe.SubscribeSpinnerActivity;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.SubscribeBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;

public class SubscribeAlarmPresenter<T extends RecordListView> extends BasePresenter<T> implements TogglePresenter {

    /**
     * Rows shown by the view. Each dispatchIntentData rebuilds the list from scratch, and
     * refreshToggle updates it in place.
     */
    private List<AlarmSubscribeItem> alarmItems;

    private DeviceEntity deviceEntity;

    /**
     * Category taken from the Intent. The default of -1 matches no branch in dispatchIntentData,
     * which leaves alarmItems empty.
     */
    private int alarmId = -1;

    /**
     * Number of alarm inputs from the Intent, defaulting to 0. setMode will not open the spinner
     * screen when this is zero or less.
     */
    private int alarmInputs;

    private Context context;
    private RxThread rxThread;

    public SubscribeAlarmPresenter(T view, Context context) {
        super(view);
        this.context = context;
        rxThread = new RxThread();
    }

    @Override
    public void resetState() {
        mView.get().showProgressDialog(StringRes.common_msg_wait, false);
        // Looper.myLooper() binds the handler to the calling thread's looper, so resetState must
        // be called from a thread that has one, and results come back on that thread.
        LCBusinessHandler hander = new LCBusinessHandler(context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // Success needs both what 1 and a true Boolean in obj. The success toast passes
                // 20000 as its second argument and then shows the list as empty; each failure
                // toast passes 0.
                if (msg.what == 1) {
                    if ((boolean) msg.obj) {
                        mView.get().showToastInfo(StringRes.push_push_success, 20000);
                        mView.get().showRecordEmpty();
                    } else {
                        mView.get().showToastInfo(StringRes.push_push_failed, 0);
                    }
                } else {
                    mView.get().showToastInfo(StringRes.push_push_failed, 0);
                }
            }
        };

        rxThread.createThread(DeviceHelper.getInstance().createPushTask(hander));
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            alarmInputs = intent.getIntExtra("alarmInputs", 0);
            deviceEntity = (DeviceEntity) intent.getSerializableExtra("deviceEntity");
            alarmId = intent.getIntExtra("alarmId", -1);
            alarmItems = new ArrayList<>();
            // The tip uses the category's own name and is set before any sub-alarm rows are added.
            mView.get().showRecordTip(DeviceHelper.getInstance().getAlarmName(context, alarmId));

            // Each branch adds fixed sub-alarm ids in display order. Any category not handled here
            // yields no rows.
            if (alarmId == 7) {
                alarmItems.add(new AlarmSubscribeItem(14, DeviceHelper.getInstance().getAlarmName(context, 14)));
                alarmItems.add(new AlarmSubscribeItem(15, DeviceHelper.getInstance().getAlarmName(context, 15)));
                alarmItems.add(new AlarmSubscribeItem(16, DeviceHelper.getInstance().getAlarmName(context, 16)));

                // Category 7 calls showRecordError with 0 and an empty message unconditionally,
                // while categories 1 and 34 call it only when subscription is enabled.
                mView.get().showRecordError(0, "");
            } else if (alarmId == 8) {
                alarmItems.add(new AlarmSubscribeItem(44, DeviceHelper.getInstance().getAlarmName(context, 44)));
                // Id 45 is added right after 44 only when DeviceHelper reports battery-low support
                // and the device is non-null with type 3. Such a device gets 19 rows; any other
                // device gets 18.
                if (DeviceHelper.getInstance().isBatteryLowSupported() && deviceEntity != null && deviceEntity.getDeviceType() == 3) {
                    alarmItems.add(new AlarmSubscribeItem(45, DeviceHelper.getInstance().getAlarmName(context, 45)));
                }

                alarmItems.add(new AlarmSubscribeItem(11, DeviceHelper.getInstance().getAlarmName(context, 11)));
                alarmItems.add(new AlarmSubscribeItem(10, DeviceHelper.getInstance().getAlarmName(context, 10)));
                alarmItems.add(new AlarmSubscribeItem(9, DeviceHelper.getInstance().getAlarmName(context, 9)));
                alarmItems.add(new AlarmSubscribeItem(12, DeviceHelper.getInstance().getAlarmName(context, 12)));
                alarmItems.add(new AlarmSubscribeItem(13, DeviceHelper.getInstance().getAlarmName(context, 13)));
                alarmItems.add(new AlarmSubscribeItem(21, DeviceHelper.getInstance().getAlarmName(context, 21)));
                alarmItems.add(new AlarmSubscribeItem(23, DeviceHelper.getInstance().getAlarmName(context, 23)));
                alarmItems.add(new AlarmSubscribeItem(24, DeviceHelper.getInstance().getAlarmName(context, 24)));
                alarmItems.add(new AlarmSubscribeItem(26, DeviceHelper.getInstance().getAlarmName(context, 26)));
                alarmItems.add(new AlarmSubscribeItem(27, DeviceHelper.getInstance().getAlarmName(context, 27)));
                alarmItems.add(new AlarmSubscribeItem(28, DeviceHelper.getInstance().getAlarmName(context, 28)));
                alarmItems.add(new AlarmSubscribeItem(19, DeviceHelper.getInstance().getAlarmName(context, 19)));
                alarmItems.add(new AlarmSubscribeItem(25, DeviceHelper.getInstance().getAlarmName(context, 25)));
                alarmItems.add(new AlarmSubscribeItem(22, DeviceHelper.getInstance().getAlarmName(context, 22)));
                alarmItems.add(new AlarmSubscribeItem(31, DeviceHelper.getInstance().getAlarmName(context, 31)));

                alarmItems.add(new AlarmSubscribeItem(33, DeviceHelper.getInstance().getAlarmName(context, 33)));

                alarmItems.add(new AlarmSubscribeItem(58, DeviceHelper.getInstance().getAlarmName(context, 58)));

            } else if (alarmId == 1) {

                alarmItems.add(new AlarmSubscribeItem(17, DeviceHelper.getInstance().getAlarmName(context, 17)));
                alarmItems.add(new AlarmSubscribeItem(18, DeviceHelper.getInstance().getAlarmName(context, 18)));
                if (DeviceHelper.getInstance().isSubscribeEnabled()) {
                    mView.get().showRecordError(0, "");
                }
            } else if (alarmId == 34) {

                alarmItems.add(new AlarmSubscribeItem(39, DeviceHelper.getInstance().getAlarmName(context, 39)));
                alarmItems.add(new AlarmSubscribeItem(40, DeviceHelper.getInstance().getAlarmName(context, 40)));
                alarmItems.add(new AlarmSubscribeItem(41, DeviceHelper.getInstance().getAlarmName(context, 41)));
                alarmItems.add(new AlarmSubscribeItem(42, DeviceHelper.getInstance().getAlarmName(context, 42)));

                if (DeviceHelper.getInstance().isSubscribeEnabled()) {
                    mView.get().showRecordError(0, "");
                }
            }
            // Runs even when no branch matched, so any non-null Intent ends with showRecords being
            // called.
            refreshToggle();
        }
    }

    @Override
    public void commitChanges() {
        // Calls clearSubscriptions on the same RxThread that resetState used for the push task.
        if (rxThread != null) {
            rxThread.clearSubscriptions();
        }
    }

    @Override
    public boolean isEnabled() {
        // A global DeviceHelper flag, not one specific to this category.
        return DeviceHelper.getInstance().isSubscribeEnabled();
    }

    @Override
    public void setEnabled(boolean toggleEnabled) {
        // Category 7 writes ids 14, 15 and 16 as constants rather than reading them from
        // alarmItems, each on all channels.
        if (alarmId == 7) {
            DeviceHelper.getInstance().setAllChannelAlarm(14, toggleEnabled);
            DeviceHelper.getInstance().setAllChannelAlarm(15, toggleEnabled);
            DeviceHelper.getInstance().setAllChannelAlarm(16, toggleEnabled);

        } else {
            for (AlarmSubscribeItem item :
                    alarmItems) {
                // Ids 44 and 45 are applied to all channels; every other row id goes through
                // setChannelAlarm.
                if (item.getAlarmId() == 44
                        || item.getAlarmId() == 45) {
                    DeviceHelper.getInstance().setAllChannelAlarm(item.getAlarmId(), toggleEnabled);
                } else {
                    DeviceHelper.getInstance().setChannelAlarm(item.getAlarmId(), toggleEnabled);
                }
            }
        }
    }

    @Override
    public void setMode(int modeIndex) {
        // Zero or negative inputs stop here with a toast and no navigation.
        if (alarmInputs <= 0) {
            mView.get().showToastInfo(StringRes.no_alarm_input, 0);
            return;
        }
        Intent it = new Intent();
        it.setClass(context, SubscribeSpinnerActivity.class);
        // The chosen mode index is passed on under the alarmId key.
        it.putExtra("alarmId", modeIndex);
        it.putExtra("alarmInputs", alarmInputs);
        context.startActivity(it);
    }

    /**
     * Per-row counterpart of setEnabled with the same routing: category 7, or ids 44 and 45, use
     * all-channel writes, and any other id uses the per-channel write.
     */
    public void setAlarmEnabled(int pos, boolean enabled) {
        if (alarmId == 7) {
            DeviceHelper.getInstance().setAllChannelAlarm(pos, enabled);
        } else {
            if (pos == 44) {
                DeviceHelper.getInstance().setAllChannelAlarm(pos, enabled);
            } else if (pos == 45) {
                DeviceHelper.getInstance().setAllChannelAlarm(pos, enabled);
            } else {
                DeviceHelper.getInstance().setChannelAlarm(pos, enabled);
            }

        }
    }

    public void notifyEnabledChanged(boolean toggleEnabled) {
        // Only forwards the toggle state to the view's loading indicator.
        mView.get().setRecordLoading(toggleEnabled);
    }

    @Override
    public void refreshToggle() {
        // For each row, every subscribe bean is scanned, and a bean with the same id supplies the
        // row's name and channel numbers.
        for (AlarmSubscribeItem item :
                alarmItems) {
            for (SubscribeBean bean : DeviceHelper.getInstance().getSubscribeList()) {
                if (item.getAlarmId() == bean.getAlarmId()) {
                    item.setAlarmName(DeviceHelper.getInstance().getAlarmName(context, item.getAlarmId()));
                    item.setNums(bean.getNums());

                    // A row is selected when subscription is on and the bean's channels include
                    // the current channel. For example, nums [0, 2] with current channel 2 selects
                    // it. Selection is only ever set to true here, so a row selected earlier stays
                    // selected.
                    if (isEnabled() && bean.getNums().contains(DeviceHelper.getInstance().getCurrentChannel())) {
                        item.setSelected(true);
                    }
                    // For ids 14, 15, 16, 44 and 45, a -1 in nums also selects the row, whatever
                    // the enabled flag says.
                    if (bean.getAlarmId() == 16
                            || bean.getAlarmId() == 14
                            || bean.getAlarmId() == 15
                            || bean.getAlarmId() == 45
                            || bean.getAlarmId() == 44) {
                        if (bean.getNums().contains(-1)) {
                            item.setSelected(true);
                        }
                    }
                }
            }
        }


        // The flag passed with the rows is true when subscription is enabled or the category is 7.
        mView.get().showRecords(alarmItems, DeviceHelper.getInstance().isSubscribeEnabled() ||
                alarmId == 7);
    }
}
