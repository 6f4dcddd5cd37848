/*
 * Extends IBasePresenter with calls to add, update and load ArcPhoneBean entries, and with getters
 * for the list, as a concrete ArrayList, and a phone number String.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface ArcPhonePresenter extends IBasePresenter {
    void addPhone(ArcPhoneBean arcPhoneBean);

    ArrayList<ArcPhoneBean> getPhoneList();

    String getPhoneNumber();

    void loadPhones();

    void updatePhone(ArcPhoneBean arcPhoneBean, String value);
}
