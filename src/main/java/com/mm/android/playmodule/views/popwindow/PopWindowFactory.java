/*
 * Builds play-screen pop-ups and returns them without showing them. The show methods first set the
 * activity window's alpha, to 0.5 for dimming or 1, then build a window. They attach a dismiss
 * listener that writes alpha 1 back through the same LayoutParams object. Some windows are built
 * here from inflated layouts with sizes taken from the display and tablet dimens. Others come from
 * the play provider and are cast to BasePopWindow. Size values follow PopupWindow: -1 is
 * MATCH_PARENT and -2 is WRAP_CONTENT.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.R;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;
import com.mm.android.playphone.preview.camera.controlviews.land.LandFavoritePopWindow;
import com.mm.android.playphone.views.FilterPopWindow;

import app.manager.Providers;
import app.play.view.TalkPresenter;

import java.util.List;

public class PopWindowFactory {

    /**
     * Types for showPopWindow. fav has no case there, so it needs showFavoritePopWindow.
     */
    public enum PopWindowType {
        delete,
        stream,
        fav,
        playback_time,
        ptz,
        rainbrush,
        calendar,
        pir,
        talk,
        filter
    }

    /**
     * Builds a LandFavoritePopWindow over the play_preview_talk_hor layout with the presenter's
     * groups, using the same sizing as the favourite pop-up.
     */
    private BasePopWindow createTalkPopWindow(Activity context, boolean isFull, PreviewPresenter presenter, int listType) {
        View view = View.inflate(context, R.layout.play_preview_talk_hor, null);
        if (!isFull && !Providers.getDMSSCompatibleProvider().isTablet()) {
            view = View.inflate(context, R.layout.play_preview_talk_hor, null);
        }
        view.setFocusable(true);
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Width is the shorter screen side, e.g. 1080 for a 2340 x 1080 display, and height fills
        // the parent. Tablets instead use the display width minus the left menu width and a fixed
        // height.
        int popWidth = (width > height) ? height : width;
        int popHeight = -1;
        if (Providers.getDMSSCompatibleProvider().isTablet()) {
            popWidth = width - context.getResources().getDimensionPixelSize(R.dimen.left_menu_width);
            popHeight = context.getResources().getDimensionPixelSize(R.dimen.fav_pop_height);
        }
        List<Group> groupList = presenter.getGroups();
        BasePopWindow result = new LandFavoritePopWindow(context, groupList, view, popWidth, popHeight, 0, listType);
        return result;
    }

    /**
     * Uses the play_preview_favorite_hor layout when not full screen on a phone, and
     * play_preview_favorite otherwise. The presenter's groups feed the list.
     */
    private BasePopWindow createFavoritePopWindow(Activity context, boolean isFull, PreviewPresenter presenter, int listType) {
        View view = View.inflate(context, R.layout.play_preview_favorite, null);
        if (!isFull && !Providers.getDMSSCompatibleProvider().isTablet()) {
            view = View.inflate(context, R.layout.play_preview_favorite_hor, null);
        }
        view.setFocusable(true);
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        int popWidth = (width > height) ? height : width;
        int popHeight = -1;
        if (Providers.getDMSSCompatibleProvider().isTablet()) {
            popWidth = width - context.getResources().getDimensionPixelSize(R.dimen.left_menu_width);
            popHeight = context.getResources().getDimensionPixelSize(R.dimen.fav_pop_height);
        }
        List<Group> groupList = presenter.getGroups();
        BasePopWindow result = new FavoritePopWindow(context, groupList, view, popWidth, popHeight, 0, listType);
        return result;
    }

    private BasePopWindow createRainbrushWindow(Activity context) {
        // The provider's result is cast, which throws ClassCastException if it is not a
        // BasePopWindow. The same holds for the pir, ptz, filter and talk builders.
        return (BasePopWindow) Providers.getDMSSPlayCompatibleProvider().createRainBrushPopWindow(context);
    }

    private BasePopWindow createPirWindow(Activity context) {
        return (BasePopWindow) Providers.getDMSSPlayCompatibleProvider().createPirPopWindow(context);
    }

    private BasePopWindow createPtzWindow(Activity context) {
        return (BasePopWindow) Providers.getDMSSPlayCompatibleProvider().createPtzPopWindow(context);
    }

    private BasePopWindow createFilterWindow(Activity context) {
        return (BasePopWindow) Providers.getDMSSPlayCompatibleProvider().createFilterPopWindow(context);
    }

    private BasePopWindow createPlaybackTimePopWindow(Activity activity) {
        View view = View.inflate(activity, R.layout.play_cloud_playback_seek_time, null);
        // The seek-time window wraps its content in both directions.
        BasePopWindow popWindow = new SeekTimePopWindow(view, -2, -2);
        return popWindow;
    }

    /**
     * Phones get a StreamSettingPopWindow of 300 x 120 dp converted to pixels. Tablets get a
     * wrap-content StreamPopWindow.
     */
    private BasePopWindow createStreamPopWindow(Activity context) {
        BasePopWindow streamPopWindow = null;
        if (!Providers.getDMSSCompatibleProvider().isTablet()) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.play_preview_stream_setting, null);
            streamPopWindow = new StreamSettingPopWindow(contentView, UIUtils.dip2px(context, 300f), UIUtils.dip2px(context, 120f));
        } else {
            View contentView = LayoutInflater.from(context).inflate(R.layout.play_preview_stream_pop, null);
            contentView.setFocusable(true);
            streamPopWindow = new StreamPopWindow(contentView, -2, -2);
        }
        return streamPopWindow;
    }

    private BasePopWindow createCalendarPopWindow(Activity activity) {
        View view = View.inflate(activity, R.layout.calendar_list_title_layout, null);
        // The calendar fills the width and wraps its height.
        BasePopWindow popWindow = new CalendarPopWindow(view, -1, -2);
        return popWindow;
    }

    private BasePopWindow createDeletePopWindow(Activity context) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.play_preview_delete_window, null);
        contentView.setFocusable(true);
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // On tablets the left menu width is subtracted so the window spans the remaining width. On
        // phones it spans the full display width.
        if (Providers.getDMSSCompatibleProvider().isTablet()){
            width -= context.getResources().getDimensionPixelSize(R.dimen.left_menu_width);
        }
        BasePopWindow deleteFrameLayoutPopupWindow = new DeletePopWindow(contentView, width, -2);
        return deleteFrameLayoutPopupWindow;
    }

    /**
     * Undoes dimming on any activity by restoring alpha 1 and clearing FLAG_DIM_BEHIND. It is
     * independent of any pop-up's dismiss listener.
     */
    public void resetWindowAlpha(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * Always builds the favourite pop-up, whatever type is passed. The type only decides the
     * dimming. The presenter is cast to PreviewPresenter, which throws for any other
     * TalkPresenter.
     */
    public <T extends TalkPresenter> BasePopWindow showFavoritePopWindow(FragmentActivity activity, PopWindowFactory.PopWindowType type,
                                                     boolean isFull, T presenter, int listType) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Dims for every type except playback_time, ptz and rainbrush, so fav dims to 0.5.
        if (type != PopWindowType.playback_time && type != PopWindowType.ptz && type != PopWindowType.rainbrush) {
            params.alpha = 0.5f;
            activity.getWindow().setAttributes(params);
        }

        BasePopWindow popWindow = null;
        popWindow = createFavoritePopWindow(activity, isFull, (PreviewPresenter) presenter, listType);
        if (popWindow != null) {
            // setOnDismissListener replaces any listener set earlier on this window, and a later
            // one replaces this restore of alpha 1.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            });
        }
        return popWindow;
    }

    /**
     * Does not dim. It writes alpha 1 so the window behind stays fully opaque, then builds the
     * filter pop-up.
     */
    public <T extends TalkPresenter> BasePopWindow showFilterPopWindow(FragmentActivity activity, PopWindowFactory.PopWindowType type,
                                                                       boolean isFull, T presenter) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);

        BasePopWindow popWindow = null;
        popWindow = createFilterPopWindow(activity, isFull, (PreviewPresenter)presenter);
        if (popWindow != null) {
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            });
        }
        return popWindow;
    }

    /**
     * Builds a FilterPopWindow from play_preview_filter_hor, sized like the favourite pop-up: the
     * shorter screen side by MATCH_PARENT on phones, or a tablet width and fixed height.
     */
    private BasePopWindow createFilterPopWindow(Activity context, boolean isFull, PreviewPresenter presenter) {
        View view = View.inflate(context, R.layout.play_preview_filter_hor, null);
        if (!isFull && !Providers.getDMSSCompatibleProvider().isTablet()) {
            view = View.inflate(context, R.layout.play_preview_filter_hor, null);
        }
        view.setFocusable(true);
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        int popWidth = (width > height) ? height : width;
        int popHeight;
        if (Providers.getDMSSCompatibleProvider().isTablet()){
            popWidth = width - context.getResources().getDimensionPixelSize(R.dimen.left_menu_width);
            popHeight = context.getResources().getDimensionPixelSize(R.dimen.fav_pop_height);
        } else {
            popHeight = -1;
        }
        List<Group> groupList = presenter.getGroups();
        BasePopWindow result = new FilterPopWindow(view, popWidth, popHeight);
        return result;
    }

    /**
     * Generic entry point for the enum types. Only delete and stream pass the dimming check.
     */
    public BasePopWindow showPopWindow(Activity activity, PopWindowFactory.PopWindowType type, boolean isFull, IBasePresenter presenter) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if (type != PopWindowType.playback_time && type != PopWindowType.ptz && type != PopWindowType.rainbrush
                && type != PopWindowType.pir && type != PopWindowType.calendar && type != PopWindowType.talk
                && type != PopWindowType.filter && type != PopWindowType.fav) {
            params.alpha = 0.5f;
            activity.getWindow().setAttributes(params);
        }

        BasePopWindow popWindow = null;
        // Each case calls one builder. fav has no case, so it leaves popWindow null and the method
        // returns null.
        switch (type) {
            case delete:
                popWindow = createDeletePopWindow(activity);
                break;
            case stream:
                popWindow = createStreamPopWindow(activity);
                break;
            case playback_time:
                popWindow = createPlaybackTimePopWindow(activity);
                break;
            case ptz:
                popWindow = createPtzWindow(activity);
                break;
            case rainbrush:
                popWindow = createRainbrushWindow(activity);
                break;
            case pir:
                popWindow = createPirWindow(activity);
                break;
            case calendar:
                popWindow = createCalendarPopWindow(activity);
                break;
            case talk:
                popWindow = createTalkWindow(activity);
                break;
            case filter:
                popWindow = createFilterWindow(activity);
                break;
        }

        // A null window gets no listener, so after a dim nothing restores the alpha except
        // resetWindowAlpha.
        if (popWindow != null) {
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            });
        }
        return popWindow;
    }

    /**
     * Keeps the window behind undimmed and builds the LandFavoritePopWindow-based talk pop-up. The
     * presenter is cast to PreviewPresenter.
     */
    public <T extends TalkPresenter> BasePopWindow showTalkPopWindow(FragmentActivity activity, PopWindowFactory.PopWindowType type,
                                                                       boolean isFull, T presenter, int listType) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);

        BasePopWindow popWindow = null;
        popWindow = createTalkPopWindow(activity, isFull, (PreviewPresenter) presenter, listType);
        if (popWindow != null) {
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            });
        }
        return popWindow;
    }

    /**
     * The talk type in showPopWindow takes this provider window, not the one from
     * createTalkPopWindow.
     */
    private BasePopWindow createTalkWindow(Activity context) {
        return (BasePopWindow) Providers.getDMSSPlayCompatibleProvider().createTalkPopWindow(context);
    }
}
