/*
 * Gives an empty default for each display and lifecycle hook that a device part can receive. Every
 * method body is empty, so calling any of them on a plain instance does nothing. A subclass
 * overrides only the hooks it supports, and every other call stays harmless.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part;

/**
 * None of these methods returns a value or keeps state, so the order of calls makes no difference
 * until a subclass overrides them.
 */
public class DevicePartCallbacks {

    public void showLaunchPower(int launchPower) {

    }

    public void setPartStatus(String status) {

    }

    public void showVolume(int volume) {

    }

    public void onAttached() {

    }

    public void setRssiLevel(int level) {

    }

    public void showCloudUpgradeStatus(boolean hasNewVersion) {

    }

    public void setAlarmDuration(int value) {

    }

    public void onConfigChanged() {
    }

    public void refreshVisibility() {

    }

    public void setSmartDevStatus(String text) {

    }

    public void setDefenceWithoutPswSwitch(boolean status) {

    }

    public void setBeepIndication(boolean beepIndication) {

    }

    public void setBeepVolume(int beepVolume){

    }

    public void onDelete() {

    }

    public void setEnabledSwitch(boolean onOff) {

    }

    public void setLedSwitch(boolean ledSwitch) {

    }

    public void setCloudUpgradeText(String text) {

    }

    public void onReset(){

    }

    public void setEditText(String text) {

    }

    public void setEnabledStatus(String status) {

    }

    public void toggleExternalPower() {

    }

    public void onShow() {

    }

    public void onHide() {

    }

    public void showMessage(String title, String text) {

    }

    public void toggleAlarmStatusIndicator() {

    }

    public void setBrightLevel(int level) {

    }

    public void toggleDefenceSetting() {

    }

    public void setDescription(String str) {

    }

    public void toggleLedIndicator() {
    }

    public void setSwitchChecked(boolean checked) {

    }

    public void showPartType(int type) {

    }

    public void setOperationMessageText(String text) {

    }

    public void showInputType(String inputType, String alarmType) {

    }

    public void setAlarmType(String alarmType) {

    }

    public void setOperationModeValue(String mode) {

    }
}
