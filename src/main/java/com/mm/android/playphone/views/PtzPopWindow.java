/*
 * Shows a pan-tilt-zoom control popup whose joystick, zoom, aperture and preset controls pass user
 * input to a PreviewPresenter or, for zoom and aperture, to PlayHelper.dispatchAction. initViews
 * binds the content view's widgets. setPresenter must be called before any joystick move, preset
 * confirm or preset tap, because those handlers call the presenter field directly. The zoom,
 * aperture and preset icons act as mutually exclusive toggles, and switchPanel keeps exactly one
 * of the preset panel and the joystick visible.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.PresetMode;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;
import com.mm.android.playmodule.views.popwindow.BasePopWindow;
import com.mm.android.playmodule.views.rudder.Rudder;
import com.mm.android.playmodule.views.wheel.WheelPicker;

import app.res.AppStrings;
import app.res.IdResources;
import app.event.ActionEvent;

public class PtzPopWindow extends BasePopWindow implements View.OnClickListener {

    PreviewPresenter presenter;
    LinearLayout presetLayout;
    Rudder rudder;
    ImageView closeBtn;

    ImageView zoomImg, apertureImg, presetImg;

    public PtzPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        // The popup is not dismissed by outside touches and does not take input focus; the close
        // button is what dismisses it.
        setOutsideTouchable(false);
        setFocusable(false);
    }

    private void initPresetView(View contentView, Context context) {
        presetLayout = (LinearLayout) contentView.findViewById(IdResources.ptz_preset_view);
        final WheelPicker wheelPicker = new WheelPicker(context, presetLayout);
        presetLayout.findViewById(IdResources.conform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only preset numbers from 1 to 300 inclusive are sent. A value of 0, a negative
                // value or 301 shows the invalid-value toast instead of calling the presenter.
                if (wheelPicker.getValue() > 0 && wheelPicker.getValue() <= 300) {
                    presenter.setPreset(10,(byte) 0, wheelPicker.getValue());
                } else {
                    presenter.showToast(AppStrings.text_ptz_preset_invalid_value);
                }
            }
        });
    }

    private void initImageViews(View contentView){
        zoomImg = (ImageView) contentView.findViewById(IdResources.zoom_img);
        apertureImg = (ImageView) contentView.findViewById(IdResources.aperture_img);
        presetImg = (ImageView) contentView.findViewById(IdResources.preset_img);
        zoomImg.setOnClickListener(this);
        apertureImg.setOnClickListener(this);
        presetImg.setOnClickListener(this);
    }

    private void initRudder(View contentView,Context context) {
        rudder = (Rudder) contentView.findViewById(IdResources.rudder_view);
        rudder.setRudderListener(new Rudder.RudderListener() {
            @Override
            public void onPtzOperation(int actionTouch, PTZDispatcher.PtzOperationType ptzOperationType) {
                // The unknow operation type is forwarded with 1 as the second argument and every
                // other type with 0; the third argument is false in both cases.
                if (ptzOperationType == PTZDispatcher.PtzOperationType.unknow) {
                    presenter.controlPtz(ptzOperationType, 1, false);
                } else {
                    presenter.controlPtz(ptzOperationType, 0, false);
                }
            }
        });
        //change rudder size
        int wh = UIUtils.dip2px(context, 180.0F);
        // The cast assumes the rudder's parent is a FrameLayout, and any other parent layout
        // throws ClassCastException here. Width and height both become 180dp, for example 540px at
        // a density of 3.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rudder.getLayoutParams();
        layoutParams.height = wh;
        layoutParams.width = wh;
        rudder.setLayoutParams(layoutParams);
    }

    /**
     * Fills every widget field. resetSelection, switchPanel and the set*Selected methods
     * dereference these fields, so they must not be called before initViews.
     */
    private void initContentViews(View contentView, Context context) {
        closeBtn = (ImageView) contentView.findViewById(IdResources.close_btn);
        closeBtn.setOnClickListener(this);
        initRudder(contentView,context);
        initPresetView(contentView, context);
        initImageViews(contentView);
    }

    @Override
    public void initViews(Activity context) {
        initContentViews(getContentView(), context);
    }

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Clears all three toggles and returns to the joystick panel.
     */
    public void resetSelection() {
        zoomImg.setSelected(false);
        presetImg.setSelected(false);
        apertureImg.setSelected(false);
        switchPanel(false);
    }
    /**
     * Exactly one of the two panels is visible: true shows the preset picker and hides the
     * joystick, and false does the reverse.
     */
    public void switchPanel(boolean isPresetPanel){
        presetLayout.setVisibility(isPresetPanel?View.VISIBLE:View.GONE);
        rudder.setVisibility(isPresetPanel?View.GONE:View.VISIBLE);
    }

    public void setApertureSelected(boolean selected){
        apertureImg.setSelected(selected);
        if (selected){
            zoomImg.setSelected(false);
            presetImg.setSelected(false);
            switchPanel(false);
        }
    }
    /**
     * Unlike the zoom and aperture setters, this does not switch panels. onClick calls switchPanel
     * with the new selection state afterwards.
     */
    public void setPresetSelected(boolean selected){
        presetImg.setSelected(selected);
        if (selected){
            apertureImg.setSelected(false);
            zoomImg.setSelected(false);
        }
    }
    public void setZoomSelected(boolean selected){
        zoomImg.setSelected(selected);
        if (selected){
            apertureImg.setSelected(false);
            presetImg.setSelected(false);
            switchPanel(false);
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps on a view with the back id are ignored.
        if (IdResources.back == id) return;
        if (IdResources.close_btn == id) {
            dismiss();
            return;
        }
        // Zoom and aperture taps send the same action and are told apart by integer_param (1 for
        // zoom, 3 for aperture). The action is sent on both selecting and deselecting taps.
        Bundle bundle = new Bundle();
        String action = ActionEvent.addPreviewChildControlAction;
        if (id == IdResources.zoom_img){
            setZoomSelected(!zoomImg.isSelected());
            bundle.putInt("integer_param", 1);
            PlayHelper.dispatchAction(action, bundle);
        }
        else if (id == IdResources.aperture_img){
            setApertureSelected(!apertureImg.isSelected());
            bundle.putInt("integer_param", 3);
            PlayHelper.dispatchAction(action, bundle);
        }
        else if (id == IdResources.preset_img){
            // The presenter is switched to PRESET mode on every preset tap, including one that
            // deselects the icon. The panel then follows the toggled state, so a deselecting tap
            // returns to the joystick.
            presenter.switchPresetMode(PresetMode.PRESET);
            setPresetSelected(!presetImg.isSelected());
            switchPanel(presetImg.isSelected());
        }
    }
}
