/*
 * Builds a screen of three stacked lists in one titled column: the shareable devices, the accounts
 * a chosen device is shared with, and its deposits. All three lists are driven by one
 * DeviceSharePresenter. initData asks the presenter to load the devices, and its callback fills
 * the top list and toggles the empty text. The presenter reports a device's shares through
 * showShareFriends, which splits them by company name between the two lower lists. Every pop-up
 * option is handed to the presenter's cancelShare.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.ShareListView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceSharePresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.ShareCancelAdapter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.ShareDeviceAdapter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.ShareFriendAdapter;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.share.ShareDCloudItem;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.widget.popwindow.PopWindowFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Device share entry of the "Me" tab: lists the account's own devices (isShared other than 1),
 * the ones it may share with others. Choosing one shows the accounts it is shared with, each with
 * a cancel, and its deposits to maintenance companies with their status, period and the company's
 * details; a deposit's menu cancels (or, refused, deletes) it.
 */
public class HomeDeviceShareActivity extends BaseMvpActivity<DeviceSharePresenter> implements ShareListView,
        PopWindowFactory.OnOptionClickListener {
    /**
     * Kept as a field because initView appends to the column that initLayout creates, so initView
     * depends on initLayout having run first.
     */
    private LinearLayout root;
    private TextView emptyText;
    private ShareDeviceAdapter deviceAdapter;
    private ShareCancelAdapter shareAdapter;
    private ShareFriendAdapter depositAdapter;

    @Override
    protected void initLayout() {
        root = HomeFragment.titledColumn(this, R.string.device_share_title);
        setContentView(root);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DeviceSharePresenter(this);
    }

    @Override
    protected void initView() {
        emptyText = HomeFragment.addText(root, R.string.device_share_empty);
        emptyText.setVisibility(View.GONE);
        // Each adapter gets mPresenter, so initPresenter must already have set it here; otherwise
        // the adapters would hold null.
        deviceAdapter = new ShareDeviceAdapter(this, R.layout.share_device_item, mPresenter);
        HomeFragment.addList(root, deviceAdapter);
        // Headings for the two lower lists. addList gives every list weight 1, so the three lists
        // split the height left below the texts equally.
        HomeFragment.addText(root, R.string.device_share_shared_with);
        shareAdapter = new ShareCancelAdapter(this, R.layout.share_cancel_item, mPresenter);
        HomeFragment.addList(root, shareAdapter);
        HomeFragment.addText(root, R.string.device_share_deposits);
        depositAdapter = new ShareFriendAdapter(this, R.layout.share_friend_item, mPresenter);
        HomeFragment.addList(root, depositAdapter);
    }

    @Override
    protected void initData() {
        // The callback reads the presenter's list only after loading ends, so the rows and the
        // empty text always reflect the same finished load.
        mPresenter.loadShareDevices(new Runnable() {
            @Override
            public void run() {
                deviceAdapter.setData(mPresenter.getShareDevices());
                // The empty text shows only when the load found no device: 0 devices makes it
                // visible, 3 devices hides it.
                emptyText.setVisibility(mPresenter.getShareDevices().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Shares to a company's account are deposits; the others are shares to friends. */
    @Override
    public void showShareFriends(List<ShareFriendInfo> shareFriendInfos) {
        // TextUtils.isEmpty is true for both null and "". An info with company name "X" becomes a
        // deposit, and one with a null or blank company name becomes a share.
        List<ShareFriendInfo> shares = new ArrayList<>();
        List<ShareFriendInfo> deposits = new ArrayList<>();
        for (ShareFriendInfo info : shareFriendInfos) {
            (TextUtils.isEmpty(info.getCompanyName()) ? shares : deposits).add(info);
        }
        // Both lists are replaced on every call, so rows of a previously chosen device do not stay
        // behind.
        shareAdapter.setData(shares);
        depositAdapter.setData(deposits);
    }

    @Override
    public void showShareError() {
        showToastInfo(R.string.device_share_failed);
    }

    @Override
    public void onOptionClick(PopWindowFactory.PopWindowType type) {
        // The option type is ignored, so any option leads to cancelShare; which share is cancelled
        // is up to the presenter.
        mPresenter.cancelShare();
    }

    /**
     * This screen has no room, page-count or single-item views, so these contract callbacks do
     * nothing here.
     */
    @Override
    public void showRooms(List<AreaRoomBean> rooms) {
    }

    @Override
    public void showPageCount(int pageCount, int currentPage) {
    }

    @Override
    public void showShareItem(int position, String userId, String deviceChannelId, ShareDCloudItem shareDCloudItem) {
    }
}
