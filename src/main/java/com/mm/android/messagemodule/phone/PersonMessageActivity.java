/*
 * Builds its layout in code, then asks the message provider to load system messages, with a
 * main-looper Handler as the reply target. When the reply arrives it fills in the summary and adds
 * one row per message. A missing provider, or any reply other than a list under what 1, shows the
 * load-failed text. The handler ignores replies once the activity is finishing, and onDestroy
 * clears any that are still queued.
 */
package com.mm.android.messagemodule.phone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.Date;
import java.util.List;

import app.manager.Providers;
import app.message.MessageService;

/**
 * The user's system messages (opened from the "Me" tab and from a system push): loads the latest
 * ones through the message provider and shows how many there are, then each of them.
 */
public class PersonMessageActivity extends BaseActivity {
    private TextView summaryText;
    private LinearLayout root;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A reply arriving after the user has left must not touch views that are going away.
            if (isFinishing()) {
                return;
            }
            // Success is what 1 carrying a List; any other reply, including a null obj, counts as
            // a failure.
            if (msg.what == 1 && msg.obj instanceof List) {
                int count = ((List<?>) msg.obj).size();
                summaryText.setText(count == 0 ? getString(R.string.message_system_empty) : getString(R.string.message_system_count, count));
                showMessages((List<?>) msg.obj);
            } else {
                summaryText.setText(R.string.message_load_failed);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp in pixels: at density 2.0 this is 32 px, also reused as the gap between rows.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(R.string.message_system_title);
        title.setTextSize(18);
        root.addView(title);
        summaryText = new TextView(this);
        root.addView(summaryText);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);

        MessageService messageService = Providers.getMessageProvider();
        if (messageService == null) {
            summaryText.setText(R.string.message_load_failed);
            return;
        }
        messageService.loadSystemMessage(handler);
    }

    /** One row per message: its title, its text (the address the service sends it at, if any) and its time. */
    private void showMessages(List<?> messages) {
        for (Object item : messages) {
            // Assumes the provider sends UniSystemMessageInfo items; anything else throws
            // ClassCastException here.
            UniSystemMessageInfo message = (UniSystemMessageInfo) item;
            TextView row = new TextView(this);
            row.setPadding(0, root.getPaddingTop(), 0, 0);
            // A null or empty URL adds no line, so the row is just the title, then the time.
            String url = message.getURL() == null || message.getURL().isEmpty() ? "" : message.getURL() + "\n";
            row.setText(message.getTitle() + "\n" + url + TimeUtils.date2String(new Date(message.getTime()), "yyyy-MM-dd HH:mm:ss"));
            root.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every queued message and callback of this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
