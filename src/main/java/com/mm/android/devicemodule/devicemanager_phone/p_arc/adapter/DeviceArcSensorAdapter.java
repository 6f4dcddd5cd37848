/*
 * Fills each row of a list of alarm parts with a type icon, the part name and a strip of status
 * icons (battery, signal, door or defence state, disable state, repeater, power supply, keypad
 * lock, operation mode, output, alarm type and external input), then wires the row's next arrow to
 * a click callback. bindDataToViewHolder runs the private bind methods in a fixed order on one
 * DeviceArcAreaViewHolder, and several of them write the same view, iconRight4, so later steps
 * override earlier ones. Each choice is keyed by the part's type or model string and by numeric or
 * string status codes from the AlarmPartEntity. When a holder is bound again for another entity, a
 * branch that neither sets nor hides a view leaves what the earlier entity put there. The
 * DeviceCaps given at construction only decide whether the disable state is shown, and the
 * PartClickListener set through setListener receives the clicks.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;

import app.module.device.resources.DrawableRes;
import app.module.device.resources.IdRes2;

/**
 * Both overrides, bindDataToViewHolder and buildViewHolder, are hooks of BaseSingleTypeAdapter;
 * all other methods here are private helpers called from bindDataToViewHolder.
 */
public class DeviceArcSensorAdapter extends BaseSingleTypeAdapter<AlarmPartEntity, DeviceArcSensorAdapter.DeviceArcAreaViewHolder> {

    /**
     * Hub capabilities, read only by bindDisableState, where null counts the same as no support
     * for disabling sensors, so the disable icon stays hidden.
     */
    private DeviceCaps deviceCaps;
    /**
     * Null until setListener is called; clicks made while it is null are dropped.
     */
    private PartClickListener listener;


    /**
     * layoutId goes to the base adapter, and its layout must hold every id the
     * DeviceArcAreaViewHolder constructor looks up, since each view is then used without a null
     * check.
     */
    public DeviceArcSensorAdapter(int layoutId, DeviceCaps deviceCaps) {
        super(layoutId);
        this.deviceCaps = deviceCaps;
    }

    /**
     * Order matters: applyOnlineAlpha first fixes transparency and enabled state, then iconRight4
     * is written by bindAlarmIcons, then bindOperationMode, then bindAlarmState. So for model
     * ARD821-W2 in operation mode Control the icon bindAlarmIcons showed is hidden again, and for
     * ARM320-W2 bindAlarmState has the last word on iconRight4 visibility; reordering these calls
     * changes which icon wins.
     */
    @Override
    public void bindDataToViewHolder(final DeviceArcAreaViewHolder holder, final AlarmPartEntity entity, final int position) {
        applyOnlineAlpha(holder, entity.getOnline());
        bindTypeIcon(holder, entity);
        // Null or empty names become an empty string, so a rebound row never keeps the previous
        // part's name.
        holder.nameText.setText(StringUtils.notNullNorEmpty(entity.getName()) ? entity.getName() : "");
        bindBatteryIcon(holder, entity);
        bindSignalIcon(holder, entity);
        bindAlarmIcons(holder, entity);
        bindDisableState(holder, entity);
        bindRepeaterIcon(holder, entity);
        bindPowerState(holder, entity);
        bindLockState(holder, entity);
        bindOperationMode(holder, entity);
        bindOutputState(holder, entity);
        bindAlarmState(holder, entity);
        bindClickListener(holder, entity, position);
        bindExternalState(holder, entity);
    }

    /**
     * Only two models get an external input icon, matched case-sensitively unlike bindTypeIcon; a
     * status of 0 picks the _d drawable and any other status the _n drawable.
     */
    private void bindExternalState(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        // For ARD512-W2 the first two entries of the external sensor list are read; with a null
        // list or fewer than two entries nothing here touches externalStateIcon, so it keeps its
        // previous state.
        if (TextUtils.equals("ARD512-W2", entity.getModel())) {
            if (entity.getExternalSensorList() != null && entity.getExternalSensorList().size() >= 2) {
                // Boolean.TRUE.equals and Boolean.FALSE.equals treat a null enable flag as neither
                // value, so a null flag falls to the last else branch. Example: first enabled and
                // second disabled means the first sensor's status alone picks the icon.
                if (Boolean.TRUE.equals(entity.getExternalSensorList().get(0).getExternalSensorEnable()) && Boolean.FALSE.equals(entity.getExternalSensorList().get(1).getExternalSensorEnable())) {
                    holder.externalStateIcon.setImageResource(entity.getExternalSensorList().get(0).getExternalSensorStatus() == 0 ? DrawableRes.telrilor_body_external_input_d : DrawableRes.telrilor_body_external_input_n);
                } else if (Boolean.FALSE.equals(entity.getExternalSensorList().get(0).getExternalSensorEnable()) && Boolean.TRUE.equals(entity.getExternalSensorList().get(1).getExternalSensorEnable())) {
                    holder.externalStateIcon.setImageResource(entity.getExternalSensorList().get(1).getExternalSensorStatus() == 0 ? DrawableRes.telrilor_body_external_input_d : DrawableRes.telrilor_body_external_input_n);
                } else {
                    // Reached when both inputs are enabled or a flag is null: the _d icon appears
                    // only if both statuses are 0, so statuses 0 and 3 give the _n icon.
                    if (entity.getExternalSensorList().get(0).getExternalSensorStatus() == 0 && entity.getExternalSensorList().get(1).getExternalSensorStatus() == 0) {
                        holder.externalStateIcon.setImageResource(DrawableRes.telrilor_body_external_input_d);
                    } else {
                        holder.externalStateIcon.setImageResource(DrawableRes.telrilor_body_external_input_n);
                    }
                }

                // Hidden only when both flags are explicitly false; a null flag keeps the icon
                // chosen above visible.
                if (Boolean.FALSE.equals(entity.getExternalSensorList().get(0).getExternalSensorEnable()) && Boolean.FALSE.equals(entity.getExternalSensorList().get(1).getExternalSensorEnable())) {
                    holder.externalStateIcon.setVisibility(View.GONE);
                } else {
                    holder.externalStateIcon.setVisibility(View.VISIBLE);
                }
            }
        } else if (TextUtils.equals("ARM320-W2", entity.getModel())) {
            // ARM320-W2 reads only the first entry and hides the icon when the list is null or
            // empty.
            if (entity.getExternalSensorList() != null && entity.getExternalSensorList().size() >= 1) {
                holder.externalStateIcon.setVisibility(View.VISIBLE);
                holder.externalStateIcon.setImageResource(entity.getExternalSensorList().get(0).getExternalSensorStatus() == 0 ? DrawableRes.telrilor_body_external_input_d : DrawableRes.telrilor_body_external_input_n);
            } else {
                holder.externalStateIcon.setVisibility(View.GONE);
            }
        } else {
            holder.externalStateIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The plug-supply icon shows for type ProRepeater or model ARA13-W2 (any case) only when
     * exPowerState is exactly 1; any other value hides it.
     */
    private void bindPowerState(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        if (("ProRepeater".equalsIgnoreCase(entity.getType()) || "ARA13-W2".equalsIgnoreCase(entity.getModel())) &&
                entity.getExPowerState() == 1) {
            holder.powerStateIcon.setVisibility(View.VISIBLE);
            holder.powerStateIcon.setImageResource(DrawableRes.telrilor_body_plug_supply_n);
        } else {
            holder.powerStateIcon.setVisibility(View.GONE);
        }
    }

    private void bindRepeaterIcon(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        // viaTrace 1 shows the forwarding icon and 0 hides it; any other value leaves visibility
        // and image as they were for the entity bound before.
        if (entity.getViaTrace() == 0) {
            holder.repeaterIcon.setVisibility(View.GONE);
        } else if (entity.getViaTrace() == 1) {
            holder.repeaterIcon.setVisibility(View.VISIBLE);
            holder.repeaterIcon.setImageResource(DrawableRes.telrilor_body_repeater_forwarding_n);
        }
    }

    private void bindTypeIcon(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        // Clearing the image first means a part matching no branch shows no type icon rather than
        // one left from an earlier binding.
        holder.iconLeft.setImageResource(0);
        // Checks run top to bottom and the first match wins, with type and model tests interleaved
        // and case ignored: a part of type Smoke whose model is ARD821-W2 gets the single
        // emergency button icon, because that model test comes earlier.
        if ("DoorMagnetism".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_magnetomer_n);
        } else if ("PassiveInfrared".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_infrared_n);
        } else if ("AlarmBell".equalsIgnoreCase(entity.getType())) {
            // Inside the AlarmBell branch, model ARA13-W2 gets its own icon and every other bell
            // the acoustic one.
            if ("ARA13-W2".equalsIgnoreCase(entity.getModel())) {
                holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_piroutdoor_n);
            } else {
                holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_acousto_n);
            }
        } else if ("RemoteControl".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_remote_n);
        } else if ("ProRepeater".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_repeater_n);
        } else if ("ARM310-W2".equalsIgnoreCase(entity.getModel())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_inputmodule_n);
        } else if ("ARO-CURTAIN-W2".equalsIgnoreCase(entity.getModel())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_curtain_n);
        } else if ("ARO-WIN2PIR-W2".equalsIgnoreCase(entity.getModel())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_winpir_n);
        } else if ("ARM320-W2".equalsIgnoreCase(entity.getModel())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_wireles_board_n);
        } else if ("ARD821-W2".equalsIgnoreCase(entity.getModel())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_emergencybutton_single_n);
        } else if ("ARD822-W2".equalsIgnoreCase(entity.getModel())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_emergencybutton_double_n);
        } else if ("Smoke".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_smoke_detector_n);
        } else if ("LEDKeypad".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_wireless_keyboard_n);
        } else if ("PIRCam".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_pircam_n);
        } else if ("WallSwitch".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_wallswitch_n);
        } else if ("Relay".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_relay_n);
        } else if ("WaterSensor".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_immersion_n);
        } else if ("DoubleMethod".equalsIgnoreCase(entity.getType())) {
            // DoubleMethod and ShockSensor reuse the infrared and magnet icons of earlier
            // branches.
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_infrared_n);
        } else if ("ShockSensor".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_magnetomer_n);
        } else if ("GlassBreak".equalsIgnoreCase(entity.getType())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_brokenglass_n);
        } else if ("DHI-ICS1-W2".equalsIgnoreCase(entity.getModel())) {
            holder.iconLeft.setImageResource(DrawableRes.devicemanager_gateway_list_switch_n);
        }

    }


    private void bindAlarmState(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {

        // ARD912-W2: alarmState 0 shows the normal immersion icon, 1 the alarm icon, and anything
        // else hides waterAlarmIcon.
        if (TextUtils.equals("ARD912-W2", entity.getModel())) {
            if (entity.getAlarmState() == 0) {
                holder.waterAlarmIcon.setImageResource(DrawableRes.telrilor_body_immersion_normal_n);
                holder.waterAlarmIcon.setVisibility(View.VISIBLE);
            } else if (entity.getAlarmState() == 1) {
                holder.waterAlarmIcon.setImageResource(DrawableRes.telrilor_body_immersion_alarm_n);
                holder.waterAlarmIcon.setVisibility(View.VISIBLE);
            } else {
                holder.waterAlarmIcon.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("ARM320-W2", entity.getModel())) {
            // ARM320-W2 reads the alarm type of the first external sensor; with a null or empty
            // list both waterAlarmIcon and iconRight4 keep their previous state.
            if (entity.getExternalSensorList() != null && entity.getExternalSensorList().size() > 0) {
                String alarmType = entity.getExternalSensorList().get(0).getAlarmType();
                // The alarm type picks the image for waterAlarmIcon. Only Intrusion makes
                // iconRight4 visible, and no image is assigned to iconRight4 in this step; since
                // this runs after bindAlarmIcons and bindOperationMode, these visibility writes
                // override theirs.
                if ("Intrusion".equals(alarmType)) {

                    holder.iconRight4.setVisibility(View.VISIBLE);
                    holder.waterAlarmIcon.setImageResource(DrawableRes.telrilor_body_intrusion_n);
                    holder.waterAlarmIcon.setVisibility(View.VISIBLE);
                } else if ("Fire".equals(alarmType)) {
                    holder.iconRight4.setVisibility(View.GONE);
                    holder.waterAlarmIcon.setImageResource(DrawableRes.telrilor_body_fire_n);
                    holder.waterAlarmIcon.setVisibility(View.VISIBLE);
                } else if ("Medical".equals(alarmType)) {
                    holder.iconRight4.setVisibility(View.GONE);
                    holder.waterAlarmIcon.setImageResource(DrawableRes.telrilor_body_medical_n);
                    holder.waterAlarmIcon.setVisibility(View.VISIBLE);
                } else if ("Panic".equals(alarmType)) {
                    holder.iconRight4.setVisibility(View.GONE);
                    holder.waterAlarmIcon.setImageResource(DrawableRes.telrilor_body_sos_n);
                    holder.waterAlarmIcon.setVisibility(View.VISIBLE);
                } else if ("Gas".equals(alarmType)) {
                    holder.iconRight4.setVisibility(View.GONE);
                    holder.waterAlarmIcon.setImageResource(DrawableRes.telrilor_body_gas_n);
                    holder.waterAlarmIcon.setVisibility(View.VISIBLE);
                } else if ("WaterLeakage".equals(alarmType)) {
                    holder.iconRight4.setVisibility(View.GONE);
                    holder.waterAlarmIcon.setVisibility(View.VISIBLE);
                    // For WaterLeakage the first sensor's status decides: 0 gives the normal
                    // immersion icon, any other value the alarm icon.
                    if(entity.getExternalSensorList().get(0).getExternalSensorStatus()==0) {
                        holder.waterAlarmIcon.setImageResource(DrawableRes.telrilor_body_immersion_normal_n);
                    }else {
                        holder.waterAlarmIcon.setImageResource(DrawableRes.telrilor_body_immersion_alarm_n);
                    }
                }else {
                    // An unknown or null alarm type hides waterAlarmIcon but leaves iconRight4 as
                    // earlier steps set it.
                    holder.waterAlarmIcon.setVisibility(View.GONE);
                }
            }
        } else {
            holder.waterAlarmIcon.setVisibility(View.GONE);
        }
    }

    private void bindOperationMode(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        // Only model ARD821-W2 shows an operation mode icon: Panic also forces iconRight4 visible
        // and Control hides it, overriding bindAlarmIcons. Any other mode, including null, leaves
        // both views unchanged.
        if (TextUtils.equals("ARD821-W2", entity.getModel())) {
            if (TextUtils.equals(entity.getOperationMode(), "Panic")) {
                holder.operationModeIcon.setVisibility(View.VISIBLE);
                holder.operationModeIcon.setImageResource(DrawableRes.telrilor_body_panic_s_n);
                holder.iconRight4.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(entity.getOperationMode(), "Control")) {
                holder.operationModeIcon.setVisibility(View.VISIBLE);
                holder.operationModeIcon.setImageResource(DrawableRes.telrilor_body_control_s_n);
                holder.iconRight4.setVisibility(View.GONE);
            }
        } else {
            holder.operationModeIcon.setVisibility(View.GONE);
        }
    }

    private void bindOutputState(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        // The three output models map outputStatus 0 to the not-output icon and 1 to the output
        // icon; other values and other models hide it. bindBatteryIcon hides the battery icon for
        // the same three models.
        if (TextUtils.equals("ARM7011-W2", entity.getModel()) || TextUtils.equals("ARM7012-W2", entity.getModel())
                || TextUtils.equals("DHI-ICS1-W2", entity.getModel())) {
            if (entity.getOutputStatus() == 0) {
                holder.outputStateIcon.setImageResource(DrawableRes.telrilor_body_not_output_n);
                holder.outputStateIcon.setVisibility(View.VISIBLE);
            } else if (entity.getOutputStatus() == 1) {
                holder.outputStateIcon.setImageResource(DrawableRes.telrilor_body_output_n);
                holder.outputStateIcon.setVisibility(View.VISIBLE);
            } else {
                holder.outputStateIcon.setVisibility(View.GONE);
            }
        } else {
            holder.outputStateIcon.setVisibility(View.GONE);
        }
    }

    private void bindDisableState(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        // smartDevStatus is a string code: "1" gives the tamper-disable icon, "2" the plain
        // disable icon, and anything else, including null, hides it.
        if (deviceCaps != null && deviceCaps.getSupDisableSensor()) {
            if ("1".equals(entity.getSmartDevStatus())) {
                holder.enableIcon.setVisibility(View.VISIBLE);
                holder.enableIcon.setImageResource(DrawableRes.telrilor_body_disable_tamper_n);
            } else if ("2".equals(entity.getSmartDevStatus())) {
                holder.enableIcon.setVisibility(View.VISIBLE);
                holder.enableIcon.setImageResource(DrawableRes.telrilor_body_disable_n);
            } else {
                holder.enableIcon.setVisibility(View.GONE);
            }
        } else {
            holder.enableIcon.setVisibility(View.GONE);
        }
    }

    private void bindAlarmIcons(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        // iconRight3 carries door state and iconRight4 defence or alarm type; the branch is chosen
        // by type first, then by model, and type and model tests ignore case while alarm type
        // tests do not.
        if ("DoorMagnetism".equalsIgnoreCase(entity.getType()) || "ShockSensor".equalsIgnoreCase(entity.getType())) {
            // A door state of "on" in any case shows the open icon and any other non-empty value
            // the closed icon; null or empty hides iconRight3.
            if (StringUtils.notNullNorEmpty(entity.getDoorState())) {
                holder.iconRight3.setVisibility(View.VISIBLE);
                holder.iconRight3.setImageResource("on".equalsIgnoreCase(entity.getDoorState()) ? DrawableRes.telrilor_body_door_open_n : DrawableRes.telrilor_body_door_close_n);
            } else {
                holder.iconRight3.setVisibility(View.GONE);
            }
            bindDefenceIcon(holder, entity);
        } else if ("PassiveInfrared".equalsIgnoreCase(entity.getType())) {
            bindDefenceIcon(holder, entity);
            holder.iconRight3.setVisibility(View.GONE);
        } else if ("SingleChannel".equalsIgnoreCase(entity.getType()) || "Curtain".equalsIgnoreCase(entity.getType())) {
            // For SingleChannel and Curtain, Intrusion shows the defence icon and the other listed
            // alarm types show their own icon in iconRight4; an alarm type outside the list
            // touches neither view.
            if ("Intrusion".equals(entity.getAlarmType())) {
                bindDefenceIcon(holder, entity);
                holder.iconRight3.setVisibility(View.GONE);
            } else if ("Fire".equals(entity.getAlarmType())) {
                holder.iconRight4.setVisibility(View.VISIBLE);
                holder.iconRight4.setImageResource(DrawableRes.telrilor_body_fire_n);
                holder.iconRight3.setVisibility(View.GONE);
            } else if ("Medical".equals(entity.getAlarmType())) {
                holder.iconRight4.setVisibility(View.VISIBLE);
                holder.iconRight4.setImageResource(DrawableRes.telrilor_body_medical_n);
                holder.iconRight3.setVisibility(View.GONE);
            }else if ("Panic".equals(entity.getAlarmType())) {
                holder.iconRight4.setVisibility(View.VISIBLE);
                holder.iconRight4.setImageResource(DrawableRes.telrilor_body_sos_n);
                holder.iconRight3.setVisibility(View.GONE);
            }  else if ("Gas".equals(entity.getAlarmType())) {
                holder.iconRight4.setVisibility(View.VISIBLE);
                holder.iconRight4.setImageResource(DrawableRes.telrilor_body_gas_n);
                holder.iconRight3.setVisibility(View.GONE);
            }
            // Input type Tamper (exact case) hides iconRight4 after whichever branch above ran, so
            // a tamper input never shows an alarm or defence icon.
            if(TextUtils.equals(entity.getInputType(),"Tamper")){
                holder.iconRight4.setVisibility(View.GONE);
            }
        } else if ("ARD821-W2".equalsIgnoreCase(entity.getModel())) {
            // Reached only when the type matched no earlier branch; here Intrusion gets the
            // intrusion icon instead of the defence icon, and bindOperationMode may still hide or
            // show iconRight4 afterwards.
            if ("Intrusion".equals(entity.getAlarmType())) {
                holder.iconRight4.setVisibility(View.VISIBLE);
                holder.iconRight4.setImageResource(DrawableRes.telrilor_body_intrusion_n);
                holder.iconRight3.setVisibility(View.GONE);
            } else if ("Fire".equals(entity.getAlarmType())) {
                holder.iconRight4.setVisibility(View.VISIBLE);
                holder.iconRight4.setImageResource(DrawableRes.telrilor_body_fire_n);
                holder.iconRight3.setVisibility(View.GONE);
            } else if ("Medical".equals(entity.getAlarmType())) {
                holder.iconRight4.setVisibility(View.VISIBLE);
                holder.iconRight4.setImageResource(DrawableRes.telrilor_body_medical_n);
                holder.iconRight3.setVisibility(View.GONE);
            }else if ("Panic".equals(entity.getAlarmType())) {
                holder.iconRight4.setVisibility(View.VISIBLE);
                holder.iconRight4.setImageResource(DrawableRes.telrilor_body_sos_n);
                holder.iconRight3.setVisibility(View.GONE);
            }  else if ("Gas".equals(entity.getAlarmType())) {
                holder.iconRight4.setVisibility(View.VISIBLE);
                holder.iconRight4.setImageResource(DrawableRes.telrilor_body_gas_n);
                holder.iconRight3.setVisibility(View.GONE);
            }
        } else if ("ARD822-W2".equalsIgnoreCase(entity.getModel())) {
            // ARD822-W2 always shows the SOS icon whatever its alarm type.
            holder.iconRight4.setVisibility(View.VISIBLE);
            holder.iconRight4.setImageResource(DrawableRes.telrilor_body_sos_n);
            holder.iconRight3.setVisibility(View.GONE);
        } else if ("ARD2231-W2".equalsIgnoreCase(entity.getModel()) ||
                "ARD324-W2".equalsIgnoreCase(entity.getModel()) ||
                "ARD1731-W2".equalsIgnoreCase(entity.getModel()) ||
                "ARD512-W2".equalsIgnoreCase(entity.getModel())) {
            // These four models show only the defence icon, never a door state.
            holder.iconRight3.setVisibility(View.GONE);
            bindDefenceIcon(holder, entity);
        } else {
            // Every other part hides both right-hand icons; bindAlarmState may show iconRight4
            // again for ARM320-W2.
            holder.iconRight3.setVisibility(View.GONE);
            holder.iconRight4.setVisibility(View.GONE);
        }
    }

    private void bindBatteryIcon(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        // The percentage is split into five 20-point bands, each closed at the top: 100 and 81
        // give level 5, 80 gives level 4, 21 gives level 2 and 20 gives level 1.
        int battery = entity.getBatteryPercent();
        // Made visible first so a row hidden for an output model shows again when bound to another
        // part; the model check at the end may hide it again.
        holder.iconRight1.setVisibility(View.VISIBLE);
        if (battery > 80 && battery <= 100) {
            holder.iconRight1.setImageResource(DrawableRes.telrilor_body_electricity_5_n);
        } else if (battery > 60 && battery <= 80) {
            holder.iconRight1.setImageResource(DrawableRes.telrilor_body_electricity_4_n);
        } else if (battery > 40 && battery <= 60) {
            holder.iconRight1.setImageResource(DrawableRes.telrilor_body_electricity_3_n);
        } else if (battery > 20 && battery <= 40) {
            holder.iconRight1.setImageResource(DrawableRes.telrilor_body_electricity_2_n);
        } else if (battery > 0 && battery <= 20) {
            holder.iconRight1.setImageResource(DrawableRes.telrilor_body_electricity_1_n);
        } else {
            // Values outside 1..100 (0, negatives, above 100) land here: 0 percent on ARA43-W2
            // shows the offline battery icon, while 0 percent on any other model shows the lowest
            // level.
            if (TextUtils.equals(entity.getModel(), "ARA43-W2")) {
                holder.iconRight1.setImageResource(DrawableRes.telrilor_body_electricity_offline);
            } else {
                holder.iconRight1.setImageResource(DrawableRes.telrilor_body_electricity_1_n);
            }
        }


        // These three models, the same ones bindOutputState treats as output devices, never show a
        // battery icon.
        if (TextUtils.equals("ARM7011-W2", entity.getModel()) || TextUtils.equals("ARM7012-W2", entity.getModel()) || TextUtils.equals("DHI-ICS1-W2", entity.getModel())) {
            holder.iconRight1.setVisibility(View.GONE);
        }
    }

    private void bindSignalIcon(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        // Remote controls and urgency buttons, by type in any case, show no signal icon.
        if ("RemoteControl".equalsIgnoreCase(entity.getType()) || "UrgencyButton".equalsIgnoreCase(entity.getType())) {
            holder.iconRight2.setVisibility(View.GONE);
        } else {
            holder.iconRight2.setVisibility(View.VISIBLE);
            int signal = entity.getIntensity();
            // Intensity maps onto four bars: 1 and 2 share the lowest, then 3, 4 and 5 step up one
            // bar each; 0, negatives and anything above 5 show the failure icon.
            switch (signal) {
                case 1:
                case 2:
                    holder.iconRight2.setImageResource(DrawableRes.telrilor_body_signal_1_n);
                    break;
                case 3:
                    holder.iconRight2.setImageResource(DrawableRes.telrilor_body_signal_2_n);
                    break;
                case 4:
                    holder.iconRight2.setImageResource(DrawableRes.telrilor_body_signal_3_n);
                    break;
                case 5:
                    holder.iconRight2.setImageResource(DrawableRes.telrilor_body_signal_4_n);
                    break;
                case 0:
                default:
                    holder.iconRight2.setImageResource(DrawableRes.telrilor_body_signal_fail_n);
            }
        }

    }

    private void bindClickListener(final DeviceArcAreaViewHolder holder, final AlarmPartEntity entity, final int position) {
        // Each bind replaces the handler on the arrow; entity and position are captured now, so
        // the callback reports the entity this row was last bound to, while the listener field is
        // looked up only when the arrow is tapped.
        holder.nextIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPartClick(holder.nextIcon, entity, position);
                }
            }
        });
    }

    private void bindDefenceIcon(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        // Always makes iconRight4 visible, choosing the protection icon for full-day alarm and the
        // removal icon otherwise; callers that write iconRight4 later override this.
        if (entity.isFullDayAlarm()) {
            holder.iconRight4.setVisibility(View.VISIBLE);
            holder.iconRight4.setImageResource(DrawableRes.telrilor_body_defance_protection_n);
        } else {
            holder.iconRight4.setVisibility(View.VISIBLE);
            holder.iconRight4.setImageResource(DrawableRes.telrilor_body_defance_removal_n);
        }
    }

    private void bindLockState(DeviceArcAreaViewHolder holder, AlarmPartEntity entity) {
        // Keypads keep the lock icon visible: 1 shows unlocked and 2 locked, while any other value
        // leaves the image from the earlier binding.
        if ("LEDKeypad".equalsIgnoreCase(entity.getType())) {
            holder.lockStateIcon.setVisibility(View.VISIBLE);
            int lockState = entity.getLockState();
            if (lockState == 1) {
                holder.lockStateIcon.setImageResource(DrawableRes.telrilor_body_unlock_keyboard_n);
            } else if (lockState == 2) {
                holder.lockStateIcon.setImageResource(DrawableRes.telrilor_body_lock_keyboard_n);
            }
        } else {
            holder.lockStateIcon.setVisibility(View.GONE);
        }
    }

    // online 为 0 或 1 时置灰并禁用，为 2 时恢复
    private void applyOnlineAlpha(DeviceArcAreaViewHolder holder, int online) {
        // Any value other than 0, 1 or 2 changes nothing, so the row keeps the transparency and
        // enabled state of the part it showed before. Every view of the holder is listed in both
        // branches, so a new icon view needs a line in each.
        if ((online == 0) || (online == 1)) {
            holder.iconLeft.setAlpha(0.5f);
            holder.nameText.setEnabled(false);
            holder.rootView.setEnabled(false);
            holder.iconRight1.setAlpha(0.5f);
            holder.iconRight2.setAlpha(0.5f);
            holder.iconRight3.setAlpha(0.5f);
            holder.iconRight4.setAlpha(0.5f);
            holder.enableIcon.setAlpha(0.5f);
            holder.repeaterIcon.setAlpha(0.5f);
            holder.powerStateIcon.setAlpha(0.5f);
            holder.nextIcon.setAlpha(0.5f);
            holder.lockStateIcon.setAlpha(0.5f);
            holder.operationModeIcon.setAlpha(0.5f);
            holder.outputStateIcon.setAlpha(0.5f);
            holder.waterAlarmIcon.setAlpha(0.5f);
            holder.externalStateIcon.setAlpha(0.5f);
        } else if (online == 2) {
            holder.iconLeft.setAlpha(1.0f);
            holder.nameText.setEnabled(true);
            holder.rootView.setEnabled(true);
            holder.iconRight1.setAlpha(1.0f);
            holder.iconRight2.setAlpha(1.0f);
            holder.iconRight3.setAlpha(1.0f);
            holder.iconRight4.setAlpha(1.0f);
            holder.enableIcon.setAlpha(1.0f);
            holder.repeaterIcon.setAlpha(1.0f);
            holder.powerStateIcon.setAlpha(1.0f);
            holder.nextIcon.setAlpha(1.0f);
            holder.lockStateIcon.setAlpha(1.0f);
            holder.operationModeIcon.setAlpha(1.0f);
            holder.outputStateIcon.setAlpha(1.0f);
            holder.waterAlarmIcon.setAlpha(1.0f);
            holder.externalStateIcon.setAlpha(1.0f);
        }
    }

    /**
     * Wraps the row view in a holder that looks up all child views once, so the bind methods never
     * search the view tree.
     */
    @Override
    public DeviceArcAreaViewHolder buildViewHolder(View convertView) {
        return new DeviceArcAreaViewHolder(convertView);
    }

    /**
     * May be called before or after rows are bound, since the click handlers read the field when
     * tapped; passing null stops callbacks.
     */
    public void setListener(PartClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's child views; the fields are private yet read directly by the enclosing
     * adapter, which Java allows for nested classes.
     */
    public static class DeviceArcAreaViewHolder extends BaseViewHolder {
        private View rootView;
        private ImageView iconLeft;
        private RoundTextView nameText;
        private ImageView iconRight1;
        private ImageView iconRight2;
        private ImageView iconRight3;
        private ImageView iconRight4;
        private ImageView enableIcon;
        private ImageView repeaterIcon;
        private ImageView powerStateIcon;
        private ImageView nextIcon;
        private ImageView lockStateIcon;
        private ImageView operationModeIcon;
        private ImageView outputStateIcon;
        private ImageView waterAlarmIcon;
        // 外部输入状态
        private ImageView externalStateIcon;

        public DeviceArcAreaViewHolder(View convertView) {
            super(convertView);
            // rootView stays a plain View since only its enabled state is changed; the other
            // lookups are cast, so a layout with a different view type at one of these ids fails
            // with ClassCastException here.
            rootView = convertView.findViewById(IdRes2.root_view);
            iconLeft = (ImageView) convertView.findViewById(IdRes2.iv_icon_left);
            nameText = (RoundTextView) convertView.findViewById(IdRes2.tv_name);
            iconRight1 = (ImageView) convertView.findViewById(IdRes2.iv_icon_right_1);
            iconRight2 = (ImageView) convertView.findViewById(IdRes2.iv_icon_right_2);
            iconRight3 = (ImageView) convertView.findViewById(IdRes2.iv_icon_right_3);
            iconRight4 = (ImageView) convertView.findViewById(IdRes2.iv_icon_right_4);
            enableIcon = (ImageView) convertView.findViewById(IdRes2.part_enable_icon);
            repeaterIcon = (ImageView) convertView.findViewById(IdRes2.part_repeater_icon);
            powerStateIcon = (ImageView) convertView.findViewById(IdRes2.part_power_state_icon);
            nextIcon = (ImageView) convertView.findViewById(IdRes2.iv_next);
            lockStateIcon = (ImageView) convertView.findViewById(IdRes2.part_lock_state_icon);
            operationModeIcon = (ImageView) convertView.findViewById(IdRes2.iv_icon_operation_mode);
            outputStateIcon = (ImageView) convertView.findViewById(IdRes2.part_output_state_icon);
            waterAlarmIcon = (ImageView) convertView.findViewById(IdRes2.part_water_alarm_icon);
            externalStateIcon = (ImageView) convertView.findViewById(IdRes2.part_external_state_icon);
        }
    }

    /**
     * Receives taps on the next arrow: view is that arrow, partsArrBean the entity bound to the
     * row, and position the index it was bound with.
     */
    public interface PartClickListener {
        void onPartClick(View view, AlarmPartEntity partsArrBean, int position);
    }
}
