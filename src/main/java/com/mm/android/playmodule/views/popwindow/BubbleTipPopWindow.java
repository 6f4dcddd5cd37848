/*
 * A pop-up that registers itself as the click listener for two arrow images and receives calendar
 * item clicks. It reads its content view in initViews, but the constructor gives it no content
 * view and no size.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.mm.android.mobilecommon.widget.BubbleTipWithHandleView;
import com.mm.android.mobilecommon.widget.calendarlist.CalendarList;

public class BubbleTipPopWindow extends BasePopWindow implements View.OnClickListener, CalendarList.CalendarItemClick {
    public interface PopWindowCallback {

    }

    private View contentLayout;

    private ImageView prevArrow;

    private ImageView nextArrow;

    /**
     * Passes a null content view and a width and height of zero, so the window has neither a
     * content view nor a size until they are set on it.
     */
    protected BubbleTipPopWindow() {
        super(null,0,0);
    }

    @Override
    public void initViews(Activity activity) {
        contentLayout = this.getContentView();
        prevArrow.setOnClickListener(this);
        nextArrow.setOnClickListener(this);
        BubbleTipWithHandleView
                bubbleTipView = new BubbleTipWithHandleView(activity);
    }

    public void setItemCallback(PopWindowCallback popWindowCallback){
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public void onCalendarItemClick(View view, int position) {
        int[] ints = new int[2];
        view.getLocationOnScreen(ints);
    }
}
