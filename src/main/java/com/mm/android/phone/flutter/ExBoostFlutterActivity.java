/*
 * Hosts Flutter pages in a FlutterBoost container and keeps the status bar and Flutter's theme in
 * step with the system night mode. On create, and again on each configuration change, it makes the
 * status bar transparent with icons picked by night mode, and it sends a dark-mode string to
 * Flutter on the "businessInfo" event. While the activity is started it listens on EventBus; the
 * delay-time event opens ArcDelayedTimeActivity with the bundle this activity was launched with,
 * plus the sensor enter and exit times. A static Handler runs the deferred restyle, and its
 * pending callback is removed in onDestroy.
 */
package com.mm.android.phone.flutter;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcDelayedTimeActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExBoostFlutterActivity extends FlutterBoostActivity {
    /**
     * Static, so one Handler is shared by every instance; each instance posts and removes only its
     * own refreshRunnable.
     */
    private static final Handler mainHandler = new Handler();
    private String TAG = "ExBoostFlutterActivity";

    /**
     * Restyles the window later through mainHandler instead of during onConfigurationChanged.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            applyWindowStyle();
        }
    };

  /**
   * 发送暗色模式状态到 Flutter
   * @param darkMode Mode
   */
  private void sendDarkModeToFlutter(String darkMode) {
    Map<String, Object> map = new HashMap<>();
    map.put("isDark", darkMode);
    FlutterBoost.instance().sendEventToFlutter("businessInfo", map);
  }

  /**
   * 读取系统暗色设置，并通知 Flutter
   */
  private void updateDarkMode(Configuration configuration) {
    String darkMode;
    // Night mode is read only above Android P (API 29 and up); older devices always send
    // "no-preference". Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so a
    // night-yes configuration maps to "dark-content".
    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      switch (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
        case Configuration.UI_MODE_NIGHT_NO:
        case Configuration.UI_MODE_NIGHT_UNDEFINED:
          darkMode = "light-content"; // 默认状态或明确为亮色模式
          break;
        case Configuration.UI_MODE_NIGHT_YES:
          darkMode = "dark-content"; // 暗色模式
          break;
        default:
          darkMode = "no-preference";
          break;
      }
    } else {
      darkMode = "no-preference";
    }
    sendDarkModeToFlutter(darkMode);
  }

  /**
   * 应用窗口样式
   * - 设置状态栏颜色
   * - 设置状态栏图标颜色
   * 跟随暗色模式变化
   */
  private void applyWindowStyle() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      // 设置透明状态栏
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT); // 设置状态栏透明

      // These flags let the content lay out under the now transparent status bar.
      int flags = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
      // 根据配置设置状态栏字体颜色
      if( Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        Configuration configuration = getResources().getConfiguration();
        boolean isDarkMode = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // In night mode the light-status-bar flag is left off, so the icons stay light, and the
        // method returns early. Light mode, undefined mode and devices at or below P all fall
        // through to the dark-icon branch.
        if(isDarkMode) {
          window.getDecorView().setSystemUiVisibility(flags);
          return;
        }
      }
      flags = flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      window.getDecorView().setSystemUiVisibility(flags);
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Only a change that ends in portrait schedules a restyle, but Flutter is told the dark mode
    // on every configuration change.
    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      mainHandler.post(refreshRunnable);
    }
    updateDarkMode(newConfig);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyWindowStyle();
    // Sends the starting theme once, so Flutter knows it before any configuration change arrives.
    updateDarkMode(getResources().getConfiguration());
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Paired with unregister in onStop, so only the visible container handles bus events and the
    // bus does not keep this activity after it is destroyed.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mainHandler.removeCallbacks(refreshRunnable);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(DeviceManagerCommonEvent event) {
    // Only this code is handled. The map in the bundle under "map_key" must hold both sensor times
    // as Integer values, because they are cast and unboxed.
    if (event.getCode().equals("external_delay_time_event")) {
      SerializableMap serializabledMap =
          (SerializableMap) event.getBundle().getSerializable("map_key");
      Map<String, Object> dataSourcePrams = serializabledMap.getMap();
      int sonsorEnterTime = (Integer) dataSourcePrams.get("external_sensor_enter_time");
      int sonsorExitTime = (Integer) dataSourcePrams.get("external_sensor_exit_time");
      Intent intent = new Intent(this, ArcDelayedTimeActivity.class);
      // Reuses the bundle this activity was launched with, which FlutterNavigator copies from the
      // last FlutterExEvent. The new page gets those extras plus the flag and the two times, and
      // this same Bundle object is changed in place.
      Bundle bundle = getIntent().getBundleExtra(AppConstant.BUNDLE_KEY);
      bundle.putBoolean("external_flutter_setting", true);
      bundle.putInt("external_sensor_enter_time", sonsorEnterTime);
      bundle.putInt("external_sensor_exit_time", sonsorExitTime);

      intent.putExtra(AppConstant.BUNDLE_KEY, bundle);

      String message = "EXTERNAL_DELAY_TIME_EVENT: bundle == " + getIntent().getBundleExtra(AppConstant.BUNDLE_KEY);

      startActivity(intent);
    }
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    // Runs after every resume, so it comes after the styling done in onCreate.
    StatusBarHelper.setStatusBarDarkMode(this, true);
  }

  @Override
  public void onResume() {
    super.onResume();
    String message = "#onResume: " + this;
  }
}
