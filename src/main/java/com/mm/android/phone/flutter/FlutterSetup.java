package com.mm.android.phone.flutter;

import android.app.Application;

import e.f.a.f0;
import e.f.a.g0;
import e.f.a.h0;
import e.f.a.j0;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Called with the application to set up FlutterBoost.
 */
public class FlutterSetup {
  public static void initFlutterBoost(Application application) {
    f0.g().j(
      application,
      new h0() {
        @Override
        public void b(j0 options) {
          // Both h0 callbacks, b and c, make the same call, passing j0's b, a and c as url, params
          // and title.
          FlutterNavigator.openPageWithTitle(f0.g().d(), options.b(), options.a(), options.c());
        }

        @Override
        public void c(j0 options) {
          FlutterNavigator.openPageWithTitle(f0.g().d(), options.b(), options.a(), options.c());
        }

        @Override
        public boolean a(j0 o) {
          return g0.a(this, o);
        }
      },
      new f0.b() {
        // Engine callback intentionally does nothing.
        @Override
        public void a(FlutterEngine engine) {
        }
      }
    );
  }
}
