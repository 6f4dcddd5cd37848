package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * View contract with a single hook that displays a warning string.
 */
public interface WarningView extends IBaseView {
    void showWarning(String warning);
}
