/*
 * Binds single search hits (HomeSearchBean) for one section of the home search screen.
 * HomeDeviceSearchTypeAdapter creates one of these per section. A bean with a device shows the
 * device name, an optional owner or sharing line and an icon chosen from the device's type codes.
 * A bean with only a channel shows the channel name, a quoted source-device line and the channel
 * icon. resultType is fixed at construction and decides whether each row shows a delete control
 * that reports the bean's history id.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeSearchBean;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.DHLine;

import app.main.base.R;
import app.manager.Providers;

public class HomeSearchResultAdapter extends BaseSingleTypeAdapter<HomeSearchBean, HomeSearchResultAdapter.ResultViewHolder> {

    /**
     * The section code passed by the creating adapter. Only the value 2 changes binding, by
     * enabling per-row delete.
     */
    private int resultType;
    private OnHistoryDeleteListener deleteListener;

    public HomeSearchResultAdapter(int resultType, int layoutRes) {
        super(layoutRes);
        this.resultType = resultType;
    }

    @Override
    public void bindDataToViewHolder(ResultViewHolder viewHolder, final HomeSearchBean result, int position) {
        // The last row hides its divider so the list does not end with a line. Both states are set
        // because views are recycled.
        if (position == getDataSize() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        // The icon is hidden first and every later branch shows it again. If a bean has neither
        // device nor channel, the icon stays hidden and the texts keep their recycled values.
        viewHolder.iconView.setVisibility(View.GONE);
        if (result.getDevice() != null) {
            viewHolder.titleText.setText(result.getDevice().getDeviceName());
            viewHolder.channelText.setVisibility(View.GONE);
            Device device = result.getDevice();
            // Only this id range shows the device sub-line. A shared cloud device (isShared == 1)
            // gets the fixed shared text. Otherwise the account email is passed through
            // StringHelper.getSecretEmail and formatted into the prefix string.
            if (device.getId() >= 1_000_000) {
                // 此设备为远程设备
                viewHolder.deviceText.setVisibility(View.VISIBLE);
                if (result.getDevice().getCloudDevice().getIsShared() == 1) {
                    String sharedText = mContext.getResources().getString(R.string.device_moudle_clouddev_othershare);
                    viewHolder.deviceText.setText(sharedText);
                } else {
                    String email = StringHelper.getSecretEmail(Providers.getUserProvider().getAccountEmail());
                    String prefixText = String.format(mContext.getResources().getString(R.string.device_moudle_clouddev_prefiex), email);
                    viewHolder.deviceText.setText(prefixText);
                }
            } else {
                viewHolder.deviceText.setVisibility(View.GONE);
            }
            // The icon chain stops at the first test that matches, so order decides overlaps. For
            // example, type 1 with cloud type 11 gets the vto icon, not the alarm-box icon.
            // Likewise, type 0 with one channel and cloud type 20 gets the live-preview icon
            // rather than asc.
            if (device.getType() == 4) {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.iconView.setImageDrawable(mContext.getDrawable(R.drawable.common_list_access_n));
            } else if (device.getType() == 1) {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                // A null check guards the getCloudDevice() lookup here and in every later branch
                // that reads a cloud device type.
                if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 19) {
                    viewHolder.iconView.setImageDrawable(mContext.getDrawable(R.drawable.common_list_vth_n));
                } else {
                    viewHolder.iconView.setImageDrawable(mContext.getDrawable(R.drawable.common_list_vto_n));
                }
            } else if (device.getType() == 2
                    || device.getType() == 3 || (device.getCloudDevice() != null
                    && device.getCloudDevice().getDeviceType() == 11)) {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.iconView.setImageDrawable(mContext.getDrawable(R.drawable.common_list_alrambox_n));
            } else if (device.getType() == 0 && device.getChannelCount() == 1) {
                // 一路IPC
                viewHolder.iconView.setVisibility(View.VISIBLE);
                if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 7) {
                    viewHolder.iconView.setImageDrawable(mContext.getDrawable(R.drawable.devicemanager_manual_choice_ball_n));
                } else if (device.getCloudDevice() != null && (device.getCloudDevice().getDeviceType() == 9
                        || device.getCloudDevice().getDeviceType() == 21)) {
                    viewHolder.iconView.setImageDrawable(mContext.getDrawable(R.drawable.devicemanager_manual_details_l46_n));
                } else {
                    viewHolder.iconView.setImageDrawable(mContext.getDrawable(R.drawable.common_list_livepreview_n));
                }
            } else if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 20) {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.iconView.setImageDrawable(mContext.getDrawable(R.drawable.common_list_asc_n));
            } else {
                // Any device matching none of the earlier tests gets the nvr icon.
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.iconView.setImageDrawable(mContext.getDrawable(R.drawable.common_list_nvr_n));
            }
        } else if (result.getChannel() != null) {
            viewHolder.titleText.setText(result.getChannel().getName());
            viewHolder.deviceText.setVisibility(View.GONE);
            // The source line appears only when the channel's device name is non-empty. The name
            // is wrapped in double quotes before it is formatted into home_search_channel_from.
            if (StringUtils.notNullNorEmpty(result.getChannelResultDeviceName())) {
                viewHolder.channelText.setVisibility(View.VISIBLE);
                String channelFromText = String.format(mContext.getResources().getString(R.string.home_search_channel_from),
                        "\"" + result.getChannelResultDeviceName() + "\"");
                viewHolder.channelText.setText(channelFromText);
            } else {
                viewHolder.channelText.setVisibility(View.GONE);
            }
            viewHolder.iconView.setVisibility(View.VISIBLE);
            viewHolder.iconView.setImageDrawable(mContext.getDrawable(R.drawable.common_list_channel_n));
        }
        // history results can be deleted one by one
        if (resultType == 2) {
            viewHolder.deleteView.setVisibility(View.VISIBLE);
            // A new listener is set on each bind and captures this row's bean. A recycled view
            // therefore always deletes the history id of the item it currently shows.
            viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onHistoryDelete(result.getHistoryId());
                    }
                }
            });
        } else {
            viewHolder.deleteView.setVisibility(View.GONE);
        }
    }

    @Override
    public ResultViewHolder buildViewHolder(View view) {
        return new ResultViewHolder(view);
    }

    public void setDeleteListener(OnHistoryDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Caches the title, the two sub-lines, the icon, the delete control and the divider, looked up
     * once by id.
     */
    static class ResultViewHolder extends BaseViewHolder {
        private TextView titleText;
        private TextView channelText;
        private TextView deviceText;
        private ImageView iconView;
        private View deleteView;
        private DHLine divider;

        ResultViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.tv_text);
            channelText = (TextView) view.findViewById(R.id.tv_text_extra_channel);
            deviceText = (TextView) view.findViewById(R.id.tv_text_extra_device);
            divider = (DHLine) view.findViewById(R.id.line);
            iconView = (ImageView) view.findViewById(R.id.iv_icon);
            deleteView = view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Reports the history id of a row whose delete control was tapped.
     */
    public interface OnHistoryDeleteListener {
        void onHistoryDelete(int historyId);
    }

}
