/*
 * Base for the bottom control bars of the play screen: it holds the presenter given by the owner,
 * and a back tap posts the event that restores the default view.
 */
package com.mm.android.playphone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;

import app.res.IdResources;
import app.event.ActionEvent;

public class PlayBottomBaseView extends BaseView implements View.OnClickListener {

    protected ImageView backButton;
    protected PreviewPresenter presenter;

    public PlayBottomBaseView(Context context) {
        super(context);
    }

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Subclasses call this after inflating a layout that contains the back view; otherwise the
     * lookup returns null.
     */
    protected void initBackButton() {
        backButton = findViewById(IdResources.back);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handling runs before the back check; other ids are left to subclasses.
        super.onClick(v);
        if (v.getId() == IdResources.back) {
            PlayHelper.postEvent(ActionEvent.restoreDefaultViewAction);
        }
    }

    public PlayBottomBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayBottomBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
