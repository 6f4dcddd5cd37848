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
import e.a.a.a.c.a;

/**
 * Static lookups of module providers by route path. Each getter looks up afresh on every call and
 * keeps nothing, so code that needs the same object repeatedly should hold the returned reference.
 */
public class Providers {

    /**
     * The path string is the only link to the implementation and must match its registration
     * exactly, including case.
     */
    public static AccountPolicy getAccountCustomProvider(){
        // The cast below is checked only at run time. If the object found here does not implement
        // AccountPolicy, ClassCastException is thrown at this line.
        Object provider = a.c().a("/LogicModule/provider/AccountCustomProvider").A();
        // A null lookup result passes through the cast, so the caller gets null, not an exception.
        return (AccountPolicy) provider;
    }
    /**
     * Same return type as getAccountCustomProvider but a different module path, so the two can
     * resolve to different objects.
     */
    public static AccountPolicy getApiAccountCustomProvider(){
        Object provider = a.c().a("/apiModule/provider/AccountCustomProvider").A();
        return (AccountPolicy) provider;
    }

    public static AccountService getUserProvider(){
        Object provider = a.c().a("/UserModule/provider/UserProvider").A();
        return (AccountService) provider;
    }

    public static AppProvider getAppProvider(){
        Object provider = a.c().a("/commonModule/provider/APPProvider").A();
        return (AppProvider) provider;
    }

    public static ChannelCache getChannelCacheProvider(){
        Object provider = a.c().a("/apiModule/provider/ChannelCacheProvider").A();
        return (ChannelCache) provider;
    }

    public static CloudRecordDownloadProvider getCloudRecordDownloadProvider(){
        Object provider = a.c().a("/playModule/provider/CloudRecordDownloadProvider").A();
        return (CloudRecordDownloadProvider) provider;
    }

    public static DMSSCompatibleProvider getDMSSCompatibleProvider(){
        Object provider = a.c().a("/MainModule/provider/DMSSCompatibleProvider").A();
        return (DMSSCompatibleProvider) provider;
    }

    public static DeviceAddProvider getDeviceAddProvider(){
        // This module segment is all lower case, unlike the other paths; changing its case changes
        // the key.
        Object provider = a.c().a("/deviceaddmodule/provider/DeviceAddProvider").A();
        return (DeviceAddProvider) provider;
    }

    public static DMSSDeviceCompatibleProvider getDMSSDeviceCompatibleProvider(){
        Object provider = a.c().a("/DMSSDeviceModule/provider/DMSSDeviceCompatibleProvider").A();
        return (DMSSDeviceCompatibleProvider) provider;
    }

    public static DMSSDeviceFunProvider getDMSSDeviceFunProvider(){
        Object provider = a.c().a("/DMSSDeviceModule/provider/DMSSDeviceFunProvider").A();
        return (DMSSDeviceFunProvider) provider;
    }

    public static DMSSLocalDataProvider getDMSSLocalDataProvider(){
        Object provider = a.c().a("/MainModule/provider/DMSSLocalDataProvider").A();
        return (DMSSLocalDataProvider) provider;
    }

    public static DMSSMainProvider getDMSSMainProvider(){
        Object provider = a.c().a("/MainModule/provider/DMSSMainProvider").A();
        return (DMSSMainProvider) provider;
    }

    public static DMSSPlayCompatibleProvider getDMSSPlayCompatibleProvider(){
        Object provider = a.c().a("/DMSSPlayModule/provider/DMSSPlayCompatibleProvider").A();
        return (DMSSPlayCompatibleProvider) provider;
    }

    public static DecodeProvider getDecodeProvider(){
        Object provider = a.c().a("/MainModule/provider/DecodeProvider").A();
        return (DecodeProvider) provider;
    }

    /**
     * Returns DeviceQuery, not DeviceService. Its path is a separate key from the one used by
     * getDeviceProvider.
     */
    public static DeviceQuery getDeviceCacheProvider(){
        Object provider = a.c().a("/LogicModule/provider/DeviceCacheProvider").A();
        return (DeviceQuery) provider;
    }

    public static DeviceService getDeviceProvider(){
        Object provider = a.c().a("/apiModule/provider/DeviceProvider").A();
        return (DeviceService) provider;
    }

    /**
     * The declared type is ConfigService. Only the path decides which object comes back, and only
     * the cast enforces the type.
     */
    public static ConfigService getEventCollectionProvider(){
        Object provider = a.c().a("/EventCollectionModule/provider/EventCollectionProvider").A();
        return (ConfigService) provider;
    }

    public static FuncControlProvider getFuncControlProvider(){
        Object provider = a.c().a("/commonModule/provider/FuncControlProvider").A();
        return (FuncControlProvider) provider;
    }

    public static MessageService getMessageProvider(){
        Object provider = a.c().a("/MessageModule/provider/MessageProvider").A();
        return (MessageService) provider;
    }

    public static P2PProvider getP2PProvider(){
        Object provider = a.c().a("/apiModule/provider/P2PProvider").A();
        return (P2PProvider) provider;
    }

    public static AlarmService getPushConfigProvider(){
        Object provider = a.c().a("/MessageModule/provider/PushConfigProvider").A();
        return (AlarmService) provider;
    }

    public static RecordService getRecordProvider(){
        Object provider = a.c().a("/apiModule/provider/RecordProvider").A();
        return (RecordService) provider;
    }

    /**
     * The version check runs on every call, so the path chosen follows getAppVersion at call time.
     * If getAppProvider yields null, this throws NullPointerException before any cloud lookup.
     */
    public static CloudApi getSaasProvider(){
        // app version 101 routes to the DCloud provider, all others to the Saas provider
        if(Providers.getAppProvider().getAppVersion() == 101){
            Object provider = a.c().a("/SaasModule/provider/DCloudProvider").A();
            return (CloudApi) provider;
        }else {
            Object provider = a.c().a("/SaasModule/provider/SaasProvider").A();
            return (CloudApi) provider;
        }
    }

    public static ConfigNavigator getStatisticsProvider(){
        Object provider = a.c().a("/apiModule/provider/StatisticsProvider").A();
        return (ConfigNavigator) provider;
    }

    public static DevEnvironment getAppConfig(){
        Object provider = a.c().a("/UserModule/provider/AppConfig").A();
        return (DevEnvironment) provider;
    }

    public static DevEnvironment getEnvSwitcher(){
        Object provider = a.c().a("/UserModule/provider/EnvSwitcher").A();
        return (DevEnvironment) provider;
    }

    /** The device add flow, which also adds the detectors of an alarm hub. */
    public static DeviceAddProvider getDeviceDetailProvider(){
        return getDeviceAddProvider();
    }

    /** The device provider, which knows the alarm hub part screens. */
    public static DeviceService getAlarmPartProvider(){
        return getDeviceProvider();
    }

    /** The local data provider, which keeps the address of the alarm hub last opened. */
    public static DMSSLocalDataProvider getArcProvider(){
        return getDMSSLocalDataProvider();
    }
}
