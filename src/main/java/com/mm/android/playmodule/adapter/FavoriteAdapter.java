/*
 * Keeps its own copy of the groups and renders each one as a padded TextView showing the group's
 * name. setGroups replaces the copy and notifies the list, so callers must call it again after
 * changing their own list.
 */
package com.mm.android.playmodule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mm.android.mobilecommon.mm.db.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the favorite groups list, each named by its group.
 */
public class FavoriteAdapter extends BaseAdapter {

    /**
     * Marks the owner that the adapter reports group selection to.
     */
    public interface FavoriteSelectListener {
    }

    private final Context context;
    private final List<Group> groups = new ArrayList<>();
    private FavoriteSelectListener selectListener;

    public FavoriteAdapter(Context context, List<Group> groups, int itemOffset) {
        this.context = context;
        setGroups(groups);
    }

    public void setSelectListener(FavoriteSelectListener listener) {
        selectListener = listener;
    }

    /**
     * A null list just clears the rows.
     */
    public void setGroups(List<Group> groups) {
        this.groups.clear();
        if (groups != null) {
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Group getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever setGroups reorders the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView; anything else is replaced.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp in pixels: at density 2.0 this is 24, applied on all four sides.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(groups.get(position).getName());
        return text;
    }
}
