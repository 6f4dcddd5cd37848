/*
 * Feeds a two-level expandable list. Each Device is a group, and its Channels, taken from the same
 * index in a parallel list of lists, are the children. Group rows show the device name with a
 * small arrow that follows the expanded state. Child rows show an indented channel name, and only
 * the selected channel gets a check mark. The selection is a (group, child) index pair, set at
 * construction and changed through setSelectedPosition.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.mobilecommon.common.ViewHolder;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.UIUtils;

import resources.DrawableRes;
import resources.IdRes2;

import java.util.List;

public class DeviceChannelExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Device> devices;
    private List<List<Channel>> channels;

    private int groupLayoutRes;
    private int childLayoutRes;

    /**
     * A value of -1 in either index matches no real position, so no child shows the check mark.
     */
    private int selectedGroup = -1;
    private int selectedChild = -1;

    public DeviceChannelExpandableAdapter(Context context, int groupLayoutRes, int childLayoutRes, List<Device> devices, List<List<Channel>> channels, int selectedGroup, int selectedChild) {
        this.context = context;
        this.groupLayoutRes = groupLayoutRes;
        this.childLayoutRes = childLayoutRes;
        this.devices = devices;
        this.channels = channels;
        this.selectedGroup = selectedGroup;
        this.selectedChild = selectedChild;
    }

    /**
     * Only stores the pair and starts no redraw, so the mark moves when the list next redraws its
     * rows, for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int devicePosition, int channelPosition) {
        this.selectedGroup = devicePosition;
        this.selectedChild = channelPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes both lists directly, so channels.get(groupPosition) must exist. The list widget
        // asks only for positions below the counts this adapter reports.
        return channels.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getViewHolder(childLayoutRes, convertView, context, parent);
        TextView txtTitle = (TextView) holder.findViewById(IdRes2.item_title);
        txtTitle.setText(((Channel) getChild(groupPosition, childPosition)).getName());
        ImageView ivIcon = (ImageView) holder.findViewById(IdRes2.item_left_icon);
        ivIcon.setImageResource(DrawableRes.common_list_channel_n);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
        // Pushes the channel icon 48dp in from the left, converted to pixels, so children sit
        // indented under their device row.
        params.leftMargin = UIUtils.dip2px(context, 48);
        ivIcon.setLayoutParams(params);

        ImageView selectView = (ImageView) holder.findViewById(IdRes2.item_right_icon);
        // Both indices must match: with selection (1, 2), channel 2 of device 0 stays unmarked.
        // The else branch clears a mark left on a reused view.
        if(selectedGroup == groupPosition && selectedChild == childPosition){
            selectView.setVisibility(View.VISIBLE);
        } else {
            selectView.setVisibility(View.GONE);
        }
        return holder.getView();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null channel list, for a group index past its end, or for a null entry.
        // This lets the device list be longer than the channel list without failing here.
        if (channels == null) {
            return 0;
        }

        if (groupPosition >= channels.size()) {
            return 0;
        }

        return channels.get(groupPosition) != null ? channels.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return devices.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change when items move, which is why hasStableIds reports
        // false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getViewHolder(groupLayoutRes, convertView, context, parent);
        TextView txtTitle = (TextView) holder.findViewById(IdRes2.item_title);
        txtTitle.setText(((Device) getGroup(groupPosition)).getDeviceName());
        ImageView ivIcon = (ImageView) holder.findViewById(IdRes2.item_left_icon);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
        // The group icon is forced to 12x12dp, converted to pixels for the screen density.
        params.width = UIUtils.dip2px(context, 12);
        params.height = UIUtils.dip2px(context, 12);
        ivIcon.setLayoutParams(params);
        // Down arrow while expanded, up arrow while collapsed; the arrow is set as the background,
        // not the image.
        if (isExpanded) {
            ivIcon.setBackgroundResource(DrawableRes.common_body_down_n);
        } else {
            ivIcon.setBackgroundResource(DrawableRes.common_body_up_n);
        }

        return holder.getView();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
