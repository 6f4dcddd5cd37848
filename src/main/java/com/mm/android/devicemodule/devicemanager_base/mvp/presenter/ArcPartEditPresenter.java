/*
 * A plain presenter that holds its view directly rather than through BasePresenter. Every provider
 * call goes to a single-thread executor, so calls run one after another in the order they were
 * submitted. Results come back through post, which runs them on the main looper only while the
 * view is active. partInfo is the shared state: loadPartInfo fills it, and every modify and set
 * method goes through save, which copies it, applies one change, stores the copy and sends it.
 * Save methods do nothing until a load has set partInfo.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mm.android.devicemodule.devicemanager_base.contract.DeviceOperationView;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.manager.Providers;

/**
 * One alarm hub part's detail screen: loads the part's settings from its hub (with the hub's caps
 * and the part's upgrade state) and sends each change the screen makes, then shows it. The calls
 * run one at a time, in order, off the main thread.
 */
public class ArcPartEditPresenter<V extends DeviceOperationView> {
    /**
     * Passed as the timeout argument to every provider call here.
     */
    private static final int TIMEOUT = 15000;

    /** The part's settings as last loaded or saved. */
    public ArcPartInfo partInfo;
    private final Context context;
    private final V view;
    /**
     * With one thread, a save submitted after a load runs after it, and two saves reach the hub in
     * the order they were called.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Results go back to the main thread through this handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Starts empty, so getBundle never returns null, even before dispatchBundleData.
     */
    private Bundle bundle = new Bundle();
    private DeviceEntity device;
    private AlarmPartEntity part;

    public ArcPartEditPresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    /** Takes the hub ("device") and the part ("device_part") the screen was opened for. */
    public void dispatchBundleData(Bundle bundle) {
        // A null bundle keeps the current one, and device and part are read from it again.
        if (bundle != null) {
            this.bundle = bundle;
        }
        device = (DeviceEntity) this.bundle.getSerializable("device");
        part = (AlarmPartEntity) this.bundle.getSerializable("device_part");
    }

    /** The screen's bundle: the hub, the part and its settings ("ArcPartInfo"), handed to its sub-screens. */
    public Bundle getBundle() {
        return bundle;
    }

    public DeviceEntity getDevice() {
        return device;
    }

    /**
     * Returns the same object as getDevice.
     */
    public DeviceEntity getDeviceModel() {
        return device;
    }

    public String getPartSn() {
        // Null until a bundle has carried "device_part".
        return part == null ? null : part.getSn();
    }

    public void loadPartInfo() {
        // Runs on the worker. A BusinessException from the call becomes an error toast through
        // run.
        run(() -> {
            ArcPartInfo info = Providers.getSaasProvider().getArmPartInfo(device.getSn(), device.getUserName(), device.getRealPwd(), getPartSn(), TIMEOUT);
            post(() -> {
                // A null answer shows the empty state and leaves partInfo and the bundle as they
                // were.
                if (info == null) {
                    view.showPartEmpty();
                    return;
                }
                partInfo = info;
                // Stored in the bundle so that sub-screens opened with it see the current
                // settings.
                bundle.putSerializable("ArcPartInfo", info);
                view.showOperationResult(info.getType(), info.getModel());
                view.showPartDevice(info, device);
            });
        });
    }

    /** The hub's caps (what its parts' pages may offer). */
    public void loadCapabilities() {
        // Parsed on the calling thread. Only the view update goes through the worker and then the
        // main thread, so it lands after any calls already queued.
        DeviceCaps caps = Gsoner.getInstance().fromJson(device.getCaps(), DeviceCaps.class);
        // A null parse result is shown as an empty DeviceCaps, never as null.
        run(() -> post(() -> view.showOperationCaps(caps == null ? new DeviceCaps() : caps)));
    }

    /** Whether the cloud holds newer firmware for the part. */
    public void loadUpgradeInfo() {
        run(() -> {
            com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade upgrade = Providers.getSaasProvider().getPartUpgrade(device.getSn(), getPartSn(), TIMEOUT);
            post(() -> view.showPartUpgrade(upgrade));
        });
    }

    public void modifyName(String name) {
        // The name reaches the view's message only after the hub accepts the change.
        save(info -> info.setName(name), () -> view.showOperationMessage(name));
    }

    public void modifySensitivity(int sensitivity) {
        save(info -> info.setSensitivity(sensitivity), null);
    }

    /** The entry delay (time to disarm after a door opens) and exit delay (time to leave after arming), in seconds. */
    public void modifyEnterExitDelay(int enter, int exit) {
        save(info -> {
            info.setDisableDelay(enter);
            info.setEnableDelay(exit);
        }, null);
    }

    public void modifyAlarmDuration(Integer duration) {
        save(info -> info.setDuration(duration), () -> view.showOperationCount(duration));
    }

    public void modifyPowerLaunch(Integer power) {
        // The power value is stored through setRssi.
        save(info -> info.setRssi(power), null);
    }

    /** The siren's volume, whether it sounds when tested, its tone and beep volume (-1 keeps it). */
    public void modifyVolumeState(Integer volume, Boolean test, String tone, int beep) {
        save(info -> {
            info.setVolume(volume);
            // A null test flag counts as false.
            info.setVolumeTest(Boolean.TRUE.equals(test));
            info.setAlarmTone(tone);
            if (beep != -1) {
                info.setBeepVolume(beep);
            }
        }, null);
    }

    public void modifySubsystem(int area) {
        // Wraps the single area in a mutable list, so it replaces all of the part's areas.
        modifySubsystemList(new ArrayList<>(Collections.singletonList(area)));
    }

    public void modifySubsystemList(ArrayList<Integer> areas) {
        save(info -> info.setSubSystems(areas), null);
    }

    /** Switches the part on ("0") or off ("2"). */
    public void setPartEnable(boolean enable) {
        save(info -> info.setSmartDevStatus(enable ? "0" : "2"), null);
    }

    public void setChime(boolean chime) {
        save(info -> info.setChime(chime), null);
    }

    public void setChimeEnable(boolean chime) {
        // The alias methods in this class all lead to the same save as their targets.
        setChime(chime);
    }

    public void setExternalPower(boolean on) {
        // The boolean is stored as 1 or 0.
        save(info -> info.setExPowerCheck(on ? 1 : 0), null);
    }

    public void setLedIndicator(boolean on) {
        save(info -> info.setLedEnable(on), null);
    }

    public void setLedEnable(boolean on) {
        setLedIndicator(on);
    }

    public void setAlarmStatusIndicator(boolean on) {
        save(info -> info.setAlarmLedIndication(on), null);
    }

    /** The sound the part makes when its area is armed or disarmed. */
    public void setDefenceSetting(boolean on) {
        // Stored through setLedIndication.
        save(info -> info.setLedIndication(on), null);
    }

    public void setLedIndication(boolean on) {
        setDefenceSetting(on);
    }

    /** A 24-hour zone: it alarms whether its area is armed or not. */
    public void setDefence(boolean on) {
        save(info -> info.setFullDayAlarm(on), null);
    }

    public void setFullDayAlarm(boolean on) {
        setDefence(on);
    }

    /** Whether the part is armed when its area is armed "at home". */
    public void setHomeMode(boolean on) {
        save(info -> {
            // A null profile starts as an empty list. Removing first keeps "AtHome" from appearing
            // twice: ["Away", "AtHome"] stays the same when on and becomes ["Away"] when off.
            List<String> profile = info.getArmProfile() == null ? new ArrayList<>() : new ArrayList<>(info.getArmProfile());
            profile.remove("AtHome");
            if (on) {
                profile.add("AtHome");
            }
            info.setArmProfile(profile);
        }, null);
    }

    /** Whether arming at home waits for the delays. */
    public void setModeHomeStart(boolean on) {
        save(info -> info.setDelayEnable(on), null);
    }

    public void setDelayEnable(boolean on) {
        setModeHomeStart(on);
    }

    /** Whether the part's alarm sounds the sirens (-1: every siren). */
    public void setAlarmLinkageSignal(boolean on) {
        // On stores the list [-1], and off stores an empty list.
        save(info -> info.setBellEnable(on ? new ArrayList<>(Collections.singletonList(-1)) : new ArrayList<>()), null);
    }

    public void setBellLinkage(boolean on) {
        setAlarmLinkageSignal(on);
    }

    /** Whether the part's alarm records the linked video channel. */
    public void setAlarmLinkageVideo(boolean on) {
        save(info -> info.setRecordEnable(on), null);
    }

    public void setVideoLinkage(boolean on) {
        setAlarmLinkageVideo(on);
    }

    public void setDefenceWithoutPassword(boolean on) {
        // The view's operation state follows the flag only after the hub accepts it.
        save(info -> info.setArmingWithoutPassword(on), () -> view.setOperationEnabled(on));
    }

    public void setSosEnable(boolean on) {
        save(info -> info.setSosEnable(on), null);
    }

    public void setExtAlarmEnable(boolean on) {
        save(info -> info.setExtAlarmEnable(on), null);
    }

    /** 1 stops the part's alarm, 2 lets it sound. */
    public void setStopAlarm(int state) {
        save(info -> info.setAlarmState(state), null);
    }

    /** Reads the part again (a smart switch's current power use). */
    public void requestElectricity() {
        // Goes through loadPartInfo, so the new reading replaces both partInfo and the bundle
        // copy.
        loadPartInfo();
    }

    public void deletePart() {
        run(() -> {
            // Only a true answer updates the view. A false answer shows nothing, and an exception
            // becomes an error toast.
            if (Providers.getSaasProvider().deleteAlarmPart(device.getSn(), device.getUserName(), device.getRealPwd(), getPartSn(), TIMEOUT)) {
                post(() -> view.showOperationDevice(device.toDevice()));
            }
        });
    }

    /** Changes the part's settings, sends them to the hub and shows them (then runs shown, if any). */
    /** Changes pile up on partInfo at once (a later change sends the earlier ones too); a refused one reloads the part. */
    private void save(Change change, Runnable shown) {
        if (partInfo == null) {
            return;
        }
        // A Gson round trip builds a new object, so the change is made on a copy rather than on
        // the instance the view was last given.
        ArcPartInfo info = Gsoner.getInstance().fromJson(Gsoner.getInstance().toJson(partInfo), ArcPartInfo.class);
        change.apply(info);
        // For example, with a name save and a sensitivity save queued together, the second copy
        // already holds the new name, so both reach the hub.
        partInfo = info;
        bundle.putSerializable("ArcPartInfo", info);
        run(() -> {
            boolean saved;
            try {
                // Runs on the worker thread, and the info captured here is the copy made above.
                saved = Providers.getSaasProvider().setPartInfo(device.getSn(), device.getUserName(), device.getRealPwd(), getPartSn(), info, TIMEOUT);
            } catch (BusinessException e) {
                // Queues a reload behind this task, then rethrows the exception so that run shows
                // its error tip.
                loadPartInfo();
                throw e;
            }
            // A false answer shows the generic tip for code 0 and reloads, so partInfo returns to
            // what the hub holds.
            if (!saved) {
                post(() -> view.showToastInfo(UniBusinessErrorTip.getErrorTip(0, context)));
                loadPartInfo();
                return;
            }
            // The optional shown callback runs after showPartDevice, on the main thread.
            post(() -> {
                view.showPartDevice(info, device);
                if (shown != null) {
                    shown.run();
                }
            });
        });
    }

    /** Shows on the main thread, unless the screen is gone by then (finishing or destroyed). */
    private void post(Runnable show) {
        main.post(() -> {
            // A screen that is gone gets nothing, although the work on the worker has still run.
            if (view.isViewActive()) {
                show.run();
            }
        });
    }

    private void run(Call call) {
        // Catches only BusinessException, whose errorCode picks the tip shown.
        worker.execute(() -> {
            try {
                call.run();
            } catch (BusinessException e) {
                post(() -> view.showToastInfo(UniBusinessErrorTip.getErrorTip(e.errorCode, context)));
            }
        });
    }

    /**
     * Lets a task throw the provider's BusinessException into run.
     */
    private interface Call {
        void run() throws BusinessException;
    }

    /**
     * One edit applied to the copy in save, on the calling thread.
     */
    private interface Change {
        void apply(ArcPartInfo info);
    }
}
