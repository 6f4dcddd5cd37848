/*
 * Shows a fixed tip above the reset code in large text; the code is passed in the launching intent
 * under AppConstant.PwdResetTool.DEVICE_RELATE_CODE.
 */
package com.mm.android.phone.me.checkTool;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.utils.AppConstant;

/** Shows the code (extra "DeviceRelateCode") that the user enters on the device to reset its password. */
public class ResetPwdCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tip = new TextView(this);
        tip.setText(R.string.reset_pwd_code_tip);
        root.addView(tip);
        TextView code = new TextView(this);
        code.setId(R.id.reset_pwd_code);
        // setTextSize with one argument uses sp units, so 32 scales with the user's font setting.
        code.setTextSize(32);
        // A missing extra gives null, which leaves the code line empty rather than failing.
        code.setText(getIntent().getStringExtra(AppConstant.PwdResetTool.DEVICE_RELATE_CODE));
        root.addView(code);
        setContentView(root);
    }
}
