/*
 * Builds the page in code: a title, a tip, a container of alarm switches, and two buttons. The
 * data comes from SubscribeAlarmPresenter, which reads the intent in initData and answers through
 * the RecordListView callbacks. Each switch change goes to the presenter and to its record. The
 * inputs button calls setMode with the group id, and the save button calls resetState.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.RecordListView;
import com.mm.android.devicemodule.devicemanager_base.entity.AlarmSubscribeItem;
import com.mm.android.devicemodule.devicemanager_base.entity.RecordItem;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SubscribeAlarmPresenter;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.List;

/**
 * The alarms of one subscription group (extra "alarmId"): each switched on is subscribed for the
 * channel shown; saving sends the subscription. The alarm inputs open their own picker.
 */
public class SubscribeAlarmActivity extends BaseMvpActivity<SubscribeAlarmPresenter<SubscribeAlarmActivity>> implements RecordListView {
    private TextView title;
    private TextView tip;
    private LinearLayout alarms;

    @Override
    protected void initLayout() {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        // Given the shared title id, the view can be looked up by it like the titles of the
        // layout-based pages.
        title.setId(R.id.title_center);
        page.addView(title);
        tip = new TextView(this);
        page.addView(tip);
        alarms = new LinearLayout(this);
        alarms.setOrientation(LinearLayout.VERTICAL);
        page.addView(alarms);
        Button inputs = new Button(this);
        inputs.setText(R.string.subscribe_alarm_inputs);
        // alarmId defaults to -1 when the extra is absent.
        inputs.setOnClickListener(v -> mPresenter.setMode(getIntent().getIntExtra("alarmId", -1)));
        page.addView(inputs);
        Button save = new Button(this);
        save.setId(R.id.title_right_text);
        save.setText(R.string.common_save);
        // Saving is the presenter's resetState; the page closes only through showRecordEmpty.
        save.setOnClickListener(v -> mPresenter.resetState());
        page.addView(save);
        setContentView(page);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SubscribeAlarmPresenter<>(this, this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Hands the whole starting intent to the presenter, which reads the extras it needs.
        mPresenter.dispatchIntentData(getIntent());
    }

    @Override
    public void setRecordLoading(boolean isLoading) {
        alarms.setEnabled(isLoading);
    }

    /** The subscription was saved. */
    @Override
    public void showRecordEmpty() {
        finish();
    }

    @Override
    public void showRecordError(int code, String msg) {
        // Neither code nor msg is shown; every error sets the same fixed tip text.
        tip.setText(R.string.subscribe_alarm_tip);
    }

    @Override
    public void showRecordTip(String text) {
        // Text from the presenter becomes the page title.
        title.setText(text);
    }

    /** The alarms, each switch usable only while alarm messages are on (enabled). */
    @Override
    public void showRecords(List<? extends RecordItem> records, boolean enabled) {
        // The list is rebuilt on each call, so listeners from an earlier list go away with their
        // switches.
        alarms.removeAllViews();
        for (RecordItem record : records) {
            Switch alarm = new Switch(this);
            alarm.setText(record.getAlarmName());
            alarm.setChecked(record.isSelected());
            // A disabled switch still shows its selection but can't be toggled.
            alarm.setEnabled(enabled);
            alarm.setOnCheckedChangeListener((button, on) -> {
                // The cast requires every record to be an AlarmSubscribeItem. The presenter is
                // told first, then the record's selection is set to match the switch.
                mPresenter.setAlarmEnabled(((AlarmSubscribeItem) record).getAlarmId(), on);
                record.setSelected(on);
            });
            alarms.addView(alarm);
        }
    }
}
