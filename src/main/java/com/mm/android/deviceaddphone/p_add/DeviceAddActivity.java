/*
 * add reads the form, rebuilds the session bean through readModel and routes by kind. Detectors go
 * to addDetector, and Wi-Fi devices not yet checked go to the Wi-Fi check. Addresses go to
 * addLocal, whose work runs on rxThread and reports back as a message to resultHandler; other
 * serial numbers go to addCloud, which binds through BindDeviceTask. Both device paths end in
 * openDdns. onActivityResult turns a child screen's RESULT_OK into a rerun of add or the end of
 * this screen.
 */
package com.mm.android.deviceaddphone.p_add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.cloud.buss.task.BindDeviceTask;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.deviceaddbase.bean.DeviceAddBean;
import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;
import com.mm.android.deviceaddphone.helper.ArcPopWindowHelper;
import com.mm.android.deviceaddphone.helper.DefaultPopWindowHelper;
import com.mm.android.deviceaddphone.helper.SimplePopWindowHelper;
import com.mm.android.deviceaddphone.p_arc.AddDetectorActivity;
import com.mm.android.deviceaddphone.p_ddns.DeviceDDNSSettingActivity;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.easy4IpApi.Easy4IpComponentApi;

import app.device.add.helper.DeviceAddHelper;
import app.manager.Providers;

/**
 * Adds a device: its serial number (a cloud device, bound to the signed-in account) or address (a
 * device added on the phone, logged in to with the port, user and password), its model and name.
 * The model gives the device's type and the help pop-up of this step; a Wi-Fi device first has
 * the phone's Wi-Fi checked, and a detector (or any device added from an alarm hub,
 * "aboutGateDevice") goes on to be paired with a hub. A name, address or serial
 * number the store already holds is refused and nothing is stored. An added device goes on to the
 * DDNS/UPnP step, whose "Done" ends the add with RESULT_OK.
 */
public class DeviceAddActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the three child screens apart; they must
     * stay distinct.
     */
    private static final int REQUEST_DDNS = 1;
    private static final int REQUEST_WIFI = 2;
    private static final int REQUEST_DETECTOR = 3;
    private final RxThread rxThread = new RxThread();
    private final DeviceAddHelper helper = new DeviceAddHelper();
    private EditText snEdit;
    private EditText modelEdit;
    private EditText portEdit;
    private EditText nameEdit;
    private EditText userEdit;
    private EditText passwordEdit;
    /** Whether the phone's Wi-Fi was checked for the Wi-Fi device being added. */
    private boolean wifiChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_add);
        snEdit = findViewById(R.id.et_device_sn);
        modelEdit = findViewById(R.id.et_device_model);
        portEdit = findViewById(R.id.et_device_port);
        nameEdit = findViewById(R.id.et_device_name);
        userEdit = findViewById(R.id.et_device_user);
        passwordEdit = findViewById(R.id.et_device_password);
        // The help and add buttons both call readModel, so the help pop-up matches the model typed
        // at that moment.
        findViewById(R.id.tv_device_help).setOnClickListener(v -> showHelp());
        findViewById(R.id.tv_device_add).setOnClickListener(v -> add());
    }

    /** Starts the add session with the model's type: its type key, else the model itself. */
    private int readModel() {
        DeviceAddHelper.clearCachedDeviceInfo();
        String model = modelEdit.getText().toString().trim();
        DeviceAddBean bean = DeviceAddHelper.getDeviceInfo();
        bean.setDeviceAddType(getIntent().getIntExtra("showType", 0));
        // The typed model goes in as both the coarse and the detailed type. When the lookup
        // returns null or empty, the model becomes the type, so an empty model gives an empty
        // type.
        String type = DeviceAddHelper.getDeviceTypeFromSearch(new DeviceSearchInfo(model, model));
        bean.setDeviceType(TextUtils.isEmpty(type) ? model : type);
        // showHelp treats category -1 as an unknown model.
        int category = DeviceAddHelper.getDeviceCategory(bean.getDeviceType());
        // Door stations and doorbells are stored as door devices, alarm boxes as alarm devices.
        bean.setDevType(category == 14 ? 1 : category == 12 ? 2 : -1);
        String deviceType = bean.getDeviceType();
        // For example, a model of category 20, or a type containing the wireless-camera key or the
        // C26 model, is a Wi-Fi device.
        bean.setWifiDevice(category == 20 || deviceType.contains(DeviceAddHelper.WIRELESS_CAMERA_KEY)
                || deviceType.contains(DeviceAddHelper.C26_MODEL));
        return category;
    }

    /** Alarm hubs get the hub's help, other known types the default one, unknown models the simple one. */
    private void showHelp() {
        int category = readModel();
        if (category == 12 || category == 13 || category == 16) {
            ArcPopWindowHelper.showPopWindow(this);
        } else if (category != -1) {
            DefaultPopWindowHelper.showPopWindow(this);
        } else {
            SimplePopWindowHelper.showPopWindow(this);
        }
    }

    private void add() {
        readModel();
        String sn = snEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();
        // The model must start with one of the listed prefixes. "ARD1231", "DH-ICS10" and
        // "DHI-ICS10" match; "ARC2000" does not, since C is not among A, D, K, M and O.
        boolean detector = getIntent().hasExtra("aboutGateDevice")
                || modelEdit.getText().toString().trim().matches("(AR[ADKMO]|HY-SA|DHI?-ICS).*");
        // A detector may have no name; every other device needs both a serial number and a name.
        if (TextUtils.isEmpty(sn) || (TextUtils.isEmpty(name) && !detector)) {
            showToast(R.string.device_add_fill_in);
            return;
        }
        // Written after readModel has rebuilt the bean, so it survives into the next screens.
        DeviceAddHelper.getDeviceInfo().setDeviceSn(sn);
        if (detector) {
            addDetector(sn);
            return;
        }
        // After a successful check, onActivityResult sets wifiChecked and calls add again, which
        // rereads the form and skips this step. A cancelled check leaves the flag false, so the
        // next tap asks again.
        if (DeviceAddHelper.getDeviceInfo().isWifiDevice() && !wifiChecked) {
            startActivityForResult(new Intent(this, WifiCheckActivity.class), REQUEST_WIFI);
            return;
        }
        if (Patterns.IP_ADDRESS.matcher(sn).matches()) {
            addLocal(sn, name);
        } else {
            addCloud(sn, name);
        }
    }

    /** Stores a device at an address after logging in to it; what 1 carries the new device's id. */
    private void addLocal(String ip, String name) {
        String port = portEdit.getText().toString().trim();
        String user = userEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        showProgressDialog(R.string.common_msg_wait, false);
        rxThread.createThread(new BaseRxOnSubscribe(resultHandler()) {
            @Override
            public void doTask() {
                Device dev = helper.createDeviceObject(name, ip, port, user, password, "");
                int error = 0;
                // Checks run in the order address, name, login; the first failure decides the
                // message, and nothing is stored.
                if (helper.isDeviceAddressExist(ip, dev.getPort())) {
                    error = R.string.device_add_exists;
                } else if (helper.isDeviceNameExist(name, dev.getType())) {
                    error = R.string.device_add_name_exists;
                } else {
                    LoginHandle login = LoginModule.instance().getLoginHandle(dev);
                    // A login handle of 0 counts as a failed login.
                    if (login.handle == 0) {
                        error = R.string.device_add_login_failed;
                    } else {
                        // A device of type 2 goes through addAlarmDevice and any other through
                        // addDeviceWithChannels; both use the login already made.
                        int id = dev.getType() == 2 ? helper.addAlarmDevice(dev, DeviceAddActivity.this, login)
                                : helper.addDeviceWithChannels(dev, DeviceAddActivity.this, login);
                        // The return skips the what-0 message below, so exactly one message
                        // reaches resultHandler.
                        getHander().obtainMessage(1, id).sendToTarget();
                        return;
                    }
                }
                getHander().obtainMessage(0, error).sendToTarget();
            }
        });
    }

    /**
     * Binds a device by serial number to the account; the cloud then hands the device its user and
     * password, and a doorbell is related to the account's bells.
     */
    private void addCloud(String sn, String name) {
        // devType -1 (a plain device) becomes 0 for the name check; 1 and 2 pass unchanged.
        int type = Math.max(DeviceAddHelper.getDeviceInfo().getDevType(), 0);
        // These checks run before any progress dialog is shown, so a refusal shows its message at
        // once.
        if (helper.isDeviceExistBySn(sn)) {
            showToast(R.string.device_add_exists);
            return;
        }
        if (helper.isDeviceNameExist(name, type)) {
            showToast(R.string.device_add_name_exists);
            return;
        }
        String password = passwordEdit.getText().toString();
        String key = Providers.getUserProvider().getAesKey();
        DeviceEntity device = new DeviceEntity();
        device.setSn(sn);
        device.setDeviceName(name);
        device.setUserName(userEdit.getText().toString().trim());
        // The password is sent encrypted with the account's AES key; the plain text is kept for
        // modifyDevicePassword after binding.
        device.setPassWord(Easy4IpComponentApi.instance().AesEncrypt256(key, password));
        DeviceAddInfo info = new DeviceAddInfo();
        info.setAccessType("P2P");
        info.setCatalog(modelEdit.getText().toString().trim());
        info.setDeviceModel(info.getCatalog());
        showProgressDialog(R.string.common_msg_wait, false);
        new BindDeviceTask(info, new double[]{0, 0}, (resultCode, bound) -> {
            hideProgressDialogFragment();
            // Only result code 20000 counts as a bound device; anything else ends with the generic
            // failure message.
            if (resultCode != 20000) {
                showToast(R.string.device_add_failed);
                return;
            }
            DeviceAddHelper.getDeviceInfo().setNeedSendPassword(true);
            helper.modifyDevicePassword(sn, password);
            // The category is worked out again from the session's type; 14, the category readModel
            // maps to devType 1, also gets the doorbell relation.
            if (DeviceAddHelper.getDeviceCategory(DeviceAddHelper.getDeviceInfo().getDeviceType()) == 14) {
                helper.bindDoorbellDevices(sn, null, null);
            }
            // The id from the DAO is offset by CLOUD_ID_BASE to give the id that openDdns looks
            // the device up by in DeviceManager.
            int id = DeviceDao.getInstance(this, Providers.getApiAccountCustomProvider().getUsername(3)).getDidByDeviceSn(sn);
            openDdns(DeviceManager.CLOUD_ID_BASE + id);
        }, "", device, key, Providers.getApiAccountCustomProvider().getUsername(3), this).execute();
    }

    /** A detector goes to an alarm hub: the one the add was started from, else one chosen next. */
    private void addDetector(String sn) {
        DeviceAddHelper.getDeviceInfo().setDetectorSn(sn);
        // getSerializableExtra returns null when the extra is absent, so the hub stays unset.
        DeviceAddHelper.getDeviceInfo().setDeviceEntity((DeviceEntity) getIntent().getSerializableExtra("aboutGateDevice"));
        Intent intent = new Intent(this, AddDetectorActivity.class);
        // Every extra is passed on, so the next screen also sees "aboutGateDevice" and "showType".
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivityForResult(intent, REQUEST_DETECTOR);
    }

    private LCBusinessHandler resultHandler() {
        return new LCBusinessHandler(this) {
            @Override
            public void handleBusiness(Message message) {
                hideProgressDialogFragment();
                // what 1 carries the new device id and what 0 a string resource to show; any other
                // message gets the generic failure text.
                if (message.what == 1) {
                    openDdns((Integer) message.obj);
                } else if (message.what == 0) {
                    showToast((Integer) message.obj);
                } else {
                    showToast(R.string.device_add_failed);
                }
            }
        };
    }

    private void openDdns(int deviceId) {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceId", deviceId);
        Intent intent = new Intent(this, DeviceDDNSSettingActivity.class);
        intent.putExtra("device", DeviceManager.instance().getDeviceByID(deviceId));
        intent.putExtra("bundle_key", bundle);
        startActivityForResult(intent, REQUEST_DDNS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on; any other result leaves this screen open as it was.
        if (requestCode == REQUEST_WIFI && resultCode == Activity.RESULT_OK) {
            wifiChecked = true;
            add();
        } else if ((requestCode == REQUEST_DDNS || requestCode == REQUEST_DETECTOR) && resultCode == Activity.RESULT_OK) {
            // The child's data is passed back unchanged to whoever started the add.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears rxThread's subscriptions before the base teardown.
        rxThread.clearSubscriptions();
        super.onDestroy();
    }
}
