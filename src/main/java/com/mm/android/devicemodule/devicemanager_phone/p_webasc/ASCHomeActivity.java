/*
 * Hosts two tabbed pages for one access control device, a door page and an open door record page,
 * swapped inside a single container. onCreate runs the layout step, then the view step, then the
 * data step, which reads the Device from the intent extras, fills the title bar and shows the door
 * page. Each page fragment is built on its first selection and afterwards refreshed and shown
 * again rather than rebuilt, with showFragment hiding whichever page is current. Title bar buttons
 * close the screen or open the settings or Bluetooth card screens, and a device deleted event also
 * closes it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.StatusBarUtils;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.device.module.res.ColorRes;
import app.device.module.res.DrawableRes;
import app.device.module.res.IdRes2;
import app.device.module.res.LayoutRes;
import app.device.module.res.StringRes;

public class ASCHomeActivity extends BaseActivity {
    private TabLayout tabLayout;
    private RelativeLayout headLayout;
    private CommonTitle commonTitle;
    private ASCDoorFragment doorFragment;
    private ASCOpenDoorRecordFragment openDoorRecordFragment;
    private Fragment currentFragment;

    /**
     * Read from the intent extras; it and cloudDevice stay null when the extra is absent.
     */
    private Device device;
    private DeviceEntity cloudDevice;

    /**
     * Returns false to the base class; initLayout makes the status bar translucent itself.
     */
    @Override
    protected boolean initImmerse() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        // initView must run before initData, because initView finds commonTitle, which
        // initTitleBar uses.
        initView();
        initData();
    }

    private void initData() {
        // Without the DEVICE extra, both device fields stay null: the page fragments are then
        // built with a null cloudDevice, and the title keeps its default name.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(AppConstant.DEVICE)) {
            device = (Device) getIntent().getExtras().getSerializable(AppConstant.DEVICE);
            cloudDevice = device.getCloudDevice();
        }
        initTitleBar();

        // The tab listener is added only after both tabs exist, so nothing calls switchToTab at
        // startup; this call shows the door page directly.
        switchToTab(1);
    }

    private void initLayout() {
        setContentView(LayoutRes.activity_device_asc_home);
        StatusBarUtils.setActivityTranslucent(this);
        headLayout = (RelativeLayout)findViewById(IdRes2.device_asc_home_head);
        // Pads the header down by the status bar height so its content sits below the translucent
        // status bar.
        headLayout.setPadding(0,StatusBarUtils.getStatusBarHeight(this),0,0);
    }

    private void initView() {
        tabLayout = (TabLayout) findViewById(IdRes2.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(StringRes.device_module_web_asc_door)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(StringRes.device_module_web_asc_open_door_record)));
        // The selected tab is identified by comparing its text, ignoring case, with the two label
        // strings, so the labels must differ for the record tab to be reachable. Reselecting a tab
        // does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                if (getResources().getString(StringRes.device_module_web_asc_door).equalsIgnoreCase(tab.getText().toString())) {
                    switchToTab(1);
                } else if (getResources().getString(StringRes.device_module_web_asc_open_door_record).equalsIgnoreCase(tab.getText().toString())) {
                    switchToTab(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });

        commonTitle = (CommonTitle)findViewById(IdRes2.device_asc_home_title);
    }

    private void initTitleBar(){
        commonTitle.initView(DrawableRes.common_nav_home_white_selector,DrawableRes.title_dev_list_btn_white,StringRes.device_module_vth_name);
        commonTitle.setIconRight(DrawableRes.title_setting_btn_white_selector);
        commonTitle.setIconRight2(DrawableRes.common_blue_card_in_use);
        commonTitle.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int which) {
                // 0 closes the screen, 2 opens the routed function page with the current device
                // (which may be null), and 3 opens the Bluetooth card screen; any other value is
                // ignored.
                if(which == 0){
                    finish();
                }else if(which == 2){
                    Postcard request = ARouter.getInstance().build("/DeviceModule/activity/ DeviceFunctionCombineActivity");
                    request.withSerializable(AppConstant.DEVICE, device);
                    request.navigation();
                }else if(which == 3){
                    // The account's Bluetooth cards, which open the doors from the phone.
                    startActivity(new Intent(ASCHomeActivity.this, BlueCardHomeActivity.class));
                }
            }
        });
        commonTitle.setTextColorCenter(ColorRes.color_common_button_text);

        // The device name replaces the default title only when a cloud device is present and its
        // name is non-empty.
        if(cloudDevice !=null && StringUtils.notNullNorEmpty(cloudDevice.getDeviceName())){
            commonTitle.setTitleTextCenter(cloudDevice.getDeviceName());
        }
    }

    /**
     * On the first visit this builds the page from cloudDevice; later visits refresh the existing
     * fragment before showing it, so switching back reloads its data. An index other than 1 or 2
     * does nothing.
     */
    private void switchToTab(int index) {
        if (index == 1) {
            if (null == doorFragment) {
                doorFragment = ASCDoorFragment.Companion.newInstance(cloudDevice);
            } else {
                doorFragment.startRefresh();
            }
            showFragment(doorFragment);
        } else if (index == 2) {
            if (null == openDoorRecordFragment) {
                openDoorRecordFragment = ASCOpenDoorRecordFragment.Factory.create(cloudDevice);
            } else {
                openDoorRecordFragment.refresh();
            }
            showFragment(openDoorRecordFragment);
        }
    }

    private void showFragment(Fragment fragment) {
        // Skips the transaction only when the requested page has the same class as the visible
        // current page and has no arguments.
        if (null != currentFragment && currentFragment.getClass().getName().equalsIgnoreCase(fragment.getClass().getName()) && currentFragment.isVisible()) {
            if (fragment.getArguments() == null) {
                return;
            }
        }

        // A fragment that is already added is just shown; otherwise it is added into fl_content.
        // Either way the current page is hidden first, so only one page is visible. Example: the
        // first switch to records hides the door page and adds the record page, and switching back
        // hides records and shows the door page. commitAllowingStateLoss lets the commit run even
        // after the state has been saved.
        if (fragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (null != currentFragment) {
                ft.hide(currentFragment);
            }
            ft.show(fragment).commitAllowingStateLoss();
            currentFragment = fragment;
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (null != currentFragment) {
                ft.hide(currentFragment);
            }
            ft.add(IdRes2.fl_content, fragment);
            ft.commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        super.onMessageEvent(baseEvent);
        // A DMSSCommonEvent whose code matches DEVICE_DELETED, ignoring case, closes the screen;
        // every other event only reaches the base class.
        if(baseEvent instanceof DMSSCommonEvent){
            String code = baseEvent.getCode();
            if(DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(code)){
                finish();
            }
        }
    }
}
