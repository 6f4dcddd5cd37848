/*
 * Turns Message objects into paging callbacks for a list load. Messages with what 1 or 3 carry a
 * list in obj: a null or empty list calls onLoadFailed(-1); otherwise onDataReceived gets the
 * list, then a list shorter or longer than getPageSize calls onLoadFailed(-1), and a full page
 * calls onLoadSuccess. A message with what 2 passes arg1 to onLoadFailed, and a canceled handler
 * ignores every message.
 */
package app.handler;

import android.os.Message;

import app.manager.Providers;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;

import java.util.List;

public abstract class ListLoadHandler<T> extends LCBusinessHandler {

    public ListLoadHandler() {
        super(Providers.getAppProvider().getAppContext());
    }

    @Override
    public void handleBusiness(Message msg) {
        if (isCanceled()) {
            return;
        }
        List<T> list;
        switch (msg.what) {
            case 1:
            case 3:
                // Unchecked cast: a sender putting a list of another element type only fails
                // later, when a subclass reads an element.
                list = (List<T>) msg.obj;
                if (list == null || list.isEmpty()) {
                    onLoadFailed(-1);
                    return;
                } else {
                    onDataReceived(list);
                    // With a page size of 20, a reply of 7 items calls onDataReceived with the 7
                    // items and then onLoadFailed(-1), so a short page reaches both callbacks.
                    if (list.size() != getPageSize()) {
                        onLoadFailed(-1);
                        return;
                    }
                    onLoadSuccess(list);
                    return;
                }
            case 2:
                onLoadFailed(msg.arg1);
                return;
            default:
                return;
        }
    }

    public abstract int getPageSize();

    public abstract void onDataReceived(List<T> list);

    public abstract void onLoadFailed(int i);

    public abstract void onLoadSuccess(List<T> list);
}
