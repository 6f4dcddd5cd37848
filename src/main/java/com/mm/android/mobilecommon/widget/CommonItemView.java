package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Settings row: a title (android:text in XML or showTitle), and on the right an optional switch
 * (shown from the start with android:checkable="true" in XML, or by showSwitch),
 * a loading spinner or an error mark. Toggling the switch reports the state it had before the tap
 * and leaves the switch as it was, so the caller shows the new state once it is applied.
 */
public class CommonItemView extends LinearLayout {

    public interface OnCommonItemClickListener {
        void onSwitchClick(boolean isOpen);
    }

    private final TextView titleView;
    private final Switch switchView;
    private final ProgressBar loadingView;
    private final TextView errorView;
    private OnCommonItemClickListener listener;

    public CommonItemView(Context context) {
        this(context, null);
    }

    private TextView rightContentView;

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        boolean checkable = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.checkable});
            titleView.setText(a.getText(0));
            checkable = a.getBoolean(1, false);
            a.recycle();
        }

        loadingView = new ProgressBar(context);
        int size = padding + padding / 2;
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(size, size));

        errorView = new TextView(context);
        errorView.setText("!");
        errorView.setTextColor(Color.RED);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        switchView = new Switch(context);
        switchView.setVisibility(checkable ? VISIBLE : GONE);
        switchView.setOnClickListener(v -> {
            boolean wasOpen = !switchView.isChecked();
            switchView.setChecked(wasOpen);
            if (listener != null) {
                listener.onSwitchClick(wasOpen);
            }
        });
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void showTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Shows the switch in the given state (or hides it) and clears loading and error marks.
     */
    public void showSwitch(boolean show, boolean isOpen) {
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        switchView.setChecked(isOpen);
        switchView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * While loading the spinner replaces the switch.
     */
    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            switchView.setVisibility(GONE);
            errorView.setVisibility(GONE);
        }
    }

    /**
     * The error mark replaces the switch and the spinner.
     */
    public void showErrorView(boolean show) {
        errorView.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            switchView.setVisibility(GONE);
            loadingView.setVisibility(GONE);
        }
    }

    /** Shows a value on the right of the title. */
    public void showRightContent(String content) {
        if (rightContentView == null) {
            rightContentView = new TextView(getContext());
            addView(rightContentView, 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        rightContentView.setText(content);
    }

    public void setOnCommonItemClickListener(OnCommonItemClickListener listener) {
        this.listener = listener;
    }
}
