/*
 * Shows an alarm message's video in a dialog: a title with the device name, a container for the
 * player and an OK button that dismisses it. newInstance packs the message fields into the
 * arguments. onViewCreated copies them, settles the address to play and puts a
 * MessagePlayVideoFragment into the container. setUrl must be called before the view is created
 * for its address to be used.
 */
package com.mm.android.playphone.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mm.android.MVSPROPlus.R;

/**
 * Plays the video of an alarm message in a dialog (MessagePlayVideoFragment): the record url,
 * titled with the device name.
 */
public class MessagePlayVideoDialog extends DialogFragment {
    /**
     * Argument keys; the player fragment receives a copy of the same bundle under the same keys.
     */
    private static final String ACCOUNT = "message_record_account";
    private static final String SN = "message_record_sn";
    private static final String STATION_ID = "message_record_station_id";
    private static final String DEVICE_NAME = "message_record_device_name";
    private static final String CHANNEL_ID = "message_record_channel_id";
    private static final String END_TIME = "message_record_end_time";
    private static final String RECORD_URL = "message_record_url";
    private static final String URL = "url";
    private static final String OPEN_DOOR = "message_record_open_door";

    /**
     * Not kept in the arguments; it matters only when the player is first created, because a
     * restored player keeps its own arguments.
     */
    private String url;

    public static MessagePlayVideoDialog newInstance(String account, String sn, String stationId, String deviceName,
                                                     String channelId, long endTime, String recordUrl, String url,
                                                     String openDoor) {
        MessagePlayVideoDialog dialog = new MessagePlayVideoDialog();
        Bundle args = new Bundle();
        args.putString(ACCOUNT, account);
        args.putString(SN, sn);
        args.putString(STATION_ID, stationId);
        args.putString(DEVICE_NAME, deviceName);
        args.putString(CHANNEL_ID, channelId);
        args.putLong(END_TIME, endTime);
        args.putString(RECORD_URL, recordUrl);
        args.putString(URL, url);
        args.putString(OPEN_DOOR, openDoor);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The address to play; the record url of the arguments when not set.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The message's video player over a black background: the device name above the player.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments an empty bundle is used, so the title is left empty.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        TextView title = new TextView(inflater.getContext());
        title.setText(args.getString(DEVICE_NAME));
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout player = new FrameLayout(inflater.getContext());
        // The player is placed by this id. Its height of 0 with a weight of 1 gives it all the
        // height the title and button leave.
        player.setId(R.id.content);
        root.addView(player, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button close = new Button(inflater.getContext());
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> dismiss());
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** The player plays the address set, else the message's record address. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on first creation: after recreation the child fragment manager restores the player
        // itself, and a second one would replace it.
        if (savedInstanceState == null) {
            // A copy, so the dialog's own arguments stay as given.
            Bundle args = new Bundle(getArguments() == null ? new Bundle() : getArguments());
            // Picks the address: the one from setUrl, else the arguments' "url", else the record
            // url. For example, with no setUrl and no "url" key, the record url is passed on under
            // "url".
            args.putString(URL, url != null ? url : args.getString(URL, args.getString(RECORD_URL)));
            Fragment player = new MessagePlayVideoFragment<>();
            player.setArguments(args);
            // commitNow attaches the player at once, while the newly created view is in place.
            getChildFragmentManager().beginTransaction().replace(R.id.content, player).commitNow();
        }
    }
}
