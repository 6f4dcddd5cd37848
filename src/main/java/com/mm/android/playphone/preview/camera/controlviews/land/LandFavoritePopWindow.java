/*
 * Pop-up list of groups built on FavoritePopWindow. The constructor runs onPrepare immediately,
 * and setPresenter replaces the groups with the presenter's own list.
 */
package com.mm.android.playphone.preview.camera.controlviews.land;

import android.app.Activity;
import android.view.View;

import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;
import com.mm.android.playmodule.views.popwindow.FavoritePopWindow;

import java.util.List;

/**
 * The group list pop-up of the landscape talk: groups to talk to, shown beside or below the play
 * window. Its views are wired on creation.
 */
public class LandFavoritePopWindow extends FavoritePopWindow {
    private PreviewPresenter presenter;

    public LandFavoritePopWindow(Activity context, List<Group> groups, View contentView, int width, int height, int itemOffset, int listType) {
        super(context, groups, contentView, width, height, itemOffset, listType);
        onPrepare(context, true);
    }

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
        // The presenter must not be null: it is dereferenced at once, and its groups replace those
        // given to the constructor.
        setGroups(presenter.getGroups());
    }
}
