/*
 * Presents and saves a device's SIA alarm-receiver protocol settings. dispatchIntentData reads the
 * device serial from the intent, looks the device up in the local store and shows its parsed caps.
 * It has to run first, because refreshDevice and loadDeviceInfo both read the serial and the
 * device's credentials. refreshDevice fetches the current protocol list on a worker thread and
 * hands it to the view, while loadDeviceInfo gathers the view's inputs into two protocol beans and
 * writes them back. The chosen connect type, the encryption and the heartbeat's hours, minutes and
 * seconds live in fields that the getters, the setters and the save task share.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.shared.core.R;
import app.manager.Providers;

import com.mm.android.devicemodule.devicemanager_base.contract.DeviceCapsView;
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceListPresenter;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.telrilor.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;

public class ArcSIAProtocolConfigPresenter<T extends DeviceCapsView> extends
        BasePresenter<T> implements DeviceListPresenter {
    private RxThread rxThread;
    private Context context;
    /**
     * Fixed choices offered to the view: connect types TCP then UDP, encryption None then AES128.
     * Index 0 of each list is the fallback choice.
     */
    private ArrayList<String> connectTypes;
    private ArrayList<String> encryptionOptions;
    private String deviceSn;
    private DeviceEntity device;
    /**
     * Current selections. Both start null, and the index lookups map null to 0.
     */
    private String connectType;
    private String encryption;
    /**
     * Heartbeat interval parts, written together by setDeviceStatus and combined into seconds when
     * saving.
     */
    private int hours;
    private int minutes;
    private int seconds;
    public ArcSIAProtocolConfigPresenter(T view, Context context) {
        super(view);
        this.context = context;
        rxThread = new RxThread();
        encryptionOptions = new ArrayList<>();
        encryptionOptions.add("None");
        encryptionOptions.add("AES128");
        connectTypes = new ArrayList<>();
        connectTypes.add("TCP");
        connectTypes.add("UDP");
    }

    @Override
    public int getDeviceType() {
        // Returns the minutes part of the heartbeat.
        return minutes;
    }

    @Override
    public void setDeviceName(String name) {
        // A null or empty name falls back to "None", so encryption is never null after this call.
        if (!TextUtils.isEmpty(name)) {
            encryption = name;
        } else {
            encryption = "None";
        }
        // The extra fields are hidden for the first option, "None", compared without regard to
        // case, and shown for anything else, such as "AES128".
        if (encryption.equalsIgnoreCase(encryptionOptions.get(0))){
            mView.get().setCapsVisible(false);
        } else {
            mView.get().setCapsVisible(true);
        }
    }

    @Override
    public ArrayList<String> getChannelNames() {
        return connectTypes;
    }

    @Override
    public ArrayList<String> getChannelIds() {
        return encryptionOptions;
    }

    @Override
    public int getChannelCount() {
        return seconds;
    }

    @Override
    public int getStatus() {
        return hours;
    }

    @Override
    public void setDeviceStatus(int status, int type, int channel) {
        // The three arguments map in order to hours, minutes and seconds. For example, (0, 2, 30)
        // gives a heartbeat of 0*3600 + 2*60 + 30 = 150 seconds when saving.
        hours = status;
        minutes = type;
        seconds = channel;
    }

    @Override
    public int getSelectedIndex() {
        // Looks up the stored connect type in connectTypes. A null, empty or unknown value yields
        // 0, which is TCP, and "UDP" yields 1.
        if (TextUtils.isEmpty(connectType)) {
            return 0;
        }
        int index = 0;
        for (int i = 0; i < connectTypes.size(); i++) {
            if (connectTypes.get(i).equals(connectType)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return device;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            deviceSn = intent.getStringExtra("deviceSN");
            String loginName = Providers.getApiAccountCustomProvider().getUsername(3);
            // The device must exist in the local store for this serial, because its caps are
            // parsed right away and its user name and password are used by both network tasks.
            device = DeviceDao.getInstance(context, loginName).getDeviceBySN(deviceSn);
            DeviceCaps caps = Gsoner.getInstance().fromJson(device.getCaps(), DeviceCaps.class);
            mView.get().showCaps(caps);
        }
    }

    @Override
    public void setSelectedIndex(int selectedIndexes) {
        // The index must be 0 or 1 for the two connect types. Any other value throws from the list
        // lookup.
        connectType = connectTypes.get(selectedIndexes);
    }

    @Override
    public void selectChannel(int channel) {
        // Same visibility rule as setDeviceName, but the value comes from the list by index, so
        // the index must be 0 or 1.
        encryption = encryptionOptions.get(channel);
        if (encryption.equalsIgnoreCase(encryptionOptions.get(0))){
            mView.get().setCapsVisible(false);
        } else {
            mView.get().setCapsVisible(true);
        }
    }

    @Override
    public void loadDeviceInfo() {
        // The dialog is closed in the handler, whichever message arrives.
        mView.get().showProgressDialog(R.string.common_msg_wait,false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // Message 1 carries the Boolean save result. Any other what is read as carrying a
                // BusinessException, whose tip is shown.
                if (msg.what == 1) {
                    boolean settingResult = (Boolean) msg.obj;
                    if (settingResult) {
                        mView.get().refreshCaps();
                    } else {
                        mView.get().showToastInfo(R.string.common_msg_save_cfg_failed,Toast.LENGTH_SHORT);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,context),Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<ArcSIAProtocolBean> protocolBeans = new ArrayList<>();
                ArcSIAProtocolBean protocolBean = new ArcSIAProtocolBean();
                // The first receiver takes its enable flag, address, port and account straight
                // from the view.
                protocolBean.setEnable(mView.get().isCapsAvailable());
                protocolBean.setIp(mView.get().getCapsLabelText());
                protocolBean.setPort(mView.get().getCapsFlag());
                protocolBean.setAccount(mView.get().getCapsText());
                // Heartbeat interval in seconds
                protocolBean.setHeart((hours * 3600) + (minutes * 60) + seconds);
                // Encryption and connect type are resolved back from the stored selections, so
                // unmatched values are saved as "None" and "TCP".
                protocolBean.setEncryption(getChannelIds().get(getMaxChannel()));
                protocolBean.setKey(mView.get().getKey());
                protocolBean.setConnectType(getChannelNames().get(getSelectedIndex()));
                protocolBean.setRetransmissionDeadline(mView.get().getCapsType());
                protocolBean.setEventVerification(mView.get().isCapsLocked());
                protocolBean.setPeriodicTestEnable(mView.get().isCapsEnabled());
                protocolBean.setPeriodicTestPeriod(mView.get().getCapsCount());
                protocolBean.setProtocolType(mView.get().getCapsLevel());
                // Each checked option adds one event category. The same list instance is then
                // reused for the second bean.
                List<String> eventTypes = new ArrayList<>();
                if (mView.get().isCapsReady()){
                    eventTypes.add("AlarmEvents");
                }
                if (mView.get().isCapsSupported()){
                    eventTypes.add("SystemEvents");
                }
                if (mView.get().isCapsChecked()){
                    eventTypes.add("OperationEvents");
                }
                if (mView.get().isCapsVisible()){
                    eventTypes.add("ArmModeEvents");
                }
                protocolBean.setReportEvents(eventTypes);
                protocolBeans.add(protocolBean);
                ArcSIAProtocolBean protocolBean2 = new ArcSIAProtocolBean();
                protocolBean2.setIp(mView.get().getCapsName());
                // Port 0 is sent when the second port text is empty. Otherwise the view's numeric
                // value is used.
                protocolBean2.setPort(TextUtils.isEmpty(mView.get().getCapsValue()) ? 0 : mView.get().getCapsLabel());
                boolean enabled = mView.get().isCapsAvailable();
                // The second receiver is only enabled when both its address and port are filled in
                protocolBean2.setEnable((TextUtils.isEmpty(mView.get().getCapsName()) || TextUtils.isEmpty(mView.get().getCapsValue())) ? false : enabled);
                // The second receiver shares the account, heartbeat, encryption, key, connect
                // type, events and test settings with the first.
                protocolBean2.setAccount(mView.get().getCapsText());
                protocolBean2.setHeart((hours * 3600) + (minutes * 60) + seconds);
                protocolBean2.setEncryption(getChannelIds().get(getMaxChannel()));
                protocolBean2.setKey(mView.get().getKey());
                protocolBean2.setConnectType(getChannelNames().get(getSelectedIndex()));
                protocolBean2.setRetransmissionDeadline(mView.get().getCapsType());
                protocolBean2.setReportEvents(eventTypes);
                protocolBean2.setEventVerification(mView.get().isCapsLocked());
                protocolBean2.setPeriodicTestEnable(mView.get().isCapsEnabled());
                protocolBean2.setPeriodicTestPeriod(mView.get().getCapsCount());
                protocolBean2.setProtocolType(mView.get().getCapsLevel());
                protocolBeans.add(protocolBean2);
                String user = device.getUserName();
                String pwd = device.getRealPwd();
                // Both beans are sent in one call with the device's stored credentials. The
                // returned flag goes back to the handler as message 1.
                boolean result = Providers.getSaasProvider().setSiaProtocolList(deviceSn, user, pwd, protocolBeans, 15000);
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        rxThread.createThread(onSubscribe);
    }

    @Override
    public void uninit() {
        // Clears the worker subscriptions started by refreshDevice and loadDeviceInfo.
        if (rxThread != null) {
            rxThread.clearSubscriptions();
        }
    }

    @Override
    public int getMaxChannel() {
        // Matching here uses equals, so the stored text must match an option exactly. Null, empty
        // or unmatched text yields 0, which is "None".
        if (TextUtils.isEmpty(encryption)) {
            return 0;
        }
        int index = 0;
        for (int i = 0; i < encryptionOptions.size(); i++) {
            if (encryptionOptions.get(i).equals(encryption)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void refreshDevice() {
        mView.get().showProgressDialog(R.string.common_msg_wait,false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // Message 1 carries the fetched protocol list, which is passed to the view
                    // unchanged.
                    List<ArcSIAProtocolBean> protocol = (List<ArcSIAProtocolBean>) msg.obj;
                    mView.get().showProtocols(protocol);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,context),Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String user = device.getUserName();
                String pwd = device.getRealPwd();
                // Fetched with the same credentials and timeout argument as the save.
                List<ArcSIAProtocolBean> result = Providers.getSaasProvider().listSiaProtocols(deviceSn, user, pwd, 15000);
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        rxThread.createThread(onSubscribe);
    }

}
