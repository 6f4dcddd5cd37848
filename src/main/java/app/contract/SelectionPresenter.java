package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Presenter contract for a selection flow: it selects by position, reports a count, a state string
 * and an open flag, and handles start, reset, cancel, done and finish events.
 */
public interface SelectionPresenter extends IBasePresenter {
    int getCount();

    String getState();

    boolean isOpen();

    void onCancel();

    void onDone();

    void onFinish();

    void onReset();

    void onStart();

    void setSelect(int position);
}
