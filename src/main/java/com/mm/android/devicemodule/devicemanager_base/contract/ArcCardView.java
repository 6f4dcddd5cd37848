/*
 * View contract for showing cards: five no-argument state calls and one call that renders a single
 * ArcCardBean.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ArcCardView extends IBaseView {
    void showCardEmpty();

    void showCardLoading();

    void hideCardList();

    void showCardDeleted();

    void showCardAdded();

    void showCardDetail(ArcCardBean data);
}
