package com.mm.android.messagemodule.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.manager.Providers;
import app.message.MessageService;

/**
 * Messages of one device channel around an alarm time. Arguments: "devSN" and "channelNum" pick
 * the channel and "alarmTime" (a Date, now when missing) the time. The other arguments the provider
 * puts in ("deviceId", "uid", "bool_param") are not needed by this page.
 */
public class HistoryMessageFragment extends BaseFragment {
    private TextView summaryText;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (summaryText == null) {
                return;
            }
            if (msg.what == 1 && msg.obj instanceof List) {
                int count = ((List<?>) msg.obj).size();
                summaryText.setText(count == 0 ? getString(R.string.message_history_empty) : getString(R.string.message_history_count, count));
            } else {
                summaryText.setText(R.string.message_load_failed);
            }
        }
    };

    public static HistoryMessageFragment newInstance(Bundle params) {
        HistoryMessageFragment fragment = new HistoryMessageFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setTextSize(18);
        title.setText(getString(R.string.message_history_title, args.getString("channelNum", ""),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(getAlarmTime(args))));
        root.addView(title);
        summaryText = new TextView(context);
        root.addView(summaryText);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        MessageService messageService = Providers.getMessageProvider();
        if (messageService == null) {
            summaryText.setText(R.string.message_load_failed);
            return;
        }
        messageService.fetchChannelMessages(args.getString("devSN", ""), args.getString("channelNum", ""),
                getAlarmTime(args).getTime(), handler);
    }

    private Date getAlarmTime(Bundle args) {
        Object time = args.getSerializable("alarmTime");
        return time instanceof Date ? (Date) time : new Date();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        summaryText = null;
        super.onDestroyView();
    }
}
