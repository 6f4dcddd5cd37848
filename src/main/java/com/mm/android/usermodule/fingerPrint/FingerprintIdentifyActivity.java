/*
 * Asks the system fingerprint reader for a match while the screen is in the foreground.
 * Authentication starts in onResume with a fresh CancellationSignal and is cancelled in onPause.
 * Every outcome leaves the screen. A match or the cancel button post an event. A missing reader or
 * enrolment, or too many misses, hand over to the guide screen with the flag that the guide's
 * button mapping expects.
 */
package com.mm.android.usermodule.fingerPrint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.AppConstant;

import app.res2.StringRes;

/**
 * Fingerprint sign-in: asks the reader for a fingerprint. A match posts VERIFY_FINGERPRINT and
 * closes; a miss asks again, and after MAX_FAILURES misses the guide sends the user to the
 * password. With no reader or no fingerprint enrolled the guide explains how to add one.
 */
public class FingerprintIdentifyActivity extends BaseActivity {
    /**
     * Example: with 5, the first four misses show the try-again tip and the fifth opens the guide.
     */
    static final int MAX_FAILURES = 5;
    private TextView tips;
    private CancellationSignal cancel;
    /**
     * The count is never reset, so misses from before a pause still count after a resume.
     */
    private int failures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        tips = new TextView(this);
        tips.setText(StringRes.user_touch_login_please_verify_touch_id);
        root.addView(tips);
        Button cancelButton = new Button(this);
        cancelButton.setText(StringRes.common_button_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BaseEvent(AppConstant.Finferprint.CANCLE_VERIFY_FINGERPRINT).notifyEvent();
                finish();
            }
        });
        root.addView(cancelButton);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FingerprintManager manager = getSystemService(FingerprintManager.class);
        // With no reader or no enrolled fingerprint, authenticating can't succeed. The "third"
        // guide is shown instead, and its right button leads to security settings.
        if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            FingerprintNavigator.openFingerprintGuide(this, "third");
            finish();
            return;
        }
        // A new signal on every resume, because one that onPause cancelled stays cancelled.
        cancel = new CancellationSignal();
        manager.authenticate(null, cancel, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                new BaseEvent(AppConstant.Finferprint.VERIFY_FINGERPRINT).notifyEvent();
                finish();
            }

            @Override
            public void onAuthenticationFailed() {
                failures++;
                if (failures >= MAX_FAILURES) {
                    FingerprintNavigator.openFingerprintGuide(FingerprintIdentifyActivity.this, "UP_TO_MAXIXUM_WRONG_TIMES");
                    finish();
                } else {
                    tips.setText(StringRes.user_account_safe_fingerprint_try_again);
                }
            }
        }, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling releases the reader while the screen is hidden. Setting the field to null
        // keeps a second pause from cancelling again.
        if (cancel != null) {
            cancel.cancel();
            cancel = null;
        }
    }
}
