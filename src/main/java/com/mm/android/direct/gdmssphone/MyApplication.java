/*
 * Sets up the process before any screen opens. onCreate stores the instance, configures logging,
 * registers every routed provider and screen, runs the Flutter setup and then tracks activity
 * lifecycles. The lifecycle callbacks keep a weak reference to the latest created or resumed
 * activity and a count of started ones, which getCurrentActivity and isSwitchEnabled read. The
 * static getters work only after onCreate has set the instance.
 */
package com.mm.android.direct.gdmssphone;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.devicemodule.provider.DeviceFunProvider;
import com.mm.android.messagemodule.provider.MessageProvider;
import com.mm.android.messagemodule.provider.PushConfigProvider;
import com.mm.android.phone.flutter.FlutterEventRouter;
import com.mm.android.phone.flutter.FlutterSetup;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.usermodule.login.UserLoginActivity;
import com.mm.android.usermodule.provider.UserModuleProvider;

import com.mm.android.eventcollectionmodule.provider.EventCollectionProvider;
import com.mm.android.logmodule.DMSSLogHelper;

import java.io.File;
import java.lang.ref.WeakReference;

import app.shared.core.support.util.ContextHolder;

import app.channel.ChannelCacheProvider;
import app.cloud.standin.CloudStandIn;
import app.device.provider.DeviceCacheProvider;
import app.device.provider.DeviceProvider;
import app.navigation.AppNavigator;
import app.play.nav.PlayNavigator;
import app.provider.AppProvider;
import app.telrilor.bridge.PlaySettingsImpl;
import app.telrilor.bridge.TelriLorBridge;
import app.config.DevEnvironment;

/**
 * The app's Application: registers each module's provider and routed screen under the path that
 * Providers and the screens look it up by, and keeps track of the activity in front.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /** The "Me" tab and the message centre, created once by AppNavigator and shared. */
    public static Fragment settingFragment;
    public static Fragment messageCenterFragment;

    /**
     * Set in onCreate; until then getInstance returns null and getAppContext throws
     * NullPointerException.
     */
    private static MyApplication instance;
    /**
     * Weak so a closed activity can be collected even if no later one replaces it here; starts
     * empty.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Started minus stopped activities; only the callbacks below change it, and they all run on
     * the main thread.
     */
    private int startedActivities;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so anything started below can already reach the application through
        // getInstance.
        instance = this;
        ContextHolder.init(this);
        // Logging comes before the routes and the Flutter setup, so any logging they do at
        // start-up already lands in the file.
        configureLog(this);
        settingFragment = null;
        messageCenterFragment = null;
        // The router is set up before any path is registered into it.
        ARouter.init(this);
        // Routes go in before the Flutter handlers, so any provider those look up is already
        // registered.
        registerRoutes();
        FlutterSetup.initFlutterBoost(this);
        FlutterEventRouter.getInstance().registerFlutterHandlers(this);
        // Registered during onCreate, before any activity exists, so every activity of the process
        // passes through these callbacks.
        registerActivityLifecycleCallbacks(this);
    }

    /** Turns on the daily log file (files/logs/<yyyy-MM-dd>_dmss_Log.txt). */
    private static void configureLog(Context context) {
        // Log files go in the app's private files directory under logs, and the path is given with
        // a trailing separator.
        DMSSLogHelper.setLogDir(new File(context.getFilesDir(), "logs").getPath() + "/");
        DMSSLogHelper.configure(true, false, true);
    }

    private static void registerRoutes() {
        // Each path maps to the class that Providers or a screen looks up, and a path must match
        // its lookup string character for character. The same class may sit under several paths,
        // as UserModuleProvider, CloudStandIn and DevEnvironment do, so every listed path resolves
        // to it.
        ARouter.register("/EventCollectionModule/provider/EventCollectionProvider", EventCollectionProvider.class);
        ARouter.register("/commonModule/provider/APPProvider", AppProvider.class);
        ARouter.register("/MainModule/provider/DMSSCompatibleProvider", AppNavigator.class);
        ARouter.register("/MainModule/provider/DMSSLocalDataProvider", PlaySettingsImpl.class);
        ARouter.register("/MainModule/provider/DMSSMainProvider", TelriLorBridge.class);
        ARouter.register("/DMSSPlayModule/provider/DMSSPlayCompatibleProvider", PlayNavigator.class);
        ARouter.register("/MessageModule/provider/MessageProvider", MessageProvider.class);
        ARouter.register("/MessageModule/provider/PushConfigProvider", PushConfigProvider.class);
        ARouter.register("/MainModule/activity/CCTVMainActivityPath", CCTVMainActivity.class);
        ARouter.register("/LogicModule/provider/AccountCustomProvider", UserModuleProvider.class);
        ARouter.register("/apiModule/provider/AccountCustomProvider", UserModuleProvider.class);
        ARouter.register("/LogicModule/provider/DeviceCacheProvider", DeviceCacheProvider.class);
        ARouter.register("/apiModule/provider/DeviceProvider", DeviceProvider.class);
        ARouter.register("/apiModule/provider/ChannelCacheProvider", ChannelCacheProvider.class);
        ARouter.register("/DMSSDeviceModule/provider/DMSSDeviceFunProvider", DeviceFunProvider.class);
        ARouter.register("/SaasModule/provider/SaasProvider", CloudStandIn.class);
        ARouter.register("/SaasModule/provider/DCloudProvider", CloudStandIn.class);
        ARouter.register("/UserModule/provider/UserProvider", UserModuleProvider.class);
        ARouter.register("/UserModule/activity/UserLoginActivity", UserLoginActivity.class);
        ARouter.register("/DeviceModule/activity/ DeviceFunctionCombineActivity", com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity.class);
        ARouter.register("/UserModule/provider/AppConfig", DevEnvironment.class);
        ARouter.register("/UserModule/provider/EnvSwitcher", DevEnvironment.class);
        ARouter.register("/DeviceModule/activity/DDNSConfigActivity", com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.ddns.DDNSConfigActivity.class);
        ARouter.register("/deviceaddmodule/provider/DeviceAddProvider", com.mm.android.deviceaddphone.provider.DeviceAddModuleProvider.class);
        ARouter.register("/DMSSPlayModule/activity/ PlayActivity", com.mm.android.playphone.PlayActivity.class);
        ARouter.register("/DMSSPlayModule/activity/ DMSSFilePlayActivity", com.mm.android.playphone.DMSSFilePlayActivity.class);
        ARouter.register("/playModule/activity/VthHomeActivity", com.mm.android.playmodule.preview.p_vth.activity.VTHHomeActivity.class);
        ARouter.register("/DMSSPlayModule/activity/ DetectAreaPlayActivity", com.mm.android.playphone.area.DetectAreaPlayActivity.class);
        ARouter.register("/DMSSPlayModule/activity/ PersonMotionAreaActivity", com.mm.android.playphone.area.DetectAreaPlayActivity.class);
        ARouter.register("/DeviceModule/activity/AscHomeActivity", com.mm.android.devicemodule.devicemanager_phone.p_webasc.ASCHomeActivity.class);
        ARouter.register("/DeviceModule/activity/BlueCardSelectOpenWayActivity", com.mm.android.devicemodule.devicemanager_phone.p_webasc.BlueCardSelectOpenWayActivity.class);
        ARouter.register("/DeviceModule/activity/BlueCardRegisterCodeActivity", com.mm.android.devicemodule.devicemanager_phone.p_webasc.BlueCardRegisterCodeActivity.class);
        ARouter.register("/apiModule/provider/P2PProvider", app.provider.P2PProvider.class);
    }

    /**
     * May return null: before the first activity, after the tracked one is destroyed, or once it
     * has been collected.
     */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** True while one of the app's activities is started, that is while the app is in front. */
    public boolean isSwitchEnabled() {
        // Switching from A to B, B starts (count 2) before A stops (count 1). The count stays
        // above zero during in-app moves and drops to 0 only when the last visible activity stops.
        return startedActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Created and resumed both take the reference, so the latest activity to come forward
        // wins.
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only if the destroyed activity is the one held, so destroying a background
        // activity leaves the front one in place.
        if (currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }
}
