/*
 * Builds the tool hub entirely in code: a vertical column of buttons, one per tool. Each button
 * launches an activity looked up by class name when it is tapped, not through a compiled class
 * reference. The buttons appear top to bottom in the order addTool is called.
 */
package com.mm.android.phone.me.checkTool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * The "tool housekeeper" hub of the "Me" page: one entry for each check tool of this package
 * (DNS check, push check on a chosen device, password reset tool).
 */
public class CheckToolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Each toolName must be the simple name of an activity in this package that the manifest
        // declares.
        addTool(root, R.string.phone_check_tool_dns, "DnsCheckActivity");
        addTool(root, R.string.phone_check_tool_push, "CheckToolDeviceSelectActivity");
        addTool(root, R.string.phone_check_tool_pwd_reset, "PwdResetToolActivity");
        setContentView(root);
    }

    /** The tools are started by name, in this package, so that each is joined when it is built. */
    private void addTool(LinearLayout root, int titleRes, final String toolName) {
        Button entry = new Button(this);
        entry.setText(titleRes);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getClass() here is the anonymous listener's class, which shares
                // CheckToolActivity's package, so "DnsCheckActivity" becomes
                // com.mm.android.phone.me.checkTool.DnsCheckActivity.
                startActivity(new Intent().setClassName(CheckToolActivity.this, getClass().getPackage().getName() + "." + toolName));
            }
        });
        root.addView(entry);
    }
}
