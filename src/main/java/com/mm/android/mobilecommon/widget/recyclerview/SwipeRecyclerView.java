package com.mm.android.mobilecommon.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows open a menu of items (the right-side menu, as a swipe to the left
 * would): here a long press on a row shows the menu the creator builds beside it, and choosing an
 * item tells the listener the row's adapter position.
 */
public class SwipeRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private OnItemMenuClickListener menuClickListener;
    private PopupWindow openMenu;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnLongClickListener(v -> openMenu(v));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnLongClickListener(null);
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public void smoothCloseMenu() {
        if (openMenu != null) {
            openMenu.dismiss();
            openMenu = null;
        }
    }

    private boolean openMenu(View row) {
        final int position = getChildAdapterPosition(row);
        if (menuCreator == null || position == NO_POSITION) {
            return false;
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        menuCreator.onCreateMenu(left, right, getAdapter().getItemViewType(position));
        LinearLayout menu = new LinearLayout(getContext());
        for (SwipeMenuItem item : right.items) {
            item.view.setOnClickListener(v -> {
                if (menuClickListener != null) {
                    menuClickListener.onItemClick(new SwipeMenuBridge(this, -1), position);
                }
            });
            menu.addView(item.view);
        }
        smoothCloseMenu();
        openMenu = new PopupWindow(menu, LayoutParams.WRAP_CONTENT, row.getHeight() > 0 ? row.getHeight() : LayoutParams.WRAP_CONTENT);
        openMenu.setOutsideTouchable(true);
        openMenu.showAsDropDown(row, row.getWidth(), -row.getHeight());
        return true;
    }
}
