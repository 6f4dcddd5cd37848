/*
 * Base adapter for list rows that need the screen's presenter; the subclass receives it through
 * initPresenter.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Context;

import com.mm.android.mobilecommon.base.adapter.CommonAdapter;

import java.util.List;

/**
 * List adapter of an MVP screen: a CommonAdapter whose subclasses keep the screen's presenter
 * (initPresenter) in mPresenter and read the rows' items in list.
 */
public abstract class BaseMvpAdapter<P extends IBasePresenter, T> extends CommonAdapter<T> {
    /**
     * Null until initPresenter is called.
     */
    protected P mPresenter;
    protected final Context mContext;
    /**
     * The same list reference given to the constructor, also handed to CommonAdapter.
     */
    protected final List<T> list;

    public BaseMvpAdapter(int layoutId, List<T> list, Context context) {
        super(layoutId, list, context);
        this.list = list;
        this.mContext = context;
    }

    public abstract void initPresenter(P presenter);
}
