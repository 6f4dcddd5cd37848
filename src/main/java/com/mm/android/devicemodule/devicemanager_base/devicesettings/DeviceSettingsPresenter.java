/*
 * Drives a device settings screen: each public load or set method reads or writes one device
 * setting through the SaaS provider and reports the outcome to the view. Most methods pair a
 * handler bound to the calling thread's looper with a BaseRxOnSubscribe task run on an RxThread;
 * the task posts what 1 with its result, and most handlers treat any other what as failure. The
 * view is reached only through a weak reference. Upgrade state arrives through the
 * UpgradeStateCallback and is cached in fields that openUpgradePage reads, waiting on a latch
 * while a query is pending; loadWifiInfo likewise caches the last Wi-Fi reading.
 */
package com.mm.android.devicemodule.devicemanager_base.devicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.mm.android.devicemodule.devicemanager_base.contract.DeviceSettingsView;
import com.mm.android.devicemodule.devicemanager_base.upgrade.CloudUpgradeManager;
import com.mm.android.devicemodule.devicemanager_base.upgrade.callback.UpgradeStateCallback;
import com.mm.android.devicemodule.devicemanager_base.helper.DeviceHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceSettingsModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.UpgradeInfoModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeLatestActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe.SubscribeActivity;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.SubscribeBean;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.things.MotionRegionInfo;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;

import app.manager.Providers;
import lib.business.core.res.StringRes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Generic over the view type so a subclass can bind a narrower DeviceSettingsView; implementing
 * UpgradeStateCallback lets CloudUpgradeManager hand upgrade results straight back to this
 * instance.
 */
public class DeviceSettingsPresenter<T extends DeviceSettingsView> implements UpgradeStateCallback {

    /**
     * Held weakly so a pending background request does not keep a destroyed view reachable;
     * handlers that check get() for null skip their update once the view is gone.
     */
    protected WeakReference<T> viewRef;

    /**
     * Source of the current device, the selected channel number (-1 when none is selected, which
     * most methods map to channel 0) and the isDeviceMode flag that picks between whole-device and
     * per-channel lookups.
     */
    private DevicePresenter mDevicePresenter;

    /**
     * Only loadShareState uses this model, to fetch share info.
     */
    private DeviceSettingsModel settingsModel;
    /**
     * Last Wi-Fi reading delivered to loadWifiInfo's handler; it stays null until such a reading
     * arrives and is what getWifiInfo returns.
     */
    private CurWifiInfo wifiInfo;
    /**
     * Shared runner for most background tasks; loadAudioEncodeState, loadSubscribeConfig,
     * getSubscribeAndOpen, openSubscribeWithFaceDb, loadWifiInfo, setAudioEncodeControl and
     * checkDefenceArea start a fresh RxThread instead.
     */
    private RxThread rxThread;

    /**
     * True from the moment loadUpgradeState starts a cloud query until onUpgradeStateResult
     * reaches its flag reset; openUpgradePage uses it to decide whether to wait for the result.
     */
    private boolean upgradeChecking = false;
    /**
     * Created once with a count of one; the first onUpgradeStateResult that counts it down opens
     * it for good, so every later await returns at once.
     */
    private CountDownLatch upgradeLatch = new CountDownLatch(1);
    /**
     * Status, percent and version from the latest upgrade callback; openUpgradePage passes them to
     * the upgrade screen, and a null deviceVersion makes it open nothing.
     */
    private String upgradeStatus;
    private String upgradePercent;
    private DeviceVersion deviceVersion;

    /**
     * Handler for refreshDeviceState: a what of 1 carries the Boolean refresh result, which
     * becomes the mute-enabled state; any other outcome turns it off.
     */
    static class BooleanResultHandler<T extends DeviceSettingsView> extends DHBaseHandler<T> {
        WeakReference<T> viewRef;

        BooleanResultHandler(WeakReference<T> ref) {
            super(ref);
            this.viewRef = ref;
        }

        @Override
        protected void handleBusiness(Message msg) {
            if (msg.what == 1) {
                boolean result = (Boolean) msg.obj;
                this.viewRef.get().setMuteEnabled(result);
            } else {
                this.viewRef.get().setMuteEnabled(false);
            }

        }
    }

    /**
     * Keeps the view weakly and the device presenter for channel and mode lookups, and creates the
     * settings model and the shared RxThread used by later requests.
     */
    public DeviceSettingsPresenter(T iView, DevicePresenter devicePresenter, Handler mHandler) {
        new DHBaseHandler(viewRef) {

            @Override
            protected void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();
                if (msg.what == 1) {
                    boolean result = (Boolean) msg.obj;
                    if (result) {
                        viewRef.get().showToastInfo(StringRes.device_restart_success, 20000);
                        viewRef.get().onDeviceRestarted();
                    } else {
                        viewRef.get().showToastInfo(StringRes.mobile_common_bec_operate_fail, 0);
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, viewRef.get().getContextInfo()), 0);
                }
            }
        };
        viewRef = new WeakReference<T>(iView);
        mDevicePresenter = devicePresenter;

        settingsModel = new DeviceSettingsModel();
        rxThread = new RxThread();
    }

    /**
     * Fetches the solar work mode with a 30-second timeout. isSolar is not sent; it is only passed
     * back to setSolarWorkMode together with a success flag and the mode, which is null on
     * failure. The handler hides the progress dialog although this method never shows one, so any
     * dialog the caller opened is closed here.
     */
    public void loadSolarWorkMode(final boolean isSolar, Device device) {
        // Looper.myLooper() binds the result handling to the calling thread's looper; calling from
        // the main thread keeps the view updates on it.
        LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                boolean isSuceess = true;
                SolarWorkMode workMode = null;
                if (msg.what == 1) {
                    workMode = (SolarWorkMode) msg.obj;
                } else {
                    isSuceess = false;
                }
                if(viewRef != null && viewRef.get() != null){
                    viewRef.get().hideProgressDialog();
                    viewRef.get().setSolarWorkMode(isSolar, isSuceess, workMode);
                }
            }
        };

        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                SolarWorkMode workMode = Providers.getSaasProvider().getSolarWorkMode(device, 30 * 1000);
                businessHandler.obtainMessage(1, workMode).sendToTarget();
            }
        };
        rxThread.createThread(subscribe);
    }


    /**
     * Shows the name of the ringtone currently selected on the device through showPasswordStatus;
     * on failure it passes false with an empty name.
     */
    public void loadRingtone(final String sn, final int channel) {
        LCBusinessHandler businessHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    String ring = (String) msg.obj;
                    viewRef.get().showPasswordStatus(true, ring);
                } else {
                    viewRef.get().showPasswordStatus(false, "");
                }
            }
        };

        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                // The channel is sent only for devices reporting more than one channel;
                // single-channel devices, or a missing device or cloud device, get an empty string
                // so no channel is named in the request.
                String realChannel = "";
                if (mDevicePresenter.getDevice() != null && mDevicePresenter.getDevice().getCloudDevice() != null && mDevicePresenter.getDevice().getCloudDevice().getChannelCount() > 1) {
                    realChannel = String.valueOf(channel);
                }

                RingstoneConfig ringstoneConfig_ret = Providers.getSaasProvider().getRingtoneConfig(sn, realChannel, "device", 15 * 1000);

                List<RingstoneConfig.RingBean> ringBean = ringstoneConfig_ret.getList();
                int currentRingIndex = ringstoneConfig_ret.getRingIndex();
                String ringName = "";
                // The index is bounds-checked against the returned list: with three rings and
                // index 3, or index -1, or a null list, the name stays empty and that empty name
                // is still reported as success.
                if (ringBean != null && ringBean.size() > currentRingIndex && currentRingIndex >= 0) {
                    ringName = ringBean.get(currentRingIndex).getName();
                }
                businessHandler.obtainMessage(1, ringName).sendToTarget();
            }
        };
        rxThread.createThread(subscribe);
    }


    /**
     * Reads the trackFollow switch for the current channel (0 when none is selected) and, when the
     * response carries a device-level map, stores that value in both the device and channel tables
     * before the view is updated.
     */
    public void loadTrackFollow(final Device device) {

        final int channel = mDevicePresenter.getChannelNum() == -1 ? 0 : mDevicePresenter.getChannelNum();
        LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                boolean isSuceess = true;
                boolean isTrackFollow = false;
                if (msg.what == 1) {
                    AbilityStatusInfo statusInfo = (AbilityStatusInfo) msg.obj;
                    // isSwitchOn prefers the per-channel entry when the response has a channel
                    // array, so the view can show a value that differs from the device-level one
                    // written to the tables in doTask.
                    isTrackFollow = isSwitchOn("trackFollow", channel, statusInfo);
                } else {
                    isSuceess = false;
                }

                if(viewRef != null && viewRef.get() != null){
                    viewRef.get().setAudioSwitches(isSuceess, isTrackFollow);
                }
            }
        };

        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                // The key is asked for twice: once device-wide through the list and once for the
                // channel through the map keyed by the channel number as a string, for example
                // {"0": ["trackFollow"]}.
                List<String> list = new ArrayList<>();
                list.add("trackFollow");
                HashMap<String, List<String>> map = new HashMap<>();
                map.put(String.valueOf(channel), list);
                AbilityStatusInfo statusInfo = Providers.getSaasProvider().getAbilityStatus(device.getCloudDevice().getSn(), list, map, 15 * 1000);
                if (statusInfo != null) {
                    boolean isTrackFollow = false;
                    if (statusInfo.getDeviceMap() != null) {
                        isTrackFollow = "on".equalsIgnoreCase((String) statusInfo.getDeviceMap().get("trackFollow"));
                        //本地跟踪状态标志位
                        DeviceDao deviceDao = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getAccountCustomProvider().getUsername(3));
                        deviceDao.updateTrackFollowStatus(device.getCloudDevice().getSn(), isTrackFollow);

                        ChannelDao channelDao = ChannelDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3));
                        channelDao.updateChannelTrackFollowStatus(device.getCloudDevice().getSn(), isTrackFollow);
                    }
                }
                // statusInfo may be null here; the handler's isSwitchOn then returns false but the
                // result is still reported as a success.
                businessHandler.obtainMessage(1, statusInfo).sendToTarget();
            }
        };
        rxThread.createThread(subscribe);
    }


    /**
     * Loads the event report configuration for a device and a channel number given as strings,
     * with a 30-second timeout. A null configuration is reported with the save-failed message, and
     * a request error with the text UniBusinessErrorTip derives from the exception.
     */
    public void loadEventReportConfig(final String sn, final String num) {
        LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();
                if (msg.what == 1) {
                    DeviceEventReportConfig config = (DeviceEventReportConfig) msg.obj;
                    if (config != null) {
                        viewRef.get().showEventReportConfig(config);
                    } else {
                        viewRef.get().showToastInfo(StringRes.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, viewRef.get().getContextInfo()), 0);
                }
            }
        };

        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                DeviceEventReportConfig config = Providers.getSaasProvider().getEventReportConfig(sn, num, 30 * 1000);
                businessHandler.obtainMessage(1, config).sendToTarget();
            }
        };
        rxThread.createThread(subscribe);
    }

    /**
     * Resolves an on/off key from an ability status, matching "on" case-insensitively and
     * returning false when the value is missing. Channel -1 reads the device map; any other
     * channel reads that channel's entry when a channel array exists and otherwise falls back to
     * the device map. Example: channel 2 with channel array {2: {wideDynamic: ON}} gives true;
     * channel 2 with no channel array and device map {wideDynamic: off} gives false.
     */
    private boolean isSwitchOn(String key, int channel, AbilityStatusInfo abilityInfo) {
        if (abilityInfo == null) {
            return false;
        }

        boolean ret = false;
        if (channel == -1) {
            if (abilityInfo.getDeviceMap() != null) {
                ret = "on".equalsIgnoreCase((String) abilityInfo.getDeviceMap().get(key));
            }
        } else if (abilityInfo.getChannelArray() != null) {
            // If a channel array exists but has no entry for this channel, the result is false;
            // the device map is not consulted in that case.
            HashMap<String, String> channelMap = (HashMap<String, String>) abilityInfo.getChannelArray().get(channel);
            if (channelMap != null) {
                ret = "on".equalsIgnoreCase(channelMap.get(key));
            }
        } else {
            if (abilityInfo.getDeviceMap() != null) {
                ret = "on".equalsIgnoreCase((String) abilityInfo.getDeviceMap().get(key));
            }
        }

        return ret;
    }

    /**
     * Reads the audio encode control switch, choosing between the audioEncodeControl and aecv3
     * keys from the abilities available, and always queries it under channel 0.
     */
    public void loadAudioEncodeState(final Device device) {

        LCBusinessHandler resultHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    AbilityStatusInfo abilityInfo = (AbilityStatusInfo) msg.obj;
                    // Only the channel-0 entry is read. setAlarmSwitches is called once per key in
                    // it, so with several keys the last one iterated decides what the view shows.
                    // A success whose array is null, empty or lacks key 0 leaves the view
                    // untouched.
                    SparseArray<HashMap<String, String>> sparseArray = abilityInfo.getChannelArray();
                    if (sparseArray != null && sparseArray.size() > 0) {
                        for (int i = 0; i < sparseArray.size(); ++i) {
                            int key = sparseArray.keyAt(i);
                            if (key == 0) {
                                HashMap<String, String> map = sparseArray.valueAt(i);
                                Set<String> keySet = map.keySet();
                                Iterator<String> iterator = keySet.iterator();
                                while (iterator.hasNext()) {
                                    String innerKey = iterator.next();
                                    if (viewRef != null && viewRef.get() != null) {
                                        viewRef.get().setAlarmSwitches(true, "on".equalsIgnoreCase(map.get(innerKey)));
                                    }
                                }
                                return;
                            }
                        }
                    }
                } else {
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().setAlarmSwitches(false, false);
                    }
                }
            }

        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> list = new ArrayList<>();
                // For device type 19 the abilities come from a channel: in device mode from the
                // first channel in the device's own list, otherwise from the stored channel
                // matching the selected channel number. Other device types use the device's own
                // abilities. In every branch audioEncodeControl wins over aecv3.
                if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 19) {
                    if (mDevicePresenter.isDeviceMode()) {
                        List<Channel> channelList = device.getChannelList();
                        if (channelList != null && channelList.size() > 0) {
                            ChannelEntity channelEntity = channelList.get(0).getChannelEntity();
                            if (channelEntity != null && (channelEntity.hasAbility("AudioEncodeControl") || channelEntity.hasAbility("AudioEncodeControlV2"))) {
                                list.add("audioEncodeControl");
                            } else if (channelEntity != null && channelEntity.hasAbility("AECV3")) {
                                list.add("aecv3");
                            }
                        }
                    } else {
                        ChannelDao channelDao = ChannelDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3));
                        ChannelEntity entity = channelDao.getChannelBySNAndNum(device.getCloudDevice().getSn(), mDevicePresenter.getChannelNum());
                        if (entity != null && (entity.hasAbility("AudioEncodeControl") || entity.hasAbility("AudioEncodeControlV2"))) {
                            list.add("audioEncodeControl");
                        } else if (entity != null && entity.hasAbility("AECV3")) {
                            list.add("aecv3");
                        }
                    }
                } else {
                    if (device.getCloudDevice().hasAbility("AudioEncodeControl")) {
                        list.add("audioEncodeControl");
                    } else if (device.getCloudDevice().hasAbility("AudioEncodeControlV2")) {
                        list.add("audioEncodeControl");
                    } else if (device.getCloudDevice().hasAbility("AECV3")) {
                        list.add("aecv3");
                    }
                }

                // The key list is sent for channel "0" even when it is empty because no ability
                // matched; the device-level list argument is null, so only the channel map is
                // asked for.
                HashMap<String, List<String>> map = new HashMap<>();
                map.put(String.valueOf(0), list);
                AbilityStatusInfo statusInfo = Providers.getSaasProvider().getAbilityStatus(device.getCloudDevice().getSn(), null, map, 15 * 1000);
                resultHandler.obtainMessage(1, statusInfo).sendToTarget();
            }
        };
        new RxThread().createThread(rxTask);
    }

    /**
     * Reads the aiFireControl switch for the current channel, 0 when none is selected, and returns
     * early for a null device without touching the view.
     */
    public void loadAiFireControl(final Device device) {
        if (device == null) {
            return;
        }
        final int channel = mDevicePresenter.getChannelNum() == -1 ? 0 : mDevicePresenter.getChannelNum();
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                boolean isSuceess = true;
                boolean isSwitchOn = false;
                if (msg.what == 1) {
                    isSwitchOn = (boolean) msg.obj;
                } else {
                    isSuceess = false;
                }

                if(viewRef != null && viewRef.get() != null){
                    viewRef.get().setSoundSwitches(isSuceess, isSwitchOn);
                }
            }
        };
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                // getAbilitySwitch returns the boolean directly, so the handler unboxes msg.obj
                // rather than parsing an ability map.
                boolean value = Providers.getSaasProvider().getAbilitySwitch(device.getCloudDevice().getSn(), String.valueOf(channel), "aiFireControl", 15 * 1000);
                resultHandler.obtainMessage(1, value).sendToTarget();
            }
        };
        rxThread.createThread(subscribe);
    }

    /**
     * Reads the device-level breathingLight switch; the channel map argument is null, so only the
     * device map of the response is examined and a missing map or value reads as off.
     */
    public void loadBreathingLight(final Device device) {

        LCBusinessHandler mHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                boolean isSuceess = true;
                boolean isHuman = false;
                if (msg.what == 1) {
                    AbilityStatusInfo statusInfo = (AbilityStatusInfo) msg.obj;
                    if (statusInfo != null && statusInfo.getDeviceMap() != null) {
                        isHuman = "on".equalsIgnoreCase((String) statusInfo.getDeviceMap().get("breathingLight"));
                    }
                } else {
                    isSuceess = false;
                }

                if(viewRef != null && viewRef.get() != null){
                    viewRef.get().setHumanSwitches(isSuceess, isHuman);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(mHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> list = new ArrayList<>();
                list.add("breathingLight");
                AbilityStatusInfo statusInfo = Providers.getSaasProvider().getAbilityStatus(device.getCloudDevice().getSn(), list, null, 15 * 1000);
                mHandler.obtainMessage(1, statusInfo).sendToTarget();
            }
        };
        rxThread.createThread(rxTask);
    }

    /**
     * Same request shape as loadTrackFollow for the alarmPIR key, without any local table updates;
     * the result goes to the view's PTZ switch.
     */
    public void loadAlarmPir(final Device device) {
        final int channel = mDevicePresenter.getChannelNum() == -1 ? 0 : mDevicePresenter.getChannelNum();
        LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                boolean isSuceess = true;
                boolean isAlarm = false;
                if (msg.what == 1) {
                    AbilityStatusInfo statusInfo = (AbilityStatusInfo) msg.obj;
                    isAlarm = isSwitchOn("alarmPIR", channel, statusInfo);
                } else {
                    isSuceess = false;
                }

                if(viewRef != null && viewRef.get() != null){
                    viewRef.get().setPtzSwitches(isSuceess, isAlarm);
                }
            }
        };

        BaseRxOnSubscribe alarmReq = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> list = new ArrayList<>();
                list.add("alarmPIR");
                HashMap<String, List<String>> map = new HashMap<>();
                map.put(String.valueOf(channel), list);
                AbilityStatusInfo statusInfo = Providers.getSaasProvider().getAbilityStatus(device.getCloudDevice().getSn(), list, map, 15 * 1000);
                businessHandler.obtainMessage(1, statusInfo).sendToTarget();
            }
        };
        rxThread.createThread(alarmReq);
    }


    /**
     * Asks for confirmation before rebooting the device; nothing is sent unless the positive
     * button is pressed, and cancel only dismisses the dialog.
     */
    public void confirmRestart(final String sn) {
        new CommonAlertDialog.Builder(viewRef.get().getContextInfo()).setMessage(StringRes.confirm_restart_check)
                .setPositiveButton(StringRes.common_confirm,
                        new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                // The progress dialog opened here is always closed by the handler,
                                // whether the reboot succeeds, is refused or fails.
                                viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
                                DHBaseHandler handler = new DHBaseHandler(viewRef) {
                                    @Override
                                    protected void handleBusiness(Message msg) {
                                        viewRef.get().hideProgressDialog();
                                        if (msg.what == 1) {
                                            boolean result = (Boolean) msg.obj;
                                            if (result) {
                                                // On success the toast gets 20000 as its duration
                                                // argument and onDeviceRestarted lets the view
                                                // react; a false result from the provider shows the
                                                // generic operation-failed text instead.
                                                viewRef.get().showToastInfo(StringRes.device_restart_success, 20000);
                                                viewRef.get().onDeviceRestarted();
                                            } else {
                                                viewRef.get().showToastInfo(StringRes.mobile_common_bec_operate_fail, 0);
                                            }
                                        } else {
                                            BusinessException exception = (BusinessException) msg.obj;
                                            viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, viewRef.get().getContextInfo()), 0);
                                        }
                                    }
                                };

                                BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(handler) {
                                    @Override
                                    public void doTask() throws BusinessException {
                                        boolean result = Providers.getSaasProvider().setDeviceReboot(sn, 15 * 1000);
                                        handler.obtainMessage(1, result).sendToTarget();
                                    }
                                };
                                rxThread.createThread(rxTask);
                            }
                        }).setNegativeButton(StringRes.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }




    /**
     * First step of opening the subscription screen: loads the subscription config, trims its
     * channel lists, then hands it to getSubscribeAndOpen, which chains to openSubscribeWithFaceDb
     * outside device mode. Each step shows its own progress dialog and its handler hides it.
     */
    public void loadSubscribeConfig(final int channelNum, final DeviceEntity deviceEntity) {
        viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
        final DHBaseHandler resultHandler = new DHBaseHandler(viewRef) {
            @Override
            protected void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();
                if (msg.what == 1) {
                    SubscribeFullBean subFullBean = (SubscribeFullBean) msg.obj;
                    if (subFullBean != null) {
                        // A null config from the provider arrives as a success carrying null and
                        // is reported with the get-config-failed toast, the same as an error.
                        getSubscribeAndOpen(channelNum, deviceEntity, subFullBean);
                    } else {
                        viewRef.get().showToastInfo(StringRes.common_msg_get_cfg_failed, 0);
                    }
                } else {
                    viewRef.get().showToastInfo(StringRes.common_msg_get_cfg_failed, 0);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                UniUserInfo userInfo = Providers.getUserProvider().getUserInfo();
                String shareType = "";
                // shareType is "02" when not on a cloud account, "03" for a shared device on a
                // cloud account, and empty otherwise; deviceEntity is dereferenced for its SN
                // regardless, so it must not be null.
                if (!DeviceHelper.getInstance().isCloudAccount()) {
                    shareType = "02";
                } else if (deviceEntity != null && deviceEntity.getIsShared() == 1) {
                    shareType = "03";
                }
                SubscribeFullBean bean = Providers.getSaasProvider().getSubscription(String.valueOf(userInfo.getUserId()), deviceEntity.getSn(), String.valueOf(channelNum), shareType, 15 * 1000);


                //订阅配置可能包含不需要的通道，与本地通道列表取交集
                if (bean != null) {
                    ChannelDao channelDao = ChannelDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3));
                    List<ChannelEntity> channelEntities = channelDao.getChannelListBySN(deviceEntity.getSn());

                    // Collects the channel numbers stored locally for this SN; an SN with no
                    // stored channels empties every filtered list.
                    List<Integer> channelList = new ArrayList<Integer>();
                    for (ChannelEntity channel : channelEntities) {
                        channelList.add(channel.getNum());
                    }
                    LogHelper.d("blue", "channelList = " + channelList.toString(), null);


                    List<SubscribeBean> eventList = bean.getEvents();
                    for (SubscribeBean subscribeBean : eventList) {
                        // Events with a null number list are left as they are.
                        if (subscribeBean.getNums() != null) {
                            LogHelper.d("blue", "alarmId = " + subscribeBean.getAlarmId() + ", subscribeBean.getNums() = " + subscribeBean.getNums().toString(), null);
                            // Events with the alarm IDs listed here keep their channel numbers
                            // untouched; all others are filtered.
                            if (subscribeBean.getAlarmId() != 14 && subscribeBean.getAlarmId() != 15
                                    && subscribeBean.getAlarmId() != 16 && subscribeBean.getAlarmId() != 25
                                    && subscribeBean.getAlarmId() != 44 && subscribeBean.getAlarmId() != 45
                                    && subscribeBean.getAlarmId() != 22) {
                                // The intersection follows the local channel order, and a number
                                // repeated in the event's list is added once per repeat. Example:
                                // local channels [0, 1, 2] and event nums [2, 0, 5] give [0, 2].
                                List<Integer> finalList = new ArrayList<Integer>();
                                for (Integer channel : channelList) {
                                    for (Integer num : subscribeBean.getNums()) {
                                        if (num.equals(channel)) {
                                            finalList.add(channel);
                                        }
                                    }
                                }
                                LogHelper.d("blue", "finalNums = " + finalList.toString(), null);
                                subscribeBean.setNums(finalList);
                            } else {
                                LogHelper.d("blue", "device alarm , no change", null);
                            }
                        }
                    }
                }

                resultHandler.obtainMessage(1, bean).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(rxTask);
    }


    /**
     * Asks the device for its alarm input count using the stored user name and password, then
     * opens the subscription screen. A failure is not shown: the count just stays 0 and the flow
     * continues.
     */
    private void getSubscribeAndOpen(final int channelNum, final DeviceEntity deviceEntity, final SubscribeFullBean fullBean) {
        viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
        LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();
                int count = 0;
                if (msg.what == 1) {
                    count = (int) msg.obj;
                }
                // Outside device mode the face database is fetched next, and that step opens the
                // screen itself; in device mode the screen opens at once without face data.
                if (!mDevicePresenter.isDeviceMode()) {
                    openSubscribeWithFaceDb(channelNum, deviceEntity, fullBean, count);
                } else {
                    // These extra keys are the ones SubscribeActivity receives;
                    // openSubscribeWithFaceDb sets the same four.
                    Intent intent = new Intent();
                    intent.putExtra("fullBean", fullBean);
                    intent.putExtra("channelNum", channelNum);
                    intent.putExtra("deviceEntity", deviceEntity);
                    intent.putExtra("alarmInputs", count);
                    viewRef.get().startActivity(intent, SubscribeActivity.class);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String sn = deviceEntity.getSn();
                String userName = deviceEntity.getUserName();
                String password = deviceEntity.getRealPwd();
                int result = Providers.getSaasProvider().getAlarmInputCount(sn, userName, password, 15 * 1000);
                businessHandler.obtainMessage(1, result).sendToTarget();
            }
        };
        RxThread subscribeThread = new RxThread();
        subscribeThread.createThread(rxTask);
    }

    /**
     * Fetches the cloud face database for the channel and always opens SubscribeActivity
     * afterwards; the faceDBInfos extra is only added when the fetch succeeds, so it can be
     * absent.
     */
    private void openSubscribeWithFaceDb(final int channelNum, final DeviceEntity deviceEntity, final SubscribeFullBean fullBean, final int count) {
        viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
        final DHBaseHandler resultHandler = new DHBaseHandler(viewRef) {

            @Override
            protected void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();
                Intent intent = new Intent();
                intent.putExtra("fullBean", fullBean);
                intent.putExtra("channelNum", channelNum);
                intent.putExtra("deviceEntity", deviceEntity);
                intent.putExtra("alarmInputs", count);

                if (msg.what == 1) {
                    FaceDBCloudInfo faceDBInfos = (FaceDBCloudInfo) msg.obj;
                    intent.putExtra("faceDBInfos", faceDBInfos);
                }
                viewRef.get().startActivity(intent, SubscribeActivity.class);
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                String sn = deviceEntity.getSn();
                String userName = deviceEntity.getUserName();
                String password = deviceEntity.getRealPwd();
                FaceDBCloudInfo faceDBInfos = Providers.getSaasProvider().getFaceDatabaseCloud(String.valueOf(channelNum), sn, userName, password, 15 * 1000);
                resultHandler.obtainMessage(1, faceDBInfos).sendToTarget();
            }
        };
        RxThread subscribeThread = new RxThread();
        subscribeThread.createThread(rxTask);
    }


    /**
     * Reads the device-level tlsEnable switch (null channel), shows it on the record switch and
     * saves it as 1 or 0 in the local device record keyed by the device's getIp value.
     */
    public void loadTlsEnable(final Device device) {
        if (device == null) {
            return;
        }

        LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                boolean isSuceess = true;
                int alarm = 0;
                if (msg.what == 1) {
                    boolean isOn = (boolean) msg.obj;
                    // On failure alarm stays 0, and since the table write sits with the view
                    // update, 0 is written to the local record as well whenever the view is still
                    // alive.
                    alarm = isOn ? 1 : 0;
                } else {
                    isSuceess = false;
                }

                if(viewRef != null && viewRef.get() != null){
                    viewRef.get().setRecordSwitches(isSuceess, alarm != 0);
                    DeviceDao deviceDao = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3));
                    deviceDao.updateDeviceTlsEnable(device.getIp(), alarm);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean value = Providers.getSaasProvider().getAbilitySwitch(device.getCloudDevice().getSn(), null, "tlsEnable", 15 * 1000);
                businessHandler.obtainMessage(1, value).sendToTarget();
            }
        };
        rxThread.createThread(rxTask);
    }


    /**
     * Writes tlsEnable with a 30-second timeout; only a true result updates the view and the local
     * record, while a false one shows the save-failed toast and leaves both unchanged.
     */
    public void setTlsEnable(final boolean isOn, final Device device) {
        if (device == null) {
            return;
        }
        viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();

                if (msg.what == 1) {
                    boolean result = (Boolean) msg.obj;
                    if (result) {
                        viewRef.get().setRecordSwitches(true, isOn);
                        DeviceDao deviceDao = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3));
                        deviceDao.updateDeviceTlsEnable(device.getIp(), isOn ? 1 : 0);
                    } else {
                        viewRef.get().showToastInfo(StringRes.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, viewRef.get().getContextInfo()), 0);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = Providers.getSaasProvider().setAbilitySwitch(device.getCloudDevice().getSn(), null, "tlsEnable", isOn, 30 * 1000);
                resultHandler.obtainMessage(1, result).sendToTarget();
            }
        };
        rxThread.createThread(rxTask);
    }


    /**
     * Resolves a motion detection sensitivity level and reports it; -1 from the task, or any
     * failure, shows as unavailable with level -1.
     */
    public void loadMotionSensitivity(final Device device) {
        LCBusinessHandler businessHandler = new LCBusinessHandler() {

            @Override
            public void handleBusiness(Message msg) {
                if (viewRef == null || viewRef.get() == null) {
                    return;
                }
                if (msg.what == 1) {
                    int level = (int) msg.obj;
                    if (-1 == level) {
                        viewRef.get().setSensitivity(false, -1);
                    } else {
                        viewRef.get().setSensitivity(true, level);
                    }
                } else {
                    viewRef.get().setSensitivity(false, -1);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                // Devices with the COMSEN ability are asked for the level directly using
                // credentials from the local device record; when that record is missing the level
                // becomes -1.
                int sensitivity = 3;
                if (device.getCloudDevice().hasAbility("COMSEN")) {
                    DeviceDao deviceDao = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3));
                    DeviceEntity deviceInDB = deviceDao.getDeviceBySN(device.getIp());
                    if (deviceInDB != null) {
                        String sn = deviceInDB.getSn();
                        String userName = deviceInDB.getUserName();
                        String password = deviceInDB.getRealPwd();

                        sensitivity = Providers.getSaasProvider().getMotionSensitivity(sn, userName, password, 15 * 1000);
                    } else {
                        sensitivity = -1;
                    }
                } else {
                    // Otherwise the motion region of channel 0 is read. With a MobileDetect
                    // ability on the device or on stored channel 0, its stall value is used as is;
                    // the && pairs bind before ||, so either one suffices.
                    MotionRegionInfo info = Providers.getSaasProvider().getMotionRegion(device.getIp(), "0", 15 * 1000);
                    int value = info.getStall();
                    ChannelDao channelDao = ChannelDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3));
                    ChannelEntity entity = channelDao.getChannelBySNAndNum(device.getIp(), 0);
                    if (device.getCloudDevice().getAbility() != null && device.getCloudDevice().getAbility().contains("MobileDetect") || entity.getAbility() != null && entity.getAbility().contains("MobileDetect")) {
                        sensitivity = value;
                    } else if (info.getSensitive() >= 80 && info.getThreshold() <= 1) {
                        sensitivity = 5;
                    } else if (info.getSensitive() >= 70 && info.getThreshold() <= 3) {
                        sensitivity = 4;
                    } else if (info.getSensitive() >= 60 && info.getThreshold() <= 8) {
                        sensitivity = 3;
                    } else if (info.getSensitive() >= 40 && info.getThreshold() <= 8) {
                        sensitivity = 2;
                    } else {
                        sensitivity = 1;
                    }
                }
                businessHandler.obtainMessage(1, sensitivity).sendToTarget();
            }
        };
        rxThread.createThread(rxTask);
    }


    /**
     * Looks up add-device information for an SN and passes it, or a failure with null, to
     * showAddResult; the progress dialog is hidden in either case.
     */
    public void loadDeviceAddInfo(final String sn) {
        LCBusinessHandler businessHandler = new LCBusinessHandler(Looper.myLooper()) {

            @Override
            public void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();
                if (msg.what == 1) {
                    DeviceAddInfo deviceAddInfo = (DeviceAddInfo) msg.obj;
                    viewRef.get().showAddResult(true, deviceAddInfo);
                } else {
                    viewRef.get().showAddResult(false, null);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                DeviceAddInfo deviceAddInfo = Providers.getSaasProvider().getAddDeviceInfo(sn, 15 * 1000);
                businessHandler.obtainMessage(1, deviceAddInfo).sendToTarget();
            }
        };
        rxThread.createThread(rxTask);
    }

    /**
     * Decides the share label: a device shared to this account with sharing enabled shows the
     * be-shared text with no request. Otherwise only devices with an ID of at least 1000000 and a
     * type other than 6 or 24 fetch share info; any other device leaves the status unchanged.
     */
    public void loadShareState(final Device device) {
        if (viewRef == null) {
            return;
        }
        if (device.getCloudDevice() != null && device.getCloudDevice().getIsShared() == 1 && device.getCloudDevice().getShareEnable() != 0) {
            viewRef.get().showCloudStatus(true, viewRef.get().getContextInfo().getString(StringRes.device_function_share_be_shared));
        } else if (device.getId() >= 1000000 && device.getCloudDevice().getDeviceType() != 6 && device.getCloudDevice().getDeviceType() != 24) {
            LCBusinessHandler resultHandler = new LCBusinessHandler(viewRef.get().getContextInfo()) {
                @Override
                public void handleBusiness(Message msg) {
                    // This handler treats what 1000 as success, unlike the what 1 used by tasks
                    // built in this class; the message comes from DeviceSettingsModel.
                    if (msg.what == 1000) {
                        if (viewRef == null || viewRef.get() == null) {
                            return;
                        }
                        DeviceShareInfo shareInfo = (DeviceShareInfo) msg.obj;
                        List<ShareFriendInfo> list = shareInfo.getShareFriendInfolist();
                        if (list != null && list.size() > 0) {
                            boolean isPublicShare = false;
                            // Any share entry whose type is not "1" sets isPublicShare and stops
                            // the scan; a list where every entry has type "1", or an empty list,
                            // shows an empty label.
                            for (ShareFriendInfo info : list) {
                                if (!"1".equals(info.getShareType())) {
                                    isPublicShare = true;
                                    break;
                                }
                            }

                            if (isPublicShare) {
                                viewRef.get().showCloudStatus(true, viewRef.get().getContextInfo().getString(StringRes.device_function_share_has_share));
                            } else {
                                viewRef.get().showCloudStatus(true, "");
                            }

                        } else {
                            viewRef.get().showCloudStatus(true, "");
                        }

                    } else {
                        viewRef.get().showCloudStatus(false, "");
                    }

                }
            };
            settingsModel.getShareInfo(resultHandler, device.getIp());
        }

    }

    /**
     * Shows the bound Wi-Fi name; devices with an ID below 1000000 or without the WLAN ability get
     * an empty bind status without any request.
     */
    public void loadWifiInfo(final Device device) {
        boolean showBind = false;
        if (device.getId() < 1000000 || (device.getId() >= 1000000 && !device.getCloudDevice().hasAbility("WLAN"))) {
            showBind = true;
        }

        if (showBind) {
            viewRef.get().showBindStatus(true, "");
        } else {
            // Shared devices skip the request and show an empty bind status when their type is 11,
            // when stored channel 0 is missing, or when that channel has neither the
            // seniorConfigure nor the configure function.
            if (device.getCloudDevice().getIsShared() == 1) {
                if (device.getCloudDevice().getDeviceType() == 11) {
                    viewRef.get().showBindStatus(true, "");
                    return;
                }

                ChannelDao channelDao = ChannelDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3));
                ChannelEntity channelEntity = channelDao.getChannelBySNAndNum(device.getCloudDevice().getSn(), 0);
                if (channelEntity == null) {
                    viewRef.get().showBindStatus(true, "");
                    return;
                }

                boolean isSupport = channelEntity.hasFunction("seniorConfigure") || channelEntity.hasFunction("configure");
                if (!isSupport) {
                    viewRef.get().showBindStatus(true, "");
                    return;
                }
            }
            LogHelper.d("blue", "start get cur wifi info", null);
            // A plain Handler built with no looper argument binds to the calling thread's looper,
            // so this method must run on a thread that has one.
            Handler handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    LogHelper.d("blue", "over get cur wifi info", null);
                    if (viewRef == null || viewRef.get() == null) {
                        return;
                    }
                    // An inactive view gets a false bind status instead of the reading, and
                    // wifiInfo is left unchanged.
                    if (!viewRef.get().isViewActive()) {
                        viewRef.get().showBindStatus(false, "");
                        return;
                    }
                    if (msg.what == 1) {
                        // The reading is cached for getWifiInfo before the link check, so a
                        // reading whose link is not enabled is still stored.
                        wifiInfo = (CurWifiInfo) msg.obj;
                        if (wifiInfo != null && wifiInfo.isLinkEnable()) {
                            viewRef.get().showBindStatus(true, wifiInfo.getSSID());
                        } else {
                            LogHelper.d("blue", "isLinkEnable false", null);
                            viewRef.get().showBindStatus(false, "");
                        }
                    } else {
                        viewRef.get().showBindStatus(false, "");
                    }

                }
            };

            BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    String sn = device.getCloudDevice().getSn();
                    // The Wi-Fi query has the longest timeout here apart from the state refresh,
                    // 45 seconds; the result goes to the handler the task was built with, fetched
                    // back through getHander, and is dropped if that returns null.
                    CurWifiInfo info = Providers.getSaasProvider().getCurrentWifi(sn, 45 * 1000);
                    Handler hander = getHander();
                    if (hander != null) {
                        hander.obtainMessage(1, info).sendToTarget();
                    }

                }
            };
            new RxThread().createThread(rxTask);
        }
    }

    /**
     * Writes trackFollow for the selected channel, 0 when none, as both a device-level and a
     * channel-level value. On success it also updates the device and channel tables and broadcasts
     * DEVICE_TRACK_FOLLOW_STATUS from the background thread before the view is told.
     */
    public void setTrackFollow(final boolean isTrackFollow, final Device device) {
        viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {

            @Override
            public void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();

                if (msg.what == 1) {
                    boolean result = (Boolean) msg.obj;
                    if (result) {
                        viewRef.get().setAudioSwitches(true, isTrackFollow);
                    } else {
                        viewRef.get().showToastInfo(StringRes.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, viewRef.get().getContextInfo()), 0);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                final int realChannel = mDevicePresenter.getChannelNum() == -1 ? 0 : mDevicePresenter.getChannelNum();
                AbilityStatusInfo statusInfo = new AbilityStatusInfo();
                HashMap<String, String> map = new HashMap<>();
                map.put("trackFollow", isTrackFollow ? "on" : "off");
                statusInfo.setDeviceMap(map);

                SparseArray<HashMap<String, String>> channelStatus = new SparseArray<>();
                HashMap<String, String> channelMap = new HashMap<>();
                channelMap.put("trackFollow", isTrackFollow ? "on" : "off");
                channelStatus.put(realChannel, channelMap);
                statusInfo.setChannelArray(channelStatus);
                boolean value = Providers.getSaasProvider().setAbilityStatus(device.getCloudDevice().getSn(), String.valueOf(realChannel), statusInfo, 30 * 1000);
                if (value) {

                    DeviceDao deviceDao = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getAccountCustomProvider().getUsername(3));
                    deviceDao.updateTrackFollowStatus(device.getCloudDevice().getSn(), isTrackFollow);

                    ChannelDao channelDao = ChannelDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3));
                    int channelNum = mDevicePresenter.getChannelNum();
                    // The channel lookup uses 0 for an unselected channel, but the broadcast's
                    // channelNum carries the raw number, so it can be "-1". Without a stored
                    // channel no broadcast is sent, though the tables are still updated.
                    ChannelEntity channelEntity = channelDao.getChannelBySNAndNum(device.getCloudDevice().getSn(), channelNum != -1 ? mDevicePresenter.getChannelNum() : 0);
                    channelDao.updateChannelTrackFollowStatus(device.getCloudDevice().getSn(), isTrackFollow);
                    if(channelEntity != null){
                        int devPreviewType = channelEntity.getPreviewStream();
                        int devPlaybackType = channelEntity.getPlaybackStream();
                        int playVideoSize = channelEntity.getVideoPlayStreamSize();
                        // The bundle carries the channel's preview stream, playback stream and
                        // play size alongside the new state, so listeners get the stream settings
                        // with the change.
                        Bundle data = new Bundle();
                        data.putBoolean("is_track_follow_status_on", isTrackFollow);
                        data.putInt("devPreviewType", devPreviewType);
                        data.putInt("devPlaybackType", devPlaybackType);
                        data.putInt("playVideoSize", playVideoSize);
                        data.putString("deviceId", String.valueOf(device.getId()));
                        data.putString("channelNum", String.valueOf(channelNum));
                        data.putBoolean("bool_param", true);
                        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_TRACK_FOLLOW_STATUS, data);
                    }

                }
                resultHandler.obtainMessage(1, value).sendToTarget();
            }
        };
        rxThread.createThread(rxTask);
    }

    /**
     * Same read as loadAlarmPir for the wideDynamic key, reported through setMotionSwitches.
     */
    public void loadWideDynamic(final Device device) {

        final int channel = mDevicePresenter.getChannelNum() == -1 ? 0 : mDevicePresenter.getChannelNum();
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                boolean isSuceess = true;
                boolean isOn = false;
                if (msg.what == 1) {
                    AbilityStatusInfo abilityInfo = (AbilityStatusInfo) msg.obj;
                    isOn = isSwitchOn("wideDynamic", channel, abilityInfo);
                } else {
                    isSuceess = false;
                }

                if(viewRef != null && viewRef.get() != null){
                    viewRef.get().setMotionSwitches(isSuceess, isOn);
                }
            }
        };
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> list = new ArrayList<>();
                list.add("wideDynamic");
                HashMap<String, List<String>> map = new HashMap<>();
                map.put(String.valueOf(channel), list);
                AbilityStatusInfo statusInfo = Providers.getSaasProvider().getAbilityStatus(device.getCloudDevice().getSn(), list, map, 15 * 1000);
                resultHandler.obtainMessage(1, statusInfo).sendToTarget();
            }
        };
        rxThread.createThread(subscribe);
    }

    /**
     * Writes wideDynamic for the selected channel, 0 when none, in both the device map and the
     * channel array, with a 30-second timeout; only a true result moves the view switch to the new
     * state.
     */
    public void setWideDynamic(final boolean isOn, final Device device) {
        viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {

            @Override
            public void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();

                if (msg.what == 1) {
                    boolean result = (Boolean) msg.obj;
                    if (result) {
                        viewRef.get().setMotionSwitches(true, isOn);
                    } else {
                        viewRef.get().showToastInfo(StringRes.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, viewRef.get().getContextInfo()), 0);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                final int realChannel = mDevicePresenter.getChannelNum() == -1 ? 0 : mDevicePresenter.getChannelNum();
                AbilityStatusInfo statusInfo = new AbilityStatusInfo();
                HashMap<String, String> map = new HashMap<>();
                map.put("wideDynamic", isOn ? "on" : "off");
                statusInfo.setDeviceMap(map);
                SparseArray<HashMap<String, String>> channelStatus = new SparseArray<>();
                HashMap<String, String> channelMap = new HashMap<>();
                channelMap.put("wideDynamic", isOn ? "on" : "off");
                channelStatus.put(realChannel, channelMap);
                statusInfo.setChannelArray(channelStatus);
                boolean value = Providers.getSaasProvider().setAbilityStatus(device.getCloudDevice().getSn(), String.valueOf(realChannel), statusInfo, 30 * 1000);
                resultHandler.obtainMessage(1, value).sendToTarget();
            }
        };
        rxThread.createThread(rxTask);
    }

    /**
     * Starts a cloud upgrade query for devices with an ID of at least 1000000 whose platform is 2
     * or whose capacity lists CloudUpdate; other such devices hide the upgrade row. Devices below
     * that ID get neither a query nor a view update, and upgradeChecking stays as it was.
     */
    public void loadUpgradeState(Device device) {
        if (device.getId() >= 1000000) {
            String capacity = device.getCloudDevice().getCapacity();
            if (device.getCloudDevice().getDevPlatform() != 2 && (capacity == null || !capacity.contains("CloudUpdate"))) {
                LogHelper.d("blue", "device not contains upgrade condition", null);
                viewRef.get().showUpgradeInfo(false, "", "", null);
            } else {
                LogHelper.d("blue", "device go get upgrade state", null);
                // Set before the query so that openUpgradePage, if called while it runs, waits on
                // upgradeLatch for onUpgradeStateResult.
                upgradeChecking = true;
                CloudUpgradeManager.getInstance().queryUpgradeState(device.getCloudDevice(), this);
            }
        }
    }

    /**
     * Hands the device to UpgradeInfoModel, whose result reaches the view as showErrorMessage
     * through StringResultHandler.
     */
    public void loadUpgradePage(Device device) {
        StringResultHandler handler = new StringResultHandler(viewRef);
        new UpgradeInfoModel().getUpgradeInfo(device, handler);
    }

    /**
     * Opens the upgrade screen when the cached version can be upgraded, the latest-version screen
     * when it has a non-empty software version, and nothing when no version is cached.
     */
    public void openUpgradePage(final Device device) {
        if (upgradeChecking) {
            viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
            // 等待升级状态查询结果后再跳转
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // await runs on a new thread so the main thread is not blocked; after the
                        // wait the decision is posted back to the main looper because it starts
                        // activities and touches the view.
                        upgradeLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                    viewRef.get().hideProgressDialog();
                    // These two branches repeat the non-waiting path further down, so a change to
                    // the chosen screens or extras has to be made in both places.
                    if (deviceVersion != null && deviceVersion.isCanBeUpgrade()) {
                        Intent intent = new Intent();
                        intent.putExtra("devSN", device.getCloudDevice().getSn());
                        intent.putExtra("upgradeStatus", upgradeStatus);
                        intent.putExtra("upgradePercent", upgradePercent);
                        intent.putExtra("deviecVersion", deviceVersion);
                        viewRef.get().startActivity(intent, CloudUpgradeActivity.class);
                    } else if (deviceVersion != null && !TextUtils.isEmpty(deviceVersion.getSWVersion())) {
                        Intent intent = new Intent();
                        intent.putExtra("currentVersion", deviceVersion.getSWVersion());
                        intent.putExtra("device", device);
                        viewRef.get().startActivity(intent, CloudUpgradeLatestActivity.class);
                    }
                        }
                    });
                }
            }).start();
        } else {
            if (deviceVersion != null && deviceVersion.isCanBeUpgrade()) {
                Intent intent = new Intent();
                intent.putExtra("devSN", device.getCloudDevice().getSn());
                intent.putExtra("upgradeStatus", upgradeStatus);
                intent.putExtra("upgradePercent", upgradePercent);
                intent.putExtra("deviecVersion", deviceVersion);
                viewRef.get().startActivity(intent, CloudUpgradeActivity.class);
            } else if (deviceVersion != null && !TextUtils.isEmpty(deviceVersion.getSWVersion())) {
                Intent intent = new Intent();
                intent.putExtra("currentVersion", deviceVersion.getSWVersion());
                intent.putExtra("device", device);
                viewRef.get().startActivity(intent, CloudUpgradeLatestActivity.class);
            }
        }
    }

    /**
     * Called by CloudUpgradeManager with the query result. If the view is already gone it returns
     * before clearing upgradeChecking, releasing the latch or storing the result.
     */
    @Override
    public void onUpgradeStateResult(int result, String status, String percent, DeviceVersion version) {
        if (viewRef == null || viewRef.get() == null) {
            return;
        }


        LogHelper.d("blue", "get cloud upgrade state result = " + result, null);
        // The numeric result is only logged; what the view shows depends solely on whether version
        // is null.
        upgradeChecking = false;
        upgradeLatch.countDown();
        this.upgradeStatus = status;
        this.upgradePercent = percent;
        this.deviceVersion = version;
        if (viewRef == null || viewRef.get() == null) {
            return;
        }
        if (version != null) {
            viewRef.get().showUpgradeInfo(true, status, percent, version);
        } else {
            //没获取到版本，就什么都不显示
            LogHelper.d("blue", "cloud upgrade state get failed", null);
            viewRef.get().showUpgradeInfo(false, "", "", null);
        }
    }

    /**
     * Returns the last reading cached by loadWifiInfo, or null before one arrives.
     */
    public CurWifiInfo getWifiInfo() {
        return wifiInfo;
    }


    /**
     * Writes alarmPIR for the selected channel in the same shape as setWideDynamic; a true result
     * moves the PTZ switch to isPTZ.
     */
    public void setAlarmPir(final boolean isPTZ, final Device device) {
        viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {

            @Override
            public void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();

                if (msg.what == 1) {
                    boolean result = (Boolean) msg.obj;
                    if (result) {
                        viewRef.get().setPtzSwitches(true, isPTZ);
                    } else {
                        viewRef.get().showToastInfo(StringRes.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, viewRef.get().getContextInfo()), 0);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                final int realChannel = mDevicePresenter.getChannelNum() == -1 ? 0 : mDevicePresenter.getChannelNum();
                AbilityStatusInfo statusInfo = new AbilityStatusInfo();
                HashMap<String, String> map = new HashMap<>();
                map.put("alarmPIR", isPTZ ? "on" : "off");
                statusInfo.setDeviceMap(map);
                SparseArray<HashMap<String, String>> channelStatus = new SparseArray<>();
                HashMap<String, String> channelMap = new HashMap<>();
                channelMap.put("alarmPIR", isPTZ ? "on" : "off");
                channelStatus.put(realChannel, channelMap);
                statusInfo.setChannelArray(channelStatus);
                boolean value = Providers.getSaasProvider().setAbilityStatus(device.getCloudDevice().getSn(), String.valueOf(realChannel), statusInfo, 30 * 1000);
                resultHandler.obtainMessage(1, value).sendToTarget();
            }
        };
        rxThread.createThread(rxTask);
    }

    /**
     * Reads the message push switch from the subscription config, where only the exact lowercase
     * "on" counts as on. shareType is "01" unless the screen is in device mode with a device
     * shared to this account, which sends "03".
     */
    public void loadDeviceMessageSwitch(final String sn, final String num) {
        LCBusinessHandler resultHandler = new LCBusinessHandler(viewRef.get().getContextInfo(), Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                boolean isSuceess = true;
                boolean isOn = false;
                if (msg.what == 1) {
                    SubscribeFullBean subFullBean = (SubscribeFullBean) msg.obj;
                    if (subFullBean != null) {
                        isOn = "on".equals(subFullBean.getDeviceMessageSwitch());
                    }
                } else {
                    isSuceess = false;
                }
                if(viewRef != null && viewRef.get() != null){
                    viewRef.get().setLightSwitches(isSuceess, isOn);
                }
            }
        };
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                UniUserInfo userInfo = Providers.getUserProvider().getUserInfo();
                String shareType = "01";

                if (mDevicePresenter.isDeviceMode() && mDevicePresenter.getDevice() != null && mDevicePresenter.getDevice().getCloudDevice() != null && mDevicePresenter.getDevice().getCloudDevice().getIsShared() == 1) {
                    shareType = "03";
                }

                SubscribeFullBean bean = Providers.getSaasProvider().getSubscription(String.valueOf(userInfo.getUserId()), sn, String.valueOf(num), shareType, 15 * 1000);
                resultHandler.obtainMessage(1, bean).sendToTarget();
            }
        };
        rxThread.createThread(subscribe);
    }

    /**
     * Saves the switch by writing a subscription config with empty event and face database maps.
     * shareType is "01" for a device shared to this account and empty otherwise, which differs
     * from the values loadDeviceMessageSwitch sends.
     */
    public void setDeviceMessageSwitch(final boolean isOn, final String sn, final String num) {
        viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
        LCBusinessHandler resultHandler = new LCBusinessHandler(viewRef.get().getContextInfo(), Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();
                if (msg.what == 1) {
                    // A what of 1 moves the switch to the requested state without reading the
                    // Boolean the provider returned.
                    viewRef.get().setLightSwitches(true, isOn);
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, viewRef.get().getContextInfo()), 0);
                }
            }
        };
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                HashMap<String, List<Integer>> eventMap = new HashMap<>();
                HashMap<Integer, List<FaceDBInfo>> faceDBMap = new HashMap<>();
                UniUserInfo userInfo = Providers.getUserProvider().getUserInfo();
                String switchValue = isOn ? "on" : "off";
                //通道号 -1 按 -7 下发
                String channel = num.equals("-1") ? "-7" : num;
                String shareType = "";
                if (mDevicePresenter.getDevice() != null && mDevicePresenter.getDevice().getCloudDevice() != null && mDevicePresenter.getDevice().getCloudDevice().getIsShared() == 1) {
                    shareType = "01";
                }
                boolean result = Providers.getSaasProvider().setSubscribeConfig(String.valueOf(userInfo.getUserId()), sn, switchValue, switchValue, "on", switchValue, channel, eventMap, faceDBMap, 2, shareType, 15 * 1000);
                resultHandler.obtainMessage(1, result).sendToTarget();
            }
        };
        rxThread.createThread(subscribe);
    }

    /**
     * Passes a successful string to showErrorMessage, or null when the request failed.
     */
    static class StringResultHandler<T extends DeviceSettingsView> extends DHBaseHandler<T> {
        WeakReference<T> viewRef;

        StringResultHandler(WeakReference<T> ref) {
            super(ref);
            this.viewRef = ref;
        }

        @Override
        protected void handleBusiness(Message msg) {
            if (msg.what == 1) {
                String result = (String) msg.obj;
                this.viewRef.get().showErrorMessage(result);
            } else {
                this.viewRef.get().showErrorMessage(null);
            }
        }
    }


    /**
     * Writes breathingLight as a device-level value only, with an empty channel string and no
     * channel array.
     */
    public void setBreathingLight(final boolean isOn, final Device device) {
        viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
        LCBusinessHandler resultHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();

                if (msg.what == 1) {
                    boolean result = (Boolean) msg.obj;
                    if (result) {
                        viewRef.get().setHumanSwitches(true, isOn);
                    } else {
                        viewRef.get().showToastInfo(StringRes.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, viewRef.get().getContextInfo()), 0);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                String realChannel = "";
                AbilityStatusInfo statusInfo = new AbilityStatusInfo();
                HashMap<String, String> map = new HashMap<>();
                map.put("breathingLight", isOn ? "on" : "off");
                statusInfo.setDeviceMap(map);
                boolean value = Providers.getSaasProvider().setAbilityStatus(device.getCloudDevice().getSn(), realChannel, statusInfo, 30 * 1000);
                resultHandler.obtainMessage(1, value).sendToTarget();
            }
        };
        rxThread.createThread(rxTask);
    }


    /**
     * Writes the audio encode switch under the channel-0 entry of a channel array, using the same
     * key choice as loadAudioEncodeState except that device type 19 only reads channel abilities
     * when not in device mode.
     */
    public void setAudioEncodeControl(final boolean isAudioEncodeControlOpen, final Device device) {
        viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
        LCBusinessHandler resultHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();

                if (msg.what == 1) {
                    boolean result = (Boolean) msg.obj;
                    if (result) {
                        viewRef.get().setAlarmSwitches(true, isAudioEncodeControlOpen);
                    } else {
                        viewRef.get().showToastInfo(StringRes.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    BusinessException exception = (BusinessException) msg.obj;
                    viewRef.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, viewRef.get().getContextInfo()), 0);
                }
            }
        };

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                final List<String> keyList = new ArrayList<>();
                // For type 19 outside device mode both the ability lookup and the request use the
                // selected channel number; every other case checks the device's abilities and
                // sends channel "0".
                if (!mDevicePresenter.isDeviceMode() && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 19) {
                    ChannelDao channelDao = ChannelDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3));
                    ChannelEntity entity = channelDao.getChannelBySNAndNum(device.getCloudDevice().getSn(), mDevicePresenter.getChannelNum());

                    if (entity != null && (entity.hasAbility("AudioEncodeControl") || entity.hasAbility("AudioEncodeControlV2"))) {
                        keyList.add("audioEncodeControl");
                    } else if (entity != null && entity.hasAbility("AECV3")) {
                        keyList.add("aecv3");
                    }
                } else {
                    if (device.getCloudDevice().hasAbility("AudioEncodeControl")) {
                        keyList.add("audioEncodeControl");
                    } else if (device.getCloudDevice().hasAbility("AudioEncodeControlV2")) {
                        keyList.add("audioEncodeControl");
                    } else if (device.getCloudDevice().hasAbility("AECV3")) {
                        keyList.add("aecv3");
                    }
                }

                AbilityStatusInfo statusInfo = new AbilityStatusInfo();
                SparseArray<HashMap<String, String>> channels = new SparseArray<>();
                HashMap<String, String> values = new HashMap<>();
                // With no matching ability the map is empty and the request still goes out; with a
                // match it holds a single key, for example {audioEncodeControl: on}.
                for (String key : keyList) {
                    values.put(key, isAudioEncodeControlOpen ? "on" : "off");
                }
                channels.put(0, values);
                statusInfo.setChannelArray(channels);

                boolean value;
                if (!mDevicePresenter.isDeviceMode() && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 19) {
                    value = Providers.getSaasProvider().setAbilityStatus(device.getCloudDevice().getSn(), String.valueOf(mDevicePresenter.getChannelNum()), statusInfo, 30 * 1000);
                } else {
                    value = Providers.getSaasProvider().setAbilityStatus(device.getCloudDevice().getSn(), String.valueOf(0), statusInfo, 30 * 1000);
                }
                resultHandler.obtainMessage(1, value).sendToTarget();
            }
        };
        new RxThread().createThread(rxTask);
    }

    /**
     * Asks the provider to refresh the device state, allowing one minute, and feeds the Boolean
     * result to BooleanResultHandler.
     */
    public void refreshDeviceState(final Device device) {
        BooleanResultHandler handler = new BooleanResultHandler(viewRef);

        BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean ret = Providers.getSaasProvider().refreshDeviceState(device, 1 * 60 * 1000);
                handler.obtainMessage(1, ret).sendToTarget();
            }
        };
        rxThread.createThread(rxTask);

    }

    /**
     * Checks whether any defence area is armed before continuing; a caller that already holds the
     * area list passes it to skip the request, and null triggers a fetch with the device's SN and
     * credentials.
     */
    public void checkDefenceArea(final Device device, ArrayList<AreaRoomBean> areaRooms) {
        viewRef.get().showProgressDialog(StringRes.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(viewRef) {
            @Override
            protected void handleBusiness(Message msg) {
                viewRef.get().hideProgressDialog();
                if (1 == msg.what) {
                    List<AreaRoomBean> mAreaBeanList = (List<AreaRoomBean>) msg.obj;
                    if (mAreaBeanList != null && mAreaBeanList.size() > 0) {
                        List<AreaRoomBean> enableAreas = new ArrayList<>();
                        for (AreaRoomBean areaRoomBean : mAreaBeanList) {
                            if (areaRoomBean.isEnable()) {
                                // Only enabled areas in mode p1 or T, compared case-insensitively,
                                // count; one such area shows the defence_is_setting_please_dis
                                // toast, and none calls showEmptyView.
                                if ("p1".equalsIgnoreCase(areaRoomBean.getMode()) || "T".equalsIgnoreCase(areaRoomBean.getMode())) {
                                    enableAreas.add(areaRoomBean);
                                }
                            }
                        }

                        if (enableAreas.size() > 0) {
                            viewRef.get().showToastInfo(StringRes.defence_is_setting_please_dis, 0);
                        } else {
                            viewRef.get().showEmptyView();
                        }
                    } else {
                        // An empty or null list is treated like a failed load.
                        viewRef.get().showToastInfo(StringRes.common_msg_get_cfg_failed, 0);
                    }
                } else {
                    viewRef.get().showToastInfo(StringRes.common_msg_get_cfg_failed, 0);
                }
            }
        };

        if (areaRooms == null) {
            BaseRxOnSubscribe rxTask = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    ArrayList<AreaRoomBean> mAreaBeanList = (ArrayList<AreaRoomBean>) Providers.getSaasProvider().listAreaRooms(device.getCloudDevice().getSn(), device.getUserName(), device.getPassWord(), 30 * 1000);
                    handler.obtainMessage(1, mAreaBeanList).sendToTarget();
                }
            };
            RxThread rxThread = new RxThread();
            rxThread.createThread(rxTask);
        } else {
            // The supplied list goes through the same handler message, so it is judged exactly
            // like a fetched one and still handled asynchronously.
            handler.obtainMessage(1, areaRooms).sendToTarget();
        }
    }

}
