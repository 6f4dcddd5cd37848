/*
 * Asks the hub to create an area with a name the user types, and returns the new area to the
 * screen that started this one. initData takes the hub from the bundle, and the title's save
 * button calls create. create sends an ArcCreateAreaReq with the hub's login and the trimmed name
 * to CreateAreaPresenterImpl. The presenter answers through the AreaRoomView2 methods:
 * showRoomDetail carries the new area back and finishes, while the failure answers only show a
 * toast and leave the page open for another try.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.AreaPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.AreaRoomView2;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.CreateAreaPresenterImpl;
import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CommonTitle;

/**
 * Creates an area on a hub ("device") while allocating one: the new area is handed back
 * (RESULT_OK, areaRoomBean in the AppConstant.BUNDLE_KEY bundle).
 */
public class CreateAllocationAreaActivity<T extends AreaPresenter> extends BaseMvpActivity<T> implements AreaRoomView2 {
    private DeviceEntity device;
    private ClearPasswordEditText nameEdit;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_edit_arc_area);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initPresenter() {
        // CreateAreaPresenterImpl gets this page twice, once as context and once as its
        // AreaRoomView2; the cast to T is unchecked.
        mPresenter = (T) new CreateAreaPresenterImpl<>(this, this);
    }

    @Override
    protected void initView() {
        nameEdit = findViewById(R.id.cpt_modify_area_name);
        CommonTitle title = findViewById(R.id.edit_care_area_title);
        title.initView(R.drawable.mobile_common_title_back, R.string.common_save, R.string.device_arc_area_name);
        // Title index 0 is the back icon and 2 is the save text; any other index is ignored.
        title.setOnTitleClickListener(index -> {
            if (index == 0) {
                finish();
            } else if (index == 2) {
                create();
            }
        });
    }

    @Override
    protected void initData() {
        device = (DeviceEntity) bundle.getSerializable("device");
    }

    private void create() {
        // The name is trimmed, so a name of only spaces counts as empty and gets the name prompt.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastInfo(R.string.device_soft_ap_step8_device_name_null);
        } else if (device != null) {
            mPresenter.submitCreateArea(new ArcCreateAreaReq(device.getSn(), device.getUserName(), device.getRealPwd(), name));
        }
    }

    @Override
    public void showRoomDetail(AreaRoomBean item) {
        Bundle result = new Bundle();
        // The area goes into a bundle under AppConstant.BUNDLE_KEY, not straight into the intent,
        // so the caller reads it from that bundle.
        result.putSerializable("areaRoomBean", item);
        setResult(RESULT_OK, new Intent().putExtra(AppConstant.BUNDLE_KEY, result));
        finish();
    }

    /** The hub created no area for the name. */
    @Override
    public void showProgress() {
        // This only shows a failure toast, so the page stays open for another name.
        showToastInfo(R.string.device_function_control_failed);
    }

    @Override
    public void showRoomError() {
        // Any room error is shown as the hub being offline.
        showToastInfo(R.string.mobile_common_bec_device_offline);
    }

    /** Only creating is asked here, so the other answers do not come. */
    @Override
    public void showRoomEmpty() {
    }

    @Override
    public void setRoomEnabled(Boolean enabled) {
    }

    @Override
    public void dismissRoomDialog() {
    }

    @Override
    public void setRoomVisible(Boolean visible) {
    }
}
