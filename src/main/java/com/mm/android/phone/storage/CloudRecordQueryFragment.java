/*
 * Returns one centred TextView holding the cloud record query title as the fragment's whole view;
 * no layout resource, arguments or saved state are read.
 */
package com.mm.android.phone.storage;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseFragment;

/**
 * Cloud record query page. Its only caller (AppNavigator) creates it without arguments, so it shows just its title.
 */
public class CloudRecordQueryFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built from the inflater's context, and container stays unused because the
        // fragment manager attaches the returned view itself.
        TextView titleView = new TextView(inflater.getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(R.string.phone_cloud_record_query);
        return titleView;
    }
}
