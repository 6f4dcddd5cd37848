/*
 * View contract that shows a title, a subtitle and a boolean flag, and hides a progress indicator.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface FlagTextView extends IBaseView {
    void hideProgress();

    void showFlag(boolean isTrue);

    void showSubtitle(String subtitle);

    void showTitle(String title);
}
