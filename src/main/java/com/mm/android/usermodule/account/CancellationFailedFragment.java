/*
 * Shows one text view: a general failure line, followed by one extra line for each reason flag the
 * factory was given.
 */
package com.mm.android.usermodule.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseFragment;

/** Says why the account can't be cancelled: devices still bound or shared, or an open-platform account. */
public class CancellationFailedFragment extends BaseFragment {
    private static final String HAS_DEVICES = "hasAdditionalDevices";
    private static final String OPEN_PLATFORM = "isOpenPlatformUserAccount";

    /**
     * Both flags always go into the arguments, so onCreateView can read them without a null check
     * on the Bundle.
     */
    public static CancellationFailedFragment newInstance(boolean hasAdditionalDevices, boolean isOpenPlatformUserAccount) {
        CancellationFailedFragment fragment = new CancellationFailedFragment();
        Bundle args = new Bundle();
        args.putBoolean(HAS_DEVICES, hasAdditionalDevices);
        args.putBoolean(OPEN_PLATFORM, isOpenPlatformUserAccount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView reason = new TextView(getContext());
        reason.setId(R.id.user_module_cancellation_failed_reason);
        StringBuilder text = new StringBuilder(getString(R.string.user_account_cancellation_failed));
        // Example: devices true and open-platform false gives two lines, the general message and
        // the devices reason. With both false, only the general message shows.
        if (getArguments().getBoolean(HAS_DEVICES)) {
            text.append('\n').append(getString(R.string.user_account_cancellation_failed_devices));
        }
        if (getArguments().getBoolean(OPEN_PLATFORM)) {
            text.append('\n').append(getString(R.string.user_account_cancellation_failed_open_platform));
        }
        reason.setText(text);
        return reason;
    }
}
