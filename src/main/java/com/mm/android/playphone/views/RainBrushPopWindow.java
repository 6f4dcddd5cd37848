/*
 * Shows a popup with three buttons that send a command code plus a duration in seconds to
 * PreviewPresenter.sendRainBrush; each button uses a different code. The duration is read from a
 * horizontal picker at tap time. initViews wires the buttons and fills the picker, and
 * setPresenter must be called before any button is tapped.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;
import com.mm.android.playmodule.views.popwindow.BasePopWindow;
import com.mm.android.playmodule.views.scrollview.HorizontalselectedView;

import app.res.IdResources;

import java.util.ArrayList;
import java.util.List;

public class RainBrushPopWindow extends BasePopWindow {
    private ImageView closeBtn;
    private HorizontalselectedView timeSelector;

    PreviewPresenter presenter;

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
    }

    public RainBrushPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        // Outside touches do not dismiss the popup; the close button does.
        setOutsideTouchable(false);
        setFocusable(false);
    }

    @Override
    public void initViews(Activity context) {
        View view = getContentView();
        closeBtn = (ImageView) view.findViewById(IdResources.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The three buttons parse the duration the same way and differ only in the command code
        // passed to the presenter.
        ImageView start = (ImageView) view.findViewById(IdResources.rainbrush_start);
        ImageView stop = (ImageView) view.findViewById(IdResources.rainbrush_stop);
        ImageView once = (ImageView) view.findViewById(IdResources.rainbrush_once);
        timeSelector = (HorizontalselectedView) view.findViewById(IdResources.horizontal_time_select);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker entry becomes a number by removing every "s" and parsing the rest, so
                // "12s" gives 12. An empty or null selection gives 0.
                int second = TextUtils.isEmpty(timeSelector.getSelectedString()) ? 0 :
                        Integer.valueOf(timeSelector.getSelectedString().replace("s",""));
                presenter.sendRainBrush(0X1AD, second);
            }
        });
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int second = TextUtils.isEmpty(timeSelector.getSelectedString()) ? 0 :
                        Integer.valueOf(timeSelector.getSelectedString().replace("s",""));
                presenter.sendRainBrush(0X1AE,second);
            }
        });
        once.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int second = TextUtils.isEmpty(timeSelector.getSelectedString()) ? 0 :
                        Integer.valueOf(timeSelector.getSelectedString().replace("s",""));
                presenter.sendRainBrush(0X1AC,second);
            }
        });
        // The picker holds the 256 entries "0s" to "255s", and each one parses back to its own
        // index in the click handlers.
        List<String> seconds = new ArrayList<>();
        for (int i = 0; i < 256; i++) {
            seconds.add(i + "s");
        }
        timeSelector.setData(seconds);
    }
}
