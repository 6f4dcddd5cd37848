/*
 * View contract that displays an integer both as a count and as a status.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface CountStatusView extends IBaseView {
    void showCount(int count);

    void showStatus(int count);
}
