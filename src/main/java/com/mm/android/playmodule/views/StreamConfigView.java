package com.mm.android.playmodule.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.R;

/**
 * Encode settings of one channel's main or sub stream, shown in the stream pop-up.
 */
public class StreamConfigView extends TextView {
    private Device device;
    private int channelId;
    private boolean mainStream = true;

    public StreamConfigView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setChannel(Device device, int channelId) {
        this.device = device;
        this.channelId = channelId;
        updateText();
    }

    public void setMainStream(boolean mainStream) {
        this.mainStream = mainStream;
        updateText();
    }

    private void updateText() {
        String stream = getContext().getString(mainStream ? R.string.play_stream_main : R.string.play_stream_sub);
        String name = device == null ? "" : device.getIp() + " ";
        setText(name + "CH" + (channelId + 1) + " " + stream);
    }
}
