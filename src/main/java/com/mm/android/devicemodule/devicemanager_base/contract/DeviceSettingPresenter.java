/*
 * Extends IBasePresenter with a wide set of calls: a Device bind and getter, permission checks and
 * results, and start, stop, pause or resume pairs for camera, preview, stream, playback, scan,
 * record and light. It also declares boolean and int setters, and navigation that takes a Context,
 * a path with a Bundle, or an Android View.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface DeviceSettingPresenter extends IBasePresenter {
    void bindDevice(Device device);

    void checkPermissions();

    /**
     * Shares its shape with checkCameraPermission: a String key and a String array go in, and an
     * int comes out.
     */
    int checkStoragePermission(String key, String[] values);

    void dismissDialog();

    /**
     * The getter counterpart to bindDevice; both are typed on Device.
     */
    Device getDevice();

    int getPermissionState();

    CurWifiInfo getCurrentWifi();

    void hideControls();

    void hideLoading();

    void hideRetry();

    void hideSettings();

    void initCamera();

    int checkCameraPermission(String key, String[] values);

    boolean isLightConfigured(FillLightLightConfigModel fillLightLightConfigModel);

    boolean isLoading();

    boolean isRecording();

    boolean isSupported();

    void launchPage(Context context);

    void navigateTo(String path, Bundle bundle);

    /**
     * Receives the permission names as an ArrayList and the results as a List of Integer,
     * alongside a String array.
     */
    void onPermissionsResult(ArrayList<String> names, List<Integer> results, String[] values);

    void openSettings();

    void pauseScan();

    void pauseStream();

    void refresh();

    void refreshPreview();

    void releaseCamera();

    void reloadControls();

    void resetCamera();

    void resetSettings();

    void resumeStream();

    /**
     * Returns an int and takes a FillLightLightConfigModel, the same type that isLightConfigured
     * takes as its only argument.
     */
    int requestPermissions(FillLightLightConfigModel fillLightLightConfigModel, ArrayList<String> names, String[] values);

    void setAudio(boolean enabled);

    void setAutoMode(boolean enabled);

    void setBrightness(int brightness);

    void setFlash(boolean enabled);

    void setFlipped(boolean flipped);

    void setLightEnabled(boolean enabled);

    void setMuted(boolean muted);

    void setNightMode(boolean enabled);

    void setRecordEnabled(boolean enabled);

    void setRecording(boolean recording);

    void setSelectedTab(int tab);

    void setTitle(String title);

    void setWifiOn(boolean enabled);

    void showError();

    void showLight(Context context, int first, int second);

    void showLoading();

    void showProgress();

    void showRetry();

    void showSettings();

    void startDialog(Context context);

    void startLight();

    void startPlayback();

    void startRecord();

    void startScan();

    void stopLight();

    void stopPlayback();

    void stopScan();

    void syncData();

    void toggleLight();

    /**
     * Takes an android.view.View, not an IBaseView.
     */
    void attachView(View view);

    void clearPreview();
}
