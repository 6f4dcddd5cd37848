/*
 * Shows the deposits of a batch of devices through a SharePresenter subclassed inline, whose hooks
 * forward to this view. initData turns the "devices" extra into cloud serial numbers and calls
 * load once. The presenter's results reach showShareList, which keeps only company shares and
 * toggles the empty text. Loading state maps to the progress dialog, and prompts, warnings and
 * errors map to toasts; any pop-up option cancels through the presenter.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.contract.ShareRecordView;
import com.mm.android.devicemodule.devicemanager_base.entity.ShareItem;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SharePresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.ShareFriendAdapter;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.widget.popwindow.PopWindowFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch deposit: the deposits to maintenance companies of the cloud devices passed in the
 * "devices" extra, with their status, period and the company's details; a deposit's menu cancels
 * (or, refused, deletes) it.
 */
public class MultiDepositActivity extends BaseMvpActivity<SharePresenter<ShareRecordView>> implements ShareRecordView,
        PopWindowFactory.OnOptionClickListener {
    private LinearLayout root;
    private TextView emptyText;
    private ShareFriendAdapter depositAdapter;

    @Override
    protected void initLayout() {
        root = HomeFragment.titledColumn(this, R.string.multi_deposit_title);
        setContentView(root);
    }

    @Override
    protected void initPresenter() {
        // The presenter's abstract hooks are bound to this view here. Every batch is passed on
        // with hasMore false, so the list is treated as complete.
        mPresenter = new SharePresenter<ShareRecordView>(this) {
            @Override
            protected void showShares(ShareRecordView view, List<ShareItem> shares) {
                view.showShareList(shares, false);
            }

            @Override
            protected void showShareError(ShareRecordView view, String message) {
                view.showShareError(message);
            }
        };
    }

    @Override
    protected void initView() {
        // The adapter takes mPresenter, so initPresenter must have run. The empty text is added
        // above the list.
        depositAdapter = new ShareFriendAdapter(this, R.layout.share_friend_item, mPresenter);
        emptyText = HomeFragment.addText(root, R.string.multi_deposit_empty);
        emptyText.setVisibility(View.GONE);
        HomeFragment.addList(root, depositAdapter);
    }

    @Override
    protected void initData() {
        // Serial numbers follow the order of the extra's list.
        List<String> serialNumbers = new ArrayList<>();
        Object extra = getIntent().getSerializableExtra("devices");
        // A missing or non-list extra leaves the list empty, and load is still called, with no
        // serial numbers.
        if (extra instanceof List) {
            for (Object item : (List<?>) extra) {
                // Items that are not Device objects, or that have no cloud device, are skipped:
                // [cloud A, local B] yields only A's serial number.
                if (item instanceof Device && ((Device) item).getCloudDevice() != null) {
                    serialNumbers.add(((Device) item).getCloudDevice().getSn());
                }
            }
        }
        mPresenter.load(serialNumbers);
    }

    /** Shows the deposits among the shares, the shares to a company's account. */
    @Override
    public void showShareList(List<ShareItem> list, boolean hasMore) {
        List<ShareFriendInfo> deposits = new ArrayList<>();
        for (ShareItem item : list) {
            // A share whose company name is null or "" is not a deposit and is left out.
            if (!TextUtils.isEmpty(item.getShare().getCompanyName())) {
                deposits.add(item.getShare());
            }
        }
        depositAdapter.setData(deposits);
        // Routing through showShareEmpty keeps a single place that shows the empty text, whether
        // the presenter or this filter finds nothing.
        if (deposits.isEmpty()) {
            showShareEmpty();
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShareEmpty() {
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShareError(String msg) {
        showToastInfo(msg);
    }

    @Override
    public void showSharePrompt(String msg) {
        showToastInfo(msg);
    }

    @Override
    public void showShareWarning(String msg) {
        showToastInfo(msg);
    }

    @Override
    public void setShareLoading(boolean isLoading) {
        // The presenter's loading flag drives the progress dialog directly: true shows it, false
        // hides it.
        if (isLoading) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void onOptionClick(PopWindowFactory.PopWindowType type) {
        // The option type is not inspected, so every option leads to cancelShare.
        mPresenter.cancelShare();
    }
}
