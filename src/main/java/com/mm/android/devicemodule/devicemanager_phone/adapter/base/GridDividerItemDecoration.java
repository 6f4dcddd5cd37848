package com.mm.android.devicemodule.devicemanager_phone.adapter.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_base.entity.LeaveWordInfo;

import java.util.List;

/** A gap after each message of the leave-word grid; a day's header keeps none. */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;
    private final List<LeaveWordInfo> items;

    public GridDividerItemDecoration(Context context, List<LeaveWordInfo> items) {
        this.gap = (int) (7 * context.getResources().getDisplayMetrics().density);
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean header = position >= 0 && position < items.size() && items.get(position).isHeader();
        outRect.set(0, 0, header ? 0 : gap, gap);
    }
}
