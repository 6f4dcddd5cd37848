package com.mm.android.mobilecommon.mvp;

/** MVP screen base for screens that host fragments or dialogs; the app's activities all can. */
public abstract class BaseMvpFragmentActivity<T extends IBasePresenter> extends BaseMvpActivity<T> {
}
