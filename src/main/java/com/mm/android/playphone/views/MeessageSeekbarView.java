/*
 * Shows a message playback bar whose positions are seconds from the clip start, with start and end
 * time labels. The bar stays disabled until setPlaybackProgress supplies a range with a positive
 * end. That call stores the start and end in milliseconds and sets the bar maximum to the length
 * in seconds. Drag events go to one listener with the absolute second, which is the bar progress
 * plus the start divided by 1000.
 */
package com.mm.android.playphone.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.mm.android.mobilecommon.entity.MessagePlaybackProgress;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.playmodule.base.BaseView;

import app.res.IdResources;
import app.res.LayoutResources;

/**
 * 消息seekbar
 */
public class MeessageSeekbarView extends BaseView {

    TextView progressText;
    TextView progressEndText;
    SeekBar messageSeekBar;

    /**
     * Start and end of the clip in milliseconds, taken from the last accepted progress; both stay
     * 0 until then.
     */
    private long startTime;
    private long endTime;
    private String defaultTime = "00:00:00";

    public MeessageSeekbarView(Context context) {
        super(context);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutResources.message_seekbar, this);
        findViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void findViews(final Context context) {
        progressText = (TextView) findViewById(IdResources.progress_txt);
        progressEndText = (TextView) findViewById(IdResources.progress_end_txt);
        messageSeekBar = (SeekBar) findViewById(IdResources.message_seek_bar);
        // Disabled so it cannot be dragged before a time range is known.
        messageSeekBar.setEnabled(false);
        messageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (seekBarListener != null) {
                    // Example: a start of 5000 ms and progress 10 give 15.
                    seekBarListener.onProgressChanged2(seekBar, i, b, seekBar.getProgress() + startTime/1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBarListener != null) {
                    seekBarListener.onStartTracking(seekBar, seekBar.getProgress() + startTime/1000);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release always reports speed level 0 along with the absolute second.
                if (seekBarListener != null) {
                    //传递结果给view
                    seekBarListener.onStopTracking(seekBar, seekBar.getProgress() + startTime/1000, 0);
                }
            }
        });
    }

    public void resetProgress(){
        // Only the labels and the position are reset; startTime, endTime, the maximum and the
        // enabled state keep their last values.
        progressText.setText(defaultTime);
        progressEndText.setText(defaultTime);
        messageSeekBar.setProgress(0);
    }

    public void completeProgress(){
        messageSeekBar.setProgress(messageSeekBar.getMax());
    }

    public void setPlaybackProgress(MessagePlaybackProgress progress){
        // A null progress or an end of 0 or less is ignored, and the previous range is kept.
        if(progress == null || progress.getEnd() <= 0){
            return ;
        }
        startTime = progress.getStart();
        endTime = progress.getEnd();
        LogUtil.d("MeessageSeekbarView","mStartTime:"+startTime+"--mEndTime:"+endTime);
        progressText.setText(progress.getStartTime());
        progressEndText.setText(progress.getEndTime());
        // Example: start 5000 and end 65000 give a maximum of 60; the long division drops the
        // remainder, so end 65900 also gives 60.
        messageSeekBar.setMax((int)((progress.getEnd() - progress.getStart())/1000));
        messageSeekBar.setEnabled(true);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    /**
     * setters
     **/
    public void setOnMessageSeekBarListener(OnSeekBarActionListener listener) {
        seekBarListener = listener;
    }

    public interface OnSeekBarActionListener {
        void onStartTracking(SeekBar seekBar, long progress);

        void onProgressChanged2(SeekBar seekBar, int progress, boolean fromUser,long progress2);

        void onStopTracking(SeekBar seekBar, long progress, int playbackSpeedLevel);
    }


    /**
     * Set through setOnMessageSeekBarListener; while it is null, bar events are not reported.
     */
    private OnSeekBarActionListener seekBarListener;

    public void setProgress(float progress) {
        // The fraction is dropped, so 12.9 moves the bar to 12.
        messageSeekBar.setProgress((int) progress);
    }

    public void setProgressEnable(boolean enable){
        messageSeekBar.setEnabled(enable);
    }

    public MeessageSeekbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MeessageSeekbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
