/*
 * Binds one device to the logged-in account on a background thread and hands a local result code
 * plus the device entity back to a listener. doInBackground decrypts the stored device password
 * with the token and calls the platform bind. It maps the outcome or the platform error to a local
 * code. On a fresh bind, or one already made by this account, it fetches the platform's device
 * info, rebuilds the channel list and replaces the device's database row. onPostExecute runs on
 * the main thread afterwards and reads the same mDevice and mIsUpdateDevInfo. Only when that flag
 * is set does it re-encrypt the password and submit the follow-up requests (name sync, P2P channel
 * report, alarm subscription, subscription switch-off) before notifying the listener.
 */
package com.cloud.buss.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.cloud.commonmodule.DeviceLoginModeCache;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.bean.DeviceAddInfoCache;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.MD5Utility;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.easy4IpApi.Easy4IpComponentApi;

import app.manager.Providers;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String params are never read and the Integer result is the local result code passed to
 * onPostExecute.
 */
public class BindDeviceTask extends AsyncTask<String, Integer, Integer> {
    public static final String TAG = BindDeviceTask.class.getSimpleName();
    /**
     * Timeout in milliseconds for the bind and device-info requests, while the background
     * follow-up requests use 15 seconds instead.
     */
    public static final int DEFAULT_TIMEOUT = 30 * 1000;

    /**
     * Used only to open the per-user ChannelDao and DeviceDao, together with mLoginUserName.
     */
    private Context mContext;
    private String mToken;
    private String mDeviceCode;

    private DeviceAddInfo mAddDeviceInfo;
    /**
     * Entity mutated in place by doInBackground and then read by onPostExecute and handed to the
     * listener, so both phases share this one object.
     */
    private DeviceEntity mDevice;
    private String mLoginUserName;

    private OnBindDeviceResultListener mListener;

    /**
     * Set only at the very end of a successful database update, so onPostExecute skips every
     * follow-up request when the info fetch failed or the device could not be re-read.
     */
    private boolean mIsUpdateDevInfo;

    /**
     * Entries 0 and 1 are appended to empty strings and sent as the two location arguments of the
     * bind call, so the array needs at least two elements.
     */
    private double[] mGpsInfo;

    /**
     * Only stores the arguments, and mDevice must not be null because doInBackground reads it
     * straight away.
     */
    public BindDeviceTask(DeviceAddInfo addDeviceInfo, double[] gpsInfo, OnBindDeviceResultListener listener,
                          String deviceCode, DeviceEntity device, String token, String loginUserName, Context context) {
        mAddDeviceInfo = addDeviceInfo;
        mGpsInfo = gpsInfo;
        mListener = listener;
        mDevice = device;
        mDeviceCode = deviceCode;
        mToken = token;
        mLoginUserName = loginUserName;
        mContext = context;
    }

    /**
     * 异步绑定一份设备到后台
     */
    private void bindDeviceBackup(final String deviceId, final String code) {
        // Fire-and-forget: a BusinessException is only printed, and the outcome never reaches the
        // listener or the result code.
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Providers.getSaasProvider().backupBindDevice(deviceId, code, 15 * 1000);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 异步修改一份后台的设备名称
     */
    private void modifyDeviceNameBackup(final String deviceId, final String name, final String deviceType) {
        // Same fire-and-forget pattern as bindDeviceBackup, with an empty string passed as the
        // third argument.
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Providers.getSaasProvider().modifyDeviceName(deviceId, name, "", deviceType, 15 * 1000);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过Easy4ip上报通道名称
     */
    private void reportP2pChannelInfo(final String deviceId) {
        // Runs only for platform 0, which doInBackground assigns when the access type is P2P or
        // unrecognised.
        if (mDevice.getDevPlatform() == 0) {
            ThreadPool.submit(new Runnable() {
                @Override
                public void run() {
                    JSONObject objAll = new JSONObject();
                    try {
                        JSONArray objChannels = new JSONArray();
                        // Builds {"Channels":[{"ChannelID":i,"Name":...}]} for the current channel
                        // count, numbering names from zero, so channel 0 is named with suffix "
                        // 00".
                        for (int i = 0; i < mDevice.getChannelCount(); i++) {
                            JSONObject obj = new JSONObject();
                            obj.put("ChannelID", i);
                            obj.put("Name", String.format(Locale.US, "%s %02d",
                                    OEMMoudle.instance().getDefaultChnName(), i));

                            objChannels.put(i, obj);
                        }

                        objAll.put("Channels", objChannels);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Easy4IpComponentApi.instance().ModifyDeviceInfo(deviceId, objAll.toString());
                }
            });
        }
    }

    /**
     * 绑定平台后保存登录方式（通用模式），已选择安全模式时不保存
     */
    private void saveLoginMode(long deviceId, int loginMode) {
        // The loginMode argument goes only into the database, while both the database and the
        // memory cache receive the common login type.
        if (!DeviceAddInfoCache.newInstance().getIsToUseSafeMode()) {
            DeviceManager.instance().updateDeviceLoginMode(deviceId, loginMode, LoginModule.LOGIN_COMMON_TYPE);
            //同时将登录方式更新到内存cache中
            DeviceLoginModeCache.newInstance().add(deviceId, LoginModule.LOGIN_COMMON_TYPE);
        }
    }

    /**
     * 关闭设备的消息订阅
     */
    private void subscribeCancel(DeviceEntity device, final String deviceId, int deviceType, int mDevPlatform) {
        // Submits the request only when the type code is 2, 3, 7, 10 or 22, or the platform is 0,
        // and the device has neither the Dormant ability nor SIM ability. An example is type 3 on
        // platform 2 without those abilities.
        if ((deviceType == 2
                || deviceType == 3
                || deviceType == 7
                || deviceType == 10
                || deviceType == 22
                || mDevPlatform == 0)
                && !device.hasAbility("Dormant")
                && !device.hasSIMAbility()) {
            ThreadPool.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        UniUserInfo userInfo = Providers.getUserProvider().getUserInfo();
                        // All four switches are sent as "off" for the current user's id, with
                        // empty maps and zero or empty values for the remaining arguments.
                        Providers.getSaasProvider().setDeviceSubscription(String.valueOf(userInfo.getUserId()),
                                deviceId, "off", "off", "off", "off", "-6", new HashMap<>(),
                                new HashMap<>(), 0, "", 15 * 1000);

                    } catch (BusinessException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 订阅设备告警状态
     */
    private void subscribeDeviceErrorCheck(DeviceEntity device, final String deviceId, final String devUser, final String  devPassword){

        // Always submitted, with no type filter, and the device model is sent as the caps
        // argument. The returned string is only logged.
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String caps = device.getDeviceModel();
                    String ability = device.getAbility();
                    String resultStr =
                            Providers.getSaasProvider().subscribeDeviceErrorCheck(deviceId, devUser, devPassword, caps, ability , 15 * 1000);
                    LogHelper.d("blue", "subscribeDeviceErrorCheck result = " + resultStr, null);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sets mDevice's ability from info, then returns one ChannelEntity per reported channel, or
     * null when info is null.
     */
    private List<ChannelEntity> updateAibility(DeviceAddInfo info, int platform) {
        if (info == null) {
            return null;
        }

        mDevice.setAbility(info.getAbility());

        List<ChannelEntity> channels = new ArrayList<>();

        // Platform 2 and above keeps only reported channels and also records online status. A
        // channel with channelOnline true gets status 0 and an offline one gets 1, and the list
        // stays empty when no channels are reported.
        if (platform >= 2) {
            if (info.channels != null && info.channels.size() > 0) {
                for (int i = 0; i < info.channels.size(); i++) {
                    ChannelEntity channelInfo = new ChannelEntity();
                    channelInfo.setDeviceSN(mDevice.getSn());
                    channelInfo.setNum(info.channels.get(i).channelId);
                    channelInfo.setAbility(info.channels.get(i).ability);
                    if (TextUtils.isEmpty(info.channels.get(i).channelName)) {
                        // An empty name becomes the default name plus the one-based number, so
                        // channelId 0 gives suffix " 01".
                        channelInfo.setName(String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), channelInfo.getNum() + 1));
                    } else {
                        channelInfo.setName(info.channels.get(i).channelName);
                    }
                    channelInfo.setOnlineStatus(!info.channels.get(i).channelOnline ? 1 : 0);
                    channels.add(channelInfo);
                }
            }
        } else {
            // Platforms 0 and 1 fall back to the "PTZ,AudioTalk" ability when the platform
            // reported none.
            if (TextUtils.isEmpty(mDevice.getAbility())) {
                mDevice.setAbility("PTZ,AudioTalk");    //默认PTZ
            }
            if (info.channels != null && info.channels.size() > 0) {
                for (int i = 0; i < info.channels.size(); i++) {
                    ChannelEntity channelInfo = new ChannelEntity();
                    channelInfo.setDeviceSN(mDevice.getSn());
                    channelInfo.setNum(info.channels.get(i).channelId);
                    channelInfo.setAbility(info.channels.get(i).ability);
                    if (TextUtils.isEmpty(info.channels.get(i).channelName)) {
                        channelInfo.setName(String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), channelInfo.getNum() + 1));
                    } else {
                        channelInfo.setName(info.channels.get(i).channelName);
                    }
                    channels.add(channelInfo);
                }
            } else {
                //没有通道信息时按通道数生成默认通道
                for (int i = 0; i < mDevice.getChannelCount(); i++) {
                    ChannelEntity channelInfo = new ChannelEntity();
                    channelInfo.setDeviceSN(mDevice.getSn());
                    channelInfo.setNum(i);
                    channelInfo.setAbility("PTZ,AudioTalk");    //默认PTZ
                    channelInfo.setName(String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), 1));
                    channels.add(channelInfo);
                }
            }

        }
        return channels;
    }

    @Override
    protected Integer doInBackground(String... params) {
        if (mDeviceCode != null && mDeviceCode.length() != 0) {
            try {
                MD5Utility.getMD5(mDeviceCode).toLowerCase();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        // The stored password is AES-256 ciphertext keyed by mToken, and the plain value is needed
        // for the bind call and the backup bind.
        String decryptPwd = mDevice.getPassWord();
        LogHelper.d("blue", "encrypt256Pwd="+decryptPwd, null);
        String devicePwd = Easy4IpComponentApi.instance().AesDecrypt256(mToken, decryptPwd);
        LogHelper.d("blue", "devicePwd empty="+TextUtils.isEmpty(devicePwd), null);
        int resultCode = -1;
        try {
            String rtspAuthWayUName = StringUtils.getRTSPAuthPassword(mDevice.getUserName(), mDevice.getSn());
            String rtspAuthWayPwd = "";
            // The RTSP password stays empty when decryption yields nothing, while the RTSP user
            // value is always derived from user name and serial.
            if (!TextUtils.isEmpty(devicePwd))
                rtspAuthWayPwd = StringUtils.getRTSPAuthPassword(devicePwd, mDevice.getSn());

            final DeviceBindResult deviceBindResult;
            // App version 101 sends the plain password and the raw user name, while every other
            // version sends an empty password and the derived RTSP user value.
            if (Providers.getAppProvider().getAppVersion() == 101) {
                deviceBindResult = Providers.getSaasProvider().bindDeviceToAccount(
                        mDevice.getSn(),                      devicePwd,
                        "",                                   "",
                        mGpsInfo[0] + "",           mGpsInfo[1] + "",
                        mDevice.getUserName(),                rtspAuthWayPwd, "", DEFAULT_TIMEOUT);
            } else {
                deviceBindResult = Providers.getSaasProvider().bindDeviceToAccount(
                        mDevice.getSn(),                      "",
                        "",           "",
                        mGpsInfo[0] + "",           mGpsInfo[1] + "",
                        rtspAuthWayUName,                rtspAuthWayPwd, "", DEFAULT_TIMEOUT);
            }
            LogUtil.d("blue", "BindDevice over deviceBindResult = " + deviceBindResult);

            // Any bind status other than bindByMe or bindByOther is treated as a new bind.
            if (DeviceAddInfo.BindStatus.bindByMe.name().equals(deviceBindResult.getBindStatus())) {
                resultCode = 40116;
            } else if (DeviceAddInfo.BindStatus.bindByOther.name().equals(deviceBindResult.getBindStatus())) {
                resultCode = 40108;
            } else {
                resultCode = 20000;
            }

        } catch (BusinessException e) {
            LogUtil.d("blue", "BindDevice over deviceBindResult = " + e.getMessage());
            //将平台错误码转换为本地错误码
            if (e.errorCode == 3062) {
                resultCode = 13043;
            } else if (e.errorCode == 3059) {
                resultCode = 13016;
            } else if (e.errorCode == 3063) {
                resultCode = 13045;
            } else if (e.errorCode == 3064) {
                resultCode = 13046;
            } else if (e.errorCode == 3036) {
                resultCode = 3036;
            } else if (e.errorCode == 3048) {
                resultCode = 3048;
            } else if (e.errorCode == 3066) {
                resultCode = 3066;
            } else {
                resultCode = -1;
            }
        }
        // Both 20000 and 40116 lead here, and each finishes this block as 20000, so the listener
        // never receives 40116.
        if (resultCode == 20000 || resultCode == 40116) {
            //同步一份绑定到后台平台上,不需要回调。
            bindDeviceBackup(mDevice.getSn(), devicePwd);
            try {
                // If this request throws, the catch below still reports 20000 but leaves
                // mIsUpdateDevInfo false, so no follow-ups run.
                DeviceAddInfo userDeviceInfoToBindDeviceInfo = Providers.getSaasProvider().getAddDeviceInfo(mDevice.getSn(), DEFAULT_TIMEOUT);
                LogUtil.d("blue", "userDeviceInfoToBindGet is enter " + userDeviceInfoToBindDeviceInfo);
                int devPlatForm = 0;
                String deviceType = "IPC";//默认值
                String categoryName = "";
                String subCategoryName = "";
                String ability = "";
                // Access type P2P maps to platform 0, Easy4IP to 1 and PaaS to 2, and any other or
                // missing value stays 0. A non-empty catalog replaces the "IPC" default in upper
                // case.
                if (null != mAddDeviceInfo) {
                    if ("P2P".equalsIgnoreCase(mAddDeviceInfo.getAccessType())) {
                        devPlatForm = 0;
                    } else if ("Easy4IP".equalsIgnoreCase(mAddDeviceInfo.getAccessType())) {
                        devPlatForm = 1;
                    } else if ("PaaS".equalsIgnoreCase(mAddDeviceInfo.getAccessType())) {
                        devPlatForm = 2;
                    }
                    if (null != mAddDeviceInfo.getCatalog() && !mAddDeviceInfo.getCatalog().isEmpty()) {
                        deviceType = mAddDeviceInfo.getCatalog().toUpperCase();
                    }
                    categoryName = mAddDeviceInfo.getDeviceModel();
                    subCategoryName = mAddDeviceInfo.getHwid();
                    ability = mAddDeviceInfo.getAbility();
                }
                mDevice.setDevPlatform(devPlatForm);
                mDevice.setIsOnline("true");
                // The numeric type code is derived from catalog, model, hwid and ability together,
                // and later checks compare it against values such as 11.
                mDevice.setDeviceType(CommonHelper.getDevTypeCodeBySerial(deviceType,categoryName,subCategoryName, ability));
                if (!TextUtils.isEmpty(categoryName)) {
                    mDevice.setDeviceModel(categoryName);
                }
                ChannelDao channelInfoDao = ChannelDao.getInstance(mContext, mLoginUserName);
                List<ChannelEntity> channels = null;
                try {
                    channels = updateAibility(userDeviceInfoToBindDeviceInfo, devPlatForm);

                    ArrayList<String> channelNames = new ArrayList<String>();
                    // A non-empty list replaces all stored channels for the device, otherwise one
                    // default channel name with suffix " 01" is stored.
                    if (channels != null && channels.size() > 0) {
                        LogHelper.i("blue", "channels =" + channels.size(), null);
                        mDevice.setChannelCount(channels.size());
                        channelInfoDao.addAllWithClear(channels);
                    } else {
                        LogHelper.i("blue", "channels null or 0", null);
                        mDevice.setChannelCount(1);
                        channelNames.add(String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), 1));
                        channelInfoDao.updateChannelNames(mDevice.getSn(), channelNames.toArray(new String[channelNames.size()]));
                    }
                    mDevice.setChannelNames(channelNames);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogHelper.i("blue", "channels Exception", null);
                    ArrayList<String> channelNames = new ArrayList<String>();
                    channelNames.add(String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), 1));
                    mDevice.setChannelCount(1);
                    mDevice.setChannelNames(channelNames);
                    channelInfoDao.updateChannelNames(mDevice.getSn(), channelNames.toArray(new String[channelNames.size()]));
                }
                //替换设备表中已有的同SN设备
                DeviceDao deviceInfoDao = DeviceDao.getInstance(mContext, mLoginUserName);
                // Deleting the existing row first keeps one row per serial once mDevice is added
                // below.
                DeviceEntity device = deviceInfoDao.getDeviceBySN(mDevice.getSn());
                if (null != device) {
                    deviceInfoDao.deleteById(device.getId());
                }
                // The platform's channel count and ability override what was set while building
                // the channels.
                mDevice.setChannelAllCount(userDeviceInfoToBindDeviceInfo.getChannelNum());
                mDevice.setAbility(userDeviceInfoToBindDeviceInfo.getAbility());
                // Status "1" or "online" counts as online, and getStatus must not return null
                // here.
                mDevice.setIsOnline(userDeviceInfoToBindDeviceInfo.getStatus().equals("1") || userDeviceInfoToBindDeviceInfo.getStatus().equals("online") ? "true" : "false");
                //备份sn、用户名和端口，添加设备后重新赋值
                String deviceSN = mDevice.getSn();
                String userName = mDevice.getUserName();
                String port = mDevice.getPort();
                mDevice.setDecodeAes256Token(mToken);
                mDevice.setCaps(userDeviceInfoToBindDeviceInfo.getCaps());
                mDevice.setTlsEnable("true".equalsIgnoreCase(userDeviceInfoToBindDeviceInfo.getTlsEnable()) ? 1 : 0);
                deviceInfoDao.add(mDevice);
                // Re-read by serial to obtain the row id that the insert assigned.
                device = deviceInfoDao.getDeviceBySN(deviceSN);
                if (device == null) {
                    return -1;
                }
                //保存登录方式
                long deviceId = device.getId() + 1000000;
                int loginMode = mDevice.getDeviceType() + 1000000;
                saveLoginMode(deviceId, loginMode);

                mDevice.setSn(deviceSN);
                mDevice.setUserName(userName);
                LogUtil.i(TAG, "device realUserName: "+userName);
                mDevice.setPort(port);

                // Set last, so follow-ups run only after the row and login mode are saved.
                mIsUpdateDevInfo = true;
                resultCode = 20000;
            }catch (BusinessException ee) {
                //获取设备信息异常不影响绑定结果
                LogUtil.e("blue", "BindDeviceInfo over error = " + ee.getMessage());
                resultCode = 20000;
            }
        }
        return resultCode;
    }

    @Override
    protected void onPostExecute(Integer resultCode) {
        if (mIsUpdateDevInfo) {
            String encryptPwd = mDevice.getPassWord();
            // The password is decrypted with the 256-bit routine and re-encrypted with AesEncrypt,
            // so mDevice carries the re-encrypted form when the listener receives it. The plain
            // value is reused for the alarm subscription.
            String devicePwd = Easy4IpComponentApi.instance().AesDecrypt256(mToken, encryptPwd);
            LogUtil.i(TAG, "device devicePwd empty: "+TextUtils.isEmpty(devicePwd));
            encryptPwd = Easy4IpComponentApi.instance().AesEncrypt(mToken, devicePwd);
            mDevice.setPassWord(encryptPwd);
            //后台设置设备名称
            SetDevNameTask setDevTask = new SetDevNameTask(mDevice.getSn(), mDevice.getDeviceName(), null);
            setDevTask.execute("");//异步
            // 设置p2p通道信息
            reportP2pChannelInfo(mDevice.getSn());
            //同步平台修改device名称
            if(mDevice!=null&&mDevice.getDeviceType()==11){
                modifyDeviceNameBackup(mDevice.getSn(), mDevice.getDeviceName(), "ARC");
            }else{
                modifyDeviceNameBackup(mDevice.getSn(), mDevice.getDeviceName(),"");
            }

            subscribeDeviceErrorCheck(mDevice, mDevice.getSn(),
                    mDevice.getUserName(),devicePwd);

            // Uses the platform and type values that doInBackground wrote onto mDevice.
            subscribeCancel(mDevice, mDevice.getSn(), mDevice.getDeviceType(), mDevice.getDevPlatform());
        }

        // Called with the result code and mDevice whether or not the follow-ups ran, including
        // after a failed bind.
        if (mListener != null){
            mListener.onBindDeviceResult(resultCode, mDevice);
        }
    }

    /**
     * Receives the local result code and the device entity on the main thread from onPostExecute.
     */
    public interface OnBindDeviceResultListener {
        void onBindDeviceResult(int resultCode, DeviceEntity deviceEntity);
    }
}
