/*
 * Builds a vertical layout in code, with a rotated square that overlaps a rounded dark text
 * bubble, and shows it in a PopupWindow dropped below an anchor. Each show sets the text, slides
 * the square under the anchor's centre and opens a new popup. A tap on the layout calls dismiss,
 * which closes the latest popup only.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * One-off tip bubble with a small handle pointing up at a view. It is shown in a popup below that
 * view and closes when tapped or when the user touches outside it.
 */
public class BubbleTipWithHandleView extends LinearLayout {
    private final TextView tipView;
    private final View handleView;
    /**
     * Set by each show; dismiss acts only on the most recent one.
     */
    private PopupWindow popupWindow;

    public BubbleTipWithHandleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int handleSize = (int) (10 * density);
        handleView = new View(context);
        handleView.setBackgroundColor(Color.parseColor("#CC000000"));
        handleView.setRotation(45f);
        LayoutParams handleParams = new LayoutParams(handleSize, handleSize);
        // Half the square's side tucks under the bubble, so only its upper half shows, as a point.
        // At density 2 the side is 20 px and this margin is -10.
        handleParams.bottomMargin = -handleSize / 2;
        addView(handleView, handleParams);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        int padding = (int) (10 * density);
        tipView.setPadding(padding, padding, padding, padding);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.parseColor("#CC000000"));
        bubble.setCornerRadius(6 * density);
        tipView.setBackground(bubble);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> dismiss());
    }

    /**
     * Shows tip full-width below the view anchorId inside root, with the handle under the anchor's
     * centre. Nothing is shown when root is null or does not contain the anchor.
     */
    public void showBubbleTipAsDropDownFullScreen(String tip, View root, int anchorId) {
        if (root == null) {
            return;
        }
        View anchor = root.findViewById(anchorId);
        // A view with no window token is not attached, and a popup cannot be anchored to it.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        tipView.setText(tip);
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int[] rootLocation = new int[2];
        root.getLocationOnScreen(rootLocation);
        LayoutParams handleParams = (LayoutParams) handleView.getLayoutParams();
        handleParams.gravity = Gravity.START;
        // The anchor's centre x relative to root, less half the handle. With the anchor at 300,
        // root at 0, anchor width 100 and handle 20, this gives 300 + 50 - 10 = 340. The margin is
        // clamped at 0, so the handle never sits left of the bubble.
        handleParams.leftMargin = Math.max(0, anchorLocation[0] - rootLocation[0] + anchor.getWidth() / 2 - handleParams.width / 2);
        handleView.setLayoutParams(handleParams);
        // When root is not measured yet its width is 0, and MATCH_PARENT is used instead.
        popupWindow = new PopupWindow(this, root.getWidth() > 0 ? root.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Together with setOutsideTouchable, a non-null background lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This x offset moves the popup from the anchor's left edge to root's left edge, so the
        // bubble spans root's width.
        popupWindow.showAsDropDown(anchor, rootLocation[0] - anchorLocation[0], 0);
    }

    private void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
