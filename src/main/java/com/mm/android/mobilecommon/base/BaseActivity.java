package com.mm.android.mobilecommon.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment;

/**
 * Base of every screen: starting other screens, toasts and a waiting dialog kept as a fragment so
 * it survives rotation.
 */
public class BaseActivity extends AppCompatActivity {
    private static final String TAG_PROGRESS = "progress_dialog_fragment";

    public void goToActivity(Intent intent) {
        startActivity(intent);
    }

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void goToActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a non-cancelable waiting dialog on the given activity (this one when null or not a
     * FragmentActivity). Only one is shown at a time.
     */
    public void showProgressDialogFragment(Activity activity, String message) {
        showProgressDialogFragment(activity, message, false);
    }

    protected void showProgressDialogFragment(Activity activity, String message, boolean cancelable) {
        FragmentActivity host = activity instanceof FragmentActivity ? (FragmentActivity) activity : this;
        if (host.isFinishing()) {
            return;
        }
        FragmentManager manager = host.getSupportFragmentManager();
        if (manager.isStateSaved() || manager.findFragmentByTag(TAG_PROGRESS) != null) {
            return;
        }
        ProgressDialogFragment.newInstance(message, cancelable).showNow(manager, TAG_PROGRESS);
    }

    public void hideProgressDialogFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_PROGRESS);
        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
