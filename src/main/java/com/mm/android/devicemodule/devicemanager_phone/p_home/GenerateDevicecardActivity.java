/*
 * Lets the user pick up to ten locally added devices and export them as a device card. initData
 * reads the list from the launching intent, drops cloud devices and binds the rest to a one-column
 * grid. Item clicks and the select-all label flip each Device's check flag, and each change
 * refreshes the title count, the select-all label and whether the card button is enabled. Pressing
 * the card button asks whether to protect the export: confirming opens the password page with the
 * selection, cancelling encodes it at once with an empty password and opens the QR page. An OK
 * result from either page closes this one.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.mm.android.devicemodule.devicemanager_phone.adapter.GenerateDevicecardAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceManagerDeviceCardPwdActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.QRCodeActivity;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.buss.commonmodule.device.DeviceCardEncoder;

import app.module.common.resources.IdRes2;
import app.module.common.resources.LayoutRes;
import app.module.common.resources.StringRes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @function：生成设备卡片页面
 **/
public class GenerateDevicecardActivity extends BaseMvpActivity implements View.OnClickListener{

    private GenerateDevicecardAdapter adapter;
    private RecyclerView recyclerView;    //recycleview

    /**
     * Starts empty, so when the intent carries neither extra the screen still binds an empty list.
     * initData replaces it with the intent's list and then with its local-only copy, and the click
     * handlers, setAllChecked and isAllSelected all read it.
     */
    private List<Device> devices = new ArrayList();
    private TextView titleText;
    private ImageView selectAllIcon;
    private TextView selectAllText;
    /**
     * Export button; it stays dimmed and disabled until at least one eligible device is checked.
     */
    private View cardButton;
    /**
     * Returns a new list with only the devices whose isFromCloud is false, in their original
     * order, without changing the input. An empty input gives an empty list.
     */
    private List<Device> filterLocalDevices(List<Device> cloudDevices) {
        List<Device> localDevices = new ArrayList<Device>();
        for (Device device : cloudDevices) {
            if (device.isFromCloud()) {
                continue;
            }
            localDevices.add(device);
        }
        return localDevices;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Enabled state and opacity always change together, so a disabled button is drawn at alpha
     * 0.5.
     */
    private void setCardEnabled(boolean isEnabled) {
        cardButton.setEnabled(isEnabled);
        float alpha = isEnabled ? 1f: 0.5f;
        cardButton.setAlpha(alpha);
    }


    @Override
    protected void initData() {
        Intent data = getIntent();
        // If both extras are present, the serialized list wins over the JSON string.
        if (data != null && data.hasExtra("devices")) {
            devices = (List<Device>) data.getSerializableExtra("devices");
        }else if (data != null && data.hasExtra("devicesJson")){
            String devicesJson = data.getStringExtra("devicesJson");
            // The anonymous TypeToken subclass keeps the generic type, so the parser is asked for
            // List<Device> rather than a raw list.
            Type type = new TypeToken<List<Device>>(){}.getType();
            devices = (List<Device>) JsonUtil.formJson(devicesJson, type);
        }

        // A null extra or a failed parse stops here, before the adapter exists; later select-all
        // clicks then return early on the null adapter.
        if (devices == null) {
            return;
        }

        // From here on devices holds only local entries, and this same list object is handed to
        // the adapter.
        devices = filterLocalDevices(devices);

        adapter = new GenerateDevicecardAdapter(GenerateDevicecardActivity.this , devices);
        recyclerView.setAdapter(adapter);
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplication() , 1));

        adapter.setOnItemClickListener(new GenerateDevicecardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Device device = devices.get(position);
                if(!device.isFromCloud()){
                    // Ten is the selection cap. At the cap, a checked item can still be unchecked,
                    // but an unchecked one is refused with a toast and left unchanged. Example:
                    // with 10 checked, tapping an 11th shows dev_ouput_max; tapping one of the 10
                    // drops the count to 9.
                    if(adapter.getCheckedCount() >= 10){
                        if(device.isCheck()){
                            device.setCheck(!device.isCheck());
                        }else {
                            showToastInfo(StringRes.dev_ouput_max);
                        }
                    }else {
                        device.setCheck(!device.isCheck());
                    }

                    // The count is read after the toggle, so checking a third device gives
                    // "<title> (3)"; a count of zero shows the bare title.
                    String title = String.format(getResources().getString(StringRes.dev_device_card_title) + " (%s)",adapter.getCheckedCount());
                    if(adapter.getCheckedCount() == 0){
                        title = getResources().getString(StringRes.dev_device_card_title);
                    }

                    titleText.setText(title);
                    adapter.notifyDataSetChanged();

                    // The select-all icon and label follow the real state, so checking every item
                    // by hand switches the label to unselect-all.
                    boolean isChecked = isAllSelected();
                    selectAllIcon.setSelected(isChecked);
                    if(!isChecked){
                        selectAllText.setText(getResources().getText(StringRes.device_module_select_all));
                    }else {
                        selectAllText.setText(getResources().getText(StringRes.device_module_unselect_all));
                    }
                    List<Device> checkedDevices = new ArrayList<>();
                    for(Device dev : adapter.getDevices()){
                        // Ids -1 and -2 never count toward enabling the button, the same filter
                        // the export uses.
                        if(dev.getId()!= -1 && dev.getId()!= -2 && dev.isCheck()){
                            checkedDevices.add(dev);
                        }
                    }
                    if(checkedDevices.size()>0){
                        setCardEnabled(true);
                    }else {
                        setCardEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutRes.activity_generate_devicecard);
    }

    @Override
    protected void initView() {
        findViewById(IdRes2.title_left_image).setVisibility(View.GONE);
        titleText = (TextView) findViewById(IdRes2.title_center);
        titleText.setText(StringRes.dev_device_card_title);
        selectAllIcon = (ImageView) findViewById(IdRes2.title_leftex_txt);
        selectAllIcon.setOnClickListener(this);
        selectAllText = (TextView)findViewById(IdRes2.title_rightex_image);
        selectAllText.setOnClickListener(this);
        cardButton = findViewById(IdRes2.device_manager_device_card);
        cardButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(IdRes2.device_listview);

        // Starts disabled because nothing is checked yet.
        setCardEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: an OK result from either the password page or the QR
        // page closes this screen.
        if(resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == IdRes2.device_manager_device_card){
            List<Device> checkList = new ArrayList<>();
            for(Device dev : adapter.getDevices()){
                if(dev.getId()!=-1 && dev.getId()!=-2 && dev.isCheck()){
                    checkList.add(dev);
                }
            }

            if(checkList.isEmpty()){
                return;
            }
            // The cap is checked again at export time, in case more than ten entries are checked.
            if(checkList.size()>10){
                showToastInfo(StringRes.dev_ouput_max , 0);
                return;
            }

            // Copied into a final ArrayList so the dialog callbacks can capture it and it can
            // travel in an intent as a Serializable extra.
            final ArrayList<Device> selected = new ArrayList<>();
            selected.addAll(checkList );
            new CommonAlertDialog.Builder(this)
                    .setMessage(StringRes.device_manager_export_device_tips)
                    .setPositiveButton(StringRes.common_confirm, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            Intent intent = new Intent();
                            intent.putExtra("allDevice", selected);
                            intent.setClass(GenerateDevicecardActivity.this, DeviceManagerDeviceCardPwdActivity.class);
                            goToActivityForResult(intent, 10001);
                        }
                    }).setNegativeButton(StringRes.common_cancel, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                    // Cancel skips the password page: the selection is encoded with an empty
                    // password and the result string goes to the QR page.
                    String encodeResult = DeviceCardEncoder.getInstance().encodeDevices(selected, "");
                    Intent intent = new Intent(GenerateDevicecardActivity.this, QRCodeActivity.class);
                    intent.putExtra("encodeResult", encodeResult);
                    goToActivityForResult(intent, 10001);
                }
            }).show();
        }else if(view.getId() == IdRes2.title_rightex_image){
            if (adapter == null) return;
            List<Device> checkList = new ArrayList<>();
            for(Device dev : adapter.getDevices()){
                // Select-all covers every eligible local device. If there are more than ten, it
                // shows a toast and checks none, rather than checking only some.
                if(dev.getId()!=-1 && dev.getId()!=-2 && !dev.isFromCloud()){
                    checkList.add(dev);
                }
            }

            if(checkList.isEmpty()){
                return;
            }
            if(checkList.size()>10){
                showToastInfo(StringRes.dev_ouput_max);
                return;
            }

            // The direction comes from the label text. If the label reads select-all, everything
            // is checked and the label flips; otherwise everything is unchecked.
            if(getResources().getText(StringRes.device_module_select_all).equals(selectAllText.getText().toString())){
                selectAllText.setText(getResources().getText(StringRes.device_module_unselect_all));
                setCardEnabled(true);
                setAllChecked(true);
            }else {
                selectAllText.setText(getResources().getText(StringRes.device_module_select_all));
                setCardEnabled(false);
                setAllChecked(false);
            }
            // The title is rebuilt by the same rule as after an item click.
            String title = String.format(getResources().getString(StringRes.dev_device_card_title) + " (%s)",adapter.getCheckedCount());
            if(adapter.getCheckedCount() == 0){
                title = getResources().getString(StringRes.dev_device_card_title);
            }

            titleText.setText(title);

        } else if(view.getId() == IdRes2.title_leftex_txt){
            // The view found under title_leftex_txt is the one held in selectAllIcon, so clicking
            // it closes the screen.
            finish();
        }
    }

    /**
     * Sets every non-cloud device, ids -1 and -2 included, to the given flag, then redraws the
     * whole list.
     */
    public void setAllChecked(boolean isAllChecked) {
        for (Device device : devices) {
            if (device.isFromCloud()) {
                continue;
            }
            device.setCheck(isAllChecked);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Skips ids -1, -2 and cloud devices. Returns false at the first unchecked eligible device,
     * and true when none is unchecked, which includes an empty list.
     */
    public boolean isAllSelected() {
        for (Device device : devices) {
            if (device.getId() == -1 || device.getId() == -2) {
                continue;
            } else if (device.isFromCloud()) {
                continue;
            }
            if (!device.isCheck()) {
                return false;
            }
        }
        return true;
    }
}
