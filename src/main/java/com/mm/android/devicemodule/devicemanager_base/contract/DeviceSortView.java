/*
 * View contract that shows a list with an int index; the List is a raw type, so it carries no
 * element type.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceSortView extends IBaseView {

    void showSortedList(List list, int index);
}
