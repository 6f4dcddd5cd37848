package com.mm.android.devicemodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.company.NetSDK.INetSDK;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.usermodule.provider.UserModuleProvider;
import com.talberel.huadesign.picker.wheel.WheelView;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.AppConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.cloud.standin.CloudStandIn;
import app.manager.Providers;

import java.util.ArrayList;
import java.util.List;

/** Opens the stored camera's device page as the app does, and the screens its entries start. */
public final class DevicePage {
    /**
     * Set by each open() call and read by back(), so back() needs open() to have run in the same
     * test.
     */
    private static ActivityController<DeviceFunctionCombineActivity> page;

    /**
     * Stores the camera and the hub; the camera is on Wi-Fi, records sound, sleeps (a solar camera),
     * signs in as admin, has a time zone.
     */
    public static void storeCamera() {
        Devices.storeCameraAndHub();
        DeviceDao dao = DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "");
        DeviceEntity camera = dao.getDeviceBySN(Devices.CAMERA);
        // The ability list sets the features the device page offers for this camera.
        camera.setAbility("WLAN,AudioEncodeControl,FWS,Dormant");
        camera.setUserName("admin");
        camera.setPassWord("admin123");
        camera.setDevPlatform(1);
        // Saving writes the changed fields back, so later lookups by serial see them.
        dao.saveDevice(camera);
        INetSDK.addDevice(Devices.CAMERA, 37777, "admin", "admin123", null);
        CloudStandIn.forgetDeviceSettings(Devices.CAMERA);
    }

    /** Signs in to the cloud (the account's device store stays the one the tests fill). */
    public static void signIn() {
        UserModuleProvider user = (UserModuleProvider) Providers.getUserProvider();
        // Fresh user info is set first, then the temporary account and the logged-in flag.
        user.updateUserInfo(new UniUserInfo());
        user.setTmpAccount("token/dana", "tok-dana");
        user.setLoginStatus(true);
    }

    /** The stored camera as the device store hands it out. */
    public static Device camera() {
        return device(Devices.CAMERA);
    }

    /** The stored device with serial number sn as the device store hands it out. */
    public static Device device(String sn) {
        // Device types 0 through 4 are scanned and sn is compared with each device's getIp(). The
        // first match wins, and an unknown sn fails the test with an AssertionError.
        for (int type = 0; type <= 4; type++) {
            for (Device device : DeviceManager.instance().getAllDevice(type)) {
                if (sn.equals(device.getIp())) {
                    return device;
                }
            }
        }
        throw new AssertionError("no device " + sn + " stored");
    }

    /** Opens the page by its route with the camera. */
    public static DeviceFunctionCombineActivity open() throws Exception {
        return open(Devices.CAMERA);
    }

    /** Opens the page by its route with the stored device sn. */
    public static DeviceFunctionCombineActivity open(String sn) throws Exception {
        // The route string is kept exactly as the page is registered, space included. navigation()
        // only records the start intent, which is then read back and built.
        Postcard request = ARouter.getInstance().build("/DeviceModule/activity/ DeviceFunctionCombineActivity");
        request.withSerializable(AppConstant.DEVICE, device(sn));
        request.navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Replaces the page back() returns to.
        page = Robolectric.buildActivity(DeviceFunctionCombineActivity.class, started).setup();
        settle();
        return page.get();
    }

    /** Taps the page's entry labelled label and starts the screen it asks for. */
    public static <T extends Activity> T entry(Activity page, int label, Class<T> screen) throws Exception {
        // The started screen is read after settling, so a start posted by the click is already
        // recorded.
        page.findViewById(label).performClick();
        settle();
        return start(screen);
    }

    /** Starts the screen the app last asked for. */
    public static <T extends Activity> T start(Class<T> screen) throws Exception {
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        settle();
        return activity;
    }

    /** Closes the screen and goes back to the last page opened, handing it the screen's result. */
    public static void back(Activity screen) throws Exception {
        // Finishing the screen, pausing the page, handing over the result and only then resuming
        // follows the framework's order, in which the result arrives before onResume.
        screen.finish();
        page.pause();
        result(screen, page.get());
        page.resume();
        settle();
    }

    /** Hands the finished screen's result to the screen that started it. */
    public static void result(Activity screen, Activity starter) throws Exception {
        // The screen's own start intent is passed so the starter can match the result to its
        // request.
        Shadows.shadowOf(starter).receiveResult(screen.getIntent(), Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        settle();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing text, or null. */
    public static View find(View root, String text) {
        // Searches depth first and compares the whole shown text, so partial matches are never
        // returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last dialog shown (a bottom sheet picker, an alert). */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the view showing text in the dialog as a first tap: screens ignore a fast second tap,
     * timed by a clock each test starts at the same time, so an earlier test's tap is forgotten.
     */
    public static void tap(Dialog dialog, String text) throws Exception {
        // The field is static, hence the null target, and setting it to 0 makes the next tap count
        // as a first tap.
        java.lang.reflect.Field last = com.mm.android.mobilecommon.utils.UIUtils.class.getDeclaredField("lastDoubleClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        find(dialog.getWindow().getDecorView(), text).performClick();
        settle();
    }

    /** The dialog's text field. */
    public static EditText field(Dialog dialog) {
        // The first text field found depth first. A dialog without one gives null.
        return (EditText) first(dialog.getWindow().getDecorView(), EditText.class);
    }

    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The picker wheels shown in the dialog, left to right. */
    public static List<WheelView> wheels(Dialog dialog) {
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(dialog.getWindow().getDecorView(), wheels);
        return wheels;
    }

    private static void collectWheels(View view, List<WheelView> wheels) {
        // Only shown wheels are collected, and the search stops at a wheel rather than looking
        // inside it. Depth-first order gives left to right for side-by-side wheels.
        if (view instanceof WheelView && view.isShown()) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Lets background tasks post their answers and the main looper run them. */
    public static void settle() throws Exception {
        // Always runs ten rounds of a 50 ms sleep plus an idle, about half a second, whatever has
        // finished by then.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Only static helpers, so no instances.
     */
    private DevicePage() {
    }
}
