/*
 * Presenter contract with read and write calls that take byte buffers, a reset, and a getter for
 * an int state.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ByteDataPresenter extends IBasePresenter {
    void readData(byte[] buffer);

    void writeData(byte[] buffer);

    void resetData();

    int getState();
}
