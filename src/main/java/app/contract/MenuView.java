/*
 * View contract that toggles visibility and shows back, menu or refresh controls.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface MenuView extends IBaseView {
    void setVisible(boolean visible);

    void showBack();

    void showMenu();

    void showRefresh();
}
