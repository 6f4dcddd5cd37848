/*
 * Shows a centred dialog with four environment buttons and a cancel control, used to pick a cloud
 * environment. onCreateView inflates the layout, looks up the views, attaches the click handlers
 * and highlights the button for the env key given at construction. Each environment button
 * dismisses the dialog and then reports its fixed key to the EnvSelectListener set through
 * setListener, while cancel only dismisses. If no listener is set, a tap only closes the dialog.
 */
package com.mm.android.usermodule.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mm.android.mobilecommon.base.dialog.BaseCenterDialog;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;

import app.res2.ColorRes;
import app.res2.IdRes2;
import app.res2.LayoutRes;

public class ServerSelectDialog extends BaseCenterDialog<ServerSelectDialog> {
    /**
     * Kept so the dialog can inflate its layout and resolve the highlight colours.
     */
    private Context context;
    /**
     * Key of the environment currently in use, compared case-insensitively in initData. It has no
     * effect on the key each button reports.
     */
    private String env;
    private View cancelView;
    private RoundTextView homeButton;
    private RoundTextView outdoorButton;
    private RoundTextView disarmButton;
    private RoundTextView e2eButton;
    /**
     * May stay null; every handler checks it before calling.
     */
    private EnvSelectListener listener;

    public ServerSelectDialog(Context context, String env) {
        super(context);
        this.context = context;
        this.env = env;
    }

    private void bindEvent() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The buttons map to keys in this order: homeButton to online, outdoorButton to test,
        // disarmButton to dev and e2eButton to E2E. These match the key strings DevelopActivity
        // handles.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss() runs before the listener is notified, so with DevelopActivity the
                // dialog is already closing when the restart begins.
                if (null != listener) {
                    listener.onEnvSelected("Debug_Dcloud_Online_Env");
                }
            }
        });
        outdoorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onEnvSelected("Debug_Dcloud_Test_Env");
                }
            }
        });
        disarmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onEnvSelected("Debug_Dcloud_Dev_Env");
                }
            }
        });
        e2eButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onEnvSelected("Debug_Dcloud_E2E_Env");
                }
            }
        });
    }

    // Highlights the button of the environment currently in use
    private void initData() {
        // Because of equalsIgnoreCase, a key such as "debug_dcloud_test_env" still highlights the
        // test button. An empty or unknown key highlights none of them, and all four keep their
        // default style.
        if ("Debug_Dcloud_Online_Env".equalsIgnoreCase(env)) {
            homeButton.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
            homeButton.getDelegate().setBackgroundColor(context.getResources().getColor(ColorRes.color_common_btn_device_bg_h));
            homeButton.getDelegate().setStrokeColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
        } else if ("Debug_Dcloud_Test_Env".equalsIgnoreCase(env)) {
            outdoorButton.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
            outdoorButton.getDelegate().setBackgroundColor(context.getResources().getColor(ColorRes.color_common_btn_device_bg_h));
            outdoorButton.getDelegate().setStrokeColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
        } else if ("Debug_Dcloud_Dev_Env".equalsIgnoreCase(env)) {
            disarmButton.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
            disarmButton.getDelegate().setBackgroundColor(context.getResources().getColor(ColorRes.color_common_btn_device_bg_h));
            disarmButton.getDelegate().setStrokeColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
        } else if ("Debug_Dcloud_E2E_Env".equalsIgnoreCase(env)) {
            e2eButton.setTextColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
            e2eButton.getDelegate().setBackgroundColor(context.getResources().getColor(ColorRes.color_common_btn_device_bg_h));
            e2eButton.getDelegate().setStrokeColor(context.getResources().getColor(ColorRes.color_common_default_main_bg));
        }
    }

    /**
     * The casts assume the layout declares these four ids as RoundTextView views. cancelView is
     * kept as a plain View, since it only needs a click handler.
     */
    private void initView(View view) {
        cancelView = view.findViewById(IdRes2.rtv_cancel);
        homeButton = (RoundTextView) view.findViewById(IdRes2.rtv_home);
        outdoorButton = (RoundTextView) view.findViewById(IdRes2.rtv_outdoor);
        disarmButton = (RoundTextView) view.findViewById(IdRes2.rtv_disarm);
        e2eButton = (RoundTextView) view.findViewById(IdRes2.rtv_e2e);
    }

    @Override
    public View onCreateView() {
        // Inflated with a null parent and attachToRoot set to false, so the view is returned
        // without being attached to any parent.
        View view = LayoutInflater.from(context).inflate(LayoutRes.dialog_change_server, null, false);
        // initView must come before bindEvent and initData, because both use the fields it
        // assigns.
        initView(view);
        bindEvent();
        initData();
        return view;
    }

    /**
     * Replaces any earlier listener, so only the most recent one is notified.
     */
    public void setListener(EnvSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives one of the four fixed environment keys when a button is tapped.
     */
    public interface EnvSelectListener {
        void onEnvSelected(String key);
    }
}
