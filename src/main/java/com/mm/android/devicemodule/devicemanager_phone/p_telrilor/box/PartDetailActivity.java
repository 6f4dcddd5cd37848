/*
 * The result listener is registered on the activity's fragment manager with the activity as
 * lifecycle owner. A name set under PartEditFragment's key therefore reaches it while the activity
 * is at least started, and becomes the title. showFragment replaces the target container's
 * fragment and records a back-stack entry named after the fragment's class.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_telrilor.box;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Detail page of one part (accessory) of an alarm box. Its pages are fragments shown with
 * showFragment; a name saved by PartEditFragment becomes the page title.
 */
public class PartDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any page fragment can set a result.
        getSupportFragmentManager().setFragmentResultListener(PartEditFragment.REQUEST_KEY, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                setTitle(result.getString(PartEditFragment.KEY_NAME));
            }
        });
    }

    /**
     * Shows the fragment on top of the current page; back returns to the previous one.
     *
     * @param containerId view to show it in, or -1 for this page's content area
     */
    public void showFragment(Fragment fragment, int containerId) {
        // -1 is the sentinel for the whole page: showFragment(f, -1) puts f in
        // android.R.id.content.
        int target = containerId == -1 ? android.R.id.content : containerId;
        // commitAllowingStateLoss commits even after the activity's state has been saved; such a
        // transaction may be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(target, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
