/*
 * Shows the user's Bluetooth access cards in a list and runs a door-opening flow in one of two
 * modes read from the stored preference "openDoorSelectWay": 0 starts a proximity card flow
 * through BlueCardHelper, and 1 registers an accelerometer listener that resumes that flow when
 * the phone is shaken. Card data comes first from the launching intent and then from the presenter
 * through showBlueCardInfo, which closes the page when the list comes back empty. Screen, home-key
 * and Bluetooth-state receivers are registered in initView and unregistered in onDestroy; they
 * stop shake detection or ask the user to turn Bluetooth back on. Permission results,
 * onActivityResult and onRestart restart the chosen mode, and restartFlag makes onRestart skip one
 * pass after the open-way selection screen returns.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.mm.android.devicemodule.R;
import app.bluetooth.scan.AscBluetoothManager;
import app.bluetooth.scan.BlueCardHelper;
import app.manager.Providers;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Generic over the presenter API so subclasses can narrow the presenter type; it also acts as the
 * view the presenter calls back and as the pull-to-refresh listener.
 */
public class BlueCardHomeActivity<T extends BlueCardHomePresenterApi> extends BaseMvpActivity<T> implements BlueCardHomeView, OnRefreshListener {

    /**
     * Card passed to every BlueCardHelper flow call. It is taken from the intent in initData and
     * then replaced by the first card of each non-empty presenter result.
     */
    private BlueCardInfo blueCardInfo;
    private BlueCardAdapter adapter;

    private CommonTitle title;

    private HomeKeyReceiver homeKeyReceiver;
    private RecyclerView recyclerView;
    private BlueCardHomeActivity.BluetoothStateReceiver bluetoothStateReceiver;
    private ScreenReceiver screenReceiver;
    /**
     * Open mode: 0 is proximity opening, 1 is shake opening, and any other value starts neither.
     * It is reloaded from SPUtils in initView, onActivityResult and onRestart.
     */
    private int openWay;
    /**
     * Time of the last home or recent-apps broadcast that was acted on. It starts at construction
     * time, so such a broadcast within 500 ms of creation is ignored.
     */
    private long homeReceiverTime = System.currentTimeMillis();
    /**
     * Current adapter state as seen by BluetoothStateReceiver. The starting value is never stored
     * by that receiver, which only writes STATE_ON or STATE_OFF here.
     */
    private int bluetoothStatue = -100001;
    /**
     * True while the open-success popup is showing, so repeated success events in onMessageEvent
     * do not stack popups. Dismissing the popup clears it.
     */
    boolean openSuccessStatus = false;
    List<String> permissionList = new ArrayList();
    private Sensor sensor;
    /**
     * Time of the last accelerometer sample that was evaluated. It throttles evaluation to one
     * sample per 100 ms.
     */
    private long mShakeTime;
    /**
     * Read by the shake handler to decide whether launchCardPage runs before resumeCardFlow.
     */
    private boolean isFirst = true;
    /**
     * Shake detector. It samples at most every 100 ms, turns the change in acceleration into a
     * speed value and, above the threshold, vibrates and resumes the card flow at most once per
     * 500 ms.
     */
    private SensorEventListener listener = new SensorEventListener() {  //传感器改变回调
        public void onSensorChanged(SensorEvent event) {
            long currentUpdateTime = System.currentTimeMillis();
            long timeInterval = currentUpdateTime - BlueCardHomeActivity.this.mShakeTime;
            // Samples closer than 100 ms are dropped without updating lastX/Y/Z, so each delta
            // spans at least 100 ms. The first event has mShakeTime 0, so its interval is the
            // whole epoch time, its speed is near zero, and it only seeds the last readings.
            if (timeInterval >= (long) 100) {
                BlueCardHomeActivity.this.mShakeTime = currentUpdateTime;
                float vx = event.values[0];
                float vy = event.values[1];
                float vz = event.values[2];
                float deltaX = vx - BlueCardHomeActivity.this.lastX;
                float deltaY = vy - BlueCardHomeActivity.this.lastY;
                float deltaZ = vz - BlueCardHomeActivity.this.lastZ;
                BlueCardHomeActivity.this.lastX = vx;
                BlueCardHomeActivity.this.lastY = vy;
                BlueCardHomeActivity.this.lastZ = vz;
                // Z is weighted by 0.5 inside the root. Example with a 100 ms interval: deltaX 20
                // gives sqrt(400) = 20 / 100 * 100 = 20, which counts as a shake. deltaZ 20 alone
                // gives sqrt(200) ≈ 14.1, which does not.
                double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ * 0.5) / (double) timeInterval * (double) 100;
                double SPEED_SHRESHOLD = 15.0D;
                if (speed >= SPEED_SHRESHOLD) {
                    // Vibration happens on every sample over the threshold, even when the 500 ms
                    // gate or a denied permission blocks the flow below.
                    BlueCardHomeActivity.this.vibrator.vibrate(300L);
                    // Gives at most one flow trigger per 500 ms, and none once any requested
                    // permission was denied.
                    if (System.currentTimeMillis() - BlueCardHomeActivity.this.lastTime > (long) 500 && !BlueCardHomeActivity.this.permissionDenied) {
                        if (!BlueCardHomeActivity.this.isFirst) {
                            LogUtil.d("BLE->V1.99.400" + " , Thread = " + Thread.currentThread().getName(), "点击 摇一摇");
                            BlueCardHelper.Companion.launchCardPage(1, BlueCardHomeActivity.this);

                            BlueCardHomeActivity.this.isFirst = false;
                        }
                        LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "onSensorChanged");
                        // Uses whatever card is current when the shake happens, so a presenter
                        // refresh changes which card is sent.
                        BlueCardHelper.Companion.resumeCardFlow(1, BlueCardHomeActivity.this.blueCardInfo, BlueCardHomeActivity.this);
                        BlueCardHomeActivity.this.lastTime = currentUpdateTime;
                    }
                }
            }

        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Time of the last shake that triggered the flow, used for the 500 ms gate.
     */
    private long lastTime;

    /**
     * lastX, lastY and lastZ hold the previous evaluated accelerometer reading on each axis. They
     * start at 0.
     */
    private float lastX;

    private float lastY;

    private float lastZ;

    /**
     * Proximity-mode banner. Whenever it is shown the refresh layout is pushed down 30dp, and
     * hiding it resets the margin to 0.
     */
    private LinearLayout sendOrderView;
    private SmartRefreshLayout refreshLayout;

    /**
     * The icons follow the dark-style setting. The left icon leaves the page and the right icon
     * opens the open-way selection screen.
     */
    private void initTitleBar() {
        title = findViewById(R.id.blue_card_title);
        title.setIconLeft(Providers.getDMSSLocalDataProvider().isDarkStyle() ? R.drawable.common_nav_home_white_selector : R.drawable.common_nav_home_selector);
        title.setTitleCenter(R.string.device_module_web_control_blue_card);
        title.setIconRight(Providers.getDMSSLocalDataProvider().isDarkStyle() ? R.drawable.common_nav_setting_n1 : R.drawable.common_nav_setting_n);
        title.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int i) {
                // The log texts tie index 0 to the left icon and index 2 to the right icon. Other
                // indices do nothing.
                switch (i) {
                    case 0:
                        LogUtil.d("BLE->V1.99.400" + " , Thread = " + Thread.currentThread().getName(), "点击 ID_LEFT");
                        // Before leaving, the helper's card page state and timestamps are reset so
                        // the next entry starts fresh.
                        BlueCardHelper.Companion.launchCardPage(1, BlueCardHomeActivity.this);
                        BlueCardHelper.Companion.clearTimestamps();
                        // goToDevListStatus is set only by a successful deposit. In that case the
                        // exit event is posted before finishing so the deposit list page can close
                        // as well.
                        if (!BlueCardHomeActivity.this.goToDevListStatus) {
                            BlueCardHomeActivity.this.finish();
                        } else {
                            DMSSCommonEvent event = new DMSSCommonEvent(DMSSCommonEvent.EXIT_DEPOSIT_LIST_PAGE);
                            event.notifyEvent();
                            BlueCardHomeActivity.this.finish();
                        }
                        break;
                    case 2:
                        // Leaving proximity and shake modes while the user picks a new way. The
                        // banner and its margin are removed and shaking is unregistered. The
                        // result comes back with request code 1000 and is handled in
                        // onActivityResult.
                        sendOrderView.setVisibility(View.GONE);
                        setTopMargin(refreshLayout, UIUtils.dip2px(BlueCardHomeActivity.this.getApplicationContext(), 0));
                        //注销摇一摇
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(listener);
                        }
                        LogUtil.d("BLE->V1.99.400" + " , Thread = " + Thread.currentThread().getName(), "点击 ID_RIGHT");
                        BlueCardHelper.Companion.launchCardPage(1, BlueCardHomeActivity.this);
                        BlueCardHelper.Companion.clearTimestamps();
                        ARouter.getInstance().build("/DeviceModule/activity/BlueCardSelectOpenWayActivity")
                                .navigation(BlueCardHomeActivity.this, 1000);
                        break;
                }
            }
        });
    }

    /**
     * Set after a successful deposit. It makes the left title icon post EXIT_DEPOSIT_LIST_PAGE
     * before finishing.
     */
    private boolean goToDevListStatus;

    @Override
    protected void initLayout() {
        setContentView(R.layout.device_module_device_blue_card_info);
    }

    @Override
    protected void initData() {
        // Shows the card from the intent at once as a one-item list. Without the extra, adapter
        // and blueCardInfo stay null until showBlueCardInfo runs, and handleOpenWay below then
        // passes a null card to startCardFlow.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("bluetooth_card_data")) {
            blueCardInfo = getIntent().getExtras().getParcelable("bluetooth_card_data");
            LinkedList<BlueCardInfo> list = new LinkedList<>();
            list.add(blueCardInfo);
            adapter = new BlueCardAdapter(this, list, mPresenter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        // The presenter answers through showBlueCardInfo, which may replace the list or finish the
        // page.
        mPresenter.getBlueCardInfo();
        handleOpenWay();
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so the view must sit directly in a RelativeLayout or a
     * ClassCastException follows. marginTop is in pixels; callers convert with dip2px.
     */
    private void setTopMargin(View view, int marginTop) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Mode 0 shows the proximity tip or, once dismissed for good, the banner, and then starts the
     * flow. Mode 1 shows the shake tip if still wanted and registers shaking. Any other mode does
     * nothing.
     */
    private void handleOpenWay() {
        if (openWay == 0) {//近距开门
            // True once the user ticked the "no show" box when closing the proximity tip, so the
            // tip is skipped and the banner is shown straight away.
            boolean hasShow = (boolean) SPUtils.get("hasShowAutoOpen", false);
            if (!hasShow) {
                // Posted to the RecyclerView so the popup appears after the view hierarchy is
                // attached, which showAtLocation needs.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showTipDialog(1);
                    }
                });
            } else {
                sendOrderView.setVisibility(View.VISIBLE);
                setTopMargin(refreshLayout, UIUtils.dip2px(getApplicationContext(), 30));
            }

            // The flow starts whether or not the tip is still on screen.
            BlueCardHelper.Companion.startCardFlow(1, blueCardInfo, this);
        } else if (openWay == 1) {//摇一摇
            // Same rule as the proximity tip, stored under its own key. Shake mode has no banner.
            boolean hasShow = (boolean) SPUtils.get("hasShowSwagOpen", false);
            if (!hasShow) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showTipDialog(2);
                    }
                });
            }
            registerShakeListener();
        }
    }

    /**
     * One popup and one inflated content view are reused for every tip type. Each call rewrites
     * their texts, images and click listeners.
     */
    private PopupWindow popupWindow;
    private View contentView;

    /**
     * 展示弹框
     */
    private void showTipDialog(int type) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (contentView == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            contentView = inflater.inflate(R.layout.device_module_device_blue_card_pop_window, null);
            popupWindow.setContentView(contentView);
        }


        TextView tipText = contentView.findViewById(R.id.blue_card_tip1);
        ImageView tipImage = contentView.findViewById(R.id.blue_card_iv_tip2);
        View iKnow = contentView.findViewById(R.id.blue_card_i_know);
        View outsideView = contentView.findViewById(R.id.outside_view);
        ImageView noShowImg = contentView.findViewById(R.id.blue_card_select_no_show_iv);
        TextView noShowTv = contentView.findViewById(R.id.blue_card_select_no_show_tv);
        // Types 1 and 2 are the mode tips, with an unchecked "no show" box and an animation. Types
        // 3 and 4 are the open success and failure results, with a still image and the box hidden.
        // The tag is reset to "false" on every show, so the box always starts unchecked.
        if (type == 1) {
            tipText.setText(getString(R.string.device_module_blue_card_open_way_auto_tip1));
            noShowImg.setVisibility(View.VISIBLE);
            noShowImg.setTag("false");
            noShowImg.setImageResource(R.drawable.common_body_check_n);
            noShowTv.setVisibility(View.VISIBLE);
            playTipAnimation(tipImage, type);
        } else if (type == 2) {
            tipText.setText(getString(R.string.device_module_blue_card_open_way_swag_tip1));
            noShowImg.setVisibility(View.VISIBLE);
            noShowImg.setTag("false");
            noShowImg.setImageResource(R.drawable.common_body_check_n);
            noShowTv.setVisibility(View.VISIBLE);
            playTipAnimation(tipImage, type);
        } else if (type == 3) {
            tipText.setText(getString(R.string.open_access_success));
            // A still image replaces any earlier animated drawable on this view.
            tipImage.setImageResource(R.drawable.bluetooth_card_open_success);
            noShowImg.setVisibility(View.INVISIBLE);
            noShowTv.setVisibility(View.INVISIBLE);
            // Blocks further success popups until this one is dismissed.
            openSuccessStatus = true;
        } else if (type == 4) {
            tipText.setText(getString(R.string.open_access_failed));
            tipImage.setImageResource(R.drawable.bluetooth_card_open_fail);
            noShowImg.setVisibility(View.INVISIBLE);
            noShowTv.setVisibility(View.INVISIBLE);
        }


        // Flips the tag between "true" and "false" and swaps the checked and unchecked icons. The
        // tag is later read to decide what is persisted.
        noShowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String isNoShow = (String) noShowImg.getTag();
                isNoShow = isNoShow == "true" ? "false" : "true";
                noShowImg.setTag(isNoShow);
                noShowImg.setImageResource(noShowImg.getTag() == "true" ? R.drawable.common_body_check_h : R.drawable.common_body_check_n);
            }
        });

        // Listeners are set again on each show, so they capture the current type. Type 1 persists
        // the box, shows the banner and stops the animation. Type 2 persists the box and stops the
        // animation. Type 3 re-allows success popups. Type 4 only dismisses.
        iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String isNoShow = (String) noShowImg.getTag();
                if (type == 1) {
                    SPUtils.put("hasShowAutoOpen", "true".equals(isNoShow));
                    sendOrderView.setVisibility(View.VISIBLE);
                    setTopMargin(refreshLayout, UIUtils.dip2px(getApplicationContext(), 30));
                    stopTipAnimation();
                } else if (type == 2) {
                    SPUtils.put("hasShowSwagOpen", "true".equals(isNoShow));
                    stopTipAnimation();
                } else if (type == 3) {
                    openSuccessStatus = false;
                }

                popupWindow.dismiss();
            }
        });

        // A tap outside the panel inside the content view closes it exactly like the confirm
        // button, so the choice is persisted either way.
        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String isNoShow = (String) noShowImg.getTag();
                if (type == 1) {
                    SPUtils.put("hasShowAutoOpen", "true".equals(isNoShow));
                    sendOrderView.setVisibility(View.VISIBLE);
                    setTopMargin(refreshLayout, UIUtils.dip2px(getApplicationContext(), 30));
                    stopTipAnimation();
                } else if (type == 2) {
                    SPUtils.put("hasShowSwagOpen", "true".equals(isNoShow));
                    stopTipAnimation();
                } else if (type == 3) {
                    openSuccessStatus = false;
                }

                popupWindow.dismiss();
            }
        });

        // Full-width and anchored to the bottom of the window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Most recently started tip animation, kept so stopTipAnimation can stop it.
     */
    private APNGDrawable apngDrawable;

    /**
     * Loads an APNG from assets for tip types 1 and 2. Any other type returns and leaves the image
     * as it is. Auto-play is off and playback is started explicitly, and the loop limit of
     * Integer.MAX_VALUE keeps it looping until it is stopped.
     */
    private void playTipAnimation(ImageView tipImage, int type) {
        String name;
        if (type == 1) {
            name = "bluetooth_card_auto_open.png";
        } else if (type == 2) {
            name = "bluetooth_card_swag_open.png";
        } else {
            return;
        }
        AssetStreamLoader source = new AssetStreamLoader(BlueCardHomeActivity.this, name);
        apngDrawable = new APNGDrawable(source);
        tipImage.setImageDrawable(apngDrawable);
        apngDrawable.setAutoPlay(false);
        apngDrawable.setLoopLimit(Integer.MAX_VALUE);
        apngDrawable.start();
    }

    /**
     * Stops playback and rewinds. It does nothing if no animation was ever started.
     */
    private void stopTipAnimation() {
        if (apngDrawable != null) {
            apngDrawable.stop();
            apngDrawable.reset();
        }
    }

    /**
     * On success the card list is reloaded. A failure is ignored here.
     */
    @Override
    public void onOpenWayResult(boolean success, @Nullable String msg) {
        if (success) {
            if (mPresenter != null) {
                mPresenter.getBlueCardInfo();
            }
        }
    }

    /**
     * Besides reloading, it marks that leaving through the left icon must post the exit event for
     * the deposit list.
     */
    @Override
    public void onDepositResult(boolean success, @Nullable String msg) {
        if (success) {
            if (mPresenter != null) {
                mPresenter.getBlueCardInfo();
                goToDevListStatus = true;
            }
        }
    }

    @Override
    protected void initPresenter() {
        // Unchecked cast. It works only while T is BlueCardHomePresenter or one of its supertypes.
        mPresenter = (T) new BlueCardHomePresenter(this);
    }


    /**
     * Views and openWay must be assigned here before initData uses them. The three receivers
     * registered here stay registered until onDestroy.
     */
    @Override
    protected void initView() {
        initTitleBar();
        refreshLayout = findViewById(R.id.srl);

        recyclerView = findViewById(R.id.blue_card_rv);
        sendOrderView = findViewById(R.id.send_bluetooth_order_ll);
        // Defaults to proximity opening (0) when no way has been chosen yet.
        openWay = (int) SPUtils.get("openDoorSelectWay", 0);
        LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "initView openWay = " + openWay);
        refreshLayout.setOnRefreshListener(this);

        AscBluetoothManager manager = AscBluetoothManager.factory.getOrCreate(this);
        manager.registerLaunchers();

        // android 12 获取蓝牙，定位权限
        requestBluetoothPermissions();
        registerHomeKeyReceiver(this);
        registerBluetoothReceiver(this);
        registerScreenReceiver(this);
    }


    private SensorManager sensorManager;
    private Vibrator vibrator;

    /**
     * Of the three actions, only SCREEN_OFF changes anything. The others are only logged.
     */
    private void registerScreenReceiver(Context context) {
        screenReceiver = new ScreenReceiver();
        IntentFilter localIntentFilter = new IntentFilter();
        //开屏动作
        localIntentFilter.addAction("android.intent.action.SCREEN_ON");
        //锁屏动作
        localIntentFilter.addAction("android.intent.action.SCREEN_OFF");
        //解锁屏幕
        localIntentFilter.addAction("android.intent.action.USER_PRESENT");
        //执行注册动作
        context.registerReceiver(screenReceiver, localIntentFilter);
    }

    private class ScreenReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d("BLE->V1.99.400" + " , Thread = " + Thread.currentThread().getName(), "收到 ScreenBroadcastReceiver");
            action = intent.getAction();
            //开屏动作
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "开屏 ");
                //锁屏动作
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // Locking the screen stops shake detection. Only handleOpenWay or onRestart in
                // shake mode registers it again.
                if (sensorManager != null) {
                    sensorManager.unregisterListener(listener);
                }
                LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "锁屏 ");
                //解锁
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "解锁 ");
            }
        }
    }


    /**
     * Gets the services on first use. Without an accelerometer nothing is registered and shaking
     * has no effect. SENSOR_DELAY_GAME delivers events faster than the listener's 100 ms throttle.
     */
    private void registerShakeListener() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }

        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        }

        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//取得加速度感应器
        }
        if (sensor != null) {
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    // special flag, if this status is true, during the onActivityResult process, onRestart
    // should not be executed.
    boolean restartFlag = false;

    /**
     * Request 1000 with result 1001 comes from the selection screen: the new mode is loaded, any
     * running scan stops and the mode is started again. restartFlag then stops the onRestart that
     * follows from starting it a second time. Request 2001 is the enable-Bluetooth prompt: result
     * 0 (cancelled) is only logged, and any other result stops the scan.
     */
    protected void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1000 && i2 == 1001) {
            openWay = (int) SPUtils.get("openDoorSelectWay", 0);
            LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "onActivityResult openWay = " + openWay);
            BlueCardHelper.Companion.stopBlueCardScan(this);
            handleOpenWay();

            restartFlag = true;
        } else if (i == 2001) {
            if (i2 == 0) {
                LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "打开蓝牙失败");
            } else {
                BlueCardHelper.Companion.stopBlueCardScan(this);
                LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "蓝牙已开启");
            }
        }

    }

    /**
     * Resets the card page, stops shaking and unregisters each receiver that was created. The null
     * checks cover a destroy that happens before initView registered them.
     */
    protected void onDestroy() {
        LogUtil.d("BLE->V1.99.400" + " , Thread = " + Thread.currentThread().getName(), "点击 onDestroy");
        BlueCardHelper.Companion.launchCardPage(1, this);
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
        LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "onDestroy");
        if (homeKeyReceiver != null) {
            unregisterReceiver(homeKeyReceiver);
        }

        if (bluetoothStateReceiver != null) {
            unregisterReceiver(bluetoothStateReceiver);
        }

        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        super.onDestroy();
    }

    /**
     * Only DMSSCommonEvent codes are handled. A card change shows the refresh animation and
     * reloads. A shake-open success shows the success popup only in shake mode and only if none is
     * open. The limit event shows a toast. The register-code event stops shaking, resets the card
     * page and opens the register screen with the event's bundle.
     */
    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        super.onMessageEvent(baseEvent);
        String message = baseEvent.getCode();
        if (baseEvent instanceof DMSSCommonEvent) {
            if (message.equalsIgnoreCase(DMSSCommonEvent.BLUETOOTH_CARD_MODIFY_RESULT)) {
                refreshLayout.autoRefreshAnimationOnly();
                mPresenter.getBlueCardInfo();
            } else if (message.equalsIgnoreCase(DMSSCommonEvent.BLUETOOTH_SWAG_OPEN_SUCCESS)) {
                if (openWay == 1 && !openSuccessStatus) {
                    showTipDialog(3);
                }
            } else if (message.equalsIgnoreCase(DMSSCommonEvent.BLUETOOTH_OPEN_LIMIT_TIMES)) {
                Toast.makeText(this,
                        getString(R.string.device_module_blue_card_permission_tip2), Toast.LENGTH_LONG).show();
            } else if (message.equalsIgnoreCase(DMSSCommonEvent.BLUETOOTH_CLICK_REGISTER_CODE)) {
                //注销摇一摇
                if (sensorManager != null) {
                    sensorManager.unregisterListener(listener);
                }
                LogUtil.d("BLE->V1.99.400" + " , Thread = " + Thread.currentThread().getName(), "点击 BLUETOOTH_CLICK_REGISTER_CODE");
                BlueCardHelper.Companion.launchCardPage(1, this);
                BlueCardHelper.Companion.clearTimestamps();
                Bundle bundle = ((DMSSCommonEvent) baseEvent).getBundle();
                Postcard postcard = ARouter.getInstance().build("/DeviceModule/activity/BlueCardRegisterCodeActivity");
                postcard.with(bundle);
                postcard.navigation();
            }
        }
    }

    /**
     * 监听Home键
     */
    private class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts to ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" or "recentapps".
            // Broadcasts within 500 ms of the last handled one are skipped: with one handled at
            // t=1000, one at 1300 is ignored and one at 1600 is handled (600 > 500).
            String action = intent.getAction();
            LogUtil.d("BLE->V1.99.400" + " , Thread = " + Thread.currentThread().getName(), "收到 HomeWatcherReceiver");
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason) || "recentapps".equalsIgnoreCase(reason)) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - homeReceiverTime > 500) {
                        // 500ms 内的重复广播不处理
                        homeReceiverTime = currentTime;
                        LogUtil.d("BLE->V1.99.400" + " , Thread = " + Thread.currentThread().getName(), "点击 HomeWatcherReceiver");
                        // Leaving to the launcher or recents resets the card page and stops shake
                        // detection. onRestart turns it back on.
                        BlueCardHelper.Companion.launchCardPage(1, BlueCardHomeActivity.this);
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(listener);
                        }

                        LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "reason = " + reason);
                    }
                }
            }
        }
    }

    /**
     * 监听蓝牙连接状态
     */
    private class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The ACL connect and disconnect actions it is registered for fall to the default
            // case. Only adapter state changes are handled.
            LogUtil.d("BLE->V1.99.400" + " , Thread = " + Thread.currentThread().getName(), "收到 BluetoothStatueReceiver： " + intent.getAction());
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "registerBtConnect blueState : " + blueState);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON://蓝牙开开启
                            // Keeping both the previous and the current state lets
                            // onRequestPermissionsResult detect an off-to-on change.
                            previousBluetoothStatue = bluetoothStatue;
                            bluetoothStatue = BluetoothAdapter.STATE_ON;
                            // Requests permissions again. The grant callback is where the
                            // proximity flow restarts after an off-to-on change.
                            requestBluetoothPermissions();
                            break;
                        case BluetoothAdapter.STATE_OFF://当前蓝牙关闭
                            previousBluetoothStatue = bluetoothStatue;
                            bluetoothStatue = BluetoothAdapter.STATE_OFF;
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON://正在打开蓝牙
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF://正在关闭蓝牙
                            // When Bluetooth starts turning off, the card page is reset and the
                            // user is asked to turn it back on, with the result arriving as
                            // request 2001. On Android 12 and later the prompt is skipped when
                            // BLUETOOTH_CONNECT is not granted.
                            LogUtil.d("BLE->V1.99.400" + " , Thread = " + Thread.currentThread().getName(), "点击 BluetoothStatueReceiver");
                            BlueCardHelper.Companion.launchCardPage(1, BlueCardHomeActivity.this);
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            if (ContextCompat.checkSelfPermission(BlueCardHomeActivity.this, Manifest.permission.BLUETOOTH_CONNECT)
                                    != PackageManager.PERMISSION_GRANTED) {

                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {   // android 12
                                    return;
                                }
                            }
                            startActivityForResult(enableBtIntent, 2001);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Set when any permission of request 1001 is denied. It blocks the shake trigger and shows the
     * permission toast.
     */
    boolean permissionDenied = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The loop stops at the first denial. An empty grantResults, as for a cancelled request,
        // leaves the flag unchanged.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (1001 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionDenied = true;
                    break;
                }
            }
        }
        if (permissionDenied) {
            Toast.makeText(this,
                    getString(R.string.device_module_blue_card_permission_tip), Toast.LENGTH_LONG).show();

        } else {
            // Once permissions are held, any running scan stops. The flow is restarted only in
            // proximity mode after an off-to-on change; for example, OFF then ON broadcasts leave
            // previous = STATE_OFF and current = STATE_ON.
            BlueCardHelper.Companion.stopBlueCardScan(this);
            // 蓝牙由关闭变为开启且为近距开门时，重新开始开门流程
            if (previousBluetoothStatue == BluetoothAdapter.STATE_OFF && bluetoothStatue == BluetoothAdapter.STATE_ON && openWay == 0) {
                BlueCardHelper.Companion.startCardFlow(1, blueCardInfo, this);
            }
        }
    }

    /**
     * State before the latest on or off broadcast. It is 0 until the first one arrives.
     */
    private int previousBluetoothStatue;

    /**
     * Android 12 and later need the three Bluetooth runtime permissions plus both location
     * permissions, while earlier versions need only location. The answer arrives in
     * onRequestPermissionsResult under request code 1001.
     */
    @TargetApi(Build.VERSION_CODES.S)
    private void requestBluetoothPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {    //android12
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN);  // android 12 获取蓝牙权限
            permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);  // android 12 获取蓝牙权限
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    (String[]) permissionList.toArray(new String[0]), 1001);
        }
    }

    /**
     * Returning from another screen re-requests permissions, reloads the mode and restarts the
     * flow or shake listener. It skips once right after onActivityResult has already done this for
     * the selection screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), "onRestart, openWay = " + openWay);
        if (restartFlag) {
            restartFlag = false;
            return;
        }

        requestBluetoothPermissions();
        openWay = (int) SPUtils.get("openDoorSelectWay", 0);
        LogUtil.d("BLE->V1.99.410" + "  ,Thread = " + Thread.currentThread().getName(), " openWay = " + openWay);
        if (openWay == 0) {
            BlueCardHelper.Companion.startCardFlow(1, blueCardInfo, this);
        } else if (openWay == 1) {
            registerShakeListener();
        }

    }

    /**
     * The receiver is registered on the given context and unregistered through the activity in
     * onDestroy, so the activity itself must be the context passed in.
     */
    public void registerBluetoothReceiver(Context context) {
        bluetoothStateReceiver = new BluetoothStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);// 蓝牙开关状态
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);// 蓝牙连接断开
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);// 蓝牙连接
        context.registerReceiver(bluetoothStateReceiver, filter);
    }

    /**
     * Catches the system broadcast sent when the home or recent-apps key closes system dialogs.
     */
    public void registerHomeKeyReceiver(Context context) {
        homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(homeKeyReceiver, homeFilter);
    }

    /**
     * Creates the adapter if initData did not, or otherwise replaces its data. An empty or null
     * list resets the card page, posts the device-delete event and closes the page. A non-empty
     * list makes the first card current and sends it to the helper. The refresh animation ends in
     * both cases.
     */
    @Override
    public void showBlueCardInfo(@NonNull LinkedList<BlueCardInfo> data) {
        if (adapter == null) {
            adapter = new BlueCardAdapter(this, data, mPresenter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(data);
        }

        if (data == null || data.size() < 1) {
            LogUtil.d("BLE->V1.99.400" + " , Thread = " + Thread.currentThread().getName(), "点击 showBlueCardInfo");
            BlueCardHelper.Companion.launchCardPage(1, this);
            BlueCardHelper.Companion.clearTimestamps();
            DeviceManagerCommonEvent event = new DeviceManagerCommonEvent("device_delete_cloud_action");
            event.notifyEvent();

            this.finish();
        } else {
            this.blueCardInfo = data.get(0);
            BlueCardHelper.Companion.sendCardInfo(1, blueCardInfo);
        }

        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

    }

    /**
     * A pull-down reloads through the presenter, and showBlueCardInfo ends the refresh animation.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getBlueCardInfo();
    }
}
