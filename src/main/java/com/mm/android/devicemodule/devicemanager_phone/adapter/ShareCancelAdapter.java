/*
 * Lists share entries by account, each row with the account name and a cancel area that asks the
 * SharePresenter to cancel that share. A flag set through setCancelEnabled decides whether the
 * click reaches the presenter.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SharePresenter;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;

import device.module.res.R;

public class ShareCancelAdapter extends DHBaseAdapter<ShareFriendInfo> {

    private SharePresenter presenter;
    private boolean cancelEnabled = false;

    public ShareCancelAdapter(Context context, int resLayout, SharePresenter presenter) {
        super(context, resLayout);
        this.presenter = presenter;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final ShareFriendInfo share, int position, ViewGroup parent) {
        TextView shareToAccount = (TextView) viewHolder.findViewById(R.id.share_list_item_to_account);
        TextView shareCancel = (TextView) viewHolder.findViewById(R.id.share_list_item_cancel);
        RelativeLayout shareCancelLayout = (RelativeLayout) viewHolder.findViewById(R.id.share_list_item_rl_cancel);
        // Accounts with the "c_" prefix are shown without it
        if (share.getAccount().startsWith("c_")) {
            // substring(2) drops exactly the two prefix characters, so "c_user01" is shown as
            // "user01".
            shareToAccount.setText(share.getAccount().substring(2));
        } else {
            shareToAccount.setText(share.getAccount());
        }
        shareCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is called only while cancelEnabled is false, its initial value;
                // once it is set to true, clicks on the cancel area do nothing.
                if (!cancelEnabled) {
                    presenter.cancelShare(share);
                }
            }
        });
    }

    /**
     * Read at click time, so a change applies to rows already on screen without rebinding.
     */
    public void setCancelEnabled(boolean cancelEnabled) {
        this.cancelEnabled = cancelEnabled;
    }
}
