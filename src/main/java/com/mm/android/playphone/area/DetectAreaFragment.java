/*
 * Shows a channel's video under a tappable grid of motion detection cells, and passes the grid to
 * its presenter. onCreateView stacks a PlayWindow and a MaskGrid in one frame. initData makes the
 * presenter read the arguments and then play into that window, and the presenter pushes the stored
 * cells in through setMaskData. The MaskGrid's byte array is shared: taps flip cells in it in
 * place, and getMaskData and getRegionPoints read that same array back when the presenter saves or
 * asks for regions.
 */
package com.mm.android.playphone.area;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.Point;
import com.mm.android.playmodule.R;
import com.mm.android.playmodule.base.BasePlayFragment;

import java.util.ArrayList;
import java.util.List;

import app.play.view.DetectRegionView;

/**
 * The motion area screen: the channel plays under a grid whose set cells (red) are where motion is
 * detected; a tap on a cell sets or clears it. Clear empties the grid, save keeps it.
 */
public class DetectAreaFragment extends BasePlayFragment<DetectAreaPresenter> implements DetectRegionView {
    /**
     * Holds the cell array the screen edits; setMaskData swaps the array in and getMaskData
     * returns it.
     */
    private MaskGrid grid;
    private PlayWindow playWindow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout area = new FrameLayout(context);
        playWindow = new PlayWindow(context);
        area.addView(playWindow);
        // Added after the play window, so it draws over the video and gets touches first.
        grid = new MaskGrid(context);
        area.addView(grid);
        // The video area is 240 dp tall, converted to pixels; at a density of 2.0 that is 480 px.
        root.addView(area, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (240 * context.getResources().getDisplayMetrics().density)));
        Button clear = new Button(context);
        clear.setText(R.string.play_area_clear);
        clear.setOnClickListener(v -> mPresenter.reset());
        root.addView(clear);
        Button save = new Button(context);
        save.setText(R.string.play_area_save);
        save.setOnClickListener(v -> mPresenter.save());
        root.addView(save);
        return root;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DetectAreaPresenter<>(this);
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        // Must run before play, because play does nothing until dispatchBundleData has found the
        // channel.
        mPresenter.dispatchBundleData(getArguments());
        mPresenter.play(playWindow);
    }

    /** No cover (privacy mask) is edited here. */
    @Override
    public void setCoverEnabled(boolean hasCamera) {
    }

    @Override
    public void setMotionEnabled(boolean hasCamera) {
        // The grid takes taps only while a channel was found; while disabled, its touch handler
        // returns false.
        grid.setEnabled(hasCamera);
    }

    @Override
    public void setDetectEnabled(boolean hasCover) {
        grid.setEnabled(hasCover);
    }

    @Override
    public void onRegionReset() {
        // Redraw only; reset has already put an empty array in through setMaskData.
        grid.invalidate();
    }

    /** A named region: the grid's description says which. */
    @Override
    public void setRegion(String areaName, DetectRegion currentRegion) {
        grid.setContentDescription(areaName);
    }

    @Override
    public void setMaskData(byte[][] area, boolean isRgb) {
        // Keeps the array itself rather than a copy, so later taps change the array the caller
        // passed.
        grid.mask = area;
        grid.invalidate();
    }

    /** Each set cell as its four corners. */
    @Override
    public List<List<Point>> getRegionPoints() {
        // Corners are in grid units, with x as the column: the set cell at row 2, column 3 gives
        // (3,2), (4,2), (4,3), (3,3).
        List<List<Point>> regions = new ArrayList<>();
        for (int row = 0; row < grid.mask.length; row++) {
            for (int column = 0; column < grid.mask[row].length; column++) {
                if (grid.mask[row][column] != 0) {
                    List<Point> corners = new ArrayList<>();
                    corners.add(new Point(column, row));
                    corners.add(new Point(column + 1, row));
                    corners.add(new Point(column + 1, row + 1));
                    corners.add(new Point(column, row + 1));
                    regions.add(corners);
                }
            }
        }
        return regions;
    }

    @Override
    public byte[][] getMaskData() {
        return grid.mask;
    }

    /** The cells over the picture: set ones filled, a tap flips one. */
    public static class MaskGrid extends View {
        /**
         * Starts empty at 18 by 22 until setMaskData replaces it. Drawing and taps take the size
         * from whatever array is held and read its first row for the column count.
         */
        byte[][] mask = new byte[DetectAreaPresenter.ROWS][DetectAreaPresenter.COLUMNS];
        private final Paint set = new Paint();
        private final Paint line = new Paint();

        MaskGrid(Context context) {
            super(context);
            // The alpha of 0x80 makes set cells half transparent, so the video shows through them.
            set.setColor(0x80E53935);
            line.setColor(Color.LTGRAY);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Cell size in pixels: a view 660 px wide over 22 columns gives 30 px cells.
            float cellWidth = (float) getWidth() / mask[0].length;
            float cellHeight = (float) getHeight() / mask.length;
            for (int row = 0; row < mask.length; row++) {
                for (int column = 0; column < mask[row].length; column++) {
                    if (mask[row][column] != 0) {
                        canvas.drawRect(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight, set);
                    }
                }
                // Each row draws a line along its top edge and each column a line along its left
                // edge, so no line is drawn along the bottom or right border.
                canvas.drawLine(0, row * cellHeight, getWidth(), row * cellHeight, line);
            }
            for (int column = 0; column < mask[0].length; column++) {
                canvas.drawLine(column * cellWidth, 0, column * cellWidth, getHeight(), line);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the lift of a finger flips a cell. While enabled, other actions still return
            // true so the view keeps getting the gesture up to ACTION_UP; while disabled, false
            // lets the touch pass on. The zero-size check keeps the division below from dividing
            // by zero.
            if (!isEnabled() || event.getActionMasked() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) {
                return isEnabled();
            }
            // Scales the touch to a column and clamps it: with a width of 660, x=95 gives
            // 95*22/660 = 3, and x exactly 660 would give 22, which is clamped to 21.
            int column = Math.min(mask[0].length - 1, (int) (event.getX() * mask[0].length / getWidth()));
            int row = Math.min(mask.length - 1, (int) (event.getY() * mask.length / getHeight()));
            // Toggles the cell: 0 becomes 1 and any other value becomes 0.
            mask[row][column] = (byte) (mask[row][column] == 0 ? 1 : 0);
            invalidate();
            return true;
        }
    }
}
