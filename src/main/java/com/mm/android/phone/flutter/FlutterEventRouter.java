/*
 * Connects Flutter pages and native modules through one lazily created singleton that registers
 * with EventBus when it is constructed. registerFlutterHandlers stores a context and adds one
 * FlutterBoost listener per Flutter event name. Each listener converts the event's argument map to
 * a Bundle and posts it under a device-specific code for native subscribers. In the other
 * direction, onFlutterExEvent records the event in FlutterNavigator.lastEvent and then picks a
 * Flutter route, plus a parameter builder, by the event code. FlutterNavigator later attaches the
 * recorded event's bundle to the launch intent.
 */
package com.mm.android.phone.flutter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.idlefish.flutterboost.FlutterBoost;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Process-wide bridge in both directions. Flutter events registered through FlutterBoost are
 * reposted on EventBus as DeviceManagerCommonEvent with a fixed native code. FlutterExEvent codes
 * from EventBus open Flutter pages.
 */
public class FlutterEventRouter {

  /**
   * Set only by registerFlutterHandlers and used only for the bluetooth card route, so that method
   * must run before that event arrives.
   */
  private Context context;
  /**
   * Volatile, so the double-checked lock in getInstance never hands out a partly built router.
   */
  private static volatile FlutterEventRouter instance = null;

  private FlutterEventRouter() {
    // Registering here means the first getInstance call starts FlutterExEvent delivery. Nothing in
    // this class unregisters it, so it keeps receiving events while the process lives.
    EventBus.getDefault().register(this);
  }

  public static FlutterEventRouter getInstance() {
    if(instance==null) {
      synchronized (FlutterEventRouter.class){
        if(instance==null) {
          instance = new FlutterEventRouter();
        }
      }
    }
    return instance;
  }

  private Activity currentActivity() {
    // Used as the launch context for most routes, so the new page opens from whichever activity
    // FlutterBoost reports on top.
    return FlutterBoost.instance().currentActivity();
  }

  private Bundle buildArguments(Map<String, Object> params) {
    // FlutterParamBuilder does the Map-to-Bundle conversion for every post method below.
    return FlutterParamBuilder.getInstance().toBundle(params);
  }

  public void registerFlutterHandlers(Context context) {
    this.context = context;
    // Each listener maps one Flutter event name to one native code. For example,
    // "shock_detector_setting_event" is reposted as "device_arc_part_shock_setting" and
    // "external_input_event" as "device_arc_part_shock_external_input".
    FlutterBoost.instance().addEventListener("flutterToNativeEvent", (eventName, arguments) -> {
      // handler flutter to native push message
      String message = "flutterToNativeEvent = " + (String) arguments.get("key");
      LogUtil.d("V1.99.300", message);
    });

    FlutterBoost.instance().addEventListener("shock_detector_setting_event", (eventName, args) -> postShockDetectorSetting(eventName, args));

    FlutterBoost.instance().addEventListener("tilt_detector_setting_event", (eventName, args) -> postTiltDetectorSetting(eventName, args));

    FlutterBoost.instance().addEventListener("external_input_event", (eventName, args) -> postExternalInputEvent(eventName, args));

    FlutterBoost.instance().addEventListener("door_alarm_setting_event", (eventName, args) -> postDoorAlarmSetting(eventName, args));

    FlutterBoost.instance().addEventListener("glass_break_external_input_event", (eventName, args) -> postGlassBreakExternalInput(eventName, args));

    FlutterBoost.instance().addEventListener("time_test_event", (eventName, args) -> postTimeTest(eventName, args));

    FlutterBoost.instance().addEventListener("wireress_pro_external_input_event", (eventName, args) -> postWirelessProExternalInput(eventName, args));

    FlutterBoost.instance().addEventListener("move_alarm_setting_event", (eventName, args) -> postMoveAlarmSetting(eventName, args));

    FlutterBoost.instance().addEventListener("external_power_supply_setting_event", (eventName, args) -> postExternalPowerSupplySetting(eventName, args));

    FlutterBoost.instance().addEventListener("wireless_external_antidemolition_event", (eventName, args) -> postWirelessAntidemolitionEvent(eventName, args));
  }

  private void postWirelessAntidemolitionEvent(String eventName, Map args) {
    // The eventName parameter is ignored by this and each sibling post method. Native subscribers
    // tell events apart only by the fixed code string passed to DeviceManagerCommonEvent.
    EventBus.getDefault().post(new DeviceManagerCommonEvent("device_wireless_external_antidemolition_event", buildArguments(args)));
  }

  private void postExternalPowerSupplySetting(String eventName, Map args) {
    EventBus.getDefault().post(new DeviceManagerCommonEvent("device_external_power_supply_setting_event", buildArguments(args)));
  }

  private void postMoveAlarmSetting(String eventName, Map args) {
    EventBus.getDefault().post(new DeviceManagerCommonEvent("device_move_alarm_setting_event", buildArguments(args)));
  }

  private void postWirelessProExternalInput(String eventName, Map args) {
    // The native code keeps the "wireress" spelling of the Flutter event name, and subscribers
    // must match it exactly.
    EventBus.getDefault().post(new DeviceManagerCommonEvent("device_wireress_pro_external_input_event", buildArguments(args)));
  }

  private void postTimeTest(String eventName, Map args) {
    // Arguments from Flutter's "time_test_event" arrive natively under "device_time_test".
    EventBus.getDefault().post(new DeviceManagerCommonEvent("device_time_test", buildArguments(args)));
  }

  private void postGlassBreakExternalInput(String eventName, Map args) {
    EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_glass_break_external_input", buildArguments(args)));
  }

  private void postDoorAlarmSetting(String eventName, Map args) {
    EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_door_alarm", buildArguments(args)));
  }

  private void postExternalInputEvent(String eventName, Map args) {
    EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_shock_external_input", buildArguments(args)));
  }

  private void postTiltDetectorSetting(String eventName, Map args) {
    EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_tilt_setting", buildArguments(args)));
  }

  private void postShockDetectorSetting(String eventName, Map args) {
    EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_shock_setting", buildArguments(args)));
  }

  public void pushToFlutter(String eventName, Map<String, Object> params) {
    // Sends directly through FlutterBoost, with no EventBus step; the map is passed as given.
    FlutterBoost.instance().sendEventToFlutter(eventName, params);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFlutterExEvent(FlutterExEvent event) {
    // Recorded before dispatch, including for codes that match no branch, because
    // launchFlutterPage reads this event's bundle for the intent it builds.
    FlutterNavigator.lastEvent = event;
    // Codes are compared case-insensitively and the first match wins, so "FLUTTERHTTP" also opens
    // httpsPage. An unknown code opens nothing.
    if(event.getCode().equalsIgnoreCase("flutterHttp")) {
      Map<String, Object> params = new HashMap<>();
      // The two demo routes hand each other's code as "data": flutterHttp opens httpsPage with
      // "natavetoFlutter", and natavetoFlutter opens mainPage with "flutterHttp".
      params.put("data", "natavetoFlutter");
      FlutterNavigator.openPage(currentActivity(), "httpsPage", params);
    }else if(event.getCode().equalsIgnoreCase("natavetoFlutter")) {
      Map<String, Object> params = new HashMap<>();
      params.put("data", "flutterHttp");
      FlutterNavigator.openPage(currentActivity(), "mainPage", params);
    }else if(event.getCode().equalsIgnoreCase("timeTest")) {
      FlutterNavigator.openPage(currentActivity(), "timeTestPage", FlutterParamBuilder.getInstance().buildPeriodicTestConfigParams(event));
    }else if(event.getCode().equalsIgnoreCase("networkDebugPage")) {
      FlutterNavigator.openPage(currentActivity(), "networkDebugPage", FlutterParamBuilder.getInstance().buildPeriodicTestParams(event));
    }else if (event.getCode().equalsIgnoreCase("doorAlarmSetting")) {
      FlutterNavigator.openPage(currentActivity(), "doorAlarmSettingPage", FlutterParamBuilder.getInstance().buildDoorSensorParams(event));
    }else if (event.getCode().equalsIgnoreCase("externalDetectorSetting")) {
      FlutterNavigator.openPage(currentActivity(), "externalDetectorSettingPage", FlutterParamBuilder.getInstance().buildExternalSensorParams(event));
    }else if (event.getCode().equalsIgnoreCase("shockDetectorSetting")) {
      FlutterNavigator.openPage(currentActivity(), "shockDetectorSettingPage", FlutterParamBuilder.getInstance().buildShockSensorParams(event));
    }else if (event.getCode().equalsIgnoreCase("tiltDetectorSetting")) {
      FlutterNavigator.openPage(currentActivity(), "tiltDetectorSettingPage", FlutterParamBuilder.getInstance().buildTiltSensorParams(event));
    }else if(event.getCode().equalsIgnoreCase("deviceModule_bluetooth_card")) {
      // Launches from the stored context instead of the current activity, with no parameters, so
      // FlutterNavigator uses startActivity unless that context is itself an Activity.
      FlutterNavigator.openPage(context, "deviceModule_bluetooth_card", null);
    }else if(event.getCode().equalsIgnoreCase("glassBreakExternalDetectorSetting")) {
      FlutterNavigator.openPage(currentActivity(), "glassBreakExternalDetectorSettingPage", FlutterParamBuilder.getInstance().buildExternalSensorListParams(event));
    }else if(event.getCode().equalsIgnoreCase("deviceChannel")) {
      FlutterNavigator.openPage(currentActivity(), "deviceChannelPage", FlutterParamBuilder.getInstance().buildArcChannelParams(event));
    }else if(event.getCode().equalsIgnoreCase("gatewayAlarmOperation")) {
      // Both gateway codes build the same parameters and differ only in the route they open.
      FlutterNavigator.openPage(currentActivity(), "gatewayAlarmOperationPage", FlutterParamBuilder.getInstance().buildGatewayParams(event));
    }else if(event.getCode().equalsIgnoreCase("gatewayAlarmOperationFromMy")) {
      FlutterNavigator.openPage(currentActivity(), "gatewayAlarmOperationGateway", FlutterParamBuilder.getInstance().buildGatewayParams(event));
    }else if(event.getCode().equalsIgnoreCase("wirelessExternalInput")) {
      FlutterNavigator.openPage(currentActivity(), "wirelessExternalInputPage", FlutterParamBuilder.getInstance().buildFullDayAlarmParams(event));
    }else if(event.getCode().equalsIgnoreCase("move_alarm")) {
      FlutterNavigator.openPage(currentActivity(), "moveAlarmPage", FlutterParamBuilder.getInstance().buildMoveSensorParams(event));
    }else if(event.getCode().equalsIgnoreCase("external_supply_setting")) {
      FlutterNavigator.openPage(currentActivity(), "externalPowerSupplyPage", FlutterParamBuilder.getInstance().buildExternalPowerParams(event));
    }else if(event.getCode().equalsIgnoreCase("external_tamper_setting")) {
      FlutterNavigator.openPage(currentActivity(), "wirelessExternalAntidemolitionPage", FlutterParamBuilder.getInstance().buildExternalAntidemolitionParams(event));
    }else if(event.getCode().equalsIgnoreCase("deviceSettingSleep")) {
      FlutterNavigator.openPage(currentActivity(), "deviceSettingSleep", FlutterParamBuilder.getInstance().buildDeviceIdParams(event));
    }
  }

}
