/*
 * Provides a debug screen that shows which cloud and P2P server configuration the app runs
 * against, and lets the user switch the cloud environment. onCreate inflates the layout, finds the
 * views, wires the click handler and then fills the labels from Providers.getAppConfig(). Tapping
 * the change-server row opens ServerSelectDialog with the current environment key. The key the
 * dialog reports back is mapped to an environment switch, and then the app is restarted. The key
 * strings used here must match the ones ServerSelectDialog emits.
 */
package com.mm.android.usermodule.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.AppManager;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.manager.Providers;
import app.res2.DrawableRes;
import app.res2.IdRes2;
import app.res2.LayoutRes;

public class DevelopActivity extends BaseActivity {
    /**
     * Replaced by a new dialog on every tap of the change-server row.
     */
    private ServerSelectDialog dialog;
    private TextView currentServerText;
    private TextView buildDateText;
    private View changeServerView;
    private CommonTitle title;

    private void bindEvent() {
        changeServerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty key means the config reports none of the four cloud environments, and
                // then no dialog opens.
                String envKey = getDebugEnvKey();
                if (StringUtils.notNullNorEmpty(envKey)) {
                    dialog = new ServerSelectDialog(DevelopActivity.this, envKey);
                    dialog.setListener(new ServerSelectDialog.EnvSelectListener() {
                        @Override
                        public void onEnvSelected(String key) {
                            // Each branch checks for a key that ServerSelectDialog sends from one
                            // of its buttons.
                            if ("Debug_Dcloud_Online_Env".equals(key)) {
                                Providers.getEnvSwitcher().switchToDcloudOnline();
                            } else if ("Debug_Dcloud_Test_Env".equals(key)) {
                                Providers.getEnvSwitcher().switchToDcloudTest();
                            } else if ("Debug_Dcloud_Dev_Env".equals(key)) {
                                Providers.getEnvSwitcher().switchToDcloudDev();
                            } else if ("Debug_Dcloud_E2E_Env".equals(key)) {
                                Providers.getEnvSwitcher().switchToDcloudE2E();
                            }
                            // The new environment only takes effect after a restart
                            restartApp2();
                        }
                    });
                    dialog.show();
                    setDialogAttribute(dialog);
                }
            }
        });
    }

    private void initData() {
        currentServerText.setText(getServerLabel());
        buildDateText.setText(getBuildDateInfo());
    }

    private void initView() {
        initTitle();
        currentServerText = (TextView) findViewById(IdRes2.tv_current_server);
        buildDateText = (TextView) findViewById(IdRes2.tv_build_date);
        changeServerView = findViewById(IdRes2.rtv_change_server);
    }

    private String getBuildDateInfo() {
        return "Build Date: " + Providers.getAppConfig().getBuildDate();
    }

    /**
     * Checks the four environments in a fixed order and returns the key of the first one the
     * config reports. ServerSelectDialog compares this key with its own to choose which button to
     * highlight.
     */
    private String getDebugEnvKey() {
        String result;
        if (Providers.getAppConfig().isDcloudOnline()) {
            result = "Debug_Dcloud_Online_Env";
        } else if (Providers.getAppConfig().isDcloudTest()) {
            result = "Debug_Dcloud_Test_Env";
        } else if (Providers.getAppConfig().isDcloudDev()) {
            result = "Debug_Dcloud_Dev_Env";
        } else if (Providers.getAppConfig().isDcloudE2E()) {
            result = "Debug_Dcloud_E2E_Env";
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Joins the cloud label and the P2P label with "&&". For example, a test cloud with P2P online
     * gives "DCloudTest&&P2P-Online". If no cloud flag is set, the result starts with the
     * separator, as in "&&P2P-Test".
     */
    private String getServerLabel() {
        String result;
        if (Providers.getAppConfig().isDcloudOnline()) {
            result = "DCloudOnline";
        } else if (Providers.getAppConfig().isDcloudTest()) {
            result = "DCloudTest";
        } else if (Providers.getAppConfig().isDcloudDev()) {
            result = "DCloudDev";
        } else if (Providers.getAppConfig().isDcloudE2E()) {
            result = "DCloudE2E";
        } else {
            result = "";
        }
        // The P2P part has only two outcomes: any state other than online is labelled as test.
        if (Providers.getAppConfig().isP2POnline()) {
            result += "&&P2P-Online";
        } else {
            result += "&&P2P-Test";
        }
        return result;
    }

    private void initTitle() {
        title = (CommonTitle) findViewById(IdRes2.develop_title);
        title.initView(DrawableRes.user_module_title_back, 0, 0);
        title.setTitleTextCenter("Develop Debug");
        title.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int position) {
                // Only position 0 closes the screen; other positions are ignored.
                if (position == 0) {
                    finish();
                }
            }
        });
    }

    private void restartApp2() {
        AppManager.getAppManager().restartApp(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView, because findViewById only finds views in the
        // inflated layout. bindEvent and initData then rely on the fields that initView sets.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_develop);
        initView();
        bindEvent();
        initData();
    }
}
