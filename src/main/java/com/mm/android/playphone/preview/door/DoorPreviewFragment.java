/*
 * Adds only a factory to the access control preview. It attaches the given Bundle, when not null,
 * as the arguments that the inherited code reads.
 */
package com.mm.android.playphone.preview.door;

import android.os.Bundle;

import com.mm.android.playphone.preview.access.AccessPreviewFragment;

/**
 * Live view of a door station ("device" and "channel_id" in the arguments), as the access control one shows it.
 */
public class DoorPreviewFragment extends AccessPreviewFragment {

    public static DoorPreviewFragment newInstance(Bundle bundle) {
        DoorPreviewFragment fragment = new DoorPreviewFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
