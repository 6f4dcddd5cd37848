/*
 * Shows a dialog with no title and a transparent window background that offers two lock buttons,
 * and passes the chosen one to a PreviewPresenter as index 0 or 1 before closing. The layout is
 * inflated in onCreateView, and the click listeners are attached in onViewCreated through
 * initView, so the buttons exist before they get listeners. setPresenter has to be called before
 * any button is tapped, because onClick uses the presenter without a null check.
 */
package com.mm.android.playphone.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.res.IdResources;
import app.res.LayoutResources;

import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;

public class DoorLockDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    ImageView lock1View;
    ImageView lock2View;
    /**
     * Supplied from outside through setPresenter and used directly by onClick.
     */
    PreviewPresenter presenter;


    private void initView(View root) {
        lock1View = root.findViewById(IdResources.lock1);
        lock2View = root.findViewById(IdResources.lock2);
        lock1View.setOnClickListener(this);
        lock2View.setOnClickListener(this);

    }

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdResources.lock1) {
            presenter.selectLock(0);
        } else if (id == IdResources.lock2) {
            presenter.selectLock(1);
        }
        // The dialog is dismissed on every click, even one from a view whose id matches neither
        // button.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutResources.play_door_lock_select, container, false);
        // The title feature is requested while the view is being created, before the dialog shows
        // its content, which is when the window still accepts feature requests.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
}
