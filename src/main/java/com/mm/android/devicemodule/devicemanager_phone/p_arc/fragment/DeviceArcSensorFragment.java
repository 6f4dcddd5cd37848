/*
 * Lists the alarm parts of one alarm device in a pull-to-refresh list and lets the user inspect,
 * move or delete each part through a popup menu. The device comes from the fragment arguments, and
 * every reload goes through requestPartList to the presenter, which answers through the
 * ArcModeView callbacks, chiefly showAlarmParts, showModeIndex and showModeCode. showAlarmParts
 * merges cached channel settings into the fresh list on an io thread, rewrites the cache, fills
 * the adapter and may offer a firmware upgrade. EventBus messages either patch single rows in
 * place by part SN or trigger a full reload. Several paths cast the host activity to
 * TelriLorArcHomeActivity2, so the fragment only works inside that activity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mm.android.devicemodule.devicemanager_base.contract.ArcAreaModePresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.ArcModeView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcSensorPresenterImpl;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.TelriLorArcHomeActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcAreaListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcCardListActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.DeviceArcSensorAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartEditActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartUpgradeActivity;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.telrilor.TelriLorAreaStatus;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import com.mm.db.DbManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.device.module.R;
import app.manager.Providers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DeviceArcSensorFragment<T extends ArcAreaModePresenter> extends BaseMvpFragment<T> implements ArcModeView, OnRefreshListener, DeviceArcSensorAdapter.PartClickListener {
    private SwipeRecyclerView recyclerView;
    private DeviceArcSensorAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private PopupWindow popupWindow;
    private View noAreaView;
    private TextView tipsView;
    /**
     * Set in bindEvent from the arguments written by newInstance; requestPartList and every dialog
     * and popup read it.
     */
    private DeviceEntity deviceEntity;
    private View addView;
    private TextView cardCountView;
    private View jumpToCardView;
    private View lineView;
    /**
     * Built once in initView and reused by checkFirmwareUpgrade, which rewrites its message and
     * button listeners on each use.
     */
    private AlertDialog upgradeDialog;

    /**
     * Moving or deleting a part is refused while any enabled area is in mode "p1" or "T", compared
     * case-insensitively. Disabled areas are ignored, and an empty area list allows the operation.
     * The host activity must be TelriLorArcHomeActivity2, or the cast throws ClassCastException.
     */
    private boolean canOperateArea() {
        ArrayList<AreaRoomBean> allAreaRooms = ((TelriLorArcHomeActivity2) mContext).getAreaRooms();
        boolean canOperate = true;
        for (AreaRoomBean area : allAreaRooms) {
            if (area.isEnable()) {
                String mode = area.getMode();
                if ("p1".equalsIgnoreCase(mode) || "T".equalsIgnoreCase(mode)) {
                    canOperate = false;
                    break;
                }
            }
        }
        return canOperate;
    }

    /**
     * 判断气泡弹框下方空间是否不足，不足时需在上方显示
     */
    private boolean shouldShowPopupAbove(View anchor, View contentView) {
        // The location is window-relative, and the result is compared with the full screen height.
        // Example: screen 2000, anchor top 1700, anchor height 100 leaves 200 px below, so a 300
        // px popup goes above.
        final int[] location = getViewLocation(anchor);
        final int anchorTop = location[1];
        final int anchorHeight = anchor.getHeight();
        final int screenHeight = DisplayUtil.getScreenHeight(getContext());
        // Passing 0 for both specs measures with UNSPECIFIED, so the popup gets its natural
        // height. showMorePopup later reads getMeasuredHeight and depends on this call having run
        // first.
        contentView.measure(0, 0);
        final int contentHeight = contentView.getMeasuredHeight();
        final int availableBottomSpace = screenHeight - anchorTop - anchorHeight;
        return availableBottomSpace < contentHeight;
    }

    private void requestPartList() {
        // deviceEntity is dereferenced without a check, so every caller tests it for null first.
        // The trailing null leaves the last request field unset.
        AreaAlarmPartListReq areaAlarmPartListReq = new AreaAlarmPartListReq(deviceEntity.getSn(), deviceEntity.getUserName(), deviceEntity.getRealPwd(), null);
        ((ArcAreaModePresenter) mPresenter).loadAlarmParts(areaAlarmPartListReq);
    }

    private void showDeleteConfirm(DeviceEntity deviceEntity, String partId, int position) {
        // The dialog can't be cancelled by touching outside it. Only the delete button sends a
        // request. Cancel passes a null listener and simply closes the dialog.
        new CommonAlertDialog.Builder(mContext).setMessage(R.string.message_msg_del_confirm).setCancelable(false)
                .setNegativeButton(R.string.common_cancel, null).setPositiveButton(R.string.common_title_del,
                new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dlg, int which) {
                        // The device credentials identify the device, and partId, which is the
                        // part SN, picks the part to remove. position goes to the presenter
                        // unchanged, so the matching row can be removed when the delete completes.
                        ArcDeleteAlarmPartReq partParam = new ArcDeleteAlarmPartReq(deviceEntity.getSn(), deviceEntity.getUserName(), deviceEntity.getRealPwd(), partId);
                        ((ArcAreaModePresenter) mPresenter).deleteAlarmPart(partParam, position);
                    }
                }).show();
    }

    private void showMorePopup(View anchorView, AlarmPartEntity alarmPartEntity, int position) {
        // A new window is created on every row tap, replacing the one held in the field.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.device_module_arc_more_pop, null);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Restores full window opacity whenever the popup closes, whether through a menu action or
        // an outside touch, undoing the 0.7 dim set before showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        View detailTv = contentView.findViewById(R.id.pop_device_detail);
        detailTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The part is read from the adapter at click time by position, not from the
                // alarmPartEntity argument. A part of type "DoorMagnetism" opens
                // ArcPartEditActivity, and every other type opens the detail screen supplied by
                // the device provider.
                popupWindow.dismiss();
                if (deviceEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("allAreaDatas", ((TelriLorArcHomeActivity2) mContext).getAreaRooms());
                    bundle.putSerializable("device", deviceEntity);
                    bundle.putSerializable("device_part", (Serializable) adapter.getData(position));
                    goToActivity("DoorMagnetism".equals(((AlarmPartEntity) adapter.getData(position)).getType()) ? ArcPartEditActivity.class
                            : Providers.getDeviceProvider().getArcPartDetailActivityClass(), bundle);
                }
            }
        });
        View channelTv = contentView.findViewById(R.id.pop_device_channel);
        channelTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //通道选择
                Bundle bundle = new Bundle();
                bundle.putSerializable("ArcPartInfo", alarmPartEntity);
                // Channel selection is not started here. The part goes out as an EventBus
                // FlutterExEvent with code "deviceChannel", and another component handles it.
                EventBus.getDefault().post(new FlutterExEvent("deviceChannel", bundle));
            }
        });
        String caps = deviceEntity.getCaps();
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(caps, DeviceCaps.class);
        // The caps JSON is parsed on each popup. When it is missing, does not support index info,
        // or the part has no external sensor list, the channel entry keeps its layout visibility.
        if (deviceCaps != null && deviceCaps.getSupIndexInfo() && alarmPartEntity.getExternalSensorList() != null) {
            // With one external sensor, the entry shows only if that sensor's enable flag is
            // exactly TRUE. A null flag hides it.
            if (alarmPartEntity.getExternalSensorList().size() == 1) {
                channelTv.setVisibility(Boolean.TRUE.equals(alarmPartEntity.getExternalSensorList().get(0).getExternalSensorEnable()) ? View.VISIBLE : View.GONE);
            }
            // With two sensors, the entry is hidden only when both flags are exactly FALSE. Any
            // TRUE or null keeps it visible. Lists of other sizes are left as they are.
            if (alarmPartEntity.getExternalSensorList().size() == 2) {
                channelTv.setVisibility(Boolean.FALSE.equals(alarmPartEntity.getExternalSensorList().get(0).getExternalSensorEnable())
                        && Boolean.FALSE.equals(alarmPartEntity.getExternalSensorList().get(1).getExternalSensorEnable()) ? View.GONE : View.VISIBLE);
            }
        }
        View moveTv = contentView.findViewById(R.id.pop_move);
        moveTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Checked at click time rather than when the popup opens, so area modes changed in
                // between are respected.
                if (canOperateArea()) {
                    //移动到
                    if (deviceEntity != null) {
                        Bundle bundle = new Bundle();
                        // The move screen identifies the part by its short address, not by SN.
                        bundle.putInt("alarmPartShortAddr", ((AlarmPartEntity) adapter.getData(position)).getShortAddr());
                        bundle.putSerializable(AppConstant.DEVICE, deviceEntity);
                        goToActivity(ArcAreaListActivity.class, bundle);
                    }
                } else {
                    showToastInfo(R.string.defence_is_setting_please_dis);
                }
            }
        });

        // Detail, channel and move are usable only when getOnline() returns 2. Any other value
        // disables them and shows them at half opacity. Delete is not tied to the online value.
        detailTv.setEnabled(alarmPartEntity.getOnline() == 2 ? true : false);
        detailTv.setAlpha(alarmPartEntity.getOnline() == 2 ? 1.0f : 0.5f);
        channelTv.setEnabled(alarmPartEntity.getOnline() == 2 ? true : false);
        channelTv.setAlpha(alarmPartEntity.getOnline() == 2 ? 1.0f : 0.5f);
        moveTv.setEnabled(alarmPartEntity.getOnline() == 2 ? true : false);
        moveTv.setAlpha(alarmPartEntity.getOnline() == 2 ? 1.0f : 0.5f);
        View delTv = contentView.findViewById(R.id.pop_delete);
        delTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (canOperateArea()) {
                    //删除
                    if (deviceEntity != null) {
                        // The SN is again read from the adapter by position at click time.
                        showDeleteConfirm(deviceEntity, ((AlarmPartEntity) adapter.getData(position)).getSn(), position);
                    }
                } else {
                    showToastInfo(R.string.defence_is_setting_please_dis);
                }
            }
        });
        // A shared device (isShared == 1) always disables move and delete, overriding the
        // online-based state set above.
        if (deviceEntity != null && deviceEntity.getIsShared() == 1) {
            moveTv.setAlpha(0.5f);
            moveTv.setEnabled(false);
            delTv.setAlpha(0.5f);
            delTv.setEnabled(false);
        }
        // X and Y are the anchor's window coordinates, used only for the above-anchor placement.
        int[] location = getViewLocation(anchorView);
        int SplitX = location[0];
        int SplitY = location[1];
        setWindowAlpha(0.7f);
        // shouldShowPopupAbove must run before getMeasuredHeight is read, because it performs the
        // measurement.
        if (shouldShowPopupAbove(anchorView, contentView)) {
            int measuredHeight = contentView.getMeasuredHeight();
            contentView.findViewById(R.id.pop_bg_arrow).setVisibility(View.GONE);
            contentView.findViewById(R.id.pop_bg_arrow_down).setVisibility(View.VISIBLE);
            // Offsetting Y by the measured height puts the popup's bottom edge on the anchor's top
            // edge, and the downward arrow is shown instead of the upward one.
            popupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, SplitX, SplitY - measuredHeight);
        } else {
            // Shifting the dropdown up by 7 dp lets the upward arrow overlap the anchor's bottom
            // edge.
            popupWindow.showAsDropDown(anchorView, 0, -UIUtils.dip2px(getContext(), 7));
            contentView.findViewById(R.id.pop_bg_arrow).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.pop_bg_arrow_down).setVisibility(View.GONE);
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            // The argument is a 200 ms delay before the refresh header closes. The null check
            // covers calls made before initView has assigned the layout.
            refreshLayout.finishRefresh(200);
        }
    }

    public static DeviceArcSensorFragment newInstance(DeviceEntity deviceEntity) {
        DeviceArcSensorFragment f = new DeviceArcSensorFragment();
        Bundle bundle = new Bundle();
        // bindEvent reads the device back under the same key.
        bundle.putSerializable(AppConstant.BUNDLE_KEY, deviceEntity);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Only the first part whose model is "ARK30T-W2" and whose version string matches exactly
     * triggers the prompt, because the loop breaks after showing it. Lists without such a part
     * show nothing.
     */
    private void checkFirmwareUpgrade(final List<AlarmPartEntity> alarmPartList) {
        for (int i = 0; i < alarmPartList.size(); i++) {
            if (TextUtils.equals(alarmPartList.get(i).getModel(), "ARK30T-W2")
                    && TextUtils.equals(alarmPartList.get(i).getVersion(), "V1.002.0000000.0.R.20220322")) {
                // The index is copied into a final local so the upgrade button listener can reach
                // the matching part after the loop has moved on.
                final int index = i;
                // The shared dialog is closed first, so a prompt already on screen from an earlier
                // load is replaced rather than stacked.
                if (upgradeDialog.isShowing()) {
                    upgradeDialog.dismiss();
                }
                String msg = getResources().getString(R.string.dialog_keypad_upgrade_msg);
                TextView msgTv = upgradeDialog.findViewById(R.id.dialog_msg);
                // The localized message contains a format placeholder that receives the part name.
                msgTv.setText(String.format(msg, alarmPartList.get(index).getName()));

                upgradeDialog.setOnClickListener(R.id.cancelTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        upgradeDialog.dismiss();
                    }
                });
                upgradeDialog.setOnClickListener(R.id.upgradeTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        upgradeDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("device", deviceEntity);
                        bundle.putSerializable("device_part", alarmPartList.get(index));
                        // The upgrade screen gets a fresh ArcPartInfo holding only the battery
                        // percent, next to the full device and part objects.
                        ArcPartInfo arcPartInfo = new ArcPartInfo();
                        arcPartInfo.setBatteryPercent(alarmPartList.get(index).getBatteryPercent());
                        bundle.putSerializable("ArcPartInfo", arcPartInfo);
                        goToActivity(ArcPartUpgradeActivity.class, bundle);
                    }
                });
                upgradeDialog.show();
                break;
            }
        }
    }

    private void postRefreshHomeEvent() {
        if (deviceEntity != null) {
            Bundle refreshBundle = new Bundle();
            refreshBundle.putSerializable(AppConstant.DEVICE, deviceEntity.toDevice());
            // The device travels as the result of toDevice(). This code only tells the home screen
            // to refresh after a part is removed here.
            EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_delete_only_refresh_home", refreshBundle));
        }
    }

    private void removeItem(int position) {
        // The row is removed from the adapter data first. The following range notification rebinds
        // the rows from position onward, so shifted rows show their new positions.
        adapter.removeData(position);
        adapter.notifyItemRangeChanged(position, adapter.getDataSize());
    }

    /**
     * 获取view的位置
     */
    private int[] getViewLocation(View location) {
        int[] pos = new int[2];
        // Coordinates are relative to the window, not to the screen.
        location.getLocationInWindow(pos);
        return pos;
    }

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams wlBackground = activity.getWindow().getAttributes();
            wlBackground.alpha = alpha;
            // The dim flag is changed only on devices whose manufacturer string is exactly
            // "huawei" or "HUAWEI". Other devices rely on the alpha attribute alone.
            String phone = Build.MANUFACTURER;
            if (("huawei".equals(phone) || "HUAWEI".equals(phone))) {
                // The comparison is exact. The popup dismiss listener passes 1f to clear the flag,
                // and any other value, such as the 0.7f used when the popup opens, adds it.
                if (alpha == 1) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            // The window takes the changed alpha only once the attributes are written back.
            activity.getWindow().setAttributes(wlBackground);
        }
    }

    @Override
    public void onPartClick(View view, AlarmPartEntity alarmPartEntity, int position) {
        // Skips the tap when the fragment is detached, because the popup needs a context and the
        // host window.
        if (getContext() == null || getActivity() == null) {
            return;
        }
        showMorePopup(view, alarmPartEntity, position);
    }

    @Override
    public void dismissModeDialog() {
        // Ends the refresh animation and switches to the empty-state view with the offline
        // message. The list itself is left as it was.
        finishRefresh();
        noAreaView.setVisibility(View.VISIBLE);
        tipsView.setText(getString(R.string.mobile_common_bec_device_offline));
    }

    /**
     * This callback and the four below it are ArcModeView callbacks that this fragment leaves
     * empty.
     */
    @Override
    public void showModeLoading() {

    }

    @Override
    public void showModeChanged(ArcDeviceAreaModeReq req, ArcSetModeBean arcSetModeBean) {

    }

    @Override
    public void showModeFailure(ArcDeviceAreaModeReq req, ArcSetModeBean arcSetModeBean) {

    }

    @Override
    public void showAreaStatus(List<TelriLorAreaStatus> statusList) {

    }

    @Override
    public void showAreaMode(ArcDeviceAreaModeReq req) {

    }

    @Override
    protected void bindEvent() {
        // getArguments() is expected to hold the device written by newInstance. If a device is
        // missing, the adapter line below fails when it reads the caps.
        deviceEntity = (DeviceEntity)
                getArguments().getSerializable(AppConstant.BUNDLE_KEY);
        // Adding parts is disabled for shared devices (isShared == 1). Any other value enables the
        // add button and restores full opacity.
        if (deviceEntity != null && deviceEntity.getIsShared() == 1) {
            addView.setEnabled(false);
            addView.setAlpha(0.5f);
        } else {
            addView.setEnabled(true);
            addView.setAlpha(1.0f);
        }
        // addView and recyclerView are assigned in initView, so that method must run before this
        // one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //set NestedScrollingEnabled to false , eliminate nested scrolling behavior
        recyclerView.setNestedScrollingEnabled(false);
        //设置rv适配器
        adapter = new DeviceArcSensorAdapter(R.layout.adapter_device_arc_sensor, Gsoner.getInstance().fromJson(deviceEntity.getCaps(), DeviceCaps.class));
        // Row taps come back to onPartClick through this listener.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initPresenter() {
        // The cast to T is unchecked, so a T other than ArcSensorPresenterImpl's type would fail
        // only where mPresenter is used as T.
        mPresenter = (T) (new ArcSensorPresenterImpl(mContext, this));
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl);
        // Only pull-down refresh is on, and load-more is disabled because the whole list comes in
        // one request.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.rv);
        noAreaView = (View) view.findViewById(R.id.ll_no_area);
        tipsView = (TextView) view.findViewById(R.id.tv_tips);
        addView = (View) view.findViewById(R.id.addTv);
        cardCountView = (TextView) view.findViewById(R.id.cardCountTv);
        jumpToCardView = view.findViewById(R.id.jumpToCard);
        lineView = view.findViewById(R.id.line);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceEntity != null) {
                    DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(deviceEntity.getCaps(), DeviceCaps.class);
                    // Devices whose caps support cards get a bottom sheet to choose between adding
                    // a sensor and adding a card. All others go straight to adding a sensor.
                    // Either path requires the host activity to be TelriLorArcHomeActivity2.
                    if (deviceCaps != null && deviceCaps.getSupCard()) {
                        AlertDialog addDialog = new AlertDialog.Builder(getContext()).setContentView(R.layout.device_arc_sensor_add)
                                .fullWidth().fromBottom(true).setCancelable(true).create();
                        addDialog.setOnClickListener(R.id.add_sensor_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addDialog.dismiss();
                                ((TelriLorArcHomeActivity2) getActivity()).openAboutGateDevice();
                            }
                        });
                        addDialog.setOnClickListener(R.id.add_card_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addDialog.dismiss();
                                ((TelriLorArcHomeActivity2) getActivity()).openAddCard();
                            }
                        });
                        addDialog.setOnClickListener(R.id.cancel_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addDialog.dismiss();
                            }
                        });
                        addDialog.show();
                    } else {
                        ((TelriLorArcHomeActivity2) getActivity()).openAboutGateDevice();
                    }
                }
            }
        });
        jumpToCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card list gets the whole device under the "device" extra, even when
                // deviceEntity is null.
                Intent intent = new Intent(getActivity(), ArcCardListActivity2.class);
                intent.putExtra("device", deviceEntity);
                goToActivity(intent);
            }
        });
        // Created once and not cancelable, so the prompt closes only through its own buttons.
        upgradeDialog = new AlertDialog.Builder(mContext).setContentView(R.layout.dialog_arc_keypad_upgrade).setCancelable(false).create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.device_arc_sensor_fragment, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is hidden, any row whose swipe menu is open is closed so it doesn't
        // stay open on return.
        if (hidden) {
            if (recyclerView != null) {
                recyclerView.smoothCloseMenu();
            }
        }
    }

    @Override
    public void showAlarmParts(List<AlarmPartEntity> alarmPartList) {
        finishRefresh();
        // On the io thread, channelId and channelIdOpen are copied from cached rows onto the fresh
        // list by matching SN, when both the cache and the fresh list are non-empty. Each fresh entry
        // is stamped with deviceSn, and the cache for this SN is then replaced wholesale.
        Observable.just(deviceEntity.getSn()).map(new Func1<String, List<AlarmPartEntity>>() {
            @Override
            public List<AlarmPartEntity> call(String sn) {
                // The cache is read before it is deleted below, so channel settings survive the
                // rewrite.
                List<AlarmPartEntity> tempList = DbManager.getInstance().getAlarmParts(mContext, sn);
                if (tempList != null && tempList.size() > 0) {
                    if (alarmPartList != null && alarmPartList.size() > 0) {
                        for (int i = 0; i < tempList.size(); i++) {
                            for (int j = 0; j < alarmPartList.size(); j++) {
                                if (tempList.get(i).getSn().equals(alarmPartList.get(j).getSn())) {
                                    alarmPartList.get(j).setChannelId(tempList.get(i).getChannelId());
                                    alarmPartList.get(j).setChannelIdOpen(tempList.get(i).isChannelIdOpen());
                                }
                                alarmPartList.get(j).setDeviceSn(sn);
                            }
                        }
                    }
                }
                // The cache for this SN is cleared even when the fresh list is null, and nothing
                // is saved back in that case.
                DbManager.getInstance().deleteAlarmParts(mContext, sn);
                if (alarmPartList != null) {
                    for (AlarmPartEntity part : alarmPartList) {
                        part.setDeviceSn(sn);
                    }
                    DbManager.getInstance().saveAlarmParts(mContext, alarmPartList);
                }
                Bundle bundle = new Bundle();
                bundle.putString("refreshDeviceSn", sn);
                // The home refresh event is posted from the io thread. The mapped value is
                // discarded, because subscribe() takes no observer.
                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_refresh_home", bundle));
                return tempList;
            }
        }).subscribeOn(Schedulers.io()).subscribe();
        // The size test accepts an empty list too, so any non-null result hides the empty-state
        // view and replaces the adapter data. A null list leaves the previous rows on screen.
        if (alarmPartList != null && alarmPartList.size() >= 0) {
            noAreaView.setVisibility(View.GONE);
            adapter.refreshDatas(alarmPartList);
            checkFirmwareUpgrade(alarmPartList);
        }
        // The card entry and its divider line show only when the caps support cards, and they are
        // re-evaluated on every load.
        DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(deviceEntity.getCaps(), DeviceCaps.class);
        if (deviceCaps != null && deviceCaps.getSupCard()) {
            jumpToCardView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            jumpToCardView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSetModeSuccess() {
        finishRefresh();
        // Ends the refresh animation and then shows a toast.
        showToastInfo(R.string.text_get_failed);
    }

    @Override
    public void showModeError() {
        finishRefresh();
        showToastInfo(R.string.mobile_common_bec_device_offline);
    }

    @Override
    public void showModeIndex(int index) {
        // Removes the row at index and then tells the home screen to refresh for this device.
        removeItem(index);
        postRefreshHomeEvent();
    }

    @Override
    public void showModeCode(int code) {
        // The count is stored only as the view's text. The device_card_delete handler parses it
        // back.
        cardCountView.setText(code + "");
    }

    @Override
    public void showModeResult(int code, ArcDeviceAreaModeReq req) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof DMSSCommonEvent) {
            // An alarm-state push updates the part's alarm state and, when it has one, its first
            // external sensor's status. Only the first part with a matching SN is changed.
            if (DMSSCommonEvent.ARC_ALARM_STATE.equalsIgnoreCase(event.getCode())) {
                // A bundle without both keys is ignored. When the SN matches no row, nothing
                // changes.
                Bundle bd = ((DMSSCommonEvent) event).getBundle();
                if (bd != null) {
                    if (bd.containsKey("alarmPartSN") && bd.containsKey("alarm_state")) {
                        String alarmPartSn = bd.getString("alarmPartSN");
                        int alarmState = bd.getInt("alarm_state");
                        List<AlarmPartEntity> alarmList = adapter.getDatas();
                        for (int i = 0; i < adapter.getDataSize(); i++) {
                            if (alarmPartSn.equals(alarmList.get(i).getSn())) {
                                alarmList.get(i).setAlarmState(alarmState);
                                if (alarmList.get(i).getExternalSensorList() != null && !alarmList.get(i).getExternalSensorList().isEmpty()) {
                                    alarmList.get(i).getExternalSensorList().get(0).setExternalSensorStatus(alarmState);
                                }
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            } else if (DMSSCommonEvent.ARC_DOOR_STATE.equalsIgnoreCase(event.getCode())) {
                Bundle bd = ((DMSSCommonEvent) event).getBundle();
                if (bd != null) {
                    if (bd.containsKey("alarmPartSN") && bd.containsKey("door_state")) {
                        String alarmPartSn = bd.getString("alarmPartSN");
                        // The door state is stored as a string, unlike the integer alarm state.
                        String alarmState = bd.getString("door_state");
                        List<AlarmPartEntity> alarmList = adapter.getDatas();
                        for (int i = 0; i < adapter.getDataSize(); i++) {
                            if (alarmPartSn.equals(alarmList.get(i).getSn())) {
                                alarmList.get(i).setDoorState(alarmState);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            } else if (DMSSCommonEvent.ARC_EXTERNAL_INPUT.equalsIgnoreCase(event.getCode())) {
                Bundle bd = ((DMSSCommonEvent) event).getBundle();
                if (bd != null) {
                    if (bd.containsKey("alarmPartSN")) {
                        String alarmPartSn = bd.getString("alarmPartSN");
                        List<AlarmPartEntity> alarmList = adapter.getDatas();
                        for (int i = 0; i < adapter.getDataSize(); i++) {
                            // Only parts with at least two external sensors are updated. Each
                            // status key is optional, so a message can change one sensor and leave
                            // the other.
                            if (alarmPartSn.equals(alarmList.get(i).getSn()) && alarmList.get(i).getExternalSensorList() != null
                                    && alarmList.get(i).getExternalSensorList().size() >= 2) {
                                if (bd.containsKey("external_sensor_status_1")) {
                                    alarmList.get(i).getExternalSensorList().get(0).setExternalSensorStatus(bd.getInt("external_sensor_status_1"));
                                }
                                if (bd.containsKey("external_sensor_status_2")) {
                                    alarmList.get(i).getExternalSensorList().get(1).setExternalSensorStatus(bd.getInt("external_sensor_status_2"));
                                }
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (event instanceof DeviceManagerCommonEvent) {
            // Both codes are matched case-insensitively. They show the refresh header and reload
            // the whole list, but only when a device is set.
            if ("device_arc_part_delete".equalsIgnoreCase(event.getCode())
                    || "add_alarm_part_action".equalsIgnoreCase(event.getCode())) {
                if (deviceEntity != null) {
                    // autoRefresh only animates the header here. Because requestPartList is also
                    // called directly, the onRefresh callback may request the list a second time.
                    refreshLayout.autoRefresh();
                    requestPartList();
                }
            } else if ("device_arc_part_modifyname".equals(event.getCode())) {
                Bundle bd = ((DeviceManagerCommonEvent) event).getBundle();
                if (bd != null) {
                    if (bd.containsKey("alarmPartSN") && bd.containsKey("alarmPartName")) {
                        String alarmPartSn = bd.getString("alarmPartSN");
                        String alarmPartName = bd.getString("alarmPartName");
                        List<AlarmPartEntity> alarmList = adapter.getDatas();
                        for (int i = 0; i < adapter.getDataSize(); i++) {
                            if (alarmPartSn.equals(alarmList.get(i).getSn())) {
                                alarmList.get(i).setName(alarmPartName);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            } else if ("device_arc_part_modify_defenceswitch24h".equals(event.getCode())) {
                Bundle bd = ((DeviceManagerCommonEvent) event).getBundle();
                if (bd != null) {
                    if (bd.containsKey("alarmPartSN") && bd.containsKey("bool_param")) {
                        String alarmPartSn = bd.getString("alarmPartSN");
                        boolean fullDayAlarm = bd.getBoolean("bool_param");
                        // alarmType and inputType are copied only when alarmType is non-empty.
                        // Otherwise only the 24-hour flag changes.
                        String alarmType = bd.getString("string_param");
                        String inputType = bd.getString("external_param_input_type");
                        List<AlarmPartEntity> alarmList = adapter.getDatas();
                        for (int i = 0; i < adapter.getDataSize(); i++) {
                            if (alarmPartSn.equals(alarmList.get(i).getSn())) {
                                alarmList.get(i).setFullDayAlarm(fullDayAlarm);
                                if (!TextUtils.isEmpty(alarmType)) {
                                    alarmList.get(i).setAlarmType(alarmType);
                                    alarmList.get(i).setInputType(inputType);
                                }
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            } else if ("device_arc_part_modify_enable_config".equals(event.getCode())) {
                Bundle bd = ((DeviceManagerCommonEvent) event).getBundle();
                if (bd != null) {
                    if (bd.containsKey("alarmPartSN") && bd.containsKey("string_param")) {
                        String alarmPartSn = bd.getString("alarmPartSN");
                        String smartDevStatus = bd.getString("string_param");
                        List<AlarmPartEntity> alarmList = adapter.getDatas();
                        for (int i = 0; i < adapter.getDataSize(); i++) {
                            if (alarmPartSn.equals(alarmList.get(i).getSn())) {
                                alarmList.get(i).setSmartDevStatus(smartDevStatus);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            } else if ("device_arc_part_modify_relay_enable".equals(event.getCode())) {
                // Reloads the list without the refresh animation and without a progress dialog.
                requestPartList();
            } else if ("device_card_delete".equals(event.getCode())) {
                // The count is decremented from the displayed text, so "5" becomes "4". parseInt
                // throws NumberFormatException if the text is not a plain integer.
                int cardCount = Integer.parseInt(cardCountView.getText().toString()) - 1;
                cardCountView.setText(cardCount + "");
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (deviceEntity != null) {
            // The list is reloaded on every resume, so changes made on screens opened from here
            // show up on return. The progress dialog is not cancelable.
            showProgressDialog(R.string.common_msg_wait, false);
            LogUtil.i("devPassword decode");
            requestPartList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh does nothing when no device is set. In that case the header stays until
        // finishRefresh is called by a later result.
        if (deviceEntity != null) {
            requestPartList();
        }
    }

}
