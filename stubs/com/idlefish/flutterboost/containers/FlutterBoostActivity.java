package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FlutterBoost's FlutterBoostActivity (not served; no Flutter engine): instead of the
 * Flutter page it shows a plain screen naming the page it was opened with, and its params.
 */
public class FlutterBoostActivity extends Activity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_URL_PARAM = "url_param";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(getIntent().getStringExtra(EXTRA_URL) + "\n" + getIntent().getSerializableExtra(EXTRA_URL_PARAM));
        setContentView(page);
    }

    /** Builds the Intent that opens a page (CachedEngineIntentBuilder, minified). */
    public static class a {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private final Intent extras = new Intent();

        public a(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        /** url: the page's name */
        public a d(String url) {
            extras.putExtra(EXTRA_URL, url);
            return this;
        }

        /** urlParams */
        public a e(Map<String, Object> params) {
            extras.putExtra(EXTRA_URL_PARAM, params == null ? new HashMap<String, Object>() : new HashMap<>(params));
            return this;
        }

        /** uniqueId (the callers pass the page's title) */
        public a c(String uniqueId) {
            extras.putExtra("unique_id", uniqueId);
            return this;
        }

        /** backgroundMode */
        public a a(FlutterActivityLaunchConfigs.BackgroundMode mode) {
            extras.putExtra("background_mode", mode.name());
            return this;
        }

        /** build */
        public Intent b(Context context) {
            return new Intent(context, activityClass).putExtras(extras);
        }
    }
}
