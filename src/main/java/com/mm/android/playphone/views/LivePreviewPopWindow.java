/*
 * Shows a non-focusable popup with a close button and light and sound toggles, and lets touches
 * outside it pass through. A tap asks the presenter to switch the feature to the opposite of the
 * button's current selected state, but it does not change the button. The shown state changes only
 * through setLightSelected, setSoundSelected and resetButtons, which the caller invokes.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;
import com.mm.android.playmodule.views.popwindow.BasePopWindow;

import app.res.IdResources;

public class LivePreviewPopWindow extends BasePopWindow {

    ImageView closeButton;
    private View container;
    private ImageView soundButton;
    private ImageView lightButton;

    PreviewPresenter presenter;

    public LivePreviewPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setOutsideTouchable(false);
        setFocusable(false);
    }

    @Override
    public void initViews(Activity context) {
        View contentView = getContentView();

        // Close only dismisses; it posts no event and leaves the button states unchanged.
        closeButton = contentView.findViewById(IdResources.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        container = contentView.findViewById(IdResources.center_pir_container);
        lightButton = container.findViewById(IdResources.livepreview_light);
        soundButton = container.findViewById(IdResources.livepreview_sound);

        // type 0: light, type 1: sound
        lightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag sent is the inverse of what is shown, so a selected light button
                // requests off; setPresenter must have been called first.
                presenter.setLightOrSoundEnabled(0, !lightButton.isSelected());
            }
        });
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setLightOrSoundEnabled(1, !soundButton.isSelected());
            }
        });
    }

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The null checks let these setters run before initViews has found the buttons; such calls are
     * then dropped.
     */
    public void resetButtons() {
        if (lightButton != null) {
            lightButton.setSelected(false);
        }
        if (soundButton != null) {
            soundButton.setSelected(false);
        }
    }

    public void setSoundSelected(boolean selected) {
        if (soundButton != null) {
            soundButton.setSelected(selected);
        }
    }

    public void setLightSelected(boolean selected) {
        if (lightButton != null) {
            lightButton.setSelected(selected);
        }
    }

}
