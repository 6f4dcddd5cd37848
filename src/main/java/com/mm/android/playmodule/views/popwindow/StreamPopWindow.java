/*
 * A stream picker with SD, HD and config icons. Tapping SD or HD switches the presenter's stream
 * at once and closes. Tapping config opens a config view in which the SD and HD labels change only
 * the local choice in currentMode. setConfigVisible(false) applies that choice to the presenter.
 * The presenter field must be non-null before initViews, which reads its stream type. device and
 * channelId are passed to the config view.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.R;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.mvp.presenter.StreamPresenter;
import com.mm.android.playmodule.views.StreamConfigView;
import com.mm.android.playmodule.views.wheel.WheelView;

import app.manager.Providers;

public class StreamPopWindow extends BasePopWindow implements View.OnClickListener {

    /**
     * Marks which icon is selected. It is separate from currentMode, which holds a StreamTypes
     * value.
     */
    enum Mode{
        hd,
        sd,
        config;
    }

    View rootView;
    ImageView hdImage;
    ImageView configImage;
    ImageView sdImage;
    View configLayout;
    TextView hdText;
    TextView sdText;
    StreamPresenter presenter;
    /**
     * Holds a StreamTypes value. SUB_STREAM means SD, and any other value is treated as HD.
     */
    int currentMode;
    int selectedColor;
    int unselectedColor;
    StreamConfigView configView;
    Device device;
    int channelId;

    protected StreamPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initViews(Activity context) {
        View contentView = getContentView();
        rootView = contentView.findViewById(R.id.root);
        // Tapping the root area outside the controls closes the window.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sdImage = (ImageView) contentView.findViewById(R.id.sd_img);
        hdImage = (ImageView) contentView.findViewById(R.id.hd_img);
        configImage = (ImageView) contentView.findViewById(R.id.config_img);
        configLayout = contentView.findViewById(R.id.stream_config);
        sdText = (TextView) contentView.findViewById(R.id.sd_txt);
        hdText = (TextView) contentView.findViewById(R.id.hd_txt);
        sdText.setOnClickListener(this);
        hdText.setOnClickListener(this);

        WheelView wheelViewResolution = (WheelView) contentView.findViewById(R.id.wheel_resolution);
        WheelView wheelViewFreamRate = (WheelView) contentView.findViewById(R.id.wheel_fream_rate);
        WheelView wheelViewBrandRate = (WheelView) contentView.findViewById(R.id.wheel_bit_rate);
        // Each wheel shows five rows, drawn in the main background colour.
        wheelViewResolution.setVisibleItems(5);
        wheelViewFreamRate.setVisibleItems(5);
        wheelViewBrandRate.setVisibleItems(5);
        wheelViewResolution.setValuePaintColor(context.getResources().getColor((R.color.color_common_default_main_bg)));
        wheelViewFreamRate.setValuePaintColor(context.getResources().getColor((R.color.color_common_default_main_bg)));
        wheelViewBrandRate.setValuePaintColor(context.getResources().getColor((R.color.color_common_default_main_bg)));
        sdImage.setOnClickListener(this);
        hdImage.setOnClickListener(this);
        configImage.setOnClickListener(this);
        selectedColor = context.getResources().getColor(R.color.color_common_default_main_bg);
        unselectedColor = context.getResources().getColor(R.color.color_common_button_text);
        currentMode = presenter.getStreamType();
        // Only SUB_STREAM selects SD, and every other stream type selects HD.
        selectMode(currentMode == StreamTypes.SUB_STREAM ? Mode.sd : Mode.hd);
    }

    /**
     * Hiding the config returns the icon selection to currentMode. It calls the presenter only
     * when the choice differs. For example, with the presenter on the main stream and sd_txt
     * tapped, it calls changeStreamType(SUB_STREAM).
     */
    public void setConfigVisible(boolean visible){

        configLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible){
            selectMode(currentMode == StreamTypes.SUB_STREAM ? Mode.sd : Mode.hd);
            if (currentMode != presenter.getStreamType()){
                presenter.changeStreamType(currentMode);
            }
        }
    }

    /**
     * Clears all three icons before selecting one, so exactly one stays selected.
     */
    public void selectMode(Mode selectIndex){
        hdImage.setSelected(false);
        sdImage.setSelected(false);
        configImage.setSelected(false);
        switch (selectIndex){
            case sd:
                sdImage.setSelected(true);
                break;
            case hd:
                hdImage.setSelected(true);
                break;
            case config:
                configImage.setSelected(true);
                break;
        }
    }

    public void updateTextColors(){
        // Re-reads the presenter's type into currentMode, which drops any label choice not yet
        // applied.
        currentMode = presenter.getStreamType();
        if (currentMode == StreamTypes.SUB_STREAM){
            sdText.setTextColor(selectedColor);
            hdText.setTextColor(unselectedColor);
        }  else {
            sdText.setTextColor(unselectedColor);
            hdText.setTextColor(selectedColor);
        }
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        // The SD icon does nothing if SD is already current. Otherwise it switches the presenter
        // to the sub stream and closes. The HD icon below mirrors this.
        if (id == R.id.sd_img){
            if(currentMode == StreamTypes.SUB_STREAM){
                return;
            }
            presenter.changeStreamType(StreamTypes.SUB_STREAM);
            dismiss();
        } else if (id == R.id.hd_img){
            if (currentMode == StreamTypes.MAIN_STREAM){
                return;
            }
            presenter.changeStreamType(StreamTypes.MAIN_STREAM);
            dismiss();
        } else if (id == R.id.config_img){
            // An already selected config icon is ignored, so the config view is not built twice.
            if (v.isSelected()){
                return;
            }
            selectMode(Mode.config);
            // Resyncs currentMode before building the config view so that it starts on the
            // presenter's stream.
            updateTextColors();
            // The returned view is kept so the SD and HD labels can switch it between main and sub
            // stream.
            configView = presenter.showStreamConfig(Providers.getAppProvider().getAppContext(), device, channelId, currentMode, this.getContentView());
        } else if (id == R.id.sd_txt){
            if (currentMode == StreamTypes.SUB_STREAM){
                return;
            }
            currentMode = StreamTypes.SUB_STREAM;
            sdText.setTextColor(selectedColor);
            hdText.setTextColor(unselectedColor);
            // configView stays null until the config icon has been tapped.
            if (configView != null){
                configView.setMainStream(false);
            }
        } else if (id == R.id.hd_txt){
            if (currentMode == StreamTypes.MAIN_STREAM){
                return;
            }
            currentMode = StreamTypes.MAIN_STREAM;
            sdText.setTextColor(unselectedColor);
            hdText.setTextColor(selectedColor);
            if (configView != null){
                configView.setMainStream(true);
            }
        }
    }


}
