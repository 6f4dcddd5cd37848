/*
 * Backs a drop-down style list of CommonSpinnerItem entries in single- or multi-select mode,
 * reusing a device row layout. getView recycles rows through an ItemHolder kept in the view tag
 * and draws the check either as a checkbox on every row or as a choice mark on checked rows only.
 * saveState writes the items and mode into a Bundle and the Bundle constructor reads them back
 * under the same keys, so the two must be kept in step.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem;

import java.io.Serializable;
import java.util.List;

import device.module.res.R;

public class SpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<CommonSpinnerItem> items;
    private boolean multiSelect;
    private LayoutInflater inflater;

    public SpinnerAdapter(List<CommonSpinnerItem> items, boolean multiSelect, Context context) {
        this.context = context;
        this.items = items;
        this.multiSelect = multiSelect;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Caches the row's child views so a recycled row skips findViewById; stored as the row's tag.
     */
    static class ItemHolder {
        View rootView;
        ImageView iconView;
        TextView descView;
        ImageView arrowView;
        View lineView;
    }

    public void saveState(Bundle outState) {
        // The list is cast to Serializable, so the list given to the constructor must be a
        // serializable implementation such as ArrayList, or this throws ClassCastException.
        outState.putSerializable("data", (Serializable) this.items);
        outState.putBoolean("isMutSelect", multiSelect);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's own id field, not its position.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommonSpinnerItem item = items.get(position);
        // Hidden items get a fresh, untagged empty View; because it has no tag, reusing it later
        // fails the tag check below and a real row is inflated in its place.
        if (!item.isVisible) {
            return new View(context);
        }
        ItemHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.device_module_device_item,
                    null);
            holder = new ItemHolder();
            holder.rootView = convertView.findViewById(R.id.root);
            holder.iconView = (ImageView) convertView.findViewById(R.id.device_icon);
            holder.descView = (TextView) convertView.findViewById(R.id.device_item_desc);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.device_arrow);
            holder.lineView = (View) convertView.findViewById(R.id.line);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // Arrow and icon are reset on every call because the row may be recycled; the
        // single-select branch below only ever turns the arrow on.
        holder.arrowView.setVisibility(View.INVISIBLE);
        holder.iconView.setVisibility(View.GONE);
        // The last row hides its divider; with 3 items only position 2 does.
        if (position == getCount() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // Multi-select shows a checkbox on every row and selects it per item; single-select shows
        // the choice mark only on checked items and leaves the rest invisible from the reset
        // above.
        if (multiSelect) {
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.arrowView.setBackgroundResource(R.drawable.common_checkbox);
            if (item.isChecked) {
                holder.arrowView.setSelected(true);
            } else {
                holder.arrowView.setSelected(false);
            }
        } else {
            if (item.isChecked) {
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.arrowView.setBackgroundResource(R.drawable.common_list_choice_n);
            }
        }
        holder.descView.setText(item.title);
        return convertView;
    }

    /**
     * Rebuilds the adapter from a Bundle written by saveState; a missing mode key falls back to
     * single-select, while a missing data key leaves items null.
     */
    public SpinnerAdapter(Bundle savedInstanceState, Context context) {
        this.context = context;
        this.items = (List<CommonSpinnerItem>) savedInstanceState.getSerializable("data");
        this.multiSelect = savedInstanceState.getBoolean("isMutSelect", false);
        inflater = LayoutInflater.from(context);
    }
}
