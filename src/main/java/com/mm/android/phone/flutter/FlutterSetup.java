package com.mm.android.phone.flutter;

import android.app.Application;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterSetup {
  public static void initFlutterBoost(Application application) {
    FlutterBoost.instance().setup(
      application,
      new FlutterBoostDelegate() {
        @Override
        public void pushNativeRoute(FlutterBoostRouteOptions options) {
          // Both FlutterBoostDelegate callbacks, pushNativeRoute and pushFlutterRoute, make the same
          // call, passing the options' pageName, arguments and uniqueId as url, params and title.
          FlutterNavigator.openPageWithTitle(FlutterBoost.instance().currentActivity(), options.pageName(), options.arguments(), options.uniqueId());
        }

        @Override
        public void pushFlutterRoute(FlutterBoostRouteOptions options) {
          FlutterNavigator.openPageWithTitle(FlutterBoost.instance().currentActivity(), options.pageName(), options.arguments(), options.uniqueId());
        }

        @Override
        public boolean popRoute(FlutterBoostRouteOptions o) {
          // Defers to the default behaviour of the FlutterBoostDelegate interface.
          return FlutterBoostDelegate.super.popRoute(o);
        }
      },
      new FlutterBoost.Callback() {
        // Nothing is done when the engine starts.
        @Override
        public void onStart(FlutterEngine engine) {
        }
      }
    );
  }
}
