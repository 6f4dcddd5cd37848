/*
 * Shows and hides a single ProgressDialogFragment over the app's current activity. The fragment is
 * kept in a field, so repeated show calls reuse it. A hide dismisses it and drops the field, so
 * the next show builds a new one carrying the wait message.
 */
package app.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.direct.gdmssphone.MyApplication;
import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment;
import com.mm.android.mobilecommon.behavior.ProgressDialogBehavior;

public class ProgressDialogHelper implements ProgressDialogBehavior {
    private ProgressDialogFragment progressDialog;

    @Override
    public void hindProgressDialog() {
        // Dismisses while allowing state loss, so the call still works after the activity has
        // saved its state.
        if (this.progressDialog != null) {
            this.progressDialog.dismissAllowingStateLoss();
            this.progressDialog = null;
        }
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
            if (!TextUtils.isEmpty(MyApplication.getInstance().getString(R.string.common_msg_wait))) {
                progressDialog.setProgressTip(MyApplication.getInstance().getString(R.string.common_msg_wait));
            }
        }
        // Skips showing again while the fragment is attached, visible or being removed.
        if (progressDialog.isAdded() || progressDialog.isVisible() || progressDialog.isRemoving()) {
            return;
        }
        // The current activity must be a non-null FragmentActivity, or the cast or call fails.
        progressDialog.show(((FragmentActivity) MyApplication.getInstance().getCurrentActivity()).getSupportFragmentManager(), "");
    }
}
