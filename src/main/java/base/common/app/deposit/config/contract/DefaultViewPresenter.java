/*
 * Declares the single call a default-view screen makes to save its choice. The implementation
 * answers through DefaultViewView.
 */
package base.common.app.deposit.config.contract;

import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/** Saves the start-up default view of a platform account. */
public interface DefaultViewPresenter extends IBasePresenter {
    void saveConfig(UpdatePhoneConfig config, String viewName);
}
