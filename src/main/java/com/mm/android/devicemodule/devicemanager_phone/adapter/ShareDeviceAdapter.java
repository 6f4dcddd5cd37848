/*
 * Lists devices that can be shared. Each row has an icon picked from the device's numeric type,
 * its name, an online marker and a check mark. Tapping an online row toggles its check mark so
 * that at most one device is selected at a time. The tap updates the select flags on the beans in
 * getData() and then tells the presenter. Offline rows are dimmed and disabled.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceSharePresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;

import resources.DrawableRes;
import resources.IdRes2;

public class ShareDeviceAdapter extends DHBaseAdapter<HomeDeviceShareBean> {


    /**
     * Notified through onSelectChanged after each tap has changed the select flags.
     */
    private DeviceSharePresenter presenter;

    public ShareDeviceAdapter(Context context, int res, DeviceSharePresenter presenter) {
        super(context, res);
        this.presenter = presenter;
    }

    /**
     * Maps the bean's device type code to a drawable. Several codes share one icon: 2 and 4 both
     * give the live-preview icon, and 9 and 21 give the same details icon. A null bean, or a code
     * not listed such as 1 or 23, leaves the image as it is.
     */
    private void setDeviceIcon(HomeDeviceShareBean shareDeviceBean, ImageView deviceIcon) {
        if (shareDeviceBean != null) {
            if (shareDeviceBean.getDeviceType() == 2) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_livepreview_n));
            } else if (shareDeviceBean.getDeviceType() == 3) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_nvr_n));
            } else if (shareDeviceBean.getDeviceType() == 4) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_livepreview_n));
            } else if (shareDeviceBean.getDeviceType() == 5) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_doorbell_n1));
            } else if (shareDeviceBean.getDeviceType() == 6) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_ds11_n));
            } else if (shareDeviceBean.getDeviceType() == 24) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_ds21_n));
            } else if (shareDeviceBean.getDeviceType() == 7) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.devicemanager_manual_choice_ball_n));
            } else if (shareDeviceBean.getDeviceType() == 8) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_c26_n));
            } else if (shareDeviceBean.getDeviceType() == 9 || shareDeviceBean.getDeviceType() == 21) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.devicemanager_manual_details_l46_n));
            } else if (shareDeviceBean.getDeviceType() == 10) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_ivss_n));
            } else if (shareDeviceBean.getDeviceType() == 11) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_gateway_n));
            } else if (shareDeviceBean.getDeviceType() == 12) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_vto_n));
            } else if (shareDeviceBean.getDeviceType() == 13) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list__f46f_n));
            } else if (shareDeviceBean.getDeviceType() == 14) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list__f46f_n));
            } else if (shareDeviceBean.getDeviceType() == 15) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_doorbell_n1));
            } else if (shareDeviceBean.getDeviceType() == 16) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_smoke_n));
            } else if (shareDeviceBean.getDeviceType() == 17) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.devicemanager_manual_details_access_n));
            } else if (shareDeviceBean.getDeviceType() == 19) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_vth_n));
            } else if (shareDeviceBean.getDeviceType() == 18) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.devicemanager_manual_details_wired_camera_n));
            } else if (shareDeviceBean.getDeviceType() == 20) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.common_list_asc_n));
            } else if (shareDeviceBean.getDeviceType() == 22) {
                deviceIcon.setImageDrawable(mContext.getDrawable(DrawableRes.devicemanager_manual_details_wired_camera_n));
            }
        }
    }

    @Override
    public void convert(DHBaseViewHolder helper, final HomeDeviceShareBean shareDeviceBean, int position, ViewGroup parent) {
        ImageView deviceIcon = (ImageView) helper.findViewById(IdRes2.device_image_icon);
        setDeviceIcon(shareDeviceBean, deviceIcon);
        View onlineLine = helper.findViewById(IdRes2.online_status);
        TextView share_device_name = (TextView) helper.findViewById(IdRes2.share_device_name);
        share_device_name.setText(shareDeviceBean.getDeviceName());
        ImageView shareIcon = (ImageView) helper.findViewById(IdRes2.share_select);
        // The check mark is drawn from the bean's stored flag, so a selection survives row reuse.
        shareIcon.setVisibility(shareDeviceBean.isSelect() ? View.VISIBLE : View.GONE);
        View shareAreaItem = helper.findViewById(IdRes2.share_area_item);
        shareAreaItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works out the new state first. When selecting, every bean, this one included, is
                // cleared before this one is set, which keeps the selection to a single device.
                // Deselecting clears only this bean.
                boolean select = !shareDeviceBean.isSelect();
                // Only this row's icon is changed directly; other rows show their cleared flags
                // the next time convert binds them.
                shareIcon.setVisibility(select ? View.VISIBLE : View.GONE);
                if (select) {
                    for (HomeDeviceShareBean bean : getData()) {
                        bean.setSelect(false);
                    }
                }
                shareDeviceBean.setSelect(select);
                // Called after all flags are settled, so the presenter sees the final selection.
                presenter.onSelectChanged();
            }
        });
        // A disabled row does not run its click listener, so offline devices cannot be picked;
        // alpha 0.5 and the offline shape mark them. Each branch sets all three properties so a
        // reused row does not keep the other state.
        if (shareDeviceBean.isOnline()) {
            shareAreaItem.setEnabled(true);
            shareAreaItem.setAlpha(1);
            onlineLine.setBackground(mContext.getResources().getDrawable(DrawableRes.arc_online_shape));
        } else {
            shareAreaItem.setEnabled(false);
            shareAreaItem.setAlpha(0.5f);
            onlineLine.setBackground(mContext.getResources().getDrawable(DrawableRes.arc_offline_shape));
        }
    }
}
