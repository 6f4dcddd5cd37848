/*
 * Spaces the recordings of a grid list. It reads each item's kind from the list it was given,
 * which is held by reference, so later changes to that list are seen.
 */
package com.mm.android.playphone.playback.camera;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.entity.RecordFileInfo;
import com.mm.android.mobilecommon.utils.UIUtils;

import java.util.List;

/**
 * Gaps of 7dp right of and below each recording of the record grid; title rows have none.
 */
class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;
    private final List<RecordFileInfo> rows;

    GridDividerItemDecoration(Context context, List<RecordFileInfo> rows) {
        this.gap = UIUtils.dip2px(context, 7);
        this.rows = rows;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A position outside the list, such as NO_POSITION (-1) for a view being removed, is
        // treated as a recording and gets the gap.
        boolean title = position >= 0 && position < rows.size() && rows.get(position).isTitle();
        // Only the right and bottom get the gap, so items in the first column and first row touch
        // the list's left and top edges.
        outRect.set(0, 0, title ? 0 : gap, title ? 0 : gap);
    }
}
