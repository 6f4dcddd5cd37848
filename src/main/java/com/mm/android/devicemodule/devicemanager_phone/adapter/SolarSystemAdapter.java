/*
 * Shows solar system items as rows with a status icon, a name and an id. Row views are reused
 * through a holder stored in each view's tag. Rows come only from the list passed to setItems. The
 * constructor copies its items into a separate list, and the displayed list starts empty.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.entity.SolarSystemItem;

import resources.ColorRes;
import resources.DrawableRes;
import resources.IdRes2;
import resources.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class SolarSystemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SolarSystemItem> allItems;
    private List<SolarSystemItem> displayItems;



    public SolarSystemAdapter(Context context, int res, List<SolarSystemItem> items) {
        inflater = LayoutInflater.from(context);
        allItems = new ArrayList<SolarSystemItem>();
        displayItems = new ArrayList<SolarSystemItem>();
        allItems.addAll(items);
    }

    /**
     * Keeps the caller's list itself, not a copy, and requests no redraw. Changes show up the next
     * time the list redraws.
     */
    public void setItems(List<SolarSystemItem> items) {
        displayItems = items;
    }

    @Override
    public int getCount() {
        // Stays at zero until setItems has been called.
        return displayItems.size();
    }

    @Override
    public Object getItem(int position) {
        return displayItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final SolarSystemItem item = displayItems.get(position);

        SolarItemHolder holder = null;

        // A new row is inflated and its child views are looked up once. Reused rows fetch them
        // from the tag instead of searching again.
        if(convertView == null){
            holder = new SolarItemHolder();
            convertView = inflater.inflate(LayoutRes.device_module_solar_row_item,null);
            convertView.setBackgroundResource(ColorRes.color_common_all_page_bg);
            holder.root = (View) convertView.findViewById(IdRes2.root);
            holder.line = (View) convertView.findViewById(IdRes2.solar_item_line);
            TextView solartag = (TextView) convertView.findViewById(IdRes2.solar_id_label);
            holder.id = (TextView) convertView.findViewById(IdRes2.solar_id);
            ImageView right = (ImageView) convertView.findViewById(IdRes2.solar_rightarrow);
            holder.name = (TextView) convertView.findViewById(IdRes2.solar_name);
            holder.status = (ImageView) convertView.findViewById(IdRes2.solar_status);
            convertView.setTag(holder);
        }else{
            holder = (SolarItemHolder) convertView.getTag();
        }

        // Online, offline and alarm each have their own image, and any other status falls back to
        // the offline image. The background is set on every bind so a reused row does not keep an
        // old status.
        holder.root.setBackgroundResource(DrawableRes.cameralist_list_bg_selector);
        if(item.getStatus()== SolarSystemItem.SOLAR_STATUS.SOLAR_ONLINE){
            holder.status.setBackgroundResource(DrawableRes.devicemanager_solarenergy_list_online_n);
        }else if(item.getStatus()== SolarSystemItem.SOLAR_STATUS.SOLAR_OFFLINE){
            holder.status.setBackgroundResource(DrawableRes.devicemanager_solarenergy_list_offline_n);
        }else if(item.getStatus()== SolarSystemItem.SOLAR_STATUS.SOLAR_ALARM){
            holder.status.setBackgroundResource(DrawableRes.devicemanager_solarenergy_list_alarm_n);
        }else{
            holder.status.setBackgroundResource(DrawableRes.devicemanager_solarenergy_list_offline_n);
        }
        holder.name.setText(item.getName());
        holder.id.setText(item.getId());
        return convertView;
    }

    /**
     * Caches the child views of one inflated row between binds.
     */
    private static class SolarItemHolder{
        View root,line;
        ImageView status;
        TextView name,id;
    }
}
