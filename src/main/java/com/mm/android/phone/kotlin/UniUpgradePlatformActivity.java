/*
 * Shows an upgrade tip and a button that starts AccountUpgradeActivity for a result under
 * REQUEST_UPGRADE. onActivityResult passes only a RESULT_OK for that code on to the caller, then
 * closes. A cancelled or failed upgrade leaves this screen open with no result set, so the user
 * can press the button again.
 */
package com.mm.android.phone.kotlin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.phone.main.AccountUpgradeActivity;

/**
 * Explains the platform upgrade of the account and starts it in {@link AccountUpgradeActivity};
 * when that succeeds this screen returns RESULT_OK, so the about page refreshes its upgrade row.
 */
public class UniUpgradePlatformActivity extends BaseActivity {

    /**
     * Any fixed value works, as long as onActivityResult checks the same one.
     */
    private static final int REQUEST_UPGRADE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tipView = new TextView(this);
        tipView.setText(R.string.phone_upgrade_platform_tip);
        root.addView(tipView);
        Button upgradeButton = new Button(this);
        upgradeButton.setText(R.string.phone_upgrade_platform_start);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(UniUpgradePlatformActivity.this, AccountUpgradeActivity.class), REQUEST_UPGRADE);
            }
        });
        root.addView(upgradeButton);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored, and the screen stays as it was.
        if (requestCode == REQUEST_UPGRADE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
