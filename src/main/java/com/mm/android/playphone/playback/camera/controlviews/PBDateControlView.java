/*
 * A date bar for browsing records, built in code: initView creates and wires the children,
 * showRecordInfo and setLoading update them, and taps on previous, next or the date go to one
 * DateControlListener. initView must run before any other method, because the child fields stay
 * null until it does. Calling it again drops the old children and builds new ones.
 */
package com.mm.android.playphone.playback.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.Date;

/**
 * The date bar of the record screens: previous, the date (a tap opens the date picker), the
 * record count, a loading spinner and next.
 */
public class PBDateControlView extends LinearLayout implements View.OnClickListener {

    /**
     * Receives the bar's three taps; which method is called depends only on which child was
     * tapped.
     */
    public interface DateControlListener {
        void previous();

        void next();

        void openDateSelector();
    }

    private DateControlListener listener;
    private ImageView previous;
    private ImageView next;
    private TextView dateText;
    private TextView countText;
    private ProgressBar loading;

    public PBDateControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Builds the bar. */
    public void initView() {
        // Clearing first lets initView be called again without doubling the row.
        removeAllViews();
        previous = new ImageView(getContext());
        previous.setImageResource(android.R.drawable.ic_media_previous);
        dateText = new TextView(getContext());
        dateText.setGravity(Gravity.CENTER);
        countText = new TextView(getContext());
        loading = new ProgressBar(getContext());
        // Hidden until setLoading(true) is called.
        loading.setVisibility(GONE);
        next = new ImageView(getContext());
        next.setImageResource(android.R.drawable.ic_media_next);
        addView(previous);
        // Zero width with weight 1 gives the date all the space the other children leave, so it
        // stays centred between previous and next.
        addView(dateText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(countText);
        addView(loading);
        addView(next);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);
        dateText.setOnClickListener(this);
    }

    public void setListener(DateControlListener listener) {
        this.listener = listener;
    }

    /** Shows today until a search result names its day. */
    public void refreshDates() {
        // The null count and the -1 colour keep whatever was shown before, so only the text
        // changes, to today's date in yyyy/MM/dd form.
        showRecordInfo(TimeUtils.date2String(new Date(), "yyyy/MM/dd"), null, -1);
    }

    /** The date text, the record count (null keeps it), the date's colour (-1 keeps it). */
    public void showRecordInfo(String dateText, String countText, int color) {
        this.dateText.setText(dateText);
        if (countText != null) {
            this.countText.setText(countText);
        }
        if (color != -1) {
            this.dateText.setTextColor(color);
        }
    }

    public void setLoading(boolean isLoading) {
        loading.setVisibility(isLoading ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a listener is set.
        if (listener == null) {
            return;
        }
        if (v == previous) {
            listener.previous();
        } else if (v == next) {
            listener.next();
        } else {
            // Any other clicked view is the date text, the only other child that has this
            // listener.
            listener.openDateSelector();
        }
    }
}
