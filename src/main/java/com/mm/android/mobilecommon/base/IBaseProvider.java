/*
 * Contract for module providers found through the router. It restates IProvider's init beside
 * uninit, and isSupported lets a module report itself absent while still being found.
 */
package com.mm.android.mobilecommon.base;

import com.alibaba.android.arouter.facade.template.IProvider;

import android.content.Context;

/**
 * Module provider looked up through the router. init runs once with the application context
 * before any other call, uninit when the module is released.
 */
public interface IBaseProvider extends IProvider {
    @Override
    void init(Context context);

    void uninit();

    /**
     * Whether the module behind this provider is available in this build.
     */
    default boolean isSupported() {
        return true;
    }
}
