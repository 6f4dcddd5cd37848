/*
 * Static lookup layer that turns a fixed ARouter path into a module's provider object and casts it
 * to the interface the caller works with. Each getter builds its path, calls navigation() and
 * casts the result. Providers holds no state of its own, so every call repeats the lookup. Route
 * names and returned interfaces often differ, so the cast type alone decides which methods a
 * caller gets. getSaasProvider is the only getter that picks its route at run time, and three
 * alias getters return what another getter returns.
 */
package app.manager;

import app.account.AccountPolicy;
import app.account.AccountService;
import app.channel.ChannelCache;
import app.cloud.api.CloudApi;
import app.config.ConfigNavigator;
import app.config.ConfigService;
import app.config.DevEnvironment;
import app.device.DeviceQuery;
import app.device.DeviceService;
import app.message.AlarmService;
import app.message.MessageService;
import app.module.AppProvider;
import app.module.CloudRecordDownloadProvider;
import app.module.DMSSCompatibleProvider;
import app.module.DeviceAddProvider;
import app.module.DMSSDeviceCompatibleProvider;
import app.module.DMSSDeviceFunProvider;
import app.module.DMSSLocalDataProvider;
import app.module.DMSSMainProvider;
import app.module.DMSSPlayCompatibleProvider;
import app.module.DecodeProvider;
import app.module.FuncControlProvider;
import app.module.P2PProvider;
import app.record.RecordService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * A path string that matches no registered route is not caught at compile time, so a typo or a
 * renamed route shows up only when the getter runs.
 */
public class Providers {

    public static AccountPolicy getAccountCustomProvider(){
        // If navigation() yields null, the cast lets null through and the caller receives null; an
        // object that does not implement the interface makes the cast throw ClassCastException.
        Object provider = ARouter.getInstance().build("/LogicModule/provider/AccountCustomProvider").navigation();
        return (AccountPolicy) provider;
    }
    /**
     * Same AccountPolicy interface as getAccountCustomProvider but resolved from the apiModule
     * route, so the two getters may return different objects.
     */
    public static AccountPolicy getApiAccountCustomProvider(){
        Object provider = ARouter.getInstance().build("/apiModule/provider/AccountCustomProvider").navigation();
        return (AccountPolicy) provider;
    }

    public static AccountService getUserProvider(){
        Object provider = ARouter.getInstance().build("/UserModule/provider/UserProvider").navigation();
        return (AccountService) provider;
    }

    public static AppProvider getAppProvider(){
        Object provider = ARouter.getInstance().build("/commonModule/provider/APPProvider").navigation();
        return (AppProvider) provider;
    }

    /**
     * Returns the raw ChannelCache type, so T is unchecked and queryChannel hands back an Object
     * that callers cast themselves.
     */
    public static ChannelCache getChannelCacheProvider(){
        Object provider = ARouter.getInstance().build("/apiModule/provider/ChannelCacheProvider").navigation();
        return (ChannelCache) provider;
    }

    public static CloudRecordDownloadProvider getCloudRecordDownloadProvider(){
        Object provider = ARouter.getInstance().build("/playModule/provider/CloudRecordDownloadProvider").navigation();
        return (CloudRecordDownloadProvider) provider;
    }

    public static DMSSCompatibleProvider getDMSSCompatibleProvider(){
        Object provider = ARouter.getInstance().build("/MainModule/provider/DMSSCompatibleProvider").navigation();
        return (DMSSCompatibleProvider) provider;
    }

    public static DeviceAddProvider getDeviceAddProvider(){
        Object provider = ARouter.getInstance().build("/deviceaddmodule/provider/DeviceAddProvider").navigation();
        return (DeviceAddProvider) provider;
    }

    public static DMSSDeviceCompatibleProvider getDMSSDeviceCompatibleProvider(){
        Object provider = ARouter.getInstance().build("/DMSSDeviceModule/provider/DMSSDeviceCompatibleProvider").navigation();
        return (DMSSDeviceCompatibleProvider) provider;
    }

    public static DMSSDeviceFunProvider getDMSSDeviceFunProvider(){
        Object provider = ARouter.getInstance().build("/DMSSDeviceModule/provider/DMSSDeviceFunProvider").navigation();
        return (DMSSDeviceFunProvider) provider;
    }

    public static DMSSLocalDataProvider getDMSSLocalDataProvider(){
        Object provider = ARouter.getInstance().build("/MainModule/provider/DMSSLocalDataProvider").navigation();
        return (DMSSLocalDataProvider) provider;
    }

    public static DMSSMainProvider getDMSSMainProvider(){
        Object provider = ARouter.getInstance().build("/MainModule/provider/DMSSMainProvider").navigation();
        return (DMSSMainProvider) provider;
    }

    public static DMSSPlayCompatibleProvider getDMSSPlayCompatibleProvider(){
        Object provider = ARouter.getInstance().build("/DMSSPlayModule/provider/DMSSPlayCompatibleProvider").navigation();
        return (DMSSPlayCompatibleProvider) provider;
    }

    public static DecodeProvider getDecodeProvider(){
        Object provider = ARouter.getInstance().build("/MainModule/provider/DecodeProvider").navigation();
        return (DecodeProvider) provider;
    }

    /**
     * The DeviceCacheProvider route from LogicModule is exposed as DeviceQuery; getDeviceProvider
     * below resolves a different apiModule route for DeviceService.
     */
    public static DeviceQuery getDeviceCacheProvider(){
        Object provider = ARouter.getInstance().build("/LogicModule/provider/DeviceCacheProvider").navigation();
        return (DeviceQuery) provider;
    }

    public static DeviceService getDeviceProvider(){
        Object provider = ARouter.getInstance().build("/apiModule/provider/DeviceProvider").navigation();
        return (DeviceService) provider;
    }

    /**
     * Route name and interface differ here: the EventCollection route is used as a ConfigService,
     * and the cast alone decides which methods callers see.
     */
    public static ConfigService getEventCollectionProvider(){
        Object provider = ARouter.getInstance().build("/EventCollectionModule/provider/EventCollectionProvider").navigation();
        return (ConfigService) provider;
    }

    public static FuncControlProvider getFuncControlProvider(){
        Object provider = ARouter.getInstance().build("/commonModule/provider/FuncControlProvider").navigation();
        return (FuncControlProvider) provider;
    }

    public static MessageService getMessageProvider(){
        Object provider = ARouter.getInstance().build("/MessageModule/provider/MessageProvider").navigation();
        return (MessageService) provider;
    }

    public static P2PProvider getP2PProvider(){
        Object provider = ARouter.getInstance().build("/apiModule/provider/P2PProvider").navigation();
        return (P2PProvider) provider;
    }

    /**
     * The PushConfigProvider route is exposed as AlarmService.
     */
    public static AlarmService getPushConfigProvider(){
        Object provider = ARouter.getInstance().build("/MessageModule/provider/PushConfigProvider").navigation();
        return (AlarmService) provider;
    }

    public static RecordService getRecordProvider(){
        Object provider = ARouter.getInstance().build("/apiModule/provider/RecordProvider").navigation();
        return (RecordService) provider;
    }

    /**
     * Calls getAppProvider() on every invocation, so it depends on the APPProvider route as well;
     * a null AppProvider would make getAppVersion throw NullPointerException. Both routes must
     * yield an object that implements CloudApi.
     */
    public static CloudApi getSaasProvider(){
        // app version 101 routes to the DCloud provider, all others to the Saas provider
        if(Providers.getAppProvider().getAppVersion() == 101){
            Object provider = ARouter.getInstance().build("/SaasModule/provider/DCloudProvider").navigation();
            return (CloudApi) provider;
        }else {
            Object provider = ARouter.getInstance().build("/SaasModule/provider/SaasProvider").navigation();
            return (CloudApi) provider;
        }
    }

    /**
     * The StatisticsProvider route is exposed as ConfigNavigator.
     */
    public static ConfigNavigator getStatisticsProvider(){
        Object provider = ARouter.getInstance().build("/apiModule/provider/StatisticsProvider").navigation();
        return (ConfigNavigator) provider;
    }

    /**
     * getAppConfig and getEnvSwitcher share the DevEnvironment type but resolve different
     * UserModule routes, so they need not return the same object.
     */
    public static DevEnvironment getAppConfig(){
        Object provider = ARouter.getInstance().build("/UserModule/provider/AppConfig").navigation();
        return (DevEnvironment) provider;
    }

    public static DevEnvironment getEnvSwitcher(){
        Object provider = ARouter.getInstance().build("/UserModule/provider/EnvSwitcher").navigation();
        return (DevEnvironment) provider;
    }

    /** The device add flow, which also adds the detectors of an alarm hub. */
    public static DeviceAddProvider getDeviceDetailProvider(){
        // No route of its own: it always returns exactly what getDeviceAddProvider returns,
        // including null.
        return getDeviceAddProvider();
    }

    /** The device provider, which knows the alarm hub part screens. */
    public static DeviceService getAlarmPartProvider(){
        // Delegates, so the result is whatever the DeviceProvider route yields.
        return getDeviceProvider();
    }

    /** The local data provider, which keeps the address of the alarm hub last opened. */
    public static DMSSLocalDataProvider getArcProvider(){
        // Delegates, so the result is whatever the DMSSLocalDataProvider route yields.
        return getDMSSLocalDataProvider();
    }
}
