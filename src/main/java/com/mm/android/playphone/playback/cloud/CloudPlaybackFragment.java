/*
 * Creates a cloud playback screen that carries its record in the argument bundle, and gives the
 * base playback fragment its title. newInstance stores the record under ARG_RECORD, and
 * getRecordInfo reads it back, returning null when no arguments are set.
 */
package com.mm.android.playphone.playback.cloud;

import android.os.Bundle;

import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.playback.BasePlaybackFragment;
import com.mm.android.playmodule.R;

/**
 * Plays a cloud record, passed as "record_info"; without one it plays the cloud records of the
 * current selection.
 */
public class CloudPlaybackFragment extends BasePlaybackFragment<IBasePresenter> {
    public static final String ARG_RECORD = "record_info";

    public static CloudPlaybackFragment newInstance(RecordInfo recordInfo) {
        CloudPlaybackFragment fragment = new CloudPlaybackFragment();
        Bundle args = new Bundle();
        // A Bundle accepts a null value, so newInstance(null) gives the case with no record.
        args.putSerializable(ARG_RECORD, recordInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public RecordInfo getRecordInfo() {
        // The cast is needed because getSerializable returns a plain Serializable.
        return getArguments() == null ? null : (RecordInfo) getArguments().getSerializable(ARG_RECORD);
    }

    @Override
    protected String getRecordTitle() {
        return getString(R.string.play_cloud_record);
    }
}
