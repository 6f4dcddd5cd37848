/*
 * Callbacks for the two requests: cards loaded or failed to load, and the user saved or not saved.
 */
package com.mm.android.devicemodule.devicemanager_base.contract.mvp;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface IArcAuthorityView extends IBaseView {
    /** Fills the screen from the user handed in. */
    void initialize();

    void showCards(List<ArcCardBean> cards);

    void onLoadCardsFailed();

    void onSaveSuccess();

    void onSaveFailed();
}
