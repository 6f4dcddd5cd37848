/*
 * Checks a phone config handed in by the screen and reports the outcome back through the view held
 * by BasePresenter. Nothing is sent over the network or written to storage here.
 */
package base.common.app.deposit.config.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import base.common.app.deposit.config.contract.DefaultViewPresenter;
import base.common.app.deposit.config.contract.DefaultViewView;

/**
 * Saves a platform account's start-up default view. The cloud service has no call for phone
 * settings, so the choice is kept with the account on this phone: a config without a view fails,
 * any other is handed back to the view to store.
 */
public class DefaultViewPresenterImpl extends BasePresenter<DefaultViewView> implements DefaultViewPresenter {

    public DefaultViewPresenterImpl(DefaultViewView view, Context context) {
        super(view);
    }

    @Override
    public void saveConfig(UpdatePhoneConfig config, String viewName) {
        DefaultViewView view = mView.get();
        // The screen may already be gone by the time the save runs, and in that case nothing is
        // reported.
        if (view == null) {
            return;
        }
        // The save fails for a null config, or for one whose start default view setting is null or
        // empty, because TextUtils.isEmpty covers both cases.
        if (config == null || TextUtils.isEmpty(config.getStartDefaultViewSetting())) {
            view.onSaveFailed();
        } else {
            // A null view name is passed on as an empty string, so the view never receives null
            // for it.
            view.onDefaultViewSaved(config, viewName == null ? "" : viewName);
        }
    }
}
