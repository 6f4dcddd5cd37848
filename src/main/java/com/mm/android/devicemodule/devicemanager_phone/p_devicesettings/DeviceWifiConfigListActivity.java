/*
 * Shows the device's Wi-Fi scan and its current network, and joins a tapped network; the work is
 * done by a WifiPresenter behind the WifiListView callbacks. initData hands over the intent, asks
 * for the list and, through the DeviceWifiPresenter cast, asks for the current network. A tap
 * stores the network in the presenter and calls connectWifi. The presenter may call back
 * showWifiDialog, whose confirm sets the password on the stored network and calls connectWifi
 * again. Progress, error codes and the join result come back as a dialog and toasts.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.WifiListView;
import com.mm.android.devicemodule.devicemanager_base.contract.WifiPresenter;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceWifiPresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.WifiListAdapter;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.List;

/**
 * The Wi-Fi networks the device (extra "deviceSN") sees and the one it is on; tapping a network
 * joins it, asking for the password of a secured one.
 */
public class DeviceWifiConfigListActivity extends BaseMvpActivity<WifiPresenter> implements WifiListView {
    /**
     * Text view for the joined network; its enabled state follows setWifiConnected.
     */
    private TextView current;
    private WifiListAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.device_module_wifi_config_list);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DeviceWifiPresenter<>(this, this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_center)).setText(R.string.device_page_wifi);
        findViewById(R.id.title_left_image).setBackgroundResource(R.drawable.title_manage_back_btn);
        findViewById(R.id.title_left_image).setOnClickListener(v -> finish());
        current = findViewById(R.id.device_module_wifi_current);
        adapter = new WifiListAdapter(this, R.layout.device_module_wifi_config_item);
        ListView list = findViewById(R.id.device_module_wifi_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // setWifiInfo must come before connectWifi, which acts on the stored network. The
            // password dialog later changes that same stored object.
            mPresenter.setWifiInfo(adapter.getItem(position));
            mPresenter.connectWifi(this);
        });
    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        mPresenter.loadWifi();
        ((DeviceWifiPresenter<?>) mPresenter).loadCurrentWifi();
    }

    @Override
    public void setWifiConnected(boolean connected) {
        current.setEnabled(connected);
    }

    @Override
    public void setWifiLoading(boolean isLoading) {
        if (isLoading) {
            showProgressDialog(R.string.common_msg_wait, false);
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void setWifiScanning(boolean isScanning) {
        // Scanning and loading share one progress dialog, so whichever ends first hides it.
        setWifiLoading(isScanning);
    }

    @Override
    public void showCurrentWifi(CurWifiInfo curWifiInfo) {
        // A network that is not linked shows the not-connected text in place of its SSID.
        current.setText(curWifiInfo.isLinkEnable() ? curWifiInfo.getSSID() : getString(R.string.device_page_not_connected));
    }

    @Override
    public void showWifiCode(int code) {
        // UniBusinessErrorTip turns the numeric code into a message resource.
        showToastInfo(UniBusinessErrorTip.getErrorTipInt(code));
    }

    /** Asks for the network's password, then joins it. */
    @Override
    public void showWifiDialog(String ssid, String message) {
        EditText password = new EditText(this);
        password.setId(R.id.device_module_wifi_password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(this).setTitle(ssid).setMessage(message).setView(password)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_confirm, (dialog, which) -> {
                    // The password goes onto the network the presenter already holds from the tap,
                    // then the join is tried again with it.
                    mPresenter.getWifiInfo().setPassword(password.getText().toString());
                    mPresenter.connectWifi(this);
                }).show();
    }

    @Override
    public void showWifiList(List<WifiInfo> list) {
        adapter.setData(list);
    }

    @Override
    public void showWifiResult(String ssid, boolean success, int code) {
        // Both strings take the SSID as a format argument; code is not shown to the user here.
        showToastInfo(getString(success ? R.string.device_wifi_joined : R.string.device_wifi_join_failed, ssid));
    }
}
