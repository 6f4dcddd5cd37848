/*
 * Hosts a two-tab screen of local files, swapping either a video grid or a photo grid into the
 * fragment_content container through the child fragment manager. initView looks up the views and
 * wires the clicks. initData then picks the starting tab from the arguments, and onClick either
 * switches tabs or leaves the screen. The videoShown flag records which grid is showing, so a
 * click on the current tab does not rebuild it. Tab highlighting (divider and label colours) is
 * applied separately from the grid swap.
 */
package com.mm.android.phone.localfile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.phone.localfile.GridPhotoFragment;
import com.mm.android.phone.localfile.GridVideoFragment;

import app.manager.Providers;

public class LocalFileFragment extends BaseMvpFragment implements View.OnClickListener {

    private Button titleBack;
    private TextView titleSelect;
    private View cancelText;
    private Button manageButton;
    /**
     * True while the video grid is showing; it starts true and only showVideoTab and showPhotoTab
     * change it.
     */
    private boolean videoShown = true;


    private View tagVideo;
    private View tagPhoto;

    private View videoDivider;
    private View photoDivider;
    private TextView tagVideoText;
    private TextView tagPhotoText;
    /**
     * Read from the is_from_play_page argument; when set, the back button asks the provider to
     * return to the play page before the activity finishes.
     */
    private boolean fromPlayPage;
    @Override
    protected void initPresenter() {
    }

    /**
     * Uses the views found in initView, so it must run after it. A true snapshot_goto_local_file
     * argument opens the photo tab and anything else opens video. With no arguments at all, only
     * the grid is swapped, and the divider and label colours stay as the layout sets them.
     */
    protected void initTabState() {
        if (getArguments() != null) {
            boolean isFromSnapShotClick = getArguments().getBoolean("snapshot_goto_local_file");
            fromPlayPage = getArguments().getBoolean("is_from_play_page", false);
            if (isFromSnapShotClick) {
                showPhotoTab();
                photoDivider.setBackgroundColor(getResources().getColor(R.color.color_common_default_main_bg));
                videoDivider.setVisibility(View.GONE);
                photoDivider.setVisibility(View.VISIBLE);
                tagPhotoText.setTextColor(getResources().getColor(R.color.color_common_default_main_bg));
                tagVideoText.setTextColor(getResources().getColor(R.color.color_common_all_tabbar_text_n));
            } else {
                showVideoTab();
                videoDivider.setBackgroundColor(getResources().getColor(R.color.color_common_default_main_bg));
                tagVideoText.setTextColor(getResources().getColor(R.color.color_common_default_main_bg));
                videoDivider.setVisibility(View.VISIBLE);
                photoDivider.setVisibility(View.GONE);
                tagPhotoText.setTextColor(getResources().getColor(R.color.color_common_all_tabbar_text_n));
            }
        } else {
            showVideoTab();
        }
    }

    /**
     * Each call builds a new grid fragment and replaces whatever is in fragment_content. It also
     * resets the title bar to its non-selecting state (back and manage shown, select and cancel
     * hidden) and records the tab in videoShown.
     */
    protected void showPhotoTab() {;
        tagVideo.setSelected(false);
        tagPhoto.setSelected(true);
        titleBack.setVisibility(View.VISIBLE);
        titleSelect.setVisibility(View.GONE);
        cancelText.setVisibility(View.GONE);
        manageButton.setBackgroundResource(R.drawable.localfile_manage_btn);
        manageButton.setVisibility(View.VISIBLE);
        FragmentManager mFragmentManager = getChildFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        GridPhotoFragment gridPhotoFragment = new GridPhotoFragment();
        mFragmentTransaction.replace(R.id.fragment_content,gridPhotoFragment);
        mFragmentTransaction.commit();
        videoShown = false;
    }

    @Override
    protected void initData() {
        //本地文件，清除Page强制常亮标志位
        if (getActivity() != null) {
            // Clears keep-screen-on, which ContainActivity sets while a play fragment is attached,
            // so the screen can sleep while files are browsed.
            getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        initTabState();
        if (getArguments() != null) {
            boolean isFromHomePage = getArguments().getBoolean("from_home_page");
            // Shows the home icon when opened from the home page; otherwise a white back arrow on
            // pad layouts and the normal back arrow elsewhere. A missing from_home_page reads as
            // false.
            int backResId = isFromHomePage ? R.drawable.common_nav_home_selector :
                    (Providers.getDMSSLocalDataProvider().isPadLayout() ? R.drawable.title_btn_back_white : R.drawable.title_btn_back);
            titleBack.setBackgroundResource(backResId);
        }
    }

    @Override
    protected void initView(View contentView) {
        titleBack = (Button) contentView.findViewById(R.id.title_back);
        titleSelect = (TextView) contentView.findViewById(R.id.title_select);
        cancelText = contentView.findViewById(R.id.cancel_text);
        manageButton = (Button) contentView.findViewById(R.id.manage);
        tagVideo = (View) contentView.findViewById(R.id.tag_video);
        tagPhoto = (View) contentView.findViewById(R.id.tag_photo);
        titleBack.setOnClickListener(this);
        tagVideo.setOnClickListener(this);
        tagPhoto.setOnClickListener(this);
        videoDivider = contentView.findViewById(R.id.devide_line_below_video);
        photoDivider = contentView.findViewById(R.id.devide_line_below_photo);
        tagVideoText = (TextView) contentView.findViewById(R.id.tag_video_tv);
        tagPhotoText = (TextView) contentView.findViewById(R.id.tag_photo_tv);
        TextView selectCount = (TextView) contentView.findViewById(R.id.video_photo_select_count);
    }

    /**
     * Video counterpart of showPhotoTab; onClick guards it with videoShown, while initTabState
     * calls it unconditionally.
     */
    protected void showVideoTab() {
        tagVideo.setSelected(true);
        tagPhoto.setSelected(false);
        titleBack.setVisibility(View.VISIBLE);
        titleSelect.setVisibility(View.GONE);
        cancelText.setVisibility(View.GONE);
        manageButton.setBackgroundResource(R.drawable.localfile_manage_btn);
        manageButton.setVisibility(View.VISIBLE);
        FragmentManager mFragmentManager = getChildFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        GridVideoFragment gridVideoFragment = new GridVideoFragment();
        mFragmentTransaction.replace(R.id.fragment_content, gridVideoFragment);
        mFragmentTransaction.commit();
        videoShown = true;
    }

    @Override
    public void onClick(View v) {
        // Back returns to the play page first only when fromPlayPage was set, and then always
        // finishes the hosting activity.
        if (titleBack == v) {
            if (fromPlayPage) {
                Providers.getDMSSCompatibleProvider().returnToPlayPage(getActivity());
            }
            getActivity().finish();
        } else if(tagVideo == v){
            // Clicking the tab that is already showing skips the swap, so the existing grid
            // fragment is kept.
            if (!videoShown) {
                showVideoTab();
            }
        } else if (tagPhoto == v) {
            if (videoShown) {
                showPhotoTab();
            }
        }

        // Restyling runs on every tab click, even when that tab was already showing, and repeats
        // the colours initTabState applies.
        if (tagVideo == v) {
            videoDivider.setBackgroundColor(getResources().getColor(R.color.color_common_default_main_bg));
            tagVideoText.setTextColor(getResources().getColor(R.color.color_common_default_main_bg));
            videoDivider.setVisibility(View.VISIBLE);
            photoDivider.setVisibility(View.GONE);
            tagPhotoText.setTextColor(getResources().getColor(R.color.color_common_all_tabbar_text_n));
        }
        else if(tagPhoto == v){
            photoDivider.setBackgroundColor(getResources().getColor(R.color.color_common_default_main_bg));
            videoDivider.setVisibility(View.GONE);
            photoDivider.setVisibility(View.VISIBLE);
            tagPhotoText.setTextColor(getResources().getColor(R.color.color_common_default_main_bg));
            tagVideoText.setTextColor(getResources().getColor(R.color.color_common_all_tabbar_text_n));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.localfile_grid,
                container, false);
    }

}
