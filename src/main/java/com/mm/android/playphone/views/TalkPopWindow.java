/*
 * Shows a popup for choosing channel or device intercom. A choice starts the matching talk through
 * PreviewPresenter and closes the popup. talkType records the last choice, so updateTalkState,
 * called with the talk's on/off state, restyles the matching icon and label. setPresenter must be
 * called before either icon is tapped.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;
import com.mm.android.playmodule.views.popwindow.BasePopWindow;

import app.res.AppStrings;
import app.res.ColorResources;
import app.res.IdResources;

public class TalkPopWindow extends BasePopWindow {
    /**
     * These are the values stored in talkType. Its default of 0 matches neither constant.
     */
    private static final int CHANNEL_TALK = 2;
    private static final int DEVICE_TALK = 1;

    PreviewPresenter presenter;
    private ImageView closeBtn;
    private ImageView deviceTalkIv;
    private TextView deviceTalkTv;
    private ImageView channelTalkIv;
    private TextView channelTalkTv;
    private int talkType;

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
    }

    public TalkPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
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

        channelTalkIv = (ImageView) view.findViewById(IdResources.channel_talk_iv);
        deviceTalkIv = (ImageView) view.findViewById(IdResources.device_talk_iv);
        channelTalkTv = (TextView) view.findViewById(IdResources.channel_talk_tv);
        deviceTalkTv = (TextView) view.findViewById(IdResources.device_talk_tv);

        channelTalkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // talkType is set before the talk starts, so a later updateTalkState call styles
                // the channel controls.
                talkType = CHANNEL_TALK;
                presenter.startChannelTalk();
                dismiss();
            }
        });

        deviceTalkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For common_push and telrilor_push devices the tap does nothing. The popup stays
                // open and talkType keeps its previous value.
                if (presenter.getDeviceType() != PlayHelper.PlayDeviceType.common_push && presenter.getDeviceType() != PlayHelper.PlayDeviceType.telrilor_push) {
                    talkType = DEVICE_TALK;
                    presenter.startDeviceTalk();
                    dismiss();
                }
            }
        });
    }

    public void updateTalkState(boolean isChecked, PlayHelper.TalkMode talkMode) {
        // Only DEVICE_TALK selects the device controls. CHANNEL_TALK and the initial 0 both take
        // the else branch, so a call before any tap styles the channel controls.
        if (talkType == DEVICE_TALK) {
            // The null checks let this run before initViews has bound the widgets.
            if (null != deviceTalkIv) {
                deviceTalkIv.setSelected(isChecked);
            }
            if (null != deviceTalkTv) {
                // A checked state uses the HDUIColorMWPicker colour and an unchecked state uses
                // the common level-2 text colour; the label text is reset on each call.
                deviceTalkTv.setTextColor(getContentView().getContext().getResources().getColor(isChecked ? ColorResources.HDUIColorMWPicker : ColorResources.color_common_level2_text));
                deviceTalkTv.setText(AppStrings.play_module_device_talk);
            }
        } else {
            if (null != channelTalkIv) {
                channelTalkIv.setSelected(isChecked);
            }
            if (null != channelTalkTv) {
                channelTalkTv.setTextColor(getContentView().getContext().getResources().getColor(isChecked ? ColorResources.HDUIColorMWPicker : ColorResources.color_common_level2_text));
                channelTalkTv.setText(AppStrings.play_module_channel_talk);
            }
        }

        // Turning talk off clears both icons, not only the one matching talkType, so no icon stays
        // selected after the talk type changes.
        if (!isChecked) {
            if (null != deviceTalkIv) {
                deviceTalkIv.setSelected(false);
            }
            if (null != channelTalkIv) {
                channelTalkIv.setSelected(false);
            }
        }
    }
}
