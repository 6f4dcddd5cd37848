/*
 * Opens Flutter pages in ExBoostFlutterActivity through FlutterBoost's cached-engine intent
 * builder, keeping navigation state in static fields shared by all callers. Both public open
 * methods go through launchFlutterPage. It drops a repeat of the same page within 50 ms, sends one
 * special URL prefix to the feedback activity and attaches the bundle of the last recorded
 * FlutterExEvent.
 */
package com.mm.android.phone.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.phone.help.FeedbackActivity;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.Map;

public class FlutterNavigator {

  private static long lastClickTime;
  private static String lastRoute = "";
  public static FlutterExEvent lastEvent;

  /**
   * Opens the feedback page from the current activity.
   * @param feedbackClass not used; the feedback page is always opened
   */
  private static boolean openFeedbackPage(Class feedbackClass) {
    // Get the context of the current Activity from FlutterBoost
    Activity activity = FlutterBoost.instance().currentActivity();
    if (activity == null) {
      return false;
    }
    // The activity comes from FlutterBoost, and nothing is launched when it reports none.
    Intent intent = new Intent(activity, FeedbackActivity.class);
    activity.startActivity(intent);
    return true;
  }

  public static boolean isDuplicateNavigation(String url) {
    long time = System.currentTimeMillis();
    long diff = time - lastClickTime;
    lastClickTime = time;
    // The clock updates on every call, even when the call is dropped. Example: a route opened at
    // 1000 ms and again at 1030 ms gives a difference of 30, so the second call is skipped; a
    // third call at 1100 ms gives 70 and goes ahead.
    return diff <= 50 && lastRoute != null && lastRoute.equals(url);
  }

  public static void openPage(Context context, final String url, final Map<String, Object> params) {
    launchFlutterPage(context, url, params,"", 0);
  }

  public static void openPageWithTitle(Context context, final String url, final Map<String, Object> params, final String title) {
    launchFlutterPage(context, url, params,title, 0);
  }

  public static void launchFlutterPage(Context context, final String url, final Map<String, Object> params, final String title, int sequence) {
    // page name without the query part
    String pageName = url.split("\\?")[0];

    if (isDuplicateNavigation(pageName)) {
        return;
    }
    lastRoute = pageName;
    try {
      if(url.startsWith("native://test1")) {
        openFeedbackPage(FeedbackActivity.class);
      } else {
        Class activityClass = ExBoostFlutterActivity.class;
        FlutterActivityLaunchConfigs.BackgroundMode mode;
        mode = FlutterActivityLaunchConfigs.BackgroundMode.opaque;

        FlutterBoostActivity.CachedEngineIntentBuilder builder = new FlutterBoostActivity.CachedEngineIntentBuilder(activityClass);
        builder.url(pageName);
        builder.urlParams(params);
        // An empty title gives a null uniqueId, which leaves the page id to FlutterBoost.
        builder.uniqueId(TextUtils.isEmpty(title) ? null : title);
        builder.backgroundMode(mode);
        Intent intent = builder.build(context);
        // Reads the event recorded by FlutterEventRouter, which ExBoostFlutterActivity later takes
        // back out under BUNDLE_KEY.
        if(FlutterNavigator.lastEvent.getBundle() != null) {
          intent.putExtra(AppConstant.BUNDLE_KEY, FlutterNavigator.lastEvent.getBundle());
        }
        // From an Activity, sequence is used as the request code; both public wrappers pass 0.
        if(context instanceof Activity) {
          ((Activity)context).startActivityForResult(intent, sequence);
        }else{
          context.startActivity(intent);
        }
      }
    } catch (Throwable throwable) {
      // Any failure while building or starting the intent is caught here, so the caller carries on
      // without an exception.
      String err="err:"+throwable.getLocalizedMessage();
    }
  }
}
