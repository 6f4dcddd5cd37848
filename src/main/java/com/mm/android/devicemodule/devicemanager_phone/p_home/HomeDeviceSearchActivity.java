/*
 * Full-screen search over the device list handed in by the caller, driven through a
 * DeviceSearchPresenter. Typing is debounced by 400 ms before the presenter filters the list, and
 * an empty box instead asks it to restore saved search entries. The presenter answers through
 * showSearchHistory and showResultTypes, which fill the type adapter and switch between the
 * default tip, the result list and the no-result view. Tapping a result hides the keyboard, then
 * opens a player, device page or main-page tab chosen by the result's types, and tells the
 * presenter to record the pick. The devices list is shared by all of these and stays null if the
 * intent lacks DEVICES_LIST.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.manager.Providers;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceSearchPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.HomeDeviceSearchView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.HomeDeviceSearchPresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.HomeDeviceSearchTypeAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.TelriLorArcHomeActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceSearchResultTypeBean;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeSearchBean;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;

import app.module.common.resources.IdRes2;
import app.module.common.resources.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏搜索界面
 *
 */
public class HomeDeviceSearchActivity<T extends DeviceSearchPresenter> extends BaseMvpActivity<T> implements HomeDeviceSearchView {
    private ClearPasswordEditText searchEdit;
    private View noResultView;
    private LinearLayout defaultTipLayout;
    private RecyclerView resultList;
    private RoundTextView cancelButton;
    /**
     * Set only from the intent bundle in initData, otherwise null, and passed unchanged to every
     * presenter call.
     */
    private ArrayList<Device> devices;
    private HomeDeviceSearchTypeAdapter typeAdapter;
    /**
     * Main-looper handler used only for the debounced filter tasks, so clearing its pending
     * messages cancels just those tasks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());



    /**
     * Opens the main page on the tab with index_type 14, passing an empty parameters bundle; used
     * for device type 4.
     */
    private void goToHomeIndex() {
        Intent intent = new Intent(this, Providers.getDMSSMainProvider().getTargetPageClass());
        intent.putExtra("index_type", 14);
        intent.putExtra("index_params", new Bundle());
        goToActivity(intent);
    }

    /**
     * 打开通道预览
     */
    private void openChannelPreview(HomeSearchBean homeSearchBean) {
        Bundle bundle = new Bundle();
        // Result type 0 plays the single channel in a main-page preview tab, type 1 uses the door
        // player, and any other value does nothing.
        switch (homeSearchBean.getChannelResultType()) {
            case 0:
                // The list holds only this channel's id, and play_with_single_window keeps the
                // preview to one window.
                bundle.putIntegerArrayList("gIds", collectChannelIds(homeSearchBean));
                bundle.putBoolean("play_with_single_window", true);
                bundle.putBoolean("play_show_settings", true);
                Intent intent = new Intent(this, Providers.getDMSSMainProvider().getTargetPageClass());
                intent.putExtra("index_type", 0);
                intent.putExtra("index_params", bundle);
                goToActivity(intent);
                break;
            case 1:
                DeviceEntity device;
                ChannelEntity channelEntity = homeSearchBean.getChannel().getChannelEntity();
                if (channelEntity != null) {
                    // Looks up the channel's device by serial number in the current account's
                    // device table. Only a device of type 19 takes the cloud door-preview path.
                    device = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(), Providers.getApiAccountCustomProvider().getUsername(3))
                            .getDeviceBySN(channelEntity.getDeviceSN());
                    if (device != null && device.getDeviceType() == 19) {
                        bundle.putString("previewType", "cloud");
                        bundle.putString("deviceSN", channelEntity.getDeviceSN());
                        // This cloud preview addresses the stream by device serial and channel
                        // number; no gIds is set.
                        bundle.putInt("vth_vto_channel_num", channelEntity.getNum());
                        bundle.putBoolean("play_show_settings", true);
                        bundle.putBoolean("play_show_none", false);
                        Providers.getDMSSPlayCompatibleProvider().openPlayerWithAnimation(bundle,
                                AppDefine.PlayType.door.ordinal(), getApplicationContext());
                        return;
                    }
                }
                // Fallback when there is no channel entity, or the device is missing or not type
                // 19. Here gIds is a single int, the result's device id, not a list as in case 0.
                bundle.putInt("gIds", homeSearchBean.getChannelResultDeviceId());//点击vth通道进入预览界面
                bundle.putBoolean("play_show_settings", true);
                Providers.getDMSSPlayCompatibleProvider().openPlayerWithAnimation(bundle,
                        AppDefine.PlayType.door.ordinal(), getApplicationContext());
                break;
            default:
                break;
        }
    }

    /**
     * Cloud device types 11, 19 and 20 are checked first and open their own pages; every other
     * device is routed by its local type. The final branch needs a bean whose device is non-null,
     * which onDeviceClick ensures before calling.
     */
    private void openDevice(HomeSearchBean homeSearchBean) {
        Bundle bundle = new Bundle();
        if (homeSearchBean.getDevice() != null && homeSearchBean.getDevice().getCloudDevice()!=null  && homeSearchBean.getDevice().getCloudDevice().getDeviceType()==11){
            bundle.putBoolean("from_home_page", false);
            bundle.putSerializable(AppConstant.DEVICE, homeSearchBean.getDevice().getCloudDevice());//布撤防/报警主机
            goToActivity(TelriLorArcHomeActivity2.class, bundle);
            // The device's ip value is also passed to the arc provider, after the page is started.
            Providers.getArcProvider().updateString(homeSearchBean.getDevice().getIp());

        } else if (homeSearchBean.getDevice() != null && homeSearchBean.getDevice().getCloudDevice()!=null  && homeSearchBean.getDevice().getCloudDevice().getDeviceType()==19) {
            // VTH
            bundle = new Bundle();
            // The type 19 and type 20 routes pass the whole Device, not its cloud device as the
            // type 11 branch does.
            bundle.putSerializable(AppConstant.DEVICE, homeSearchBean.getDevice());
            Postcard routeRequest = ARouter.getInstance().build("/playModule/activity/VthHomeActivity");
            routeRequest.with(bundle);
            routeRequest.navigation();
        } else if (homeSearchBean.getDevice() != null && homeSearchBean.getDevice().getCloudDevice()!=null  && homeSearchBean.getDevice().getCloudDevice().getDeviceType()==20) {
            bundle = new Bundle();
            bundle.putSerializable(AppConstant.DEVICE, homeSearchBean.getDevice());
            Postcard routeRequest = ARouter.getInstance().build("/DeviceModule/activity/AscHomeActivity");
            routeRequest.with(bundle);
            routeRequest.navigation();
        } else {
            switch (homeSearchBean.getDevice().getType()) {
                case 1:
                    // Type 1 opens the door player only if the presenter returns at least one id.
                    // gIds then carries the device's own id as an int, not the returned list.
                    ArrayList<Integer> ids = ((DeviceSearchPresenter) mPresenter).getSearchIds(homeSearchBean.getDevice().getId());
                    if (ids != null && ids.size() > 0) {
                        // For cloud devices, the device's ip value is sent as deviceSN together
                        // with previewType cloud.
                        if (homeSearchBean.getDevice().isFromCloud()) {
                            bundle.putString("previewType", "cloud");
                            bundle.putString("deviceSN", homeSearchBean.getDevice().getIp());
                        }
                        bundle.putInt("gIds", homeSearchBean.getDevice().getId());
                        bundle.putBoolean("play_show_settings", true);
                        Providers.getDMSSPlayCompatibleProvider().openPlayerWithAnimation(bundle,
                                AppDefine.PlayType.door.ordinal(), getApplicationContext());
                    }
                    break;
                case 0:
                    // Type 0 passes the returned id list as is, and one id or none means a
                    // single-window preview. Example: ids [5] sets play_with_single_window, while
                    // [5, 6] leaves the default layout.
                    ids = ((DeviceSearchPresenter) mPresenter).getSearchIds(homeSearchBean.getDevice().getId());
                    if (ids.size() <= 1) {
                        bundle.putBoolean("play_with_single_window", true);
                    }
                    if (homeSearchBean.getDevice().isFromCloud()) {
                        bundle.putString("previewType", "cloud");
                        bundle.putString("deviceSN", homeSearchBean.getDevice().getIp());
                    }
                    bundle.putIntegerArrayList("gIds", ids);
                    bundle.putBoolean("play_show_settings", true);
                    goLocalPreview(bundle);
                    break;
                case 2:
                case 3:
                    // Types 2 and 3 both open the alarm-host page; any other type value does
                    // nothing.
                    openTelriLor(homeSearchBean.getDevice());
                    break;
                case 4:
                    goToHomeIndex();
                    break;
            }
        }
    }

    /**
     * Wraps the channel's id in a one-element list, the form passed under gIds for the main-page
     * preview.
     */
    private ArrayList<Integer> collectChannelIds(HomeSearchBean homeSearchBean){
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(homeSearchBean.getChannel().getId());
        return ids;
    }

    /**
     * Creates typeAdapter, so it must run before bindEvent sets the adapter listeners.
     */
    private void initResultList() {
        resultList.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new HomeDeviceSearchTypeAdapter(LayoutRes.adapter_home_device_result_type);
        resultList.setAdapter(typeAdapter);
    }

    @Override
    public void bindEvent() {
        initResultList();
        searchEdit.addTextChangedListener(new TextWatcher() {

            // The debounce works because postDelayed wraps each runnable in a message whose what
            // is 0. Example: typing "a" and then "b" 100 ms later cancels the "a" task, so only
            // "ab" is filtered, 400 ms after the last key.
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // 防抖：丢弃尚未执行的过滤任务
                handler.removeMessages(0);
                // The text is copied into a final String now, so the task uses the query as it
                // stood at this keystroke.
                final String filter = text.toString();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // A non-empty query hides the default tip and filters; clearing the box
                        // restores the saved search entries instead.
                        if (filter.length() > 0) {
                            setDefaultTipVisible(false);
                            ((DeviceSearchPresenter) mPresenter).filterDevices(devices, filter);
                        } else {
                            ((DeviceSearchPresenter) mPresenter).saveSearchDevices(HomeDeviceSearchActivity.this, devices);
                        }
                    }
                }, 400L);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        searchEdit.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key filters at once, bypassing the debounce; a debounced task still
                // pending from the last keystroke is not removed and will run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 当按了搜索之后关闭软键盘
                    ((DeviceSearchPresenter) mPresenter).filterDevices(devices, v.getText().toString());

                    hideSoftKeyBoard();
                    return true;
                }
                // Other editor actions are left to default handling.
                return false;
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyBoard();
                // The page closes 50 ms after the keyboard hide is requested, run through the
                // button's message queue.
                cancelButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 50);
            }
        });
        typeAdapter.setOnDeviceClickListener(new HomeDeviceSearchTypeAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(final HomeSearchBean bean) {
                hideSoftKeyBoard();
                // The bean is final so the delayed task can use it. A device result is opened and
                // recorded with 1, a channel result with -1, and a bean with neither does nothing.
                resultList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bean.getDevice() != null) {
                            openDevice(bean);
                            ((DeviceSearchPresenter) mPresenter).searchDevices(HomeDeviceSearchActivity.this, 1, bean);
                        } else if (bean.getChannel() != null) {
                            openChannelPreview(bean);
                            ((DeviceSearchPresenter) mPresenter).searchDevices(HomeDeviceSearchActivity.this, -1, bean);
                        }
                    }
                }, 100);
            }
        });
        typeAdapter.setOnActionListener(new HomeDeviceSearchTypeAdapter.OnActionListener() {
            // Deleting one history entry clears it in the presenter, then rebuilds the shown
            // entries from devices.
            @Override
            public void onHistoryDelete(int position) {
                ((DeviceSearchPresenter) mPresenter).clearSearchHistory(HomeDeviceSearchActivity.this, position);
                ((DeviceSearchPresenter) mPresenter).saveSearchDevices(HomeDeviceSearchActivity.this, devices);
            }

            // Delete-all reloads the history and then shows the default tip.
            @Override
            public void onDeleteAll() {
                ((DeviceSearchPresenter) mPresenter).loadSearchHistory(HomeDeviceSearchActivity.this);
                setDefaultTipVisible(true);
            }
        });
    }

    @Override
    public void initData() {
        // The keyboard is requested before the device list is read. Without DEVICES_LIST in the
        // bundle, devices stays null and no initial results are requested.
        showSoftInputFromWindow(searchEdit);
        Bundle data = getIntent().getBundleExtra(AppConstant.BUNDLE_KEY);
        if (data != null && data.containsKey("DEVICES_LIST")) {
            devices = (ArrayList<Device>) data.getSerializable("DEVICES_LIST");
            ((DeviceSearchPresenter) mPresenter).showSearchResults(devices);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutRes.activity_home_device_search);
    }

    @Override
    protected void initPresenter() {
        // The presenter receives this activity, which implements HomeDeviceSearchView.
        mPresenter = (T) new HomeDeviceSearchPresenter(HomeDeviceSearchActivity.this);
    }

    @Override
    public void initView() {
        searchEdit = findViewById(IdRes2.device_search_search_edit);
        // Makes the keyboard show a search action, which the editor-action listener in bindEvent
        // handles.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        resultList = (RecyclerView) findViewById(IdRes2.rv_search_result);
        defaultTipLayout = findViewById(IdRes2.ll_default_tip);
        cancelButton = (RoundTextView) findViewById(IdRes2.tv_cancel);
        noResultView = findViewById(IdRes2.ll_no_search_result);

    }

    /**
     * Only toggles the tip; the result list and the no-result view keep their visibility.
     */
    public void setDefaultTipVisible(boolean visible) {
        if (visible) {
            defaultTipLayout.setVisibility(View.VISIBLE);
        } else {
            defaultTipLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Always hides the default tip first, so the screen then shows either the results or the
     * no-result view.
     */
    public void setNoResultVisible(boolean visible) {
        defaultTipLayout.setVisibility(View.GONE);
        if (visible) {
            noResultView.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
        } else {
            resultList.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
        }
    }


    /**
     * 打开报警主机
     */
    public void openTelriLor(Device device) {
        // The alarm-host page gets the whole Device under telriLorInfo and is opened through the
        // main provider rather than started here.
        Bundle bundle = new Bundle();
        bundle.putSerializable("telriLorInfo", device);
        bundle.putBoolean("play_show_settings", true);
        bundle.putBoolean("play_show_none", false);
        Providers.getDMSSMainProvider().showTelriLor(this, bundle);
    }

    /**
     * Same player entry as the door paths, but with the preview play type.
     */
    public void goLocalPreview(Bundle bundle) {
        LogHelper.d("blue", "goLocalPreview", null);
        Providers.getDMSSPlayCompatibleProvider().openPlayerWithAnimation(bundle,
                AppDefine.PlayType.preview.ordinal(), getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when the trimmed box is empty and a device list exists, so a typed query is
        // left alone on return.
        if (searchEdit != null && StringUtils.isNullOrEmpty(searchEdit.getText().toString().trim())) {
            if (devices != null && devices.size() > 0) {//如果从预览界面返回，输入框为空，自动重置设备历史搜索
                ((DeviceSearchPresenter) mPresenter).saveSearchDevices(HomeDeviceSearchActivity.this, devices);
            }
        }
    }

    @Override
    public void showSearchHistory(final List<HomeSearchBean> beanList) {
        // History is shown as one type entry with result type 2 holding every bean. A null or
        // empty list shows the default tip and leaves the adapter data unchanged.
        if (beanList != null && beanList.size() > 0) {
            setNoResultVisible(false);
            List<HomeDeviceSearchResultTypeBean> bean = new ArrayList<>();
            HomeDeviceSearchResultTypeBean homeDeviceSearchResultTypeBean = new HomeDeviceSearchResultTypeBean();
            homeDeviceSearchResultTypeBean.setResultType(2);
            homeDeviceSearchResultTypeBean.setHistoryResults(beanList);
            bean.add(homeDeviceSearchResultTypeBean);
            typeAdapter.refreshDatas(bean);
        } else {
            setDefaultTipVisible(true);
        }
    }

    @Override
    public void showResultTypes(final List<HomeDeviceSearchResultTypeBean> resultTypeBeanList) {
        // A non-empty list replaces the adapter data. A null or empty list shows the no-result
        // view, with the old data hidden behind it.
        if (resultTypeBeanList != null && resultTypeBeanList.size() > 0) {
            setNoResultVisible(false);
            typeAdapter.refreshDatas(resultTypeBeanList);
        } else {
            setNoResultVisible(true);
        }
    }

}
