/*
 * Lists one day's access control open records in a pull-to-refresh list, loaded page by page
 * through a presenter. newInstance stores the day and the Device as arguments. initPresenter reads
 * the device and builds the presenter, onCreateView wires up the list and adapter, and initData
 * splits the day into year, month and day and starts a delayed pull-down refresh. Each load calls
 * scheduleDevice with that day as both the start and end date. The presenter answers through the
 * AccessRecordView callbacks, which update records, lastRecordTime, the empty view and the pull
 * mode.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mm.android.devicemodule.devicemanager_base.contract.AccessRecordView;
import com.mm.android.devicemodule.devicemanager_base.contract.TimedDevicePresenter;
import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.adapter.AccessControlRecordAdapter;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogUtil;

import app.device.module.res.IdRes2;
import app.device.module.res.LayoutRes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 门禁开门记录界面
 */
public class WebAcsOpenRecordFragment<T extends TimedDevicePresenter> extends BaseMvpFragment<T> implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemLongClickListener, AccessRecordView, AdapterView.OnItemClickListener {
    /**
     * 下拉刷新view
     */
    private PullToRefreshListView refreshLayout;
    /**
     * 列表
     */
    private List<AccessControlOpenRecord> records;
    /**
     * 分页页数
     */
    private int pageIndex = 0;
    /**
     * Year, month (1 to 12) and day of the requested date; set in initData and sent as both the
     * start and the end date of every query.
     */
    private int year;
    private int month;
    private int day;
    private View emptyView;
    /**
     * Cursor taken from the presenter's last answer and passed back with the next pull-up; 0 means
     * loading starts from the beginning.
     */
    private long lastRecordTime;
    // 是否来自云端设备
    private boolean fromCloud = false;
    private Device device;
    private AccessControlRecordAdapter adapter;

    /**
     * 刷新触发
     */
    protected void prepareRefresh() {

    }

    /**
     * 刷新完成
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.onRefreshComplete();
        }
    }

    /**
     * Binds the adapter to the records field as it stands at this call; later pages reach the
     * adapter through setRecords.
     */
    private void initListView() {
        ListView mListView = refreshLayout.getRefreshableView();
        mListView.setOnItemLongClickListener(this);
        mListView.setCacheColorHint(0x000000);

        Bundle bundle = getArguments();
        device = (Device) bundle.getSerializable("open_record_device");
        adapter = new AccessControlRecordAdapter(records, getActivity(),2);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setOnItemClickListener(this);
    }

    /**
     * The argument keys are read back by initData, initPresenter and initListView; a null
     * beginDate means initData never starts a load.
     */
    public static WebAcsOpenRecordFragment newInstance(Date beginDate, Device device) {
        WebAcsOpenRecordFragment fragment = new WebAcsOpenRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("open_record_time", beginDate);
        bundle.putSerializable("open_record_device", device);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化界面，订阅控件
     */
    private void initViews(View view) {
        refreshLayout = (PullToRefreshListView) view.findViewById(IdRes2.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        emptyView = view.findViewById(IdRes2.null_message_lv);
        initListView();
        setupPullMode();
    }

    /**
     * Start edge only, so pulling up to load more stays off until a non-empty first page arrives
     * or the delayed refresh runs.
     */
    protected void setupPullMode() {
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * 延迟刷新
     */
    private void refreshWithDelay() {
        // Ends any running refresh first. After 200 ms on this thread's looper, it switches to
        // start-only mode so that setRefreshing(true) runs as a pull-down, then enables both
        // directions so later pull-ups work.
        finishRefresh();
        if (refreshLayout != null) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    refreshLayout.setRefreshing(true);
                    refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }, 200);
        }

    }


    @Override
    public void showRecordPage(List<AccessControlOpenRecord> accessControlOpenRecords, long nextRecordTime) {
        // The cursor is saved even for an empty answer. A non-empty page replaces the whole list
        // and turns on pull-up; a null or empty page only shows the empty view and leaves earlier
        // rows in records.
        this.lastRecordTime = nextRecordTime;
        finishRefresh();
        if(accessControlOpenRecords != null){
            if(accessControlOpenRecords.size() > 0){
                setEmptyViewVisible(true);
                records.clear();
                records.addAll(accessControlOpenRecords);
                adapter.setRecords(records);
                refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
            }else{
                setEmptyViewVisible(false);
            }
        }else{
            setEmptyViewVisible(false);
        }
    }

    @Override
    public void showRecordsAfter(List<AccessControlOpenRecord> accessControlOpenRecords, long nextRecordTime) {
        // Appends the next page after the existing rows; a null list changes only the cursor.
        this.lastRecordTime = nextRecordTime;
        finishRefresh();

        if(accessControlOpenRecords != null){
            records.addAll(accessControlOpenRecords);
            adapter.setRecords(records);
        }
    }

    @Override
    public void showNoRecords() {
        // Only stops the spinner; the list and the empty view stay as they are.
        finishRefresh();
    }

    @Override
    public void showRecordCount(int count) {
        // A count above zero hides the empty view, and zero shows it.
        setEmptyViewVisible(count > 0);
    }

    /**
     * 设置空view的显示状态
     * @param isVisible 为true时隐藏空view，为false时显示空view
     */
    public void setEmptyViewVisible(boolean isVisible){
        if(isVisible){
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        Date beginDate = (Date) bundle.getSerializable("open_record_time");
        records = new ArrayList<>();
        LogUtil.d("WebAcsOpenRecordFragment","initData beginDate:"+beginDate);
        if (beginDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(beginDate);
            year = calendar.get(Calendar.YEAR);
            // Calendar months start at 0, so one is added: a March date reads as 2 and is stored
            // as 3.
            month = calendar.get(Calendar.MONTH) ;
            month += 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            LogUtil.d("WebAcsOpenRecordFragment","initData mYear:"+year+"--mMonth:"+month+"--mDay:"+day);
            pageIndex = 0;

            refreshWithDelay();
        }
    }

    @Override
    protected void initPresenter() {
        // Requires a Device under "open_record_device"; without one, the isFromCloud call throws.
        // The presenter built here is cast to T without a check.
        Bundle bundle = getArguments();
        device = (Device) bundle.getSerializable("open_record_device");
        fromCloud = device.isFromCloud();
        mPresenter = (T) new AccessControlPresenterImpl<>(this);
    }

    @Override
    protected void initView(View view) {

    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.device_module_access_open_record, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the view is torn down, a positive cursor is handed to the presenter's setTimeout;
        // 0, meaning nothing was loaded or the cursor was just reset, is skipped.
        if(mPresenter != null){
            if(lastRecordTime > 0){
                mPresenter.setTimeout(lastRecordTime);
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redraws the rows when the fragment is shown again after being hidden.
        if (adapter != null && !hidden) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        LogUtil.d("WebAcsOpenRecordFragment","pullUpRefresh is enter");
        prepareRefresh();
        // Asks for records after lastRecordTime, sizing the request at the current count plus 10.
        // Only cloud devices send a page number, and only while pageIndex*50 is no more than the
        // rows loaded; that number is sent and then incremented. Example: after a refresh a cloud
        // device has pageIndex 1, so with 50 rows a pull-up sends 1 and pageIndex becomes 2, while
        // with 30 rows it sends -1 and pageIndex stays 1. Non-cloud devices always send -1.
        mPresenter.scheduleDevice(device, lastRecordTime,
                year, month, day, year, month, day, records.size() + 10, fromCloud && pageIndex * 50 <= records.size() ? pageIndex++ : -1);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        prepareRefresh();
        refreshData();
    }

    protected void refreshData() {
        // When the fragment is detached or hidden, this only ends the spinner and sends no
        // request.
        if(getActivity()==null||!isVisible()){
            finishRefresh();
            return;
        }
        // Resetting the cursor and pageIndex to 0 reloads from the start.
        lastRecordTime = 0;
        pageIndex = 0;
        // Records are not cleared before this request, so 30 rows on screen give a requested size
        // of 40. On a cloud device the page sent is 0, and pageIndex becomes 1.
        mPresenter.scheduleDevice(device, lastRecordTime,
                year, month, day, year, month, day, records.size() + 10, fromCloud && pageIndex * 50 <= records.size() ? pageIndex++ : -1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on resume.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns false, so the long click is not consumed.
        return false;
    }
}
