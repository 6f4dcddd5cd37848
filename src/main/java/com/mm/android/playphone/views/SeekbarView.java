/*
 * Provides a seek bar with a number label that follows the thumb and, in custom_rain mode, plus
 * and minus buttons that step the value by one. After inflation it works out how many pixels each
 * progress step covers, and it moves the label on every progress change. setSeekBarMode then
 * chooses whether the buttons show and, for custom_rain, applies the maximum from setMaxProgress.
 * getViewParams gives the owner layout rules that place the view centred at the bottom of a
 * RelativeLayout.
 */
package com.mm.android.playphone.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.base.BaseView;

import app.res.DimenResources;
import app.res.IdResources;
import app.res.LayoutResources;

public class SeekbarView extends BaseView {

    ImageView plusImage;
    ImageView minusImage;
    SeekBar seekBar;
    TextView progressText;
    /**
     * Pixels the thumb moves per progress step; set once during inflation and not worked out again
     * later.
     */
    float pixelsPerProgress = 0;
    /**
     * 256 until setMaxProgress changes it; the bar only takes this value in
     * setSeekBarMode(custom_rain).
     */
    int maxProgress = 256;
    int seekBarParentWidth;
    protected RelativeLayout.LayoutParams layoutParams;

    public enum SeekbarMode {
        common,
        custom_rain,
    }

    public SeekbarView(Context context) {
        super(context);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutResources.play_preview_seekbar, this);
        findViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void findViews(final Context context) {
        seekBarParentWidth = getResources().getDimensionPixelOffset(DimenResources.rain_seek_bar_parent_width);
        plusImage = (ImageView) findViewById(IdResources.plus_img);
        minusImage = (ImageView) findViewById(IdResources.minus_img);
        progressText = (TextView) findViewById(IdResources.progress_txt);
        seekBar = (SeekBar) findViewById(IdResources.seek_bar);
        // The usable track is the parent width minus the thumb width, split over maxProgress
        // steps; a 300 px parent and a 44 px thumb give 256 / 256 = 1 px per step. getThumb needs
        // API 16 (JELLY_BEAN), which matches the annotations on these methods.
        pixelsPerProgress = (seekBarParentWidth - seekBar.getThumb().getIntrinsicWidth()) / (float) maxProgress;

        plusImage.setOnClickListener(this);
        minusImage.setOnClickListener(this);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.setTag(false);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // keep the progress label above the thumb
                RelativeLayout.LayoutParams progressLayoutParams = (RelativeLayout.LayoutParams) progressText.getLayoutParams();
                // The label is moved to the thumb centre and shifted 20dp left; with 1 px per step
                // and a 44 px thumb, progress 100 gives 100 + 22, minus 20dp in pixels.
                progressLayoutParams.leftMargin = (int)(progress * pixelsPerProgress)
                        + seekBar.getThumb().getIntrinsicWidth() / 2 - UIUtils.dip2px(context, 20);
                progressText.setLayoutParams(progressLayoutParams);
                progressText.setText(progress + "");
            }
        });
    }

    public int getCurProgress() {
        return seekBar.getProgress();
    }

    public ViewGroup.LayoutParams getViewParams() {
        // The value in leftMargin is used as the bottom margin below; the existing left, top and
        // right margins are kept.
        int leftMargin = getResources().getDimensionPixelOffset(DimenResources.control_view_padding) + 24;
        layoutParams.width = getResources().getDimensionPixelOffset(DimenResources.rain_seek_bar_parent_width);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, leftMargin);
        return layoutParams;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any view other than the plus button steps down; SeekBar clamps the result to its range,
        // so minus at 0 stays at 0.
        if (v.getId() == IdResources.plus_img) {
            seekBar.setProgress(seekBar.getProgress() + 1);
        } else {
            seekBar.setProgress(seekBar.getProgress() - 1);
        }
    }

    public void setMaxProgress(int max) {
        maxProgress = max;
    }

    public void setSeekBarMode(SeekbarMode mode) {
        switch (mode) {
            case custom_rain:
                plusImage.setVisibility(View.VISIBLE);
                minusImage.setVisibility(View.VISIBLE);
                seekBar.setMax(maxProgress);
                break;
            // common hides the buttons but leaves the bar's maximum as it was.
            case common:
                plusImage.setVisibility(View.GONE);
                minusImage.setVisibility(View.GONE);
                break;
        }
    }

    public SeekbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SeekbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
