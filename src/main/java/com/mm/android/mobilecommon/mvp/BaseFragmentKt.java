package com.mm.android.mobilecommon.mvp;

/**
 * Base of the fragments that keep their presenter themselves: an MVP fragment without a base
 * presenter.
 */
public abstract class BaseFragmentKt extends BaseMvpFragment<IBasePresenter> {
}
