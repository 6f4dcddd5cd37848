/*
 * Binds scanned WifiInfo entries to list rows. Each row shows the SSID, a signal icon chosen from
 * the intensity value, and a lock for secured networks.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;

import resources.DrawableRes;
import resources.IdRes2;

public class WifiListAdapter extends DHBaseAdapter<WifiInfo> {

    public WifiListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(DHBaseViewHolder holder, WifiInfo item, int position, ViewGroup parent) {
        TextView textView = (TextView) holder.findViewById(IdRes2.device_module_wifi_config_text);
        ImageView lockImage = (ImageView) holder.findViewById(IdRes2.device_module_wifi_config_lock);
        ImageView wifiImage = (ImageView) holder.findViewById(IdRes2.device_module_wifi_config_icon);
        // Intensity 5 shows four bars and 3 or 4 show three bars. Values 2 and 1 show two bars and
        // one bar, and 0 shows the plain Wi-Fi icon. Any other value leaves the image as it was.
        if (item.getIntensity() == 5) {
            wifiImage.setImageResource(DrawableRes.telrilor_body_wifi_4_n);
        } else if (item.getIntensity() == 3 || item.getIntensity() == 4) {
            wifiImage.setImageResource(DrawableRes.telrilor_body_wifi_3_n);
        } else if (item.getIntensity() == 2) {
            wifiImage.setImageResource(DrawableRes.telrilor_body_wifi_2_n);
        } else if (item.getIntensity() == 1) {
            wifiImage.setImageResource(DrawableRes.telrilor_body_wifi_1_n);
        } else if (item.getIntensity() == 0) {
            wifiImage.setImageResource(DrawableRes.common_list_wifi_n);
        }
        textView.setText(item.getSSID());

        // Calling equalsIgnoreCase on the literal keeps a null auth from throwing and treats it as
        // secured, so the lock shows. INVISIBLE rather than GONE keeps the lock's space, so open
        // and secured rows line up.
        lockImage.setVisibility("OPEN".equalsIgnoreCase(item.getAuth()) ? View.INVISIBLE : View.VISIBLE);

    }
}
