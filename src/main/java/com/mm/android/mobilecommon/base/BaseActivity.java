/*
 * Shared base for the app's activities. onCreate gives the window a white status bar with dark
 * icons unless initImmerse returns false, and registers with the default EventBus, which onDestroy
 * undoes. The goToActivity methods pass a bundle twice, as extras and under
 * AppConstant.BUNDLE_KEY, and getBundle reads back the second copy. A single waiting dialog is
 * tracked by TAG_PROGRESS in the fragment manager: showing checks for an existing one, and hiding
 * finds it by the same tag.
 */
package com.mm.android.mobilecommon.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.StatusBarUtils;

/**
 * Base of every screen: starting other screens, toasts and a waiting dialog kept as a fragment so
 * it survives rotation. Each screen is on the EventBus while it exists; events arrive on the main
 * thread in onMessageEvent.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The one tag the waiting dialog is added and looked up under; showing and hiding both depend
     * on it.
     */
    private static final String TAG_PROGRESS = "progress_dialog_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but while the base onCreate is still running, so a subclass
        // override runs before the rest of that subclass's own onCreate.
        if (initImmerse()) {
            StatusBarUtils.setStatusBarColor(this, Color.WHITE);
            // LIGHT_STATUS_BAR makes the icons dark so they stay visible on the white bar;
            // setSystemUiVisibility replaces any flags set before.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // EventBus refuses to register the same subscriber twice, so registration happens only if
        // it has not happened already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Whether the screen gets the white status bar with dark icons; false leaves it to the screen. */
    protected boolean initImmerse() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the bus from holding on to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Receives every BaseEvent posted on the EventBus; subclasses override to react. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    /** The bundle the starting screen handed over with goToActivity(cls, bundle), or null. */
    public Bundle getBundle() {
        // Null when the screen was started without goToActivity(cls, bundle), or with a null
        // bundle.
        return getIntent().getBundleExtra(AppConstant.BUNDLE_KEY);
    }

    public void goToActivity(Intent intent) {
        startActivity(intent);
    }

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Starts the screen with the bundle both as its extras (read by the presenters'
     * dispatchIntentData) and under AppConstant.BUNDLE_KEY (read by the screens themselves).
     */
    public void goToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Done even for a null bundle, in which case getBundle returns null.
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
        startActivity(intent);
    }

    /** Hides the soft keyboard from the focused view, if any. */
    public void hideSoftKeyBoard() {
        View focused = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focused != null && imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Focuses the field and shows the soft keyboard for it. */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // ALWAYS_VISIBLE asks for the keyboard whenever this window takes focus, not only now.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void goToActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /** As goToActivity(cls, bundle), for a result under requestCode. */
    public void goToActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
        startActivityForResult(intent, requestCode);
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /** A short toast; may be called from a worker thread. */
    public void showToast(String msg) {
        // runOnUiThread runs the code at once on the main thread and posts it from any other
        // thread.
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    /** A toast of the given length (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public void showToast(int resId, int duration) {
        Toast.makeText(this, resId, duration).show();
    }

    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    /** A short toast of the text beside the icon. */
    public void showToastWithIv(String msg, int iconRes) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        android.widget.TextView text = new android.widget.TextView(this);
        text.setText(msg);
        text.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        // setView replaces the standard toast layout with this TextView.
        toast.setView(text);
        toast.show();
    }

    /**
     * Shows a non-cancelable waiting dialog on the given activity (this one when null or not a
     * FragmentActivity). Only one is shown at a time.
     */
    public void showProgressDialogFragment(Activity activity, String message) {
        showProgressDialogFragment(activity, message, false);
    }

    protected void showProgressDialogFragment(Activity activity, String message, boolean cancelable) {
        // A null activity, or one that is not a FragmentActivity, falls back to this activity.
        FragmentActivity host = activity instanceof FragmentActivity ? (FragmentActivity) activity : this;
        // The dialog is not shown on a host that is finishing.
        if (host.isFinishing()) {
            return;
        }
        FragmentManager manager = host.getSupportFragmentManager();
        // After the state is saved a fragment transaction would throw, and a fragment already
        // under the tag means a dialog is up, so either case returns without showing.
        if (manager.isStateSaved() || manager.findFragmentByTag(TAG_PROGRESS) != null) {
            return;
        }
        // showNow commits at once, so a second call straight after finds the tag and shows nothing
        // more.
        ProgressDialogFragment.newInstance(message, cancelable).showNow(manager, TAG_PROGRESS);
    }

    /** Shows the waiting dialog with this message. */
    public void showProgressDialog(int msgId, boolean cancelable) {
        // Unlike the public two-argument form, this one lets the caller choose whether the dialog
        // can be cancelled.
        showProgressDialogFragment(this, getString(msgId), cancelable);
    }

    /** Hides the waiting dialog; may be called from a worker thread. */
    public void hindProgressDialog() {
        // Posted to the main thread because fragment transactions must run there.
        runOnUiThread(this::hideProgressDialogFragment);
    }

    public void hideProgressDialogFragment() {
        // Looks only in this activity's manager, so a dialog shown on another activity passed to
        // showProgressDialogFragment is not found here.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_PROGRESS);
        // dismissAllowingStateLoss also works after the state is saved, a case in which showing is
        // skipped.
        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /** Sizes a shown dialog to most of the screen width, centred. */
    protected void setDialogAttribute(android.app.Dialog dialog) {
        // A dialog without a window is left unchanged.
        if (dialog.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 85% of the screen width: a screen 1080px wide gives 918px.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }
}
