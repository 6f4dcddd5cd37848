/*
 * View contract that reads host, port and protocol as strings and can clear those fields.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface HostView extends IBaseView {
    void clearFields();

    String getHost();

    String getPort();

    String getProtocol();
}
