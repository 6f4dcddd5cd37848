/*
 * Lays out, from a Bundle, a prompt whose icon, title, tips and two buttons are each optional. The
 * Flag string picks which fingerprint event each button posts. Pressing either button posts that
 * event and closes the screen, so the prompt's opener learns the choice only from the event.
 */
package com.mm.android.usermodule.fingerPrint;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.AppConstant;

/**
 * The fingerprint prompt FingerprintNavigator opens: icon, title, tips and up to two buttons, all
 * from the Bundle under "HELP_TO_ACT". A button posts the fingerprint event its "Flag" stands for
 * (AppConstant.Finferprint) and closes the prompt; an empty text hides that title or button.
 */
public class FingerprintGuideActivity extends BaseActivity {
    /**
     * Read once in onCreate and used by both event lookups; "" when no flag was given.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("HELP_TO_ACT");
        // A missing Bundle acts as an empty one, which gives no icon, hidden texts and buttons,
        // and an empty flag.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Bundle.getString with a default returns the default for a missing or null value, so flag
        // is never null and the switch statements below can't fail on it.
        flag = bundle.getString("Flag", "");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 48, 48, 48);

        int icon = bundle.getInt("commonIcon", 0);
        // An icon of 0 means none; nothing is added, rather than an empty image view.
        if (icon != 0) {
            ImageView iconView = new ImageView(this);
            iconView.setImageResource(icon);
            root.addView(iconView);
        }
        root.addView(text(bundle.getString("commonTitle")));
        root.addView(text(bundle.getString("commonTips")));

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(button(bundle.getString("commonLeftBtnText"), true));
        buttons.addView(button(bundle.getString("commonRightBtnText"), false));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView text(String value) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        // A null or empty text is set to GONE, so it takes no space in the layout.
        view.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    private Button button(String value, final boolean left) {
        Button view = new Button(this);
        view.setText(value);
        view.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(left);
            }
        });
        return view;
    }

    private void onButton(boolean left) {
        String code = left ? leftEvent() : rightEvent();
        // For "third", the right button also opens the system security settings before the event
        // is posted and the prompt closes.
        if ("third".equals(flag) && !left) {
            startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        }
        new BaseEvent(code).notifyEvent();
        finish();
    }

    /**
     * Example: for "TRY_AGAIN" the left button posts CANCLE_VERIFY_FINGERPRINT. Any flag not
     * listed, "" included, posts DISMISS_DIALOG.
     */
    private String leftEvent() {
        switch (flag) {
            case "first":
                return AppConstant.Finferprint.NOT_OPEN_FINGERPRINT;
            case "VERIFY_FINGERPRINT":
            case "TRY_AGAIN":
                return AppConstant.Finferprint.CANCLE_VERIFY_FINGERPRINT;
            default:
                return AppConstant.Finferprint.DISMISS_DIALOG;
        }
    }

    /**
     * Example: "second" maps its right button to I_KNOW, while its left button falls to
     * DISMISS_DIALOG.
     */
    private String rightEvent() {
        switch (flag) {
            case "first":
                return AppConstant.Finferprint.OPEN_FINGERPRINT;
            case "second":
                return AppConstant.Finferprint.I_KNOW;
            case "FORBIT_FINGERPRINT":
                return AppConstant.Finferprint.CLOSE_FINGERPRINT;
            case "UP_TO_MAXIXUM_WRONG_TIMES":
                return AppConstant.Finferprint.GOTO_USE_PWD_LOGIN;
            case "third":
                return AppConstant.Finferprint.SETTING_FINGERPRINT;
            default:
                return AppConstant.Finferprint.DISMISS_DIALOG;
        }
    }
}
