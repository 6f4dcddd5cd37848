/*
 * Turns horizontal flings and long presses on rows into a popup menu, built per row by the menu
 * creator, and turns single taps into item clicks. Touch events reach one GestureDetector from
 * both onInterceptTouchEvent and onTouchEvent, with the down event fed to it only once. The
 * detector's callbacks call showMenu. showMenu asks the creator to fill both sides for the row's
 * view type, builds one button per item of the chosen side, and shows the buttons in a PopupWindow
 * held in menu. At most one popup is kept, because showMenu and closeMenu dismiss the previous one
 * and clear the field.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows have menus: swiping a row sideways (or a long press) shows the menu its
 * creator makes for that side (right for a swipe to the left), beside the row; tapping an item
 * tells the menu listener. A plain tap tells the item listener.
 */
public class SwipeRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private OnItemMenuClickListener menuListener;
    private OnItemClickListener itemListener;
    /**
     * The open popup, or null. Each successful showMenu replaces it and closeMenu clears it.
     */
    private PopupWindow menu;
    private final GestureDetector gestures;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View row = findChildViewUnder(e.getX(), e.getY());
                if (row != null && itemListener != null) {
                    itemListener.onItemClick(row, getChildAdapterPosition(row));
                }
                // A true result here makes onInterceptTouchEvent claim the up event from the row
                // under it. A tap on empty space returns false and leaves the event to
                // RecyclerView.
                return row != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press always asks for the right-side menu (-1). A press outside any row
                // passes null, and showMenu returns false.
                showMenu(findChildViewUnder(e.getX(), e.getY()), -1);
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // Mostly vertical flings are left to scrolling. For example, velocityX -1200 with
                // velocityY 300 opens the right menu, while -300 with 1200 returns false.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // The row is the one under the down event, where the swipe started, not where it
                // ended.
                return showMenu(findChildViewUnder(down.getX(), down.getY()), velocityX < 0 ? -1 : 1);
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        menuListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Every event goes through the detector first, so taps and flings are seen even when a
        // child would handle them. A true result from the detector claims the gesture for this
        // view.
        return gestures.onTouchEvent(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The down event has already reached the detector through onInterceptTouchEvent.
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            gestures.onTouchEvent(e);
        }
        return super.onTouchEvent(e);
    }

    /** Shows the row's menu for a side (-1 right, 1 left); false when that side has none. */
    public boolean showMenu(View row, int direction) {
        // Without a row or a creator there is no menu to build.
        if (row == null || menuCreator == null) {
            return false;
        }
        int position = getChildAdapterPosition(row);
        // Both sides are built fresh on each call so the creator can vary them by view type. Only
        // the side named by direction is used.
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        menuCreator.onCreateMenu(left, right, getAdapter().getItemViewType(position));
        SwipeMenu side = direction == -1 ? right : left;
        // An empty side returns false before the open popup is closed, so a fling toward a side
        // with no items leaves any current menu up.
        if (side.items.isEmpty()) {
            return false;
        }
        closeMenu();
        LinearLayout items = new LinearLayout(getContext());
        for (int i = 0; i < side.items.size(); i++) {
            SwipeMenuItem item = side.items.get(i);
            TextView button = new TextView(getContext());
            button.setText(item.text);
            button.setTextColor(item.textColor);
            button.setTextSize(item.textSize);
            button.setGravity(android.view.Gravity.CENTER);
            if (item.background != 0) {
                button.setBackgroundResource(item.background);
            }
            if (item.image != 0) {
                button.setCompoundDrawablesWithIntrinsicBounds(0, item.image, 0, 0);
            }
            // Captured copies of i and position let each button report its own index and the row's
            // adapter position as it was when the menu opened.
            final int index = i;
            button.setOnClickListener(v -> {
                if (menuListener != null) {
                    menuListener.onItemClick(new SwipeMenuBridge(this, direction, index), position);
                }
            });
            // Each button takes the item's width and the row's height. While the row has not been
            // laid out (height 0), the height falls back to WRAP_CONTENT.
            items.addView(button, new LinearLayout.LayoutParams(item.width, row.getHeight() > 0 ? row.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        menu = new PopupWindow(items, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // showAsDropDown anchors below the row, so a y offset of minus the row height lifts the
        // popup level with the row. An x offset of the row width puts a right menu past the row's
        // right edge: a 1080-wide, 150-high row gives offsets (1080, -150). A left menu starts at
        // the row's left edge.
        menu.showAsDropDown(row, direction == -1 ? row.getWidth() : 0, -row.getHeight());
        return true;
    }

    /** The menu shown, if any (null once closed). */
    public View getMenuView() {
        return menu == null ? null : menu.getContentView();
    }

    /**
     * Dismisses at once, exactly like closeMenu.
     */
    public void smoothCloseMenu() {
        closeMenu();
    }

    public void closeMenu() {
        // Does nothing when no popup is open, so it may be called at any time.
        if (menu != null) {
            menu.dismiss();
            menu = null;
        }
    }
}
