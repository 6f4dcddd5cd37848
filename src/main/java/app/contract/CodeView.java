/*
 * View contract that reads a code, a password and a checked state, and shows a code, a cancel
 * option, loading or a given page.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface CodeView extends IBaseView {
    String getCode();

    String getPwd();

    boolean isChecked();

    void showCancel();

    void showCode(String code);

    void showLoading();

    void setPage(int position);
}
