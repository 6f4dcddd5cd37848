/*
 * Subclass of AccessPreviewFragment with only a factory; all preview behaviour comes from the
 * parent.
 */
package com.mm.android.playphone.preview.config;

import android.os.Bundle;

import com.mm.android.playphone.preview.access.AccessPreviewFragment;

/**
 * Live view shown while a device channel is being configured ("device" and "channel_id" in the arguments), as the access control one shows it.
 */
public class ConfigPreviewFragment extends AccessPreviewFragment {

    public static ConfigPreviewFragment newInstance(Bundle bundle) {
        ConfigPreviewFragment fragment = new ConfigPreviewFragment();
        // A null bundle leaves the fragment without arguments instead of setting null.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
