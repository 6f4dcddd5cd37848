package com.mm.android.usermodule.account;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/** Hosts the account cancellation pages in R.id.comment, starting with AccountCancellationFragment. */
public class AccountCancellationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.comment);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.comment, AccountCancellationFragment.newInstance())
                    .addToBackStack(null)
                    .commit();
        }
    }
}
