/*
 * Shows a device's recorded files as a grid grouped under title cells, with a date header that
 * steps between periods and opens a date picker. A presenter is created in initPresenter and fed
 * the launching intent in initData. It then calls back through showRecordFiles, showRecordCount,
 * showRecordInfo and setLoadingState to update the views. Tapping a file routes to a player with
 * the presenter's arguments plus the file's index. The date picker's result comes back in
 * onActivityResult and starts a new query, and the presenter is released once, in onDestroy.
 */
package com.mm.android.playphone.playback.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.mobilecommon.entity.RecordFileInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.base.PBRecordType;
import com.mm.android.playmodule.mvp.presenter.PlayBackRecordPresenter;
import com.mm.android.playphone.adapter.PlayBackRecordInfoAdapter;
import com.mm.android.playphone.playback.camera.controlviews.PBDateControlView;

import app.manager.Providers;
import app.client.core.play.AnimResources;
import app.res.IdResources;
import app.res.LayoutResources;
import app.res.AppStrings;
import app.res.PlaybackIcons;
import app.play.view.RecordQueryPresenter;
import app.play.view.RecordQueryView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlayBackRecordInfoActivity<T extends RecordQueryPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, RecordQueryView, CommonTitle.OnTitleClickListener, PBDateControlView.DateControlListener {

    /**
     * Set after the first uninit, so later releasePresenter calls return at once.
     */
    private boolean uninitialized = false;
    private PBDateControlView dateControlView;

    private void releasePresenter() {
        if (uninitialized) {
            return;
        }
        mPresenter.uninit();
        uninitialized = true;
    }

    private RecyclerView recyclerView;
    private PlayBackRecordInfoAdapter adapter;
    /**
     * Columns per row counting the title cell: 3 on phones, raised to 7 for pad layout in
     * initRecordList.
     */
    private int spanCount = 3;
    private int titleSpan;
    private int itemSpan;
    private int itemHeight;
    private List<RecordFileInfo> recordFileInfos = new ArrayList<>();

    private View noDeviceTipView;

    /**
     * Sizes grid cells from the screen width: one title cell of 68dp plus spanCount-1 equal item
     * cells, with 7dp per gap taken off before dividing. For a 1080px-wide phone screen at density
     * 3: titleSpan 204, itemSpan (1080-2*21-204)/2 = 417, itemHeight 417*3/4 = 312 by integer
     * division.
     */
    private void initRecordList() {
        Display display = getWindowManager().getDefaultDisplay();
        // Converted to pixels, like every span value here, because the grid's span count is a
        // pixel width.
        titleSpan = UIUtils.dip2px(getApplicationContext(), 68);

        if (Providers.getDMSSLocalDataProvider().isPadLayout()) {
            spanCount = 7;
        }
        itemSpan = (display.getWidth() - (spanCount - 1)
                * UIUtils.dip2px(getApplicationContext(), 7)
                - titleSpan) / (spanCount - 1);
        itemHeight = itemSpan * 3 / 4;
        adapter = new PlayBackRecordInfoAdapter(getApplicationContext(), recordFileInfos, titleSpan, itemSpan, itemHeight);
        // The span count is measured in pixels so title and item cells get their exact widths.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), titleSpan + (spanCount - 1) * itemSpan);
        // Reads the recordFileInfos field on each call, so it follows the list later set by
        // showRecordFiles. In the example above the grid has 204+2*417 = 1038 spans, so one title
        // and two items fill a row exactly.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                RecordFileInfo info = recordFileInfos.get(i);
                return info.isTitle() ? titleSpan : itemSpan;
            }
        };
        manager.setSpanSizeLookup(spanSizeLookup);
        manager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new GridDividerItemDecoration(this, recordFileInfos));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PlayBackRecordInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int p) {
                Bundle bundle = mPresenter.getArguments();
                // Maps the adapter position to the index of the same entry in the presenter's full
                // record list. List.indexOf gives -1 when the entry is absent, and that value is
                // passed on as "pos".
                int pos = ((RecordQueryPresenter) mPresenter).getRecordFiles().indexOf(recordFileInfos.get(p).getInfo());
                bundle.putInt("pos", pos);

                Postcard request = ARouter.getInstance().build("/DMSSPlayModule/activity/ DMSSFilePlayActivity");
                request.withBundle("play_param", bundle);
                request.navigation(PlayBackRecordInfoActivity.this);
            }
        });
    }


    CommonTitle commonTitle;

    private void initTitleBar() {

        commonTitle = (CommonTitle) findViewById(IdResources.title);
        commonTitle.setVisibleRight(0);
        commonTitle.setOnTitleClickListener(this);
        commonTitle.setTitleCenter(AppStrings.playback_record);
        commonTitle.setIconLeft(PlaybackIcons.common_nav_back_n);
    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutResources.activity_playback_record_info);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new PlayBackRecordPresenter<>(this);
    }

    @Override
    protected void initView() {
        initTitleBar();
        noDeviceTipView = findViewById(IdResources.no_device_tip);
        recyclerView = (RecyclerView) findViewById(IdResources.rv_list);
        dateControlView = (PBDateControlView) findViewById(IdResources.date_view);
        dateControlView.initView();
        dateControlView.setListener(this);
        dateControlView.refreshDates();
        initRecordList();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void showRecordInfo(String monthText, String countText, int yearColor) {
        dateControlView.showRecordInfo(monthText, countText, yearColor);
    }


    /**
     * Packs the presenter's current date, record type, device and channel into a bundle under
     * "seria_param" and starts the picker with request code 0x133, which onActivityResult matches.
     * On phones the picker slides up and this screen is locked to portrait; pad layout fades
     * instead.
     */
    @Override
    public void openDateSelector() {
        Intent intent = new Intent(this, PlaybackDateActivity.class);
        PBExtandInfo info = ((RecordQueryPresenter) mPresenter).getExtendInfo();
        boolean isPaas = ((RecordQueryPresenter) mPresenter).isSearching();
        boolean isRecordPlaying = ((RecordQueryPresenter) mPresenter).isRecordPlaying();
        Bundle bundle = new Bundle();
        bundle.putSerializable("seria_param", info.getDate());
        bundle.putSerializable("type", info.getPbRecordType());
        bundle.putBoolean("bool_param", ((RecordQueryPresenter) mPresenter).isQueryEnabled());
        bundle.putSerializable("devSN", ((RecordQueryPresenter) mPresenter).getDevice());
        bundle.putBoolean("is_paas", isPaas);
        bundle.putBoolean("is_northAmerica_device", isRecordPlaying);
        bundle.putInt("channelNum", ((RecordQueryPresenter) mPresenter).getRecordIndex());
        intent.putExtra("seria_param", bundle);
        bundle.putBoolean("is_need_hide_smdHumanAndVehicle", ((RecordQueryPresenter) mPresenter).isRecordLoaded());
        this.startActivityForResult(intent, 0x133);
        if (!Providers.getDMSSLocalDataProvider().isPadLayout()) {
            overridePendingTransition(AnimResources.slide_in_bottom, AnimResources.slide_out_bottom);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            overridePendingTransition(AnimResources.fade_in, AnimResources.fade_out);
        }
    }


    /**
     * Stepping back resets the presenter's query, while next refreshes records instead.
     */
    @Override
    public void previous() {
        ((RecordQueryPresenter) mPresenter).resetQuery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 0x133 that carry data start a new query with the returned date
        // and record type.
        if (requestCode == 0x133 && data != null) {
            PBRecordType type = (PBRecordType) data.getSerializableExtra("type");
            Date date = (Date) data.getSerializableExtra("seria_param");
            ((RecordQueryPresenter) mPresenter).queryRecords(date, type);
        }
    }

    @Override
    public void setSearchEnabled(boolean enabled) {

    }

    /**
     * Replaces the list that the span lookup reads, then swaps between the grid and the empty tip;
     * a null or empty list shows the tip.
     */
    @Override
    public void showRecordFiles(List<RecordFileInfo> recordFiles) {
        this.recordFileInfos = recordFiles;
        adapter.refreshDatas(recordFiles);
        if (recordFiles == null || recordFiles.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDeviceTipView.setVisibility(View.VISIBLE);
        } else {
            noDeviceTipView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRecordCount(int count) {
        recyclerView.setVisibility(View.GONE);
        noDeviceTipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadingState(boolean isLoading) {
        dateControlView.setLoading(isLoading);
    }

    /**
     * Only title click id 0 closes the screen; other ids are ignored.
     */
    @Override
    public void onCommonTitleClick(int which) {
        if (which == 0) {
            finish();
        }
    }

    @Override
    public void next() {
        ((RecordQueryPresenter) mPresenter).refreshRecords();
    }

    /**
     * Releases the presenter after the base teardown; the flag in releasePresenter keeps uninit to
     * one call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePresenter();
    }
}
