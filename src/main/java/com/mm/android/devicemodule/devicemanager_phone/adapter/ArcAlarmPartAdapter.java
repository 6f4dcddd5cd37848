/*
 * Fills each row of an alarm-part list from an AlarmPartEntity. bindDataToViewHolder first sets
 * online or offline styling, then writes the name and runs a fixed series of binders, each of
 * which writes one view in ArcAlarmPartViewHolder. Each binder in the series writes its view on
 * every branch, either by setting visibility or by replacing or clearing the image, so a recycled
 * row never keeps an icon or badge from the part it showed before. Two values given at
 * construction shape every row: showOnlineStatus decides whether the part's online code is read at
 * all, and deviceCaps decides whether the disable icon can appear. Type names are compared
 * ignoring case. Model checks in the battery, output and external-alarm binders are exact, while
 * the other model checks ignore case.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.utils.StringUtils;

import res.device.module.R;

public class ArcAlarmPartAdapter extends BaseSingleTypeAdapter<AlarmPartEntity, ArcAlarmPartAdapter.ArcAlarmPartViewHolder> {

    /**
     * When false, every row is drawn with offline styling and the part's online code is never
     * read.
     */
    private boolean showOnlineStatus;
    /**
     * May be null; null is handled like a device without sensor-disable support, so the disable
     * icon is hidden in every row.
     */
    private DeviceCaps deviceCaps;

    public ArcAlarmPartAdapter(int layoutResId, boolean showOnlineStatus, DeviceCaps deviceCaps) {
        super(layoutResId);
        this.showOnlineStatus = showOnlineStatus;
        this.deviceCaps = deviceCaps;
    }

    @Override
    public void bindDataToViewHolder(ArcAlarmPartViewHolder helper, AlarmPartEntity item, int pos) {
        if (showOnlineStatus) {
            bindOnlineState(helper, item.getOnline());
        } else {
            showOffline(helper);
        }
        // A null or empty name is replaced by an empty string, so the row never shows the previous
        // part's name.
        helper.nameText.setText(StringUtils.notNullNorEmpty(item.getName()) ? item.getName() : "");

        bindDeviceTypeIcon(helper, item);

        // Each binder below writes only its own view (tagImage1, tagImage2, tagImage3, redDotText,
        // enableImage, exPowerImage, outputImage, alarmImage), so their order does not change the
        // result.
        bindBatteryIcon(helper, item);
        bindSignalIcon(helper, item);
        bindDoorState(helper, item);
        bindFaultCount(helper, item);
        bindDisableState(helper, item);
        bindPowerState(helper, item);
        bindOutputState(helper, item);
        bindExternalAlarm(helper, item);
    }


    @Override
    public ArcAlarmPartViewHolder buildViewHolder(View itemView) {
        return new ArcAlarmPartViewHolder(itemView);
    }


    /**
     * Looks up the row's views once per inflated row; the adapter writes the private fields
     * directly, which Java allows because this class is nested in it.
     */
    public static class ArcAlarmPartViewHolder extends BaseViewHolder {
        private View offlineContainer;
        private View disablePartView;
        private ImageView stateImage;
        private TextView nameText;
        // battery, signal and door state icons
        private ImageView tagImage1, tagImage2, tagImage3;
        /**
         * Shown only for the models listed in bindOutputState.
         */
        private ImageView outputImage;
        /**
         * Set by bindExternalAlarm from either alarmState or the external alarm type, depending on
         * the model.
         */
        private ImageView alarmImage;

        /**
         * Disable-state icon, written only by bindDisableState.
         */
        private ImageView enableImage;
        // fault count badge
        private TextView redDotText;
        private ImageView relayImage;
        /**
         * Plug icon, visible only in the case bindPowerState picks.
         */
        private ImageView exPowerImage;
        /**
         * Its background switches between the online and offline shapes.
         */
        private View onlineStatusView;

        public ArcAlarmPartViewHolder(View itemView) {
            super(itemView);
            offlineContainer = itemView.findViewById(R.id.item_rl_device_offline_container);
            disablePartView = itemView.findViewById(R.id.view_disable_part);
            stateImage = itemView.findViewById(R.id.iv_state_img);
            nameText = itemView.findViewById(R.id.tv_alarm_part_name);
            tagImage1 = itemView.findViewById(R.id.iv_state_tagimg1);
            tagImage2 = itemView.findViewById(R.id.iv_state_tagimg2);
            tagImage3 = itemView.findViewById(R.id.iv_state_tagimg3);
            enableImage = itemView.findViewById(R.id.iv_state_part_enable);
            redDotText = itemView.findViewById(R.id.iv_red_dot_img);
            relayImage = itemView.findViewById(R.id.iv_state_part_relay);
            exPowerImage = itemView.findViewById(R.id.iv_state_ex_power);
            onlineStatusView = itemView.findViewById(R.id.online_status);
            outputImage = itemView.findViewById(R.id.iv_state_output);
            alarmImage = itemView.findViewById(R.id.iv_state_alarm);
        }
    }

    /**
     * Maps the part's online code to styling: 0 and 1 both mean offline, and 2 means online.
     */
    private void bindOnlineState(ArcAlarmPartViewHolder helper, int online) {
        switch (online) {
            case 0:
            case 1:
                showOffline(helper);
                break;
            case 2:
                showOnline(helper);
                break;
            // Any other code changes nothing, so a reused row keeps whatever styling it last had.
            default:
                break;
        }
    }

    /**
     * The first match wins, and type and model checks are mixed. A part whose type is matched
     * earlier gets that icon even if its model appears further down. When nothing matches,
     * stateImage is cleared, so a recycled row drops the previous part's icon.
     */
    private void bindDeviceTypeIcon(ArcAlarmPartViewHolder helper, AlarmPartEntity item) {
        if ("DoorMagnetism".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_gatemagnetism_n);
        } else if ("PassiveInfrared".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_pir_n);
        } else if ("AlarmBell".equalsIgnoreCase(item.getType())) {
            if ("ARA13-W2".equalsIgnoreCase(item.getModel())) {
                helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_piroutdoor_n);
            } else {
                helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_warning_n);
            }
        } else if ("RemoteControl".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_control_n);
        } else if ("ProRepeater".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_repeater_n);
        } else if ("ARM310-W2".equalsIgnoreCase(item.getModel())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_inputmodule_n);
        } else if ("ARO-CURTAIN-W2".equalsIgnoreCase(item.getModel())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_curtain_n);
        } else if ("ARO-WIN2PIR-W2".equalsIgnoreCase(item.getModel())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_winpir_n);
        } else if ("ARM320-W2".equalsIgnoreCase(item.getModel())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_wireles_boardh_n);
        } else if ("ARD821-W2".equalsIgnoreCase(item.getModel())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_emergencybutton_single_n);
        } else if ("ARD822-W2".equalsIgnoreCase(item.getModel())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_emergencybutton_double_n);
        } else if ("Smoke".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_smoke_detector_n);
        } else if ("LEDKeypad".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_wireless_keyboard_n);
        } else if ("PIRCam".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_pircam_n);
        } else if ("WallSwitch".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_wallswitch_n);
        } else if ("Relay".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_relay_n);
        } else if ("WaterSensor".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_immersion_n);
        } else if ("DoubleMethod".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_pir_n);
        } else if ("ShockSensor".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_gatemagnetism_n);
        } else if ("GlassBreak".equalsIgnoreCase(item.getType())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_brokenglass_n);
        } else if ("DHI-ICS1-W2".equalsIgnoreCase(item.getModel())) {
            helper.stateImage.setImageResource(R.drawable.telrilor_body_gateway_switch_n);
        } else {
            helper.stateImage.setImageDrawable(null);
        }
    }

    private void bindBatteryIcon(ArcAlarmPartViewHolder helper, AlarmPartEntity item) {
        int percent = item.getBatteryPercent();
        // Made visible on every bind, so a row reused from one of the hidden models below appears
        // again.
        helper.tagImage1.setVisibility(View.VISIBLE);
        // Buckets are upper-inclusive in steps of 20: 100 and 81 give five bars, 80 gives four, 21
        // gives two, and 20 and 1 give one.
        if (percent > 80 && percent <= 100) {
            helper.tagImage1.setImageResource(R.drawable.telrilor_body_electricity_5_n);
        } else if (percent > 60 && percent <= 80) {
            helper.tagImage1.setImageResource(R.drawable.telrilor_body_electricity_4_n);
        } else if (percent > 40 && percent <= 60) {
            helper.tagImage1.setImageResource(R.drawable.telrilor_body_electricity_3_n);
        } else if (percent > 20 && percent <= 40) {
            helper.tagImage1.setImageResource(R.drawable.telrilor_body_electricity_2_n);
        } else if (percent > 0 && percent <= 20) {
            helper.tagImage1.setImageResource(R.drawable.telrilor_body_electricity_1_n);
        } else {
            if (TextUtils.equals(item.getModel(), "ARA43-W2")) {
                helper.tagImage1.setImageResource(R.drawable.telrilor_body_electricity_offline);
            } else {
                helper.tagImage1.setImageResource(R.drawable.telrilor_body_electricity_1_n);
            }
        }
        // This is an exact, case-sensitive model match, and bindOutputState checks the same three
        // models.
        if (TextUtils.equals(item.getModel(), "ARM7011-W2")
                || TextUtils.equals(item.getModel(), "ARM7012-W2")
                || TextUtils.equals(item.getModel(), "DHI-ICS1-W2")) {
            // these models show no battery icon
            helper.tagImage1.setVisibility(View.GONE);
        }
    }

    private void bindSignalIcon(ArcAlarmPartViewHolder helper, AlarmPartEntity item) {
        // RemoteControl is matched ignoring case, but UrgencyButton must match exactly; either one
        // hides the signal icon.
        boolean isHideSignalImage = "RemoteControl".equalsIgnoreCase(item.getType()) || "UrgencyButton".equals(item.getType());
        if (isHideSignalImage) {
            helper.tagImage2.setVisibility(View.GONE);
        } else {
            helper.tagImage2.setVisibility(View.VISIBLE);
            // Intensities 1 and 2 share the weakest icon, so five levels map to four bar icons; 0,
            // negative values and values above 5 show the failure icon.
            switch (item.getIntensity()) {
                case 1:
                case 2:
                    helper.tagImage2.setImageResource(R.drawable.telrilor_body_signal_1_n);
                    break;
                case 3:
                    helper.tagImage2.setImageResource(R.drawable.telrilor_body_signal_2_n);
                    break;
                case 4:
                    helper.tagImage2.setImageResource(R.drawable.telrilor_body_signal_3_n);
                    break;
                case 5:
                    helper.tagImage2.setImageResource(R.drawable.telrilor_body_signal_4_n);
                    break;
                default:
                    helper.tagImage2.setImageResource(R.drawable.telrilor_body_signal_fail_n);
                    break;
            }
        }
    }

    /**
     * Halves the opacity of the part icon, badge and state icons and shows the offline overlay;
     * outputImage and alarmImage are not dimmed, and showOnline restores the same set of views.
     */
    private void showOffline(ArcAlarmPartViewHolder helper) {
        helper.offlineContainer.setVisibility(View.VISIBLE);
        helper.onlineStatusView.setBackground(mContext.getResources().getDrawable(R.drawable.arc_offline_shape));
        helper.stateImage.setAlpha(0.5f);
        helper.redDotText.setAlpha(0.5f);
        helper.tagImage1.setAlpha(0.5f);
        helper.tagImage2.setAlpha(0.5f);
        helper.tagImage3.setAlpha(0.5f);
        helper.enableImage.setAlpha(0.5f);
        helper.relayImage.setAlpha(0.5f);
        helper.exPowerImage.setAlpha(0.5f);
    }

    private void showOnline(ArcAlarmPartViewHolder helper) {
        helper.offlineContainer.setVisibility(View.GONE);
        helper.onlineStatusView.setBackground(mContext.getResources().getDrawable(R.drawable.arc_online_shape));
        helper.stateImage.setAlpha(1.0f);
        helper.redDotText.setAlpha(1.0f);
        helper.tagImage1.setAlpha(1.0f);
        helper.tagImage2.setAlpha(1.0f);
        helper.tagImage3.setAlpha(1.0f);
        helper.enableImage.setAlpha(1.0f);
        helper.relayImage.setAlpha(1.0f);
        helper.exPowerImage.setAlpha(1.0f);
    }

    /**
     * DoorMagnetism always shows a door icon, while ShockSensor shows one only when it reports a
     * non-empty door state.
     */
    private void bindDoorState(ArcAlarmPartViewHolder helper, AlarmPartEntity item) {
        if ("DoorMagnetism".equalsIgnoreCase(item.getType())
                || ("ShockSensor".equalsIgnoreCase(item.getType()) && StringUtils.notNullNorEmpty(item.getDoorState()))) {
            helper.tagImage3.setVisibility(View.VISIBLE);
            // Only "on", in any case, means open; any other value, including null on a
            // DoorMagnetism part, shows closed.
            helper.tagImage3.setImageResource("on".equalsIgnoreCase(item.getDoorState()) ? R.drawable.telrilor_body_door_open_n : R.drawable.telrilor_body_door_close_n);
        } else {
            helper.tagImage3.setVisibility(View.GONE);
        }
    }

    private void bindFaultCount(ArcAlarmPartViewHolder helper, AlarmPartEntity item) {
        int fau = 0;
        // A count of zero or more from the entity is used as is, so 0 hides the badge even when
        // the battery is low; only a negative count starts the derivation below.
        if (item.getFaultInfoCount() >= 0) {
            fau = item.getFaultInfoCount();
        } else {
            // no count given, work it out from the part's state
            if (item.getBatteryPercent() <= 20) {
                ++fau;
            }
            // Tamper is not counted for remote controls, or when smartDevStatus is "1", the status
            // that bindDisableState shows with the disable-tamper icon.
            if (!"RemoteControl".equalsIgnoreCase(item.getType())
                    && !"1".equals(item.getSmartDevStatus())
                    && "on".equalsIgnoreCase(item.getTamper())) {
                ++fau;
            }
            if ("DoorMagnetism".equalsIgnoreCase(item.getType()) && item.getAlarmState() == 1) {
                ++fau;
            }
            // ARA13-W2 counts only when exPowerCheck is 1 and exPowerState is not 1;
            // bindPowerState shows its plug icon exactly when exPowerState is 1.
            if ("ARA13-W2".equalsIgnoreCase(item.getModel()) && item.getExPowerCheck() == 1 && item.getExPowerState() != 1) {
                ++fau;
            }
            // A ProRepeater counts a fault on any exPowerState other than 1, which is the same
            // case in which bindPowerState hides its plug icon.
            if ("ProRepeater".equalsIgnoreCase(item.getType()) && !(item.getExPowerState() == 1)) {
                ++fau;
            }
            if ("Smoke".equalsIgnoreCase(item.getType()) && item.getSensorFailure() == 1) {
                ++fau;
            }
        }
        if (fau > 0) {
            helper.redDotText.setVisibility(View.VISIBLE);
            helper.redDotText.setText(fau + "");
        } else {
            helper.redDotText.setVisibility(View.GONE);
        }
        // Status "2" hides the badge whatever the count, and it must run after the branch above so
        // that it overrides a VISIBLE set there.
        if ("2".equals(item.getSmartDevStatus())) {
            helper.redDotText.setVisibility(View.GONE);
        }

    }

    private void bindPowerState(ArcAlarmPartViewHolder helper, AlarmPartEntity item) {
        // ProRepeater is matched by type and ARA13-W2 by model, and both also need exPowerState 1.
        if (("ProRepeater".equalsIgnoreCase(item.getType()) || "ARA13-W2".equalsIgnoreCase(item.getModel())) && item.getExPowerState() == 1) {
            helper.exPowerImage.setVisibility(View.VISIBLE);
            helper.exPowerImage.setImageResource(R.drawable.telrilor_body_plug_supply_n);
        } else {
            helper.exPowerImage.setVisibility(View.GONE);
        }
    }

    public void bindDisableState(ArcAlarmPartViewHolder helper, AlarmPartEntity item) {
        // The capability check returns early, so on devices without sensor-disable support the
        // icon stays hidden even for a disabled part.
        if (deviceCaps == null || !deviceCaps.getSupDisableSensor()){
            helper.enableImage.setVisibility(View.GONE);
            return;
        }

        // Status "1" shows the disable-tamper icon and "2" the plain disable icon; any other
        // status, including null, hides the icon.
        if ("1".equals(item.getSmartDevStatus())) {
            helper.enableImage.setVisibility(View.VISIBLE);
            helper.enableImage.setImageResource(R.drawable.telrilor_body_disable_tamper_n);
        } else if ("2".equals(item.getSmartDevStatus())) {
            helper.enableImage.setVisibility(View.VISIBLE);
            helper.enableImage.setImageResource(R.drawable.telrilor_body_disable_n);
        } else {
            helper.enableImage.setVisibility(View.GONE);
        }
    }

    public void bindOutputState(ArcAlarmPartViewHolder helper, AlarmPartEntity item) {
        // Only these three models, the same ones that hide the battery icon, show an output state;
        // outputStatus 0 and 1 pick the two icons, and any other value hides the icon.
        if (TextUtils.equals("ARM7011-W2", item.getModel())
                || TextUtils.equals("ARM7012-W2", item.getModel())
                || TextUtils.equals("DHI-ICS1-W2", item.getModel())) {
            if (item.getOutputStatus() == 0) {
                helper.outputImage.setImageResource(R.drawable.telrilor_body_not_output_n);
                helper.outputImage.setVisibility(View.VISIBLE);
            } else if (item.getOutputStatus() == 1) {
                helper.outputImage.setImageResource(R.drawable.telrilor_body_output_n);
                helper.outputImage.setVisibility(View.VISIBLE);
            } else {
                helper.outputImage.setVisibility(View.GONE);
            }
        } else {
            helper.outputImage.setVisibility(View.GONE);
        }
    }


    public void bindExternalAlarm(ArcAlarmPartViewHolder helper, AlarmPartEntity item) {

        // ARD912-W2 is drawn from alarmState, and ARM320-W2 from its external alarm type; every
        // other model, and any value not matched below, hides the icon.
        if (TextUtils.equals("ARD912-W2", item.getModel())) {
            if (item.getAlarmState() == 0) {
                helper.alarmImage.setImageResource(R.drawable.telrilor_body_immersion_normal_n);
                helper.alarmImage.setVisibility(View.VISIBLE);
            } else if (item.getAlarmState() == 1) {
                helper.alarmImage.setImageResource(R.drawable.telrilor_body_immersion_alarm_n);
                helper.alarmImage.setVisibility(View.VISIBLE);
            } else {
                helper.alarmImage.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("ARM320-W2", item.getModel())) {
            String externalAlarmType = item.getExternalAlarmType();
            // External alarm type names are compared exactly, case included.
            if ("Intrusion".equals(externalAlarmType)) {
                helper.alarmImage.setImageResource(R.drawable.telrilor_body_intrusion_n);
                helper.alarmImage.setVisibility(View.VISIBLE);
            } else if ("Fire".equals(externalAlarmType)) {
                helper.alarmImage.setImageResource(R.drawable.telrilor_body_fire_n);
                helper.alarmImage.setVisibility(View.VISIBLE);
            } else if ("Medical".equals(externalAlarmType)) {
                helper.alarmImage.setImageResource(R.drawable.telrilor_body_medical_n);
                helper.alarmImage.setVisibility(View.VISIBLE);
            } else if ("Panic".equals(externalAlarmType)) {
                helper.alarmImage.setImageResource(R.drawable.telrilor_body_sos_n);
                helper.alarmImage.setVisibility(View.VISIBLE);
            } else if ("Gas".equals(externalAlarmType)) {
                helper.alarmImage.setImageResource(R.drawable.telrilor_body_gas_n);
                helper.alarmImage.setVisibility(View.VISIBLE);
            } else if ("WaterLeakage".equals(externalAlarmType)) {
                helper.alarmImage.setVisibility(View.VISIBLE);
                // For water leakage only externalSensorStatus 0 counts as normal; any nonzero
                // value shows the alarm icon.
                if (item.getExternalSensorStatus() == 0) {
                    helper.alarmImage.setImageResource(R.drawable.telrilor_body_immersion_normal_n);
                } else {
                    helper.alarmImage.setImageResource(R.drawable.telrilor_body_immersion_alarm_n);
                }
            } else {
                helper.alarmImage.setVisibility(View.GONE);
            }
        } else {
            helper.alarmImage.setVisibility(View.GONE);
        }
    }
}
