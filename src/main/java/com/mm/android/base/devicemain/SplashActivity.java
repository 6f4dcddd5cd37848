/*
 * Splash screen that runs the start-up chain. Device lists from the presenter trigger handler
 * message 1, which runs the notification permission step. After that come the password check, the
 * guide, country selection, and finally the main activity, after which this activity finishes.
 * Each screen is started with `startActivityForResult`, and `onActivityResult` or a
 * `PasswordEvent` resumes the chain. Snapshot copying runs in parallel on a background thread.
 */
package com.mm.android.base.devicemain;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.base.devicemain.contract.SplashPresenter;
import com.mm.android.base.devicemain.contract.SplashView;
import com.mm.android.base.devicemain.presenter.SplashPresenterImpl;
import com.mm.android.base.views.PwdDialogActivity;
import com.mm.android.base.views.SplashCountrySelectActivity;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;

import shared.module.app.base.event.PasswordEvent;
import app.deposit.country.AppUtils;
import app.deposit.country.AppUtils2;
import app.manager.Providers;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity<T extends SplashPresenter> extends BaseMvpActivity<T> implements SplashView {
    /**
     * Device lists received from the presenter, held until `navigateToMain` puts them into
     * `WeakDataHolder` for the main screen.
     */
    private List<Device> topDevices;
    private List<Device> originalDevices;

    /**
     * Runs on the main looper so the dialog and permission work happens on the UI thread. Message
     * 2 asks for storage first, whatever the answer, then posts message 1.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 1) {
                SplashActivity.this.requestPermission("android.permission.POST_NOTIFICATIONS");
            } else if (what == 2) {
                PermissionExtKt.requestStoragePermission(SplashActivity.this, String.format(SplashActivity.this.getString(R.string.permission_storage_tips), AppUtils2.getAppName(SplashActivity.this)), granted -> {
                    if (!granted) {
                        Toast.makeText(SplashActivity.this, R.string.permission_refused_tips, Toast.LENGTH_LONG).show();
                    }
                    SplashActivity.this.handler.sendEmptyMessage(1);
                    return null;
                });
            }
        }
    };

    /**
     * Runs on a worker thread. With no country code it only marks the copy as done. Otherwise it
     * copies the external "/snapshot/" folder into the app's SD-card folder, at most once.
     */
    private void copySnapshotFiles() {
        if (TextUtils.isEmpty(AppUtils.getCountryCode(this))) {
            AppUtils.setSnapshotCopyDone(this, true);
            return;
        }
        if (!AppUtils.hasCopiedSnapshots(this)) {
            try {
                LogHelper.d("blue", "copy file start", null);
                FileUtils.copyFolder(Environment.getExternalStorageDirectory().getPath() + "/snapshot/", SDCardUtil.getAppSDCardPath() + "/snapshot/");
                LogHelper.d("blue", "copy file over", null);
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                // Set even when the copy throws, so a failed copy is not retried on the next
                // launch.
                AppUtils.setSnapshotCopyDone(this, true);
            }
        }
    }

    /**
     * An empty country code always opens country selection. A pending flag is cleared and also
     * opens it; when the provider says so, `enterMain` runs first. Otherwise the main screen opens
     * directly. Request code 3 returns to `enterMain`.
     */
    private void checkCountrySelect() {
        if ("".equals(AppUtils.getCountryCode(this))) {
            AppUtils.setCountrySelectPending(this, false);
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), SplashCountrySelectActivity.class);
            startActivityForResult(intent, 3);
        } else if (AppUtils.isCountrySelectPending(this)) {
            AppUtils.setCountrySelectPending(this, false);
            if (Providers.getDMSSCompatibleProvider().shouldEnterMainFirst()) {
                enterMain();
            }
            Intent intent2 = new Intent();
            intent2.setClass(getApplicationContext(), SplashCountrySelectActivity.class);
            startActivityForResult(intent2, 3);
        } else {
            enterMain();
        }
    }

    /**
     * Posting message 1 rather than calling directly puts the permission step on the UI thread.
     */
    private void storeDevices(List<Device> topDevices, List<Device> originalDevices) {
        this.topDevices = topDevices;
        this.originalDevices = originalDevices;
        this.handler.sendEmptyMessage(1);
    }

    /**
     * When the "isOpen" preference is 1, opens the password dialog with the stored password and
     * AES flag under request code 1. Otherwise it moves straight on to the guide check.
     */
    private void checkPasswordProtection() {
        SharedPreferences pdataPref = getSharedPreferences("dss_password", 0);
        String password = pdataPref.getString("password", null);
        boolean isAes = pdataPref.getBoolean("isAes", false);
        if (pdataPref.getInt("isOpen", 0) == 1) {
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("password", password);
            intent.putExtra("isAes", isAes);
            intent.setClass(getApplicationContext(), PwdDialogActivity.class);
            startActivityForResult(intent, 1);
            return;
        }
        checkGuideOrContinue();
    }

    /**
     * Runtime notification permission exists only from API 33, so below that, or when already
     * granted, the chain continues at once. The dialog's request always names POST_NOTIFICATIONS,
     * whatever `permission` was passed. Every callback outcome continues with
     * `checkPasswordProtection`.
     */
    private void requestPermission(String permission) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (!HiPermission.checkPermission(this, permission)) {
                String message = String.format(getString(R.string.permission_notification_tips), AppUtils2.getAppName(this));
                new CommonAlertDialog.Builder(this).setMessage(message).
                         setPositiveButton(R.string.smartconfig_next, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                HiPermission.create(SplashActivity.this).checkSinglePermission("android.permission.POST_NOTIFICATIONS", new PermissionCallback() {
                                    @Override
                                    public void onClose() {
                                        checkPasswordProtection();
                                    }

                                    @Override
                                    public void onDeny(String permission2, int position) {
                                        Toast.makeText(SplashActivity.this, R.string.permission_refused_tips, Toast.LENGTH_LONG).show();
                                        checkPasswordProtection();
                                    }

                                    @Override
                                    public void onFinish() {
                                        checkPasswordProtection();
                                    }

                                    @Override
                                    public void onGuarantee(String permission2, int position) {
                                        checkPasswordProtection();
                                    }
                                });
                            }
                        }).show();
                return;
            }
            checkPasswordProtection();
            return;
        }
        checkPasswordProtection();
    }

    /**
     * Marks privacy as accepted and passes on the saved main-screen position, defaulting to "-1".
     */
    private void enterMain() {
        AppUtils.setPrivacyAccepted(getApplicationContext(), true);
        navigateToMain(getSharedPreferences("in_memory_position", 0).getString("position", "-1"));
    }

    /**
     * The guide is shown at most once: it is marked shown before it starts, and request code 10
     * continues to country selection.
     */
    private void checkGuideOrContinue() {
        if (AppUtils.isGuideShown(this) || Providers.getDMSSLocalDataProvider().isGuideDisabled() || Providers.getDMSSLocalDataProvider().isGuideSkipped()) {
            checkCountrySelect();
            return;
        }
        AppUtils.setGuideShown(this, true);
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), SplashGuideActivity.class);
        startActivityForResult(intent, 10);
    }

    private void copyFilesInBackground() {
        new Thread(() -> {
            this.copySnapshotFiles();
        }).start();
    }

    private void navigateToMain(String position2) {
        Bundle bundle = new Bundle();
        bundle.putString("Position", position2);
        // The casts require the stored lists to be `ArrayList` instances; any other list type
        // throws `ClassCastException` here.
        WeakDataHolder.getInstance().saveData("topDevices", (ArrayList) this.topDevices);
        WeakDataHolder.getInstance().saveData("originalDevices", (ArrayList) this.originalDevices);
        Providers.getDMSSCompatibleProvider().openMainActivityWithParams(this, bundle);
        LogHelper.d("blue", "finish3", null);
        finish();
    }

    private void handleDevices(List<Device> topDevices, List<Device> originalDevices) {
        storeDevices(topDevices, originalDevices);
    }

    @Override 
    public void onDevicesLoaded(List<Device> topDevices, List<Device> originalDevices) {
        handleDevices(topDevices, originalDevices);
    }

    @Override 
    protected void initData() {
        copyFilesInBackground();
    }

    @Override 
    protected void initLayout() {
    }

    @Override 
    protected void initPresenter() {
        this.mPresenter = (T) new SplashPresenterImpl<>(this);
    }

    @Override 
    protected void initView() {
    }

    /**
     * Resumes the chain by request code. Code 1 is the password dialog: RESULT_OK (-1) continues
     * and anything else closes the splash. Code 2 re-checks the password, code 3 enters main, and
     * codes 4 and 10 go to country selection.
     */
    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            LogHelper.d("blue", "requestCode = 1", null);
            // Below API 21 a password result leaves the chain stopped.
            if (Build.VERSION.SDK_INT >= 21) {
                if (resultCode == -1) {
                    checkGuideOrContinue();
                } else {
                    LogHelper.d("blue", "finish4", null);
                    finish();
                }
            }
        } else if (requestCode == 2) {
            checkPasswordProtection();
        } else if (requestCode == 3) {
            enterMain();
        } else if (requestCode == 4) {
            checkCountrySelect();
        } else if (requestCode == 10) {
            checkCountrySelect();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // brought to front from an already running task: close the splash
        if ((getIntent().getFlags() & 4194304) != 0) {
            LogHelper.d("blue", "finish1", null);
            finish();
            return;
        }
        setContentView(R.layout.splash);
        ((SplashPresenter) this.mPresenter).loadDevices(DeviceConstantHelper.DeviceType.all);
        ImageView imageBottom = (ImageView) findViewById(R.id.splash_width_bottom);
        ImageView imageBody = (ImageView) findViewById(R.id.splash_width);
        if (Providers.getDMSSLocalDataProvider().useSplashBottomImage()) {
            imageBottom.setBackgroundResource(R.drawable.splash_width_bottom);
        }
        AppUtils2.initSnapshotDir(this);
    }

    @Override 
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is BACK; consuming it keeps the user on the splash until the chain finishes.
        if (keyCode == 4) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Correct password continues to country selection, and cancel closes the splash; other event
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof PasswordEvent) {
            if ("pwd_protection_right".equals(event.getCode())) {
                checkCountrySelect();
            } else if ("pwd_protection_cancel".equals(event.getCode())) {
                LogHelper.d("blue", "finish5", null);
                finish();
            }
        }
    }
}
