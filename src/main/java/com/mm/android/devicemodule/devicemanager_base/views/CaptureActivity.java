package com.mm.android.devicemodule.devicemanager_base.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * The QR code scanner. There is no camera here, so the code's text is typed (or handed) in;
 * Done returns it to the caller as a scan does, under "result". The caller's "type" says what the
 * code is for.
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText(R.string.capture_type_in_code);
        root.addView(hint);
        final EditText code = new EditText(this);
        code.setId(R.id.capture_code);
        root.addView(code);
        Button done = new Button(this);
        done.setId(R.id.capture_done);
        done.setText(R.string.capture_done);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("result", code.getText().toString()));
            finish();
        });
        root.addView(done);
        setContentView(root);
    }
}
