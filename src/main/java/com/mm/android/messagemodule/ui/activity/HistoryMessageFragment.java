/*
 * Narrows the alarm-message page to one channel by overriding load to call fetchChannelMessages
 * and by adding a title row above the inherited count view. The constructor swaps in the history
 * texts before any view exists, so the inherited handler formats counts with them. Both load and
 * onCreateView read the same arguments through getAlarmTime, which falls back to the current time.
 */
package com.mm.android.messagemodule.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.MVSPROPlus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.message.MessageService;

/**
 * Messages of one device channel around an alarm time. Arguments: "devSN" and "channelNum" pick
 * the channel and "alarmTime" (a Date, now when missing) the time. The other arguments the provider
 * puts in ("deviceId", "uid", "bool_param") are not needed by this page.
 */
public class HistoryMessageFragment extends AlarmMessageFragment {

    public HistoryMessageFragment() {
        // Set in the constructor so they are in place before onViewCreated sets off the first
        // reply.
        emptyTextRes = R.string.message_history_empty;
        countTextRes = R.string.message_history_count;
    }

    public static HistoryMessageFragment newInstance(Bundle params) {
        HistoryMessageFragment fragment = new HistoryMessageFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    protected void load(MessageService messageService, Handler handler) {
        // Missing arguments fall back to an empty bundle, so devSN and channelNum become ""
        // instead of null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // The alarm time goes to the service as epoch milliseconds from Date.getTime().
        messageService.fetchChannelMessages(args.getString("devSN", ""), args.getString("channelNum", ""),
                getAlarmTime(args).getTime(), handler);
    }

    /** The channel and time above the count. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setTextSize(18);
        // Title built from the channel number and the alarm time, formatted as yyyy-MM-dd HH:mm:ss
        // in the device's default locale.
        title.setText(getString(R.string.message_history_title, args.getString("channelNum", ""),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(getAlarmTime(args))));
        root.addView(title);
        // The parent's TextView becomes the second child, so the inherited handler still writes
        // the count into it.
        root.addView(super.onCreateView(inflater, container, savedInstanceState));
        return root;
    }

    private Date getAlarmTime(Bundle args) {
        // getSerializable returns whatever was stored; a missing key or a value that is not a Date
        // gives the current time.
        Object time = args.getSerializable("alarmTime");
        return time instanceof Date ? (Date) time : new Date();
    }
}
