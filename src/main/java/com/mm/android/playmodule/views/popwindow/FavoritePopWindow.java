/*
 * Lists favourite groups through a FavoriteAdapter, with an empty-state image when there are none.
 * onPrepare looks up the views, wires clicks and picks list or empty view. Item taps post an index
 * event and close the window a second later, the add button posts an add event, and cancel closes
 * at once. listType picks the event set: 0 for plain favourites, 1 for the door variants. Other
 * values post nothing. favoriteList and emptyView are assigned only in onPrepare, so setGroups and
 * setGroupsAndScroll must come after it.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.playmodule.R;
import com.mm.android.playmodule.adapter.FavoriteAdapter;
import com.mm.android.playmodule.adapter.FavoriteAdapter.FavoriteSelectListener;
import com.mm.android.playmodule.helper.PlayHelper;

import app.event.ActionEvent;
import app.manager.Providers;

import java.util.List;

public class FavoritePopWindow extends BasePopWindow implements View.OnClickListener, FavoriteSelectListener {

    ListView favoriteList;
    View emptyView;
    private FavoriteAdapter adapter;
    private int listType;

    /**
     * The adapter is built here from the groups and itemOffset, so it exists before onPrepare
     * attaches it to the list.
     */
    protected FavoritePopWindow(Activity context, List<Group> groups, View contentView, int width, int height, int itemOffset, int listType) {
        super(contentView, width, height);
        adapter = new FavoriteAdapter(context, groups, itemOffset);
        adapter.setSelectListener(this);
        this.listType = listType;
    }

    @Override
    public void onPrepare(final Activity activity, boolean isFull) {
        super.onPrepare(activity, isFull);
        View contentView = getContentView();
        LinearLayout addFavorite = (LinearLayout) contentView.findViewById(R.id.add);

        addFavorite.setOnClickListener(this);
        favoriteList = (ListView) contentView.findViewById(R.id.favorite_list);
        favoriteList.setHeaderDividersEnabled(false);
        // On phones the list fills its parent (-1 is MATCH_PARENT) and gets an empty header view.
        // That header takes list position 0 and shifts every group down by one.
        if (!Providers.getDMSSCompatibleProvider().isTablet()) {
            ViewGroup.LayoutParams params = favoriteList.getLayoutParams();
            params.height = -1;
            favoriteList.setLayoutParams(params);
            View headView = new View(activity);
            favoriteList.addHeaderView(headView);
        }
        favoriteList.setAdapter(this.adapter);
        favoriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without the tablet layout the list has a header view at position 0
                int p = Providers.getDMSSCompatibleProvider().isTablet() ? position : position - 1;
                Bundle params = new Bundle();
                // p is the adapter index. On a phone, tapping the third row gives position 3 and p
                // 2. On a tablet p equals position.
                params.putInt("integer_param", p);
                switch (listType) {
                    case 0:
                        PlayHelper.sendEventWithBundle(ActionEvent.favItemClickAction, params);
                        break;
                    case 1:
                        PlayHelper.sendEventWithBundle(ActionEvent.favDoorItemClickAction, params);
                        break;
                }
                // The dismiss is posted 1000 ms later only if the activity is not finishing and
                // the window is showing. The runnable itself rechecks neither.
                if (!activity.isFinishing() && FavoritePopWindow.this.isShowing()) {
                    favoriteList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 1000);

                }
            }
        });
        // The cancel view may be absent from the layout, hence the null check.
        View cancle = contentView.findViewById(R.id.cancle);

        if (cancle != null) {
            cancle.setOnClickListener(this);
        }
        emptyView = contentView.findViewById(R.id.no_fav_img);
        // Exactly one of list and empty image is visible, chosen by whether the adapter has any
        // groups.
        if (adapter.getCount() == 0) {
            favoriteList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            favoriteList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the adapter's groups and redoes the list-or-empty choice. It dereferences views set
     * in onPrepare.
     */
    public void setGroups(List<Group> groups) {
        this.adapter.setGroups(groups);
        if (adapter.getCount() == 0) {
            favoriteList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            favoriteList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public void setGroupsAndScroll(List<Group> groups, boolean toLast) {
        setGroups(groups);
        // Scrolls only when asked and when there is at least one group, passing adapter.getCount()
        // - 1 to setSelection.
        if (toLast) {
            if (adapter.getCount() > 0) {
                favoriteList.setSelection(adapter.getCount() - 1);
            }
        }
    }

    @Override
    public void initViews(Activity activity) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The add event depends on listType, and any value other than 0 or 1 sends nothing.
        if (R.id.add == id) {
            switch (listType) {
                case 0:
                    PlayHelper.sendEvent(ActionEvent.favAddAction);
                    break;
                case 1:
                    PlayHelper.sendEvent(ActionEvent.favAddDoorAction);
            }
        } else if (R.id.cancle == id) {
            dismiss();
        }
    }
}
