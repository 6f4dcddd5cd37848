/*
 * Declares the two callbacks that end a save. The presenter calls exactly one of them for each
 * saveConfig that still finds the view alive.
 */
package base.common.app.deposit.config.contract;

import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig;
import com.mm.android.mobilecommon.mvp.IBaseView;

/** The start-up default view screen, told how saving its choice went. */
public interface DefaultViewView extends IBaseView {
    void onDefaultViewSaved(UpdatePhoneConfig phoneConfig, String defaultViewName);

    void onSaveFailed();
}
