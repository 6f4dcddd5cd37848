/*
 * Builds a single-option pop-up in code and picks the option's text from the type. It shows the
 * pop-up at once and returns the showing window, so callers can dismiss it.
 */
package com.mm.android.mobilecommon.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;

/**
 * The option pop-ups of the deposit rows' menus: OPTION7 (deposit under review) and OPTION8
 * (deposited) offer cancelling the deposit, OPTION9 (refused) deleting it. The pop-up opens at the
 * bottom of the activity; a tap on its option closes it and hands its type to the activity, when
 * the activity is an OnOptionClickListener.
 */
public class PopWindowFactory {

    public enum PopWindowType {
        OPTION7,
        OPTION8,
        OPTION9
    }

    public interface OnOptionClickListener {
        void onOptionClick(PopWindowType type);
    }

    public PopupWindow createPopWindow(final Activity activity, final PopWindowType type) {
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        TextView option = new TextView(activity);
        // Only OPTION9 gets the delete text; OPTION7 and OPTION8 share the cancel text.
        option.setText(type == PopWindowType.OPTION9 ? R.string.deposit_option_delete : R.string.deposit_option_cancel);
        option.setPadding(padding, padding, padding, padding);
        option.setBackgroundColor(Color.WHITE);
        option.setTextColor(Color.BLACK);
        // The final true makes the window focusable, so it takes key input such as back while
        // open.
        final PopupWindow window = new PopupWindow(option, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dismissed before the callback, so the activity sees it closed.
                window.dismiss();
                if (activity instanceof OnOptionClickListener) {
                    ((OnOptionClickListener) activity).onOptionClick(type);
                }
            }
        });
        // Anchored to the decor view with BOTTOM gravity and no offset, the full-width option sits
        // at the bottom of the activity's window.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return window;
    }
}
