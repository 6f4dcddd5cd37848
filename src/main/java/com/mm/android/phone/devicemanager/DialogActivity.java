/*
 * The activity draws nothing itself. It only hosts an AlertDialog built from two intent extras and
 * finishes from the dismiss listener.
 */
package com.mm.android.phone.devicemanager;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Shows the "title" and "message" extras as an alert from any context (e.g. a service or a
 * push), and closes when the alert is dismissed.
 */
public class DialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives a null title or message, which the dialog leaves out.
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setMessage(getIntent().getStringExtra("message"))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // Dismissal covers OK, back and cancelling, so every way out of the dialog
                    // also closes the activity.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
