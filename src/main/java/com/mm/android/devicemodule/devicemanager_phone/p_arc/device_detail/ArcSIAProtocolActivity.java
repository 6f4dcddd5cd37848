/*
 * Shows and edits a device's SIA protocol settings: primary and optional secondary IP and port,
 * connection type, heartbeat interval, center account, encryption and key, reported event groups,
 * communication tests, video recheck and a retransmission deadline. initPresenter creates the
 * presenter and initData hands it the intent. Data comes back through showProtocols, which fills
 * the form with stored values, and showCaps, which shows or hides rows by device support. Pickers
 * write their choices either into views or into presenter state, and the DeviceCapsView getters
 * read the form back out. Save runs verifyInput and only then calls the presenter's
 * loadDeviceInfo; refreshCaps closes the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.contract.DeviceListPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceCapsView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcSIAProtocolConfigPresenter;
import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap;
import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.telrilor.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.utils.WordInputFilter;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.PeriodSelectHHMMSSDialog;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import app.res.module.resources.DrawableRes;
import app.res.module.resources.IdRes2;
import app.res.module.resources.LayoutRes;
import app.res.module.resources.StringRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Generic over the presenter type so BaseMvpActivity can hold it; every presenter call below casts
 * mPresenter back to DeviceListPresenter.
 */
public class ArcSIAProtocolActivity<T extends DeviceListPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, DeviceCapsView {
    private DHBasicTextView alarmEventsArea;//报警事件
    private DHBasicTextView systemEventsArea;//系统事件
    private DHBasicTextView operationEventsArea;//操作事件
    private DHBasicTextView armModeEventsArea;//布防撤防事件
    private View keyLayout;
    private RelativeLayout retransmissionsLayout;
    private TextView retransmissionsText;
    private TextView retransmissionsTitle;
    /**
     * Holds either one of the nine period keys such as "one_day" or the localized "forever"
     * string. A value that is neither maps to 0 minutes in periodToMinutes and to picker index 0
     * in showRetransmissionPicker.
     */
    private String retransmissionDeadline;
    private DHBasicTextView firstIpConfig;
    private DHBasicTextView secondIpConfig;
    private TextView secondIpAddressText;
    private TextView firstIpAddressText;
    private DHBasicTextView manualTest;
    private DHBasicTextView timeTest;
    private DHBasicTextView videoRecheck;
    /**
     * The periodic test values are set by showProtocols or by a device_time_test event and sent
     * out by sendTimePeriodEvent; no view here displays them.
     */
    private boolean periodicTestEnabled;
    private int periodicTestPeriod;
    /**
     * Second server entry. It starts as an empty bean in initData so the manual-test click can
     * read it before showProtocols supplies a second item.
     */
    private ArcSIAProtocolBean secondBean;
    private View privateProtocolContainer;
    private CommonItemView protocolItemView;
    private DHBasicTextView enableArea;
    /**
     * Selected protocol type. It starts empty, so updateProtocolType shows a blank label and
     * privateProtocol stays false until data arrives.
     */
    private String protocolType = "";
    private ClearPasswordEditText ipEdit;
    /**
     * True when protocolType equals "Private", ignoring case. The extra settings container is then
     * hidden and verifyInput stops after the first IP and port checks.
     */
    private boolean privateProtocol = false;
    private final ArrayList<String> protocolTypes = new ArrayList<>();//协议类型列表，从设备能力集获取
    private ClearPasswordEditText portEdit;
    private ClearPasswordEditText ip2Edit;
    private ClearPasswordEditText port2Edit;
    private DHBasicTextView ipProtocolText;//互联网协议
    private DHBasicTextView heartDistanceArea;//心跳间隔
    private ClearPasswordEditText centerAccountEdit;
    private DHBasicTextView encryptStrArea;//加密方式
    private ClearPasswordEditText keyEdit;

    @Override
    protected void initData() {
        ((DeviceListPresenter) mPresenter).dispatchIntentData(getIntent());
        ((DeviceListPresenter) mPresenter).refreshDevice();
        // The deadline starts as "forever", so getCapsType yields 0 if the device never sends a
        // value.
        retransmissionDeadline = getResources().getString(StringRes.permission_forever);
        secondBean = new ArcSIAProtocolBean();
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutRes.activity_arc_sia_protocol);
    }

    @Override
    protected void initPresenter() {
        // Unchecked cast to T; the rest of the class only ever uses the instance as
        // DeviceListPresenter.
        mPresenter = (T) new ArcSIAProtocolConfigPresenter(this, this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(IdRes2.title_center)).setText(StringRes.sia_protocol_arc_title);
        ImageView leftImage = (ImageView) findViewById(IdRes2.title_left_image);
        leftImage.setBackgroundResource(DrawableRes.title_btn_back);
        leftImage.setOnClickListener(this);
        TextView rightText = (TextView) findViewById(IdRes2.title_right_text);
        rightText.setText(StringRes.common_save);
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
        // The right icon's selected state is the enable flag itself; isCapsAvailable reads it back
        // when saving.
        enableArea = findViewById(IdRes2.sia_enable_area);
        enableArea.setRightIconClickListener(new DHBasicTextView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View view) {
                view.setSelected(!view.isSelected());
            }
        });

        ipEdit = findViewById(IdRes2.ip_edit);
        portEdit = findViewById(IdRes2.port_edit);
        // The pattern matches any non-digit character, and the same filter is applied to the
        // second port below.
        portEdit.setFilters(new InputFilter[]{new WordInputFilter("[^0-9]")});
        ip2Edit = findViewById(IdRes2.ip2_edit);
        port2Edit = findViewById(IdRes2.port2_edit);
        port2Edit.setFilters(new InputFilter[]{new WordInputFilter("[^0-9]")});
        ipProtocolText = findViewById(IdRes2.ip_portocol_text);
        ipProtocolText.setOnClickListener(this);

        heartDistanceArea = findViewById(IdRes2.heart_distance_area);
        heartDistanceArea.setOnClickListener(this);

        centerAccountEdit = findViewById(IdRes2.center_account_edit);
        // The pattern [^0-9A-F] matches anything other than digits and uppercase A to F. The
        // 16-character cap equals the upper bound that verifyInput checks.
        centerAccountEdit.setFilters(new InputFilter[]{new WordInputFilter("[^0-9A-F]"), new InputFilter.LengthFilter(16)});

        encryptStrArea = findViewById(IdRes2.encrypt_str_area);
        encryptStrArea.setOnClickListener(this);
        keyEdit = findViewById(IdRes2.key_edit);
        keyEdit.setNeedEye(true);
        // The key field uses the same character pattern, capped at 32. verifyInput demands exactly
        // 32 characters when the second encryption entry is selected.
        keyEdit.setFilters(new InputFilter[]{new WordInputFilter("[^0-9A-F]"), new InputFilter.LengthFilter(32)});
        // Each of the four event switches toggles its own icon. showProtocols resets and sets them
        // from the bean's reportEvents names, and isCapsReady, isCapsSupported, isCapsChecked and
        // isCapsVisible read them back.
        alarmEventsArea = findViewById(IdRes2.update_event_alarm_area);
        alarmEventsArea.setRightIconClickListener(new DHBasicTextView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View view) {
                view.setSelected(!view.isSelected());
            }
        });
        systemEventsArea = findViewById(IdRes2.update_event_broke_area);
        systemEventsArea.setRightIconClickListener(new DHBasicTextView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View view) {
                view.setSelected(!view.isSelected());
            }
        });
        operationEventsArea = findViewById(IdRes2.update_event_event_area);
        operationEventsArea.setRightIconClickListener(new DHBasicTextView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View view) {
                view.setSelected(!view.isSelected());
            }
        });
        armModeEventsArea = findViewById(IdRes2.update_event_bcf_area);
        armModeEventsArea.setRightIconClickListener(new DHBasicTextView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View view) {
                view.setSelected(!view.isSelected());
            }
        });

        keyLayout = findViewById(IdRes2.key_layout);
        retransmissionsLayout = findViewById(IdRes2.rl_retransmissions_number);
        retransmissionsLayout.setOnClickListener(this);
        retransmissionsText = findViewById(IdRes2.tv_retransmissions_number);
        retransmissionsTitle = findViewById(IdRes2.tv_title_retransmissions_number);

        // Both IP config rows open showIpConfigPicker, told apart by the strings "first" and
        // "second".
        firstIpConfig = findViewById(IdRes2.dh_basic_first_ip_config);
        firstIpConfig.setOnClickListener(this);
        secondIpConfig = findViewById(IdRes2.dh_basic_second_ip_config);
        secondIpConfig.setOnClickListener(this);
        firstIpAddressText = findViewById(IdRes2.first_ip_address_tv);
        secondIpAddressText = findViewById(IdRes2.second_ip_address_tv);
        manualTest = findViewById(IdRes2.dh_basic_manual_test);
        manualTest.setOnClickListener(this);
        timeTest = findViewById(IdRes2.dh_basic_time_test);
        timeTest.setOnClickListener(this);
        videoRecheck = findViewById(IdRes2.dh_basic_video_recheck);
        videoRecheck.setOnClickListener(this);
        protocolItemView = findViewById(IdRes2.item_view_protocol);
        protocolItemView.setOnClickListener(this);
        // This container is hidden for the private protocol by updateProtocolType.
        privateProtocolContainer = findViewById(IdRes2.ll_private_protocol_container);
    }

    /**
     * The DeviceCapsView getters below expose the form's current values; this one returns the
     * enable switch state.
     */
    @Override
    public boolean isCapsAvailable() {
        return enableArea.getRightIvView().isSelected();
    }

    /**
     * Trimmed text of the second IP field, which may be empty because verifyInput treats the
     * second IP as optional.
     */
    @Override
    public String getCapsName() {
        return ip2Edit.getText().toString().trim();
    }

    /**
     * The protocol type as last set by showProtocols or the protocol picker, not read from any
     * view.
     */
    @Override
    public String getCapsLevel() {
        return protocolType;
    }

    /**
     * Selected state of the alarm events switch.
     */
    @Override
    public boolean isCapsReady() {
        return alarmEventsArea.getRightIvView().isSelected();
    }

    /**
     * Returns the stored periodic test flag, not a view state.
     */
    @Override
    public boolean isCapsEnabled() {
        return periodicTestEnabled;
    }

    @Override
    public String getKey() {
        return keyEdit.getText().toString().trim();
    }

    @Override
    public boolean isCapsVisible() {
        return armModeEventsArea.getRightIvView().isSelected();
    }

    /**
     * Periodic test period exactly as received from the bean or from the last device_time_test
     * event.
     */
    @Override
    public int getCapsCount() {
        return periodicTestPeriod;
    }

    /**
     * Retransmission deadline in minutes, with 0 for "forever". For example, "two_week" gives
     * 60*24*7*2 = 20160. A value that is neither "forever" nor a known key also yields 0 through
     * the default in periodToMinutes.
     */
    @Override
    public int getCapsType() {
        if (TextUtils.equals(retransmissionDeadline, getResources().getString(StringRes.permission_forever))) {
            return 0;
        } else {
            return periodToMinutes(retransmissionDeadline);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException on empty text, which is why verifyInput
     * rejects an empty first port before save.
     */
    @Override
    public int getCapsFlag() {
        return Integer.parseInt(portEdit.getText().toString().trim());
    }

    /**
     * Second port parsed as an int; getCapsValue below returns the same field as raw trimmed text.
     */
    @Override
    public int getCapsLabel() {
        return Integer.parseInt(port2Edit.getText().toString().trim());
    }

    @Override
    public String getCapsValue() {
        return port2Edit.getText().toString().trim();
    }

    @Override
    public boolean isCapsSupported() {
        return systemEventsArea.getRightIvView().isSelected();
    }

    /**
     * Video recheck is read through getRightIvSelect, the same accessor onClick toggles, rather
     * than through the icon view's selected state.
     */
    @Override
    public boolean isCapsLocked() {
        return videoRecheck.getRightIvSelect();
    }

    @Override
    public boolean isCapsChecked() {
        return operationEventsArea.getRightIvView().isSelected();
    }

    /**
     * Center account text, checked for 3 to 16 characters by verifyInput unless the protocol is
     * private.
     */
    @Override
    public String getCapsText() {
        return centerAccountEdit.getText().toString().trim();
    }

    /**
     * First IP text, which verifyInput requires to be non-empty and pass StringHelper.isIP.
     */
    @Override
    public String getCapsLabelText() {
        return ipEdit.getText().toString().trim();
    }

    /**
     * Completion callback: closes the screen.
     */
    @Override
    public void refreshCaps() {
        finish();
    }

    /**
     * Shows or hides the key input row; GONE also removes the row from the layout.
     */
    @Override
    public void setCapsVisible(boolean isVisible) {
        if (isVisible) {
            keyLayout.setVisibility(View.VISIBLE);
        } else {
            keyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only what the device supports, then appends the supported protocol types; a null
     * deviceCaps leaves every row as it is.
     */
    @Override
    public void showCaps(DeviceCaps deviceCaps) {
        if (deviceCaps != null) {
            DeviceCaps.SupSIAFeaturesStruct struct = deviceCaps.getSupSIAFeatures();
            videoRecheck.setVisibility(struct.EventVerification ? View.VISIBLE : View.GONE);
            manualTest.setVisibility(struct.ManualTest ? View.VISIBLE : View.GONE);
            timeTest.setVisibility(struct.PeriodicTest ? View.VISIBLE : View.GONE);
            // The whole communication test section is hidden only when both the manual and
            // periodic tests are unsupported.
            if (!struct.ManualTest && !struct.PeriodicTest) {
                findViewById(IdRes2.communication_test).setVisibility(View.GONE);
            }
            // When the deadline is unsupported, its title is hidden together with the row.
            if (deviceCaps.getSupSIARetransmissionDeadline()) {
                retransmissionsLayout.setVisibility(View.VISIBLE);
            } else {
                retransmissionsTitle.setVisibility(View.GONE);
                retransmissionsLayout.setVisibility(View.GONE);
            }
            // After the list arrives, the current protocolType is re-applied so the label and the
            // private flag match it, whether or not showProtocols has already run.
            List<String> typeList = struct.ProtocolType;
            if (typeList != null) {
                protocolTypes.addAll(typeList);
                updateProtocolType(protocolType);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes2.title_left_image) {
            finish();
        } else if (view.getId() == IdRes2.title_right_text) {
            //点击保存
            if (verifyInput()) {
                ((DeviceListPresenter) mPresenter).loadDeviceInfo();
            }
        } else if (view.getId() == IdRes2.heart_distance_area) {
            // The dialog starts from the presenter's stored hour, minute and second. Confirm
            // stores the new values with setDeviceStatus and shows them as hour, minute and second
            // joined with their unit strings.
            showHeartDistanceDialog(new PeriodSelectHHMMSSDialog.PeriodSelectListener() {
                @Override
                public void onPeriodConfirm(int hour, int minute, int second, BaseDialogFragment dialog) {
                    ((DeviceListPresenter) mPresenter).setDeviceStatus(hour, minute, second);
                    LogHelper.d("blue", "Hour = " + hour + ", Minute = " + minute + ", Second = " + second, null);
                    String heartDistance = hour + getString(StringRes.common_title_hour) + minute + getString(StringRes.common_title_minute) + second + getString(StringRes.common_title_second);
                    heartDistanceArea.setRightTvViewText(heartDistance);
                    dialog.dismiss();
                }
            });
        } else if (view.getId() == IdRes2.encrypt_str_area) {
            // The encryption choices come from the presenter's getChannelIds list, and
            // getMaxChannel gives the preselected index.
            final SingleWheelPickerDialog picker = SingleWheelPickerDialog.newInstance(getResources().getString(StringRes.encrypt_str), "",
                    ((DeviceListPresenter) mPresenter).getChannelIds(), ((DeviceListPresenter) mPresenter).getMaxChannel());
            picker.setConfirmButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the fast double-click guard, so it always
                    // closes, but a rapid second confirm drops the selection.
                    picker.dismiss();
                    if (UIUtils.isFastDoubleClick()) {
                        return;
                    }
                    ((DeviceListPresenter) mPresenter).selectChannel(picker.getCurrentSelectedIndex());
                    // The label is read back from the presenter's list at its stored index after
                    // selectChannel, so it shows what the presenter kept rather than the raw wheel
                    // index.
                    encryptStrArea.setRightTvViewText(((DeviceListPresenter) mPresenter).getChannelIds().get(((DeviceListPresenter) mPresenter).getMaxChannel()));
                }
            });
            picker.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
        } else if (view.getId() == IdRes2.ip_portocol_text) {
            // Same pattern for the IP protocol, using getChannelNames with getSelectedIndex as the
            // preselected entry.
            final SingleWheelPickerDialog ipProtocolDialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringRes.ip_protocol), "",
                    ((DeviceListPresenter) mPresenter).getChannelNames(), ((DeviceListPresenter) mPresenter).getSelectedIndex());
            ipProtocolDialog.setConfirmButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ipProtocolDialog.dismiss();
                    if (UIUtils.isFastDoubleClick()) {
                        return;
                    }
                    ((DeviceListPresenter) mPresenter).setSelectedIndex(ipProtocolDialog.getCurrentSelectedIndex());
                    ipProtocolText.setRightTvViewText(((DeviceListPresenter) mPresenter).getChannelNames().get(((DeviceListPresenter) mPresenter).getSelectedIndex()));
                }
            });
            ipProtocolDialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
        } else if (view.getId() == IdRes2.rl_retransmissions_number) {
            showRetransmissionPicker();
        } else if (view.getId() == IdRes2.dh_basic_manual_test) {
            // Opens the manual test screen with the device entity and a flag derived from the
            // second bean's IP and port.
            boolean secondCanManualTest = !TextUtils.isEmpty(secondBean.getIp()) && !TextUtils.isEmpty(String.valueOf(secondBean.getPort()));
            Bundle bundle = new Bundle();
            bundle.putSerializable("device", ((DeviceListPresenter) mPresenter).getDeviceEntity());
            bundle.putBoolean("second_can_manual_test", secondCanManualTest);
            goToActivity(ArcManualTestActivity.class, bundle);
        } else if (view.getId() == IdRes2.dh_basic_time_test) {
            // The periodic test is not handled here; the current values are posted as an event.
            sendTimePeriodEvent();
        } else if (view.getId() == IdRes2.dh_basic_first_ip_config) {
            showIpConfigPicker("first");
        } else if (view.getId() == IdRes2.dh_basic_second_ip_config) {
            showIpConfigPicker("second");
        } else if (view.getId() == IdRes2.dh_basic_video_recheck) {
            // Video recheck toggles on a tap of the whole row, unlike the event switches, which
            // react only to their right icon.
            videoRecheck.setRightIvSelect(!videoRecheck.getRightIvSelect());
        } else if (view.getId() == IdRes2.item_view_protocol) {
            showProtocolPicker();
        }
    }

    /**
     * Checks run in this order and stop at the first failure, which shows a toast and returns
     * false. The order is first IP empty, first port empty, first IP format, then the non-private
     * checks.
     */
    private boolean verifyInput() {
        if (TextUtils.isEmpty(ipEdit.getText().toString().trim())) {
            showToastInfo(StringRes.first_ip_can_not_be_empty, 0);
            return false;
        }

        if (TextUtils.isEmpty(portEdit.getText().toString().trim())) {
            showToastInfo(StringRes.first_port_can_not_be_empty, 0);
            return false;
        }

        if (!StringHelper.isIP(ipEdit.getText().toString().trim())) {
            showToastInfo(StringRes.first_ip_not_right, 0);
            return false;
        }
        // For the private protocol only the first IP and port matter; the account, key and second
        // IP are not checked.
        if (privateProtocol) {
            return true;
        }

        // Length must be 3 to 16 after trimming; for example, "AB" fails and "ABC" passes.
        if (centerAccountEdit.getText().toString().trim().length() < 3 || centerAccountEdit.getText().toString().trim().length() > 16) {
            showToastInfo(StringRes.center_account_3_16, 0);
            return false;
        }

        // Compares, ignoring case, the encryption entry at the presenter's stored index with entry
        // 1 of the same list. Only on a match is the key required, and it must be exactly 32
        // characters; the input filter caps it at 32, so this catches shorter keys.
        if (((DeviceListPresenter) mPresenter).getChannelIds().get(((DeviceListPresenter) mPresenter).getMaxChannel()).equalsIgnoreCase(((DeviceListPresenter) mPresenter).getChannelIds().get(1))) {
            if (TextUtils.isEmpty(keyEdit.getText().toString().trim())) {
                showToastInfo(StringRes.key_can_not_be_empty, 0);
                return false;
            }
            if (keyEdit.getText().toString().trim().length() != 32) {
                showToastInfo(StringRes.pwd_must_length_32, 0);
                return false;
            }
        }
        // The second IP is optional, but a non-empty value must be a valid IP.
        if (!TextUtils.isEmpty(ip2Edit.getText().toString().trim())) {
            if (!StringHelper.isIP(ip2Edit.getText().toString().trim())) {
                showToastInfo(StringRes.second_ip_not_right, 0);
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter only if initPresenter created one.
        if (mPresenter != null) {
            ((DeviceListPresenter) mPresenter).uninit();
        }
    }

    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        super.onMessageEvent(baseEvent);
        // Expects a SerializableMap under "map_key" holding a Boolean "periodic_test_enable" and
        // an Integer "periodic_test_period", which replace the stored periodic test values.
        if ("device_time_test".equalsIgnoreCase(baseEvent.getCode())) {
            DeviceManagerCommonEvent event = (DeviceManagerCommonEvent) baseEvent;
            Bundle bundle = event.getBundle();
            SerializableMap map = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> m = map.getMap();
            periodicTestEnabled = (Boolean) m.get("periodic_test_enable");
            periodicTestPeriod = (Integer) m.get("periodic_test_period");
        }
    }

    /**
     * The first bean fills the main form and the second, if present, fills the secondary IP and
     * port. An empty list changes nothing.
     */
    @Override
    public void showProtocols(List<ArcSIAProtocolBean> list) {
        if (list.size() > 0) {
            ArcSIAProtocolBean bean = list.get(0);
            enableArea.getRightIvView().setSelected(bean.getEnable());
            ipEdit.setText(bean.getIp());
            portEdit.setText(String.valueOf(bean.getPort()));
            ipProtocolText.setRightTvViewText(bean.getConnectType());
            heartDistanceArea.setRightTvViewText(formatHeartDistance(bean.getHeart()));
            centerAccountEdit.setText(bean.getAccount());
            encryptStrArea.setRightTvViewText(bean.getEncryption());
            ((DeviceListPresenter) mPresenter).setDeviceName(bean.getEncryption());
            keyEdit.setText(bean.getKey());
            // All four event switches are cleared first, so any group missing from reportEvents
            // stays off.
            alarmEventsArea.getRightIvView().setSelected(false);
            systemEventsArea.getRightIvView().setSelected(false);
            operationEventsArea.getRightIvView().setSelected(false);
            armModeEventsArea.getRightIvView().setSelected(false);
            videoRecheck.setRightIvSelect(bean.getEventVerification());
            periodicTestEnabled = bean.getPeriodicTestEnable();
            periodicTestPeriod = bean.getPeriodicTestPeriod();
            // A deadline of 0 means "forever". Otherwise the minutes map back to a key and then to
            // display text; for example, 10080 gives "one_week" and "1 " plus the week string. A
            // minute count not in the table gives an empty key and empty text.
            if (bean.getRetransmissionDeadline() == 0) {
                retransmissionDeadline = getResources().getString(StringRes.permission_forever);
                retransmissionsText.setText(retransmissionDeadline);
            } else {
                retransmissionDeadline = minutesToPeriodKey(bean.getRetransmissionDeadline());
                retransmissionsText.setText(periodKeyToText(retransmissionDeadline));
            }
            // Shows the stored type and hides or shows the non-private settings to match.
            protocolType = bean.getProtocolType();
            updateProtocolType(protocolType);
            if (bean.getReportEvents() != null) {
                for (String event : bean.getReportEvents()) {
                    if ("AlarmEvents".equals(event)) {
                        alarmEventsArea.getRightIvView().setSelected(true);
                    }
                    if ("SystemEvents".equals(event)) {
                        systemEventsArea.getRightIvView().setSelected(true);
                    }
                    if ("OperationEvents".equals(event)) {
                        operationEventsArea.getRightIvView().setSelected(true);
                    }
                    if ("ArmModeEvents".equals(event)) {
                        armModeEventsArea.getRightIvView().setSelected(true);
                    }
                }
            }
        }

        if (list.size() > 1) {
            // Replaces the placeholder bean, so the manual-test check uses this entry's IP and
            // port.
            secondBean = list.get(1);
            ip2Edit.setText(secondBean.getIp());
            port2Edit.setText(String.valueOf(secondBean.getPort()));
        }
    }

    /**
     * Months count as 30 days: "three_month" gives 60*24*30*3 = 129600 minutes. An unknown key,
     * including the "forever" string, returns 0.
     */
    private int periodToMinutes(String period) {
        int time = 0;
        switch (period) {
            case "one_day":
                time = 60 * 24;
                break;
            case "two_day":
                time = 60 * 24 * 2;
                break;
            case "three_day":
                time = 60 * 24 * 3;
                break;
            case "one_week":
                time = 60 * 24 * 7;
                break;
            case "two_week":
                time = 60 * 24 * 7 * 2;
                break;
            case "three_week":
                time = 60 * 24 * 7 * 3;
                break;
            case "one_month":
                time = 60 * 24 * 30;
                break;
            case "two_month":
                time = 60 * 24 * 30 * 2;
                break;
            case "three_month":
                time = 60 * 24 * 30 * 3;
                break;
            default:
                break;
        }
        return time;
    }

    /**
     * Inverse of periodToMinutes for the nine keys. Any other minute count returns an empty
     * string.
     */
    private String minutesToPeriodKey(int minute) {
        String period = "";
        switch (minute) {
            case 60 * 24:
                period = "one_day";
                break;
            case 60 * 24 * 2:
                period = "two_day";
                break;
            case 60 * 24 * 3:
                period = "three_day";
                break;
            case 60 * 24 * 7:
                period = "one_week";
                break;
            case 60 * 24 * 7 * 2:
                period = "two_week";
                break;
            case 60 * 24 * 7 * 3:
                period = "three_week";
                break;
            case 60 * 24 * 30:
                period = "one_month";
                break;
            case 60 * 24 * 30 * 2:
                period = "two_month";
                break;
            case 60 * 24 * 30 * 3:
                period = "three_month";
                break;
            default:
                break;
        }
        return period;
    }

    /**
     * Posts a "timeTest" FlutterExEvent carrying the device entity and the current periodic test
     * flag and period.
     */
    private void sendTimePeriodEvent() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", ((DeviceListPresenter) mPresenter).getDeviceEntity());
        bundle.putSerializable("periodic_test_enable", periodicTestEnabled);
        bundle.putSerializable("periodic_test_period", periodicTestPeriod);
        EventBus.getDefault().post(new FlutterExEvent("timeTest", bundle));
    }

    /**
     * The index must match the order of the lists in showRetransmissionPicker: 0 to 8 are the
     * period keys and 9 is "forever". An index outside 0 to 9 leaves the deadline unchanged but
     * still sets the label text.
     */
    private void applyRetransmissionDeadline(String text, int selectIndex) {
        switch (selectIndex) {
            case 0:
                retransmissionDeadline = "one_day";
                break;
            case 1:
                retransmissionDeadline = "two_day";
                break;
            case 2:
                retransmissionDeadline = "three_day";
                break;
            case 3:
                retransmissionDeadline = "one_week";
                break;
            case 4:
                retransmissionDeadline = "two_week";
                break;
            case 5:
                retransmissionDeadline = "three_week";
                break;
            case 6:
                retransmissionDeadline = "one_month";
                break;
            case 7:
                retransmissionDeadline = "two_month";
                break;
            case 8:
                retransmissionDeadline = "three_month";
                break;
            case 9:
                retransmissionDeadline = getResources().getString(StringRes.permission_forever);
                break;
            default:
                break;
        }
        retransmissionsText.setText(text);
    }

    /**
     * Offers two choices, IP address or domain name. Any argument other than "first" (ignoring
     * case) targets the second row.
     */
    private void showIpConfigPicker(final String first) {
        final ArrayList<String> ipConfig = new ArrayList<>();
        ipConfig.add(getResources().getString(StringRes.text_wired_network_setting_ip_address));
        ipConfig.add(getResources().getString(StringRes.cms_domain_name));

        TextView ipTextView;
        if (first.equalsIgnoreCase("first")) {
            ipTextView = (TextView) firstIpConfig.getRightTvView();
        } else {
            ipTextView = (TextView) secondIpConfig.getRightTvView();
        }
        // Preselects the entry that equals the row's current text, and falls back to index 0 when
        // nothing matches.
        int ipConfigIndex = 0;
        for (int i = 0; i < ipConfig.size(); i++) {
            if (TextUtils.equals(ipTextView.getText().toString(), ipConfig.get(i))) {
                ipConfigIndex = i;
            }
        }
        final SingleWheelPickerDialog ipConfigDialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringRes.cms_set_ip), "", ipConfig, ipConfigIndex);
        ipConfigDialog.setConfirmButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ipConfigDialog.dismiss();
                if (UIUtils.isFastDoubleClick()) {
                    return;
                }
                int currentSelectedIndex = ipConfigDialog.getCurrentSelectedIndex();
                if (first.equalsIgnoreCase("first")) {
                    // The choice is written both to the row's right text, which the next opening
                    // of the picker matches against, and to the address label.
                    firstIpConfig.setRightTvViewText(ipConfig.get(currentSelectedIndex));
                    firstIpAddressText.setText(ipConfig.get(currentSelectedIndex));
                } else {
                    secondIpConfig.setRightTvViewText(ipConfig.get(currentSelectedIndex));
                    secondIpAddressText.setText(ipConfig.get(currentSelectedIndex));
                }
            }
        });
        ipConfigDialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
    }

    /**
     * The display labels and the period keys are parallel lists of ten entries in the same order.
     * The wheel index therefore maps to a key through applyRetransmissionDeadline.
     */
    private void showRetransmissionPicker() {
        final ArrayList<String> retransmissionTimePeriod = new ArrayList<>();
        retransmissionTimePeriod.add("1 " + getResources().getString(StringRes.deposit_day));
        retransmissionTimePeriod.add("2 " + getResources().getString(StringRes.deposit_day));
        retransmissionTimePeriod.add("3 " + getResources().getString(StringRes.deposit_day));
        retransmissionTimePeriod.add("1 " + getResources().getString(StringRes.common_title_week));
        retransmissionTimePeriod.add("2 " + getResources().getString(StringRes.common_title_week));
        retransmissionTimePeriod.add("3 " + getResources().getString(StringRes.common_title_week));
        retransmissionTimePeriod.add("1 " + getResources().getString(StringRes.common_title_month));
        retransmissionTimePeriod.add("2 " + getResources().getString(StringRes.common_title_month));
        retransmissionTimePeriod.add("3 " + getResources().getString(StringRes.common_title_month));
        retransmissionTimePeriod.add(getResources().getString(StringRes.permission_forever));

        final ArrayList<String> periods = new ArrayList<>();
        periods.add("one_day");
        periods.add("two_day");
        periods.add("three_day");
        periods.add("one_week");
        periods.add("two_week");
        periods.add("three_week");
        periods.add("one_month");
        periods.add("two_month");
        periods.add("three_month");
        periods.add(getResources().getString(StringRes.permission_forever));
        // If the stored deadline matches no key, the wheel opens at index 0 (one day).
        int period = 0;
        for (int i = 0; i < periods.size(); i++) {
            if (retransmissionDeadline.equals(periods.get(i))) {
                period = i;
            }
        }

        final SingleWheelPickerDialog selectRetransmissionTimePeriod = SingleWheelPickerDialog.newInstance(getResources().getString(StringRes.tv_retransmissions_deadline), "", retransmissionTimePeriod, period);
        selectRetransmissionTimePeriod.setConfirmButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRetransmissionTimePeriod.dismiss();
                if (UIUtils.isFastDoubleClick()) {
                    return;
                }
                int currentSelectedIndex = selectRetransmissionTimePeriod.getCurrentSelectedIndex();
                applyRetransmissionDeadline(retransmissionTimePeriod.get(currentSelectedIndex), currentSelectedIndex);
            }
        });
        selectRetransmissionTimePeriod.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
    }

    private void showProtocolPicker() {
        // Without device-supplied types there is nothing to choose, so no dialog opens.
        if (protocolTypes == null || protocolTypes.size() == 0) {
            return;
        }
        // When the current type is not in the list, the wheel starts at the first entry.
        int defaultType = protocolTypes.indexOf(protocolType);
        if (defaultType == -1) {
            defaultType = 0;
        }
        SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringRes.arc_communication_protocol), "", protocolTypes, defaultType);
        dialog.setConfirmButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (UIUtils.isFastDoubleClick())
                    return;
                protocolType = protocolTypes.get(dialog.getCurrentSelectedIndex());
                updateProtocolType(protocolType);
            }
        });
        dialog.show(getSupportFragmentManager(), "showProtocolTypeDialog");
    }

    private void updateProtocolType(String type) {
        // A null type from the bean is treated as empty, which counts as non-private.
        if (type == null) {
            type = "";
        }
        protocolItemView.showRightContent(type);
        privateProtocol = type.equalsIgnoreCase("Private");
        if (privateProtocol) {
            privateProtocolContainer.setVisibility(View.GONE);
        } else {
            privateProtocolContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The initial wheel values are the presenter's getStatus, getDeviceType and getChannelCount,
     * passed under the keys hour, minute and second.
     */
    private void showHeartDistanceDialog(PeriodSelectHHMMSSDialog.PeriodSelectListener periodSelectListener) {
        PeriodSelectHHMMSSDialog periodSelectDialog = new PeriodSelectHHMMSSDialog();
        periodSelectDialog.setPeriodSelectListener(periodSelectListener);
        Bundle bundle = new Bundle();
        bundle.putInt("hour", ((DeviceListPresenter) mPresenter).getStatus());
        bundle.putInt("minute", ((DeviceListPresenter) mPresenter).getDeviceType());
        bundle.putInt("second", ((DeviceListPresenter) mPresenter).getChannelCount());
        bundle.putString("dialogTitle", getString(StringRes.heart_distance));
        bundle.putString("dialogTip", getString(StringRes.forbidden_heart_distance));
        periodSelectDialog.setArguments(bundle);
        periodSelectDialog.show(getSupportFragmentManager(), "ArcSIATimeSelectDialog");
    }

    /**
     * Splits seconds into hours, minutes and seconds. For example, 3725 gives hour = 1, minute =
     * (3725-3600)/60 = 2 and second = 3725-3720 = 5. It also stores these in the presenter, so the
     * heartbeat dialog opens at the same values.
     */
    public String formatHeartDistance(int second) {
        int hour, minute;
        hour = second / 60 / 60;
        minute = (second - hour * 60 * 60) / 60;
        second = second - (hour * 60 * 60 + minute * 60);
        String heartDistance = hour + getString(StringRes.common_title_hour) + minute + getString(StringRes.common_title_minute) + second + getString(StringRes.common_title_second);
        ((DeviceListPresenter) mPresenter).setDeviceStatus(hour, minute, second);
        return heartDistance;
    }

    /**
     * Turns a period key into "N " plus the day, week or month string. Any other value, including
     * the "forever" string, gives empty text, which is why showProtocols handles 0 minutes
     * separately.
     */
    private String periodKeyToText(String periodKey) {
        String text = "";
        switch (periodKey) {
            case "one_day":
                text = 1 + " " + getResources().getString(StringRes.deposit_day);
                break;
            case "two_day":
                text = 2 + " " + getResources().getString(StringRes.deposit_day);
                break;
            case "three_day":
                text = 3 + " " + getResources().getString(StringRes.deposit_day);
                break;
            case "one_week":
                text = 1 + " " + getResources().getString(StringRes.common_title_week);
                break;
            case "two_week":
                text = 2 + " " + getResources().getString(StringRes.common_title_week);
                break;
            case "three_week":
                text = 3 + " " + getResources().getString(StringRes.common_title_week);
                break;
            case "one_month":
                text = 1 + " " + getResources().getString(StringRes.common_title_month);
                break;
            case "two_month":
                text = 2 + " " + getResources().getString(StringRes.common_title_month);
                break;
            case "three_month":
                text = 3 + " " + getResources().getString(StringRes.common_title_month);
                break;
            default:
                break;
        }
        return text;
    }
}
