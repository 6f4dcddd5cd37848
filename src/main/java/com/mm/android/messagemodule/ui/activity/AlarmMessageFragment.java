/*
 * Shows a one-line count of the messages a MessageService sends back through a main-thread
 * Handler. onCreateView builds a single padded TextView. onViewCreated asks the provider for
 * messages through the overridable load hook, and the handler turns the reply into text.
 * onDestroyView drops pending replies and the view, so a late reply changes nothing. Subclasses
 * change what is loaded by overriding load, and change the wording through emptyTextRes and
 * countTextRes.
 */
package com.mm.android.messagemodule.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseFragment;

import java.util.List;

import app.manager.Providers;
import app.message.MessageService;

/**
 * Alarm messages pushed to the user: loads them through the message provider when the view is
 * created and shows how many there are. HistoryMessageFragment loads and counts its own messages
 * the same way.
 */
public class AlarmMessageFragment extends BaseFragment {
    /**
     * Null before onCreateView and after onDestroyView; the handler checks it before writing.
     */
    private TextView summaryText;
    /** The texts shown for no message and for a count. */
    protected int emptyTextRes = R.string.message_alarm_empty;
    protected int countTextRes = R.string.message_alarm_count;

    /**
     * Bound to the main looper, so replies sent from any thread are handled on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (summaryText == null) {
                return;
            }
            // Success is what 1 with a List payload. Any other reply, including what 1 with an
            // object that is not a list, shows the failure text.
            if (msg.what == 1 && msg.obj instanceof List) {
                int count = ((List<?>) msg.obj).size();
                // An empty list shows emptyTextRes; a list of three formats countTextRes with 3.
                summaryText.setText(count == 0 ? getString(emptyTextRes) : getString(countTextRes, count));
            } else {
                summaryText.setText(R.string.message_load_failed);
            }
        }
    };

    public static AlarmMessageFragment newInstance(Bundle params) {
        AlarmMessageFragment fragment = new AlarmMessageFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // 16dp converted to pixels: on a screen of density 2.0 this is 32.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        summaryText = new TextView(context);
        summaryText.setPadding(padding, padding, padding, padding);
        return summaryText;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MessageService messageService = Providers.getMessageProvider();
        // With no provider registered, the failure text shows at once instead of waiting for a
        // reply that would never come.
        if (messageService == null) {
            summaryText.setText(R.string.message_load_failed);
            return;
        }
        load(messageService, handler);
    }

    /**
     * Hook for subclasses; the service must answer on the handler passed in, which is the one that
     * writes the count.
     */
    protected void load(MessageService messageService, Handler handler) {
        messageService.loadAlarmList(handler);
    }

    @Override
    public void onDestroyView() {
        // Removes queued replies; the null check in handleMessage covers any reply posted after
        // this.
        handler.removeCallbacksAndMessages(null);
        summaryText = null;
        super.onDestroyView();
    }
}
