/*
 * Shows a cloud device's settings screen and, for devices of type 3, the channels linked to it.
 * initData reads the intent extras and picks a ChannelStrategy. initView then wires every row and
 * lets that strategy set up the add button and the swipe list. Each onResume reloads channels on
 * an IO thread, and showChannels splits them into enabled and disabled sets. The swipe menu either
 * opens an edit screen or deletes a channel and reloads. Going back returns the linked-channel
 * count to the caller.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mm.android.R;
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceManagerLinedChannelAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceManagerListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceNvrIpEditActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.callback.DefenceCallback;
import com.mm.android.devicemodule.devicemanager_phone.utils.DefenceHelper;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.ext.CopyExtKt;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import app.manager.Providers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CloudDeviceEditActivity2 extends BaseActivity {

    private ImageView titleLeftImage;
    private TextView titleRightText;
    private TextView titleCenter;
    private RelativeLayout nameTextLayout;
    private TextView nameText;
    private View startView;
    private View pirArea;
    private TextView snText;

    private DeviceEntity deviceEntity;

    /**
     * Set by showChannels to the number of enabled channels and returned under "linkChannelNum"
     * when the back arrow is pressed; stays 0 until a load returns channels.
     */
    private int linkedChannelCount; //已经关联的通道

    private DefenceHelper defenceHelper;
    /**
     * Raw "defence" extra, compared against the names of AppConstant.Defence constants; a value
     * matching none of them makes the password row do nothing.
     */
    private String defenceState;

    private TextView linkChannelTitle;
    private TextView linkChannelNum;
    private TextView addChannelText;
    private SwipeRecyclerView linkChannelList;
    /**
     * Disabled channels from the latest non-empty load; null until then, which makes the
     * add-channel click a no-op.
     */
    private ArrayList<LinkedChanelBeans> unLinkedChannels;
    private DeviceManagerLinedChannelAdapter channelAdapter;

    private Device device;
    private ChannelStrategy channelStrategy;
    /**
     * True only when an empty load disabled an add button that was enabled, so a later non-empty
     * load re-enables it without overriding a disabled state set elsewhere, such as by the
     * strategy.
     */
    private boolean addChannelDisabledByLoad;


    private ImageView copyIcon;
    private RelativeLayout modifyPwdLayout;

    /**
     * Handles taps on the right swipe menu (direction -1); menuPosition 0 and 1 follow the order
     * menuCreator adds items, the first with the edit image and the second with the delete image.
     */
    private OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            if (direction == -1) {
                // position indexes the adapter data, which showChannels fills with enabled
                // channels only.
                LinkedChanelBeans linkedChanelBeans = (LinkedChanelBeans) channelAdapter.getData().get(position);
                if (menuPosition == 0) {
                    // A channel that is both enabled and PoE cannot be edited; the user only gets
                    // a toast.
                    if (linkedChanelBeans.DeviceInfo.Enable && linkedChanelBeans.DeviceInfo.PoE) {
                        showToast(getResources().getString(R.string.lock_nvr_edit_tips));
                        return;
                    }
                    Intent intent = new Intent(CloudDeviceEditActivity2.this, DeviceNvrIpEditActivity.class);
                    intent.putExtra("data", linkedChanelBeans);
                    intent.putExtra("deviceEntity", deviceEntity);
                    startActivity(intent);
                } else if (menuPosition == 1) {
                    // The same enabled-and-PoE check blocks deletion.
                    if (linkedChanelBeans.DeviceInfo.Enable && linkedChanelBeans.DeviceInfo.PoE) {
                        showToast(getResources().getString(R.string.lock_nvr_delete));
                        return;
                    }
                    final AlertDialog alertDialog = new AlertDialog.Builder(CloudDeviceEditActivity2.this) //
                            .setWidthAndHeight(-2, -2) //
                            .setContentView(R.layout.common_alertdialog_add_delete_layout) //
                            .setCancelable(false) //
                            .create(); //
                    alertDialog.setText(R.id.common_alertdialog_msg, getResources().getString(R.string.dev_msg_delete));
                    alertDialog.setText(R.id.common_alertdialog_title, getResources().getString(R.string.common_title_del));
                    alertDialog.getView(R.id.common_alertdialog_title).setVisibility(View.VISIBLE);
                    alertDialog.setOnClickListener(R.id.common_alertdialog_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.setOnClickListener(R.id.common_alertdialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            CloudDeviceEditActivity2.this.showProgressDialog(R.string.common_msg_wait, false);
                            // The delete call runs in map on the IO scheduler using the device's
                            // stored credentials and serial number; the result is delivered on the
                            // main thread.
                            Observable.just(linkedChanelBeans.UniqueChannel) //
                                    .map(new Func1<Integer, Boolean>() {
                                        @Override
                                        public Boolean call(Integer uniqueChannel) {
                                            // Starts as FALSE so a BusinessException turns into
                                            // the failure toast; the finally block hides the
                                            // progress dialog whatever the outcome.
                                            Boolean result = Boolean.FALSE;
                                            try {
                                                result = Providers.getSaasProvider().deleteLinkedChannel(device.getUserName(), device.getPassWord(), device.getCloudDevice().getSn(), uniqueChannel, 30000);
                                            } catch (BusinessException e) {
                                                e.printStackTrace();
                                            } finally {
                                                CloudDeviceEditActivity2.this.hindProgressDialog();
                                            }
                                            return result;
                                        }
                                    }) //
                                    .subscribeOn(Schedulers.io()) //
                                    .observeOn(AndroidSchedulers.mainThread()) //
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean aBoolean) {
                                            // On success the list is reloaded from the device so
                                            // the adapter, the "(linked / total)" label and
                                            // linkedChannelCount reflect the removal.
                                            if (aBoolean) {
                                                loadChannels();
                                            } else {
                                                Toast.makeText(CloudDeviceEditActivity2.this, R.string.message_message_deletefailed, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    });
                    alertDialog.show();
                }
            }
        }
    };

    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Both menu items share a 70dp width converted to pixels and fill the row height.
            int width = UIUtils.dip2px(CloudDeviceEditActivity2.this, 70);
            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(CloudDeviceEditActivity2.this) //
                    .setBackground(R.color.permissionBgColorBlue) //
                    .setImage(R.drawable.devicemanager_body_leftslide_dedit_n)//
                    .setTextColor(Color.WHITE) //
                    .setWidth(width) //
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 
            rightMenu.addMenuItem(swipeMenuItem);

            SwipeMenuItem edit = new SwipeMenuItem(CloudDeviceEditActivity2.this) //
                    .setBackground(R.color.color_common_btn_delete_bg_h) //
                    .setImage(R.drawable.common_body_leftslide_delete_n) //
                    .setTextColor(Color.WHITE) //
                    .setWidth(width) //
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); //
            rightMenu.addMenuItem(edit);
        }
    };

    /**
     * Request 111 comes from the name row; on RESULT_OK the new name updates both the entity,
     * which later screens receive, and the visible label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                String deviceName = data.getStringExtra("deviceName");
                deviceEntity.setDeviceName(deviceName);
                nameText.setText(deviceName);
            }
        }
    }

    /**
     * initData must run before initView, which reads deviceEntity and channelStrategy;
     * defenceHelper is used only from a click, so creating it afterwards is enough.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_module_cloud_device_edit2);
        initData();
        initView();
        defenceHelper = new DefenceHelper();

    }

    /**
     * The condition matches the one in initData that assigns channelStrategy, so loadChannels
     * never runs without a strategy; reloading on every resume refreshes the list after the edit
     * or add screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 3) {
            loadChannels();
        }
    }

    /**
     * Emits one dummy value so that the strategy's blocking fetch runs on the IO scheduler. A
     * BusinessException yields null, which showChannels treats as an empty result.
     */
    private void loadChannels() {
        Observable.just(1) //
                .map(new Func1<Integer, List<LinkedChanelBeans>>() {
                    @Override
                    public List<LinkedChanelBeans> call(Integer count) {
                        List<LinkedChanelBeans> data = null;
                        try {
                            data = channelStrategy.getLinkedChannels(CloudDeviceEditActivity2.this.device);
                        } catch (BusinessException e) {
                            e.printStackTrace();
                        } finally {
                            CloudDeviceEditActivity2.this.hindProgressDialog();
                        }
                        return data;
                    }
                }) //
                .subscribeOn(Schedulers.io()) //
                .observeOn(AndroidSchedulers.mainThread()) //
                .subscribe(new Action1<List<LinkedChanelBeans>>() {
                    @Override
                    public void call(List<LinkedChanelBeans> devices) {
                        CloudDeviceEditActivity2.this.hindProgressDialog();
                        CloudDeviceEditActivity2.this.showChannels(devices);
                    }
                });
    }

    /**
     * 设备通道数量 显示配置
     *
     * @param devices
     */
    private void showChannels(List<LinkedChanelBeans> devices) {
        // For example, 4 channels with 3 enabled give the label "(3 / 4)", set linkedChannelCount
        // to 3, put 3 rows in the adapter and post an "access_channel_num" event carrying 3. A
        // null or empty list instead disables the add button.
        if (devices != null && devices.size() > 0) {
            List<LinkedChanelBeans> linkChannels = new ArrayList<>();
            // The list object is reused and cleared so repeated loads do not accumulate
            // duplicates.
            if (unLinkedChannels == null) {
                unLinkedChannels = new ArrayList<>();
            } else {
                unLinkedChannels.clear();
            }
            for (LinkedChanelBeans device : devices) {
                if (device.DeviceInfo.Enable) {
                    linkChannels.add(device);
                } else {
                    unLinkedChannels.add(device);
                }
            }
            String linkNum = "(" + linkChannels.size() + " / " + devices.size() + ")";
            linkedChannelCount = linkChannels.size();
            linkChannelNum.setText(linkNum);
            channelAdapter.setData(linkChannels);

            Bundle bundle = new Bundle();
            bundle.putInt("accessChannelNum", linkChannels.size());
            new DeviceManagerCommonEvent("access_channel_num", bundle).notifyEvent();
            // Re-enable the add button only if an earlier empty load was what disabled it.
            if (addChannelDisabledByLoad) {
                addChannelDisabledByLoad = false;
                findViewById(R.id.add_channel).setEnabled(true);
            }
        } else {
            // Remember whether this load is the one disabling the button, so the next non-empty
            // load knows to undo it.
            if (findViewById(R.id.add_channel).isEnabled()) {
                addChannelDisabledByLoad = true;
            }
            findViewById(R.id.add_channel).setEnabled(false);
        }
    }

    /**
     * Reads "device" as the DeviceEntity shown on screen and "device_arc" as the Device used for
     * channel calls. A strategy is chosen only for device type 3 and stays null otherwise.
     */
    private void initData() {
        deviceEntity = (DeviceEntity) getIntent().getSerializableExtra("device");
        device = (Device) getIntent().getSerializableExtra("device_arc");
        defenceState = getIntent().getStringExtra("defence");
        if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 3) {
            // A model containing "XVR" in any letter case selects the XVR strategy before sharing
            // and abilities are considered.
            if (!TextUtils.isEmpty(device.getCloudDevice().getDeviceModel()) && device.getCloudDevice().getDeviceModel().toUpperCase().contains("XVR")) {
                channelStrategy = new XvrChannelStrategy();
            } else {
                // Without XVR, the choice goes by isShared and the "DHPenetrate" ability: owned
                // with it gives DhPenetrate, owned without it gives NoPenetrate, and shared with
                // it gives Shared. Any other pair, such as shared without the ability, falls back
                // to the XVR strategy.
                if (device.getCloudDevice().getIsShared() == 0 && device.getCloudDevice().hasAbility("DHPenetrate")) {
                    channelStrategy = new DhPenetrateChannelStrategy();
                } else if (device.getCloudDevice().getIsShared() == 0 && !device.getCloudDevice().hasAbility("DHPenetrate")) {
                    channelStrategy = new NoPenetrateChannelStrategy();
                } else if (device.getCloudDevice().getIsShared() == 1 && device.getCloudDevice().hasAbility("DHPenetrate")) {
                    channelStrategy = new SharedChannelStrategy();
                } else {
                    channelStrategy = new XvrChannelStrategy();
                }
            }
        }
    }

    private void initView() {
        titleLeftImage = (ImageView) findViewById(R.id.title_left_image);
        titleLeftImage.setBackgroundResource(R.drawable.title_btn_back);
        titleLeftImage.setVisibility(View.VISIBLE);
        titleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow reports the linked-channel count with result code 403; leaving
                // through the "start" view finishes without setting that result.
                Intent intent = new Intent();
                intent.putExtra("linkChannelNum", linkedChannelCount);
                setResult(403, intent);
                finish();
            }
        });
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleCenter.setText(R.string.device_function_edit);

        linkChannelNum = (TextView) findViewById(R.id.link_channel_num);
        titleRightText = (TextView) findViewById(R.id.title_right_text);
        titleRightText.setText(
                getResources().getString(R.string.common_save));
        // The save button stays hidden, and its handler only finishes the screen.
        titleRightText.setVisibility(View.GONE);
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        copyIcon = (ImageView) findViewById(R.id.copy_iv);
        copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // snText is assigned further down, but clicks happen only after initView
                // completes; a blank serial copies nothing and shows no toast.
                String sn = snText.getText().toString().trim();
                if (StringUtils.notNullNorEmpty(sn)) {
                    CopyExtKt.copyStr(CloudDeviceEditActivity2.this, sn);
                    showToast(R.string.copy_success);
                }
            }
        });
        snText = (TextView) findViewById(R.id.sn_text);
        nameText = (TextView) findViewById(R.id.name_text);
        findViewById(R.id.cloud_device_timearea_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("deviceEntity", deviceEntity);
                intent.putExtra("type", 1);
                intent.setClass(CloudDeviceEditActivity2.this, CloudDeviceTimeZoneActivity.class);
                CloudDeviceEditActivity2.this.goToActivity(intent);
            }
        });
        modifyPwdLayout = (RelativeLayout) findViewById(R.id.modify_pwd);
        modifyPwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Known defence states decide at once: armed shows a toast and disarmed opens the
                // password screen. Unknown asks defenceHelper and applies the same rule to its
                // answer, with an error toast if it is still unknown.
                if (AppConstant.Defence.defence.name().equals(defenceState)) {
                    showToast(R.string.defence_is_setting_please_dis, Toast.LENGTH_SHORT);
                } else if (AppConstant.Defence.unDefence.name().equals(defenceState)) {
                    Intent intent = new Intent();
                    intent.putExtra("device", deviceEntity);
                    intent.setClass(CloudDeviceEditActivity2.this, CloudDeviceModifyPwdActivity.class);
                    CloudDeviceEditActivity2.this.goToActivity(intent);
                } else if (AppConstant.Defence.unKnown.name().equals(defenceState)) {
                    defenceHelper.checkDefenceState(device, null, new DefenceCallback() {
                        @Override
                        public void onDefenceResult(AppConstant.Defence defence) {
                            if (AppConstant.Defence.defence.equals(defence)) {
                                showToast(R.string.defence_is_setting_please_dis, Toast.LENGTH_SHORT);
                            } else if (AppConstant.Defence.unDefence.equals(defence)) {
                                Intent intent = new Intent();
                                intent.putExtra("device", deviceEntity);
                                intent.setClass(CloudDeviceEditActivity2.this, CloudDeviceModifyPwdActivity.class);
                                CloudDeviceEditActivity2.this.goToActivity(intent);
                            } else if (AppConstant.Defence.unKnown.equals(defence)) {
                                showToast(R.string.common_msg_unknow_error, Toast.LENGTH_SHORT);
                            }
                        }
                    });
                }
            }
        });
        // Device type 19 never shows the password row.
        if (deviceEntity != null && deviceEntity.getDeviceType() == 19) {
            modifyPwdLayout.setVisibility(View.GONE);
        }
        snText.setText(deviceEntity == null ? "" : deviceEntity.getSn());
        nameText.setText(deviceEntity == null ? "" : deviceEntity.getDeviceName());
        nameTextLayout = (RelativeLayout) findViewById(R.id.name_text_layout);
        nameTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("device", deviceEntity);
                intent.setClass(CloudDeviceEditActivity2.this, CloudDeviceNameActivity.class);
                CloudDeviceEditActivity2.this.goToActivityForResult(intent, 111);
            }
        });
        startView = findViewById(R.id.start);
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pirArea = findViewById(R.id.pir_area);
        pirArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("sn", deviceEntity == null ? "" : deviceEntity.getSn());
                intent.setClass(CloudDeviceEditActivity2.this, VTOMotionActivity.class);
                CloudDeviceEditActivity2.this.goToActivity(intent);
            }
        });
        // Platform 0 hides both the time-zone and PIR rows; platform 2 hides PIR except for device
        // type 5; other platforms keep both.
        if (deviceEntity != null && deviceEntity.getDevPlatform() == 0) {
            findViewById(R.id.cloud_device_timearea_setting).setVisibility(View.GONE);
            pirArea.setVisibility(View.GONE);
        } else if (deviceEntity != null && deviceEntity.getDevPlatform() == 2) {
            if (deviceEntity.getDeviceType() != 5) {
                pirArea.setVisibility(View.GONE);
            }
        }
        linkChannelTitle = (TextView) findViewById(R.id.link_channel_title);
        linkChannelList = (SwipeRecyclerView) findViewById(R.id.link_channel_list);
        channelAdapter = new DeviceManagerLinedChannelAdapter(linkChannelList, R.layout.device_manager_link_channel);
        linkChannelList.setLayoutManager(new LinearLayoutManager(this));
        addChannelText = (TextView) findViewById(R.id.add_channel);
        addChannelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a load has filled unLinkedChannels. The current linked list
                // is attached only when non-empty, and the disabled channels are always passed.
                if (unLinkedChannels != null) {
                    Intent intent = new Intent(CloudDeviceEditActivity2.this, DeviceManagerListActivity.class);
                    intent.putExtra("device", deviceEntity);
                    // The cast relies on the adapter returning the ArrayList built in
                    // showChannels.
                    ArrayList<LinkedChanelBeans> list = (ArrayList<LinkedChanelBeans>) channelAdapter.getData();
                    if (list != null && list.size() > 0) {
                        intent.putExtra("data", list);
                    }
                    intent.putExtra("unLinked", unLinkedChannels);
                    CloudDeviceEditActivity2.this.startActivity(intent);
                }
            }
        });
        // Channel views are hidden when no strategy was chosen, that is when the device is unknown
        // or is not type 3. Otherwise the strategy sets up the add button and the swipe list.
        if (channelStrategy == null) {
            linkChannelTitle.setVisibility(View.GONE);
            linkChannelNum.setVisibility(View.GONE);
            addChannelText.setVisibility(View.GONE);
            linkChannelList.setVisibility(View.GONE);
        } else {
            channelStrategy.initAddChannelView(addChannelText);
            channelStrategy.initChannelList(linkChannelList, channelAdapter, menuCreator, itemMenuClickListener);
        }
        // An isOnline of "false", in any case, dims and disables the name, password and save
        // controls.
        if (deviceEntity != null && "false".equalsIgnoreCase(deviceEntity.getIsOnline())) {
            nameTextLayout.setEnabled(false);
            nameTextLayout.setAlpha(0.5f);
            modifyPwdLayout.setEnabled(false);
            modifyPwdLayout.setAlpha(0.5f);
            titleRightText.setEnabled(false);
            titleRightText.setAlpha(0.5f);
        }

        //分享设备 设备名称，修改密码禁用
        if (deviceEntity != null && deviceEntity.getIsShared() == 1) {
            nameTextLayout.setEnabled(false);
            nameTextLayout.setAlpha(0.5f);
            modifyPwdLayout.setEnabled(false);
            modifyPwdLayout.setAlpha(0.5f);
        }
        // shareEnable 为 0 时 重新启用设备名称、修改密码
        if (deviceEntity != null && deviceEntity.getShareEnable() == 0) {
            // Running last, this also re-enables the name and password rows that the offline check
            // disabled, while the save button stays dimmed.
            nameTextLayout.setEnabled(true);
            nameTextLayout.setAlpha(1f);
            modifyPwdLayout.setEnabled(true);
            modifyPwdLayout.setAlpha(1f);
        }
    }
}
