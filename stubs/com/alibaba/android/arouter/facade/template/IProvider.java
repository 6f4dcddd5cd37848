package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** Stand-in for ARouter's provider interface: a service looked up by path, set up once with init. */
public interface IProvider {
    void init(Context context);
}
