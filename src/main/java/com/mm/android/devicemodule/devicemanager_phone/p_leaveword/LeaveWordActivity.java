/*
 * Shows a device's leave-word records in a grid where header items take a wide span and other
 * items a narrow one. initPresenter builds a LeaveWordPresenter from the intent, initView finds
 * the views, and initData sizes the grid, routes item taps to the playback screen and requests the
 * first load. The presenter replies through showLeaveWordInfos, appendLeaveWordInfos, showNoDevice
 * and finishRefreshing, and a posted event redraws the grid when images arrive.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_leaveword;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.devicemodule.devicemanager_base.contract.ILeaveWordPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.ILeaveWordView;
import com.mm.android.devicemodule.devicemanager_base.entity.LeaveWordInfo;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.LeaveWordPresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.LeaveWordAdapter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.base.GridDividerItemDecoration;
import com.mm.android.devicemodule.devicemanager_phone.widget.RecyclViewWrap;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.manager.Providers;

import app.common.module.resources.DrawableRes;
import app.common.module.resources.IdRes;
import app.common.module.resources.LayoutRes;
import app.common.module.resources.StringRes;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onLoadMore asks for records starting from pageTimestamp. onRefresh resets pageTimestamp to 0 and reloads.
 */
public class LeaveWordActivity<T extends ILeaveWordPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, ILeaveWordView, OnRefreshListener, OnLoadMoreListener {
    private final String TAG = LeaveWordActivity.class.getSimpleName();
    private RecyclViewWrap recyclerView;
    private View emptyView;
    /**
     * The adapter, the span lookup and the divider decoration all hold this same object, so it is
     * cleared and refilled rather than reassigned.
     */
    private ArrayList<LeaveWordInfo> leaveWordList = new ArrayList<>();
    private LeaveWordAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set only by showLeaveWordInfos and onRefresh; appendLeaveWordInfos leaves it unchanged.
     */
    private long pageTimestamp;
    /**
     * These three are pixel sizes computed in initData, and the grid reuses them as span counts,
     * so spans are counted in pixels.
     */
    private int wideSpan;
    private int narrowSpan;
    private int itemHeight;
    /**
     * Is 3 on phones and is raised to 7 on tablets in initData. It must stay above 1 because
     * initData divides by columnCount - 1.
     */
    private int columnCount = 3;
    private View noDeviceView;

    private void initRefreshLayout() {
        refreshLayout = findViewById(IdRes.srl);
        refreshLayout.setEnableRefresh(true);
        // Load-more is switched off here, so the layout does not fire onLoadMore while it stays
        // off, even though the listener is registered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initTitleBar() {
        ImageView backBtn = findViewById(IdRes.title_left_image);
        backBtn.setBackgroundResource(DrawableRes.title_manage_back_btn);
        backBtn.setOnClickListener(this);
        ImageView shareBtn = findViewById(IdRes.title_right_image);
        shareBtn.setVisibility(View.INVISIBLE);
        TextView titleName = findViewById(IdRes.title_center);
        titleName.setText(this.getResources().getString(StringRes.leave_word));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        ((ILeaveWordPresenter) mPresenter).getLeaveWordRecords(pageTimestamp);
    }

    @Override
    public void finishRefreshing() {
        // Closes the refresh indicator after a 200 ms delay. The null check covers a call made
        // before initView has set refreshLayout.
        hideProgressDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(200);
        }
    }

    @Override
    protected void initData() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // The header column is 68 dp wide, converted to pixels.
        wideSpan = UIUtils.dip2px(getApplicationContext(), 68.0F);
        if (Providers.getAppProvider().isTablet()) {
            columnCount = 7;
        }
        // For a 1080 px wide phone where 7 dp is 21 px and wideSpan is 204 px, this gives (1080 -
        // 2 * 21 - 204) / 2 = 417 px per narrow column, and itemHeight is 417 * 3 / 4 = 312 after
        // integer division. One 7 dp gap per narrow column is kept out of the sum.
        narrowSpan = (defaultDisplay.getWidth() - (columnCount - 1) * UIUtils.dip2px(getApplicationContext(), 7.0F) - wideSpan) / (columnCount - 1);
        itemHeight = narrowSpan * 3 / 4;
        adapter = new LeaveWordAdapter(getApplicationContext(), leaveWordList, wideSpan, narrowSpan, itemHeight);
        // The span count is one wide column plus columnCount - 1 narrow ones, 204 + 2 * 417 = 1038
        // in that example, so one header plus two items fill a row exactly.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getApplicationContext(), wideSpan + (columnCount - 1) * narrowSpan);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // header items take the wide column, the rest share the remaining width
                return leaveWordList.get(i).isHeader() ? wideSpan : narrowSpan;
            }
        });
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(this, leaveWordList));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LeaveWordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle playParam = ((ILeaveWordPresenter) mPresenter).getPlaybackBundle();
                // position indexes the displayed list, but the player takes the index in the
                // presenter's own list, so the item is found there with indexOf. An item missing
                // from that list gives -1.
                playParam.putInt("pos", ((ILeaveWordPresenter) mPresenter).getLeaveWordInfos().indexOf(leaveWordList.get(position)));
                playParam.putBoolean("hide_fisheye", true);
                Postcard request = ARouter.getInstance().build("/DMSSPlayModule/activity/ DMSSFilePlayActivity");
                request.withBundle("play_param", playParam);
                request.navigation(LeaveWordActivity.this);
            }
        });

        ((ILeaveWordPresenter) mPresenter).loadLeaveWordRecords(true);
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutRes.activity_leave_word);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new LeaveWordPresenter<>(this, this);
        mPresenter.dispatchIntentData(getIntent());
    }

    @Override
    protected void initView() {
        initTitleBar();
        initRefreshLayout();
        recyclerView = findViewById(IdRes.rv_list);
        // emptyView and noDeviceView are looked up by the same id, so both refer to one tip view.
        emptyView = findViewById(IdRes.no_device_tip);
        TextView textView = findViewById(IdRes.device_tip_tv);
        noDeviceView = findViewById(IdRes.no_device_tip);
    }

    @Override
    public void showNoDevice(int total) {
        recyclerView.setVisibility(View.GONE);
        noDeviceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.title_left_image) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletion only runs once a page has set a positive timestamp. onRefresh sets it back to 0
        // beforehand.
        if (mPresenter != null && pageTimestamp > 0L) {
            ((ILeaveWordPresenter) mPresenter).deleteLeaveWords(pageTimestamp);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // This code matches the event that LeaveWordImageDownloadTask posts after its downloads,
        // so the grid redraws with newly saved images. adapter must already exist, which initData
        // ensures.
        if ("leave_word_img_update".equals(event.getCode())) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLeaveWordInfos(ArrayList<LeaveWordInfo> leaveWordInfos, long timestamp) {
        LogUtil.d(TAG, "showLeaveWordInfos is enter leaveWordInfos:" + leaveWordInfos);
        // The timestamp is stored even when the result is empty.
        refreshLayout.finishRefresh(1000);
        pageTimestamp = timestamp;
        if (leaveWordInfos != null && leaveWordInfos.size() > 0) {
            // A non-empty result replaces every shown item. An empty one keeps the old items and
            // only makes the empty tip visible.
            leaveWordList.clear();
            leaveWordList.addAll(leaveWordInfos);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        pageTimestamp = 0;
        ((ILeaveWordPresenter) mPresenter).loadLeaveWordRecords(false);
    }

    @Override
    public void appendLeaveWordInfos(ArrayList<LeaveWordInfo> leaveWordInfos, long timestamp) {
        // Replaces the whole list with the given items, as showLeaveWordInfos does, but never
        // touches the empty tip. An empty or null result changes nothing except closing the
        // load-more indicator.
        refreshLayout.finishLoadMore();
        if (leaveWordInfos != null && leaveWordInfos.size() > 0) {
            leaveWordList.clear();
            leaveWordList.addAll(leaveWordInfos);
            adapter.notifyDataSetChanged();
        }
    }
}
