/*
 * View contract for a phone list and its empty state, plus a call through which the presenter has
 * the view start an Intent.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Intent;

import com.mm.android.devicemodule.devicemanager_phone.bean.ListItemBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface PhoneListView extends IBaseView {
    void showPhoneEmpty();

    void showPhones(List<ListItemBean> phoneList);

    void startIntent(Intent intent);
}
