/*
 * Binds cloud ChannelEntity items to list rows in the same way as the database channel rows: the
 * name goes into the title text, and a divider separates rows but is left out below the last one.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;

import resources.IdRes2;

public class ChannelNameAdapter extends DHBaseAdapter<ChannelEntity> {

    public ChannelNameAdapter(Context Context, int res) {
        super(Context, res);
    }

    @Override
    public void convert(DHBaseViewHolder helper, ChannelEntity chnannelEntity, int position, ViewGroup parent) {
        TextView item_text = (TextView) helper.findViewById(IdRes2.link_channel_name_tv);
        item_text.setText(chnannelEntity.getName());
        View line = (View) helper.findViewById(IdRes2.link_channel_line);
        // Visibility is set both ways because a reused row may still have the divider it had at an
        // earlier position. With a single item, position 0 equals getCount() - 1, so no divider
        // shows at all.
        if (position == getCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
