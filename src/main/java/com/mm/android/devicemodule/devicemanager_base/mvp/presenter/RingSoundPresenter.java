/*
 * Lets the user list, preview and choose a ring sound for a device. loadRings fetches the list:
 * device type 24 goes through queryRingNum and ringNumHandler, which converts the reply to
 * RingsInfo items, and other types go through queryRings and ringsLoadHandler. saveRingsInfo
 * previews a local raw resource picked by ring name for type 24, or by index for other types, and
 * for type 24 also pushes the ring to the device. showRingsInfo stores the choice through saveRing
 * or saveRingIndex, and ringSaveHandler reports the result. loadRings and showRingsInfo do nothing
 * until dispatchIntentData has set the device entity.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.contract.IRingSoundView;
import com.mm.android.devicemodule.devicemanager_base.contract.RingsPresenter;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.IRingSoundModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingSoundModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import app.base.module.resources.RawRes;
import app.base.module.resources.StringRes;

import java.util.ArrayList;
import java.util.List;

public class RingSoundPresenter<T extends IRingSoundView, F extends IRingSoundModel>
        extends BasePresenter<T> implements RingsPresenter {
    /**
     * Last ring list shown to the view, from either load path.
     */
    private ArrayList<RingsInfo> ringsInfos;
    /**
     * Kept from the last type-24 query so showRingsInfo can read the ring number from it.
     */
    private QueryRingNumInfo queryRingNumInfo;
    /**
     * A single player reused for every preview; saveRingsInfo resets it before loading each new
     * source.
     */
    private MediaPlayer mediaPlayer;
    private F ringModel;

    private DeviceEntity deviceEntity;
    private String devSN;

    public RingSoundPresenter(T view) {
        super(view);
        ringModel = (F) new RingSoundModel();
        mediaPlayer = new MediaPlayer();
    }
    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that builds the presenter. Result code 20000 counts as success and carries the ring list in
     * msg.obj.
     */
    Handler ringsLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            if (msg.what == 20000) {
                ringsInfos = (ArrayList<RingsInfo>) msg.obj;
                mView.get().showRings(ringsInfos);
            } else {
                mView.get().showToastInfo(StringRes.common_msg_get_cfg_failed, 0);
            }
        }
    };


    /**
     * Bound explicitly to the main looper. If the reply or its list is null, ringsInfos keeps its
     * previous value and that value is shown.
     */
    Handler ringNumHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();

            if (msg.what == 20000) {
                queryRingNumInfo = (QueryRingNumInfo) msg.obj;
                if(queryRingNumInfo != null && queryRingNumInfo.getList() != null) {
                    ringsInfos = convertToRingsInfos(queryRingNumInfo);
                }
                mView.get().showRings(ringsInfos);
            } else {
                mView.get().showToastInfo(StringRes.common_msg_get_cfg_failed, 0);
            }
        }
    };

    /**
     * Maps each entry's index, name and checked flag to a RingsInfo. An exception is printed and
     * ends the loop, so a partial list can be returned; a null argument gives an empty list.
     */
    private ArrayList<RingsInfo> convertToRingsInfos(QueryRingNumInfo queryRingNumInfo) {
        ArrayList<RingsInfo> ringsInfos = new ArrayList<>();
        if(queryRingNumInfo != null) {
            try {
                if (queryRingNumInfo.getList() != null) {
                    for(QueryRingNumInfo.RingNumInfo ringNum : queryRingNumInfo.getList()) {
                        RingsInfo ringsInfo = new RingsInfo();
                        ringsInfo.setIndex(ringNum.getIndex());
                        ringsInfo.setRingsName(ringNum.getName());
                        ringsInfo.setChecked(ringNum.isChecked());
                        ringsInfos.add(ringsInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ringsInfos;
    }

    /**
     * @fn sendRingToDevice
     * @brief 将门铃、音响手机上的铃声发送到设备上
     */
    private void sendRingToDevice(RingsInfo ringsInfo) {

        // Nothing is sent, and no dialog is shown, without a device entity and a ring.
        if (deviceEntity == null || ringsInfo == null) {
            return;
        }

        mView.get().showProgressDialog(StringRes.common_msg_wait, false);

        LCBusinessHandler sendRingSoundHandler = new LCBusinessHandler(Looper.getMainLooper()) {

            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();

                if (msg.what == 1)
                {
                    boolean success = (Boolean) msg.obj;
                }
            }
        };

        // The model takes a list of serial numbers; only this device's devSN is sent.
        List<String> devSns = new ArrayList<String>();
        devSns.add(devSN);
        ringModel.setRingToDevices(ringsInfo.getIndex(), devSns, sendRingSoundHandler);
    }

    @Override
    public void showRingsInfo(RingsInfo ringInfo) {

        if (deviceEntity == null) {
            return;
        }

        if (ringInfo == null) {
            return;
        }

        mView.get().showProgressDialog(StringRes.common_msg_wait, false);

        int deviceType = deviceEntity.getDeviceType();
        int ringNum = ringInfo.getIndex();
        String ringName = ringInfo.getRingsName();
        // Defaults to 2. If queryRingNumInfo is still null or its ring number is not an integer,
        // the exception is swallowed and 2 is kept.
        int channelId = 2;
        try {
            channelId = Integer.parseInt(queryRingNumInfo.getRingNumber());
        } catch (Exception e) {

        }
        // Type 24 saves by index, name and channel; other types save by index only.
        if (deviceType == 24) {
            ringModel.saveRing(deviceType, devSN, ringNum, ringName, channelId, ringSaveHandler);
        } else {
            ringModel.saveRingIndex(deviceType, devSN, ringNum, ringSaveHandler);
        }
    }

    @Override
    public void loadRings() {

        if (deviceEntity == null) {
            return;
        }

        mView.get().showProgressDialog(StringRes.common_msg_wait, false);

        int deviceType = deviceEntity.getDeviceType();
        if (deviceType == 24) {
            ringModel.queryRingNum(deviceType, devSN, ringNumHandler);
        } else {
            ringModel.queryRings(deviceType, devSN, ringsLoadHandler);
        }
    }


    /**
     * Also bound to the creating thread's looper. Success needs both what 20000 and a true Boolean
     * in msg.obj; anything else shows the failure toast.
     */
    Handler ringSaveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            if (msg.what == 20000 && (Boolean) msg.obj) {
                mView.get().showToastInfo(StringRes.common_msg_save_cfg_success, 20000);
                mView.get().onRingsSaved();
                return;
            }
            mView.get().showToastInfo(StringRes.common_msg_get_cfg_failed, 0);
        }
    };


    @Override
    public DeviceEntity getDevice() {
        return deviceEntity;
    }

    @Override
    public void dispatchBundleData(Bundle data) {
        super.dispatchBundleData(data);
        if (data != null) {
            devSN = data.getString("devSN");
        }
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            devSN = intent.getStringExtra("devSN");
            // The device entity is taken from the Device extra's cloud device; without that extra
            // it stays null.
            Device psDevice = (Device) intent.getSerializableExtra("device");
            if (psDevice != null) {
                deviceEntity = psDevice.getCloudDevice();
            }
        }
    }

    @Override
    public void saveRingsInfo(RingsInfo ringInfo) {
        int deviceType = -1;
        if (deviceEntity != null) {
            deviceType = deviceEntity.getDeviceType();
        }

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            LogHelper.d("AudioPlayer", "DeviceRingSoundConfigAdapter, path:"
                    + ringInfo.getIndex(), null);
            mediaPlayer.reset();
            int rawId = 0;

            if (deviceType == 24) {
                String name = ringInfo.getRingsName();
                // Names are matched ignoring case. An unmatched name leaves rawId at 0.
                if (name.equalsIgnoreCase("Argon")) {
                    rawId = RawRes.argon;
                } else if (name.equalsIgnoreCase("Beryllium")) {
                    rawId = RawRes.beryllium;
                } else if (name.equalsIgnoreCase("Deneb")) {
                    rawId = RawRes.deneb;
                } else if (name.equalsIgnoreCase("Digital")) {
                    rawId = RawRes.digital;
                } else if (name.equalsIgnoreCase("Ding_dong")) {
                    rawId = RawRes.ding_dong;
                } else if (name.equalsIgnoreCase("Iridium")) {
                    rawId = RawRes.iridium;
                } else if (name.equalsIgnoreCase("Oxygen")) {
                    rawId = RawRes.oxygen;
                } else if (name.equalsIgnoreCase("Piano")) {
                    rawId = RawRes.piano;
                } else if (name.equalsIgnoreCase("Pollux")) {
                    rawId = RawRes.pollux;
                } else if (name.equalsIgnoreCase("Procyon")) {
                    rawId = RawRes.procyon;
                } else if (name.equalsIgnoreCase("Sirius")) {
                    rawId = RawRes.sirius;
                }

                // For type 24, the ring is also sent to the device before the preview is loaded.
                sendRingToDevice(ringInfo);
            } else {

                int index = ringInfo.getIndex();
                // Only indexes 0 to 2 have local sounds; any other index leaves rawId at 0.
                if (index == 0) {
                    rawId = RawRes.call_phone_ring_1;
                } else if (1 == index) {
                    rawId = RawRes.call_smartphone_ringtone_2;
                } else if (2 == index) {
                    rawId = RawRes.call_dingdong_3;
                }
            }

            // Builds an android.resource URI from the view's package name and the numeric rawId.
            Uri localUri = Uri.parse("android.resource://"
                    + mView.get().getContextInfo().getPackageName()
                    + "/raw/" + rawId + "");

            mediaPlayer.setDataSource(mView.get().getContextInfo(), localUri);
            // prepare() is synchronous, so loading finishes before start() is called.
            mediaPlayer.prepare();
        } catch (Exception e) {
            LogHelper.d("AudioPlayer", "DeviceRingSoundConfigAdapter, exception...", null);
            e.printStackTrace();
        }
        mediaPlayer.start();
    }
}
