/*
 * Checks that the phone is on Wi-Fi before a device is added, using two presenters. The Wi-Fi
 * presenter fills in the tip, the network's name and the loading state through this screen's view
 * methods, and it handles "Next". The network presenter takes the cancel. Both are made in
 * initPresenter, started in initData and released in onDestroy.
 */
package com.mm.android.deviceaddphone.p_add;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.alarm.presenter.DeviceNetworkPresenter;
import app.alarm.presenter.WifiPresenter;
import app.contract.MessageLoadingView;
import app.contract.WifiContract;
import app.contract.WifiView;

/**
 * The phone's Wi-Fi before a Wi-Fi device is added: the network's name (refreshed as the phone's
 * connection changes), the band tip where the model needs it, and a spinner while the phone has no
 * Wi-Fi. "Next" goes on (RESULT_OK) only once the phone is on Wi-Fi; "Cancel" shows the device type
 * that was being added and closes.
 */
public class WifiCheckActivity extends BaseMvpActivity<WifiContract> implements WifiView, MessageLoadingView {
    /**
     * Second presenter, alongside mPresenter; only this one is told about a cancel.
     */
    private DeviceNetworkPresenter<WifiCheckActivity> networkPresenter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_device_wifi_check);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WifiPresenter<>(this, this);
        networkPresenter = new DeviceNetworkPresenter<>(this);
    }

    @Override
    protected void initView() {
        // The click is passed on as is; the screen finishes with RESULT_OK only in onWifiReady.
        findViewById(R.id.btn_wifi_next).setOnClickListener(v -> mPresenter.next());
        findViewById(R.id.btn_wifi_cancel).setOnClickListener(v -> {
            // The cancel reaches the network presenter before finish, while the screen is still
            // alive.
            networkPresenter.cancel();
            finish();
        });
    }

    @Override
    protected void initData() {
        mPresenter.checkWifiTip();
        mPresenter.refreshWifiSsid();
        networkPresenter.init(this);
        // Registered last, after the tip and name are first filled in, so later connection changes
        // reach the presenter until onDestroy unregisters it.
        mPresenter.registerNetworkReceiver(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no connection change reaches a screen being torn
        // down.
        mPresenter.unregisterNetworkReceiver(this);
        networkPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setWifiTipVisibility(int visibility) {
        findViewById(R.id.tv_wifi_tip).setVisibility(visibility);
    }

    @Override
    public void showWifiSsid(String ssid) {
        ((TextView) findViewById(R.id.tv_wifi_ssid)).setText(ssid);
    }

    @Override
    public void onWifiReady() {
        // RESULT_OK tells the caller the phone is on Wi-Fi; cancel and back leave the default
        // RESULT_CANCELED.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        findViewById(R.id.pb_wifi_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // GONE rather than INVISIBLE, so the spinner gives its space back to the layout.
        findViewById(R.id.pb_wifi_loading).setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String information) {
        ((TextView) findViewById(R.id.tv_wifi_message)).setText(information);
    }
}
