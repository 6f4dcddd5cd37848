/*
 * Lists the channels in the message provider's latest-message cache once, when the view is
 * created, and does not reload while shown. Each UniChannelLatestMessageInfo becomes one string
 * row built from its device id and child id, shown through a simple ArrayAdapter. A missing
 * provider or a null list leads to the same empty state as an empty cache.
 */
package com.mm.android.messagemodulephone.p_local;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;
import app.message.MessageService;

/**
 * Channels that have messages, from the message provider's latest-message cache: one row per
 * channel with its device and channel id.
 */
public class MessageLocalChannelTimeFragment extends BaseFragment {

    public static MessageLocalChannelTimeFragment newInstance(Bundle params) {
        MessageLocalChannelTimeFragment fragment = new MessageLocalChannelTimeFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        List<String> rows = new ArrayList<>();
        MessageService messageService = Providers.getMessageProvider();
        // With no provider this is null, which is handled the same as an empty cache.
        List<UniChannelLatestMessageInfo> latest = messageService == null ? null : messageService.getLatestMessages(false, false);
        if (latest != null) {
            for (UniChannelLatestMessageInfo info : latest) {
                // Each row is message_channel_item formatted with the device id and then the child
                // id.
                rows.add(getString(R.string.message_channel_item, info.getDeviceId(), info.getChildId()));
            }
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.message_channel_latest_title);
        title.setTextSize(18);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);
        TextView emptyText = new TextView(context);
        emptyText.setText(R.string.message_channel_latest_empty);
        emptyText.setPadding(padding, padding, padding, padding);
        // The empty text shows only when no row was built; otherwise it is GONE and takes no
        // space.
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        root.addView(emptyText);
        ListView listView = new ListView(context);
        // The adapter shows the rows list built above; simple_list_item_1 puts each string in a
        // single TextView.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        // The list fills the space left below the title and the empty text.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
