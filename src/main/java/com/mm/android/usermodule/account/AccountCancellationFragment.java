/*
 * Runs account cancellation. The apply button asks the user provider whether the account can be
 * cancelled. A blocked account is shown CancellationFailedFragment, and an allowed one gets a
 * confirm dialog that submits a cancellation request tied to the user's phone or email. On success
 * the flow moves to UserChangeActivity for a result. Each server call shows a progress dialog that
 * its LCBusinessHandler dismisses first, then checks what == 1 (and arg1 == 0 for the check) to
 * tell success from failure.
 */
package com.mm.android.usermodule.account;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dialog.LCAlertDialog;
import com.mm.android.mobilecommon.entity.user.AccountCancellationInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.usermodule.bind.UserChangeActivity;

import app.manager.Providers;
import app.core.module.user.DrawableResources;
import app.res2.IdRes2;
import app.res2.LayoutRes;
import app.res2.StringRes;
import app.core.module.user.util.CodeUtil;

public class AccountCancellationFragment extends BaseFragment {

    private CommonTitle title;
    private Button applyButton;

    private void initTitle(View view) {
        title = (CommonTitle) view.findViewById(IdRes2.title);
        title.initView(DrawableResources.user_module_title_back, 0, StringRes.user_account_cancellation);
        title.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int clickPosition) {
                // Position 0 is the back icon. With more than one back-stack entry it pops this
                // level; otherwise it closes the activity.
                if (clickPosition == 0) {
                    if (getFragmentManager().getBackStackEntryCount() > 1) {
                        getFragmentManager().popBackStack();
                    } else {
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * The arguments are an empty Bundle, and the fragment reads nothing from them.
     */
    public static AccountCancellationFragment newInstance() {
        AccountCancellationFragment fragment = new AccountCancellationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void submitCancellation(final UniAccountUniversalInfo accountInfo, final int type) {
        showProgressDialog(LayoutRes.common_progressdialog_layout);
        Providers.getUserProvider().cancelAccount(accountInfo, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message message) {
                // Dismissal comes before the activity check, so it happens on every result,
                // including when the fragment has been detached during the request.
                dismissProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                // what == 1 is success. Other results show a toast only when obj is a
                // BusinessException.
                if (message.what == 1) {
                    // type and accountInfo come from sendVerificationCode, so UserChangeActivity
                    // gets the same phone or email target that the request used.
                    UserChangeActivity.startChangeForResult(getActivity(), type, accountInfo, 0x21);
                } else if (message.obj instanceof BusinessException) {
                    BusinessException info = (BusinessException) message.obj;
                    toast(UniBusinessErrorTip.getErrorTip(info, getActivity(), new int[]{}), 0);
                }
            }
        });
    }

    /**
     * Replaces the IdRes2.comment container and adds the transaction to the back stack, so the
     * title's back action can pop back here. commitAllowingStateLoss lets the commit run even
     * after the activity state has been saved.
     */
    private void showCancellationFailed(boolean hasAdditionalDevices, boolean isOpenPlatformUserAccount) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(IdRes2.comment, CancellationFailedFragment.newInstance(hasAdditionalDevices, isOpenPlatformUserAccount));
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    private void checkCancellation() {
        showProgressDialog(LayoutRes.user_module_progress_dialog);

        Providers.getUserProvider().checkCancellation(new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message message) {
                dismissProgressDialog();

                // Only what == 1 together with arg1 == 0 is treated as a check result. Any other
                // result carrying a BusinessException is shown as a toast, and one without it is
                // dropped with no feedback.
                if (message.what == 1 && message.arg1 == 0) {
                    AccountCancellationInfo accountCancellationInfo = (AccountCancellationInfo) message.obj;

                    handleCheckResult(accountCancellationInfo);
                } else if (message.obj instanceof BusinessException && getActivity() != null) {
                    BusinessException info = (BusinessException) message.obj;
                    toast(UniBusinessErrorTip.getErrorTip(info, getActivity(), new int[]{}), 0);
                }
            }
        });
    }

    private void initView(View view) {
        initTitle(view);
        applyButton = (Button) view.findViewById(IdRes2.user_module_cancellation_apply);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCancellation();
            }
        });
    }

    /**
     * A null info is only logged, and the user sees no further step.
     */
    private void handleCheckResult(AccountCancellationInfo info) {
        if (info == null) {
            LogUtil.d("32752", "handleCheckCancellationResult - > info == null");
            return;
        }

        LogUtil.d("32752", "handleCheckCancellationResult - > " + info.toString());

        // Bound devices, shared devices or an open-platform account each block cancellation. The
        // first flag passed on merges the two device cases: shared devices only, on a
        // non-open-platform account, gives (true, false).
        if (info.isHasBindDev() || info.isHasShareDev() || info.isOpenPlatformUser()) {
            showCancellationFailed(info.isHasBindDev() || info.isHasShareDev(), info.isOpenPlatformUser());
            return;
        }
        // Reached only when none of the three blockers holds.
        sendVerificationCode();
    }

    private void sendVerificationCode() {
        if (getActivity() == null) {
            return;
        }
        // If a phone number is present, including when both phone and email are set, the phone is
        // the target and its area code is attached. The email is used only when the phone is
        // empty.
        UniUserInfo userInfo = Providers.getUserProvider().getUserInfo();
        String templateStr = getResources().getString(StringRes.user_account_valid_code_sent_to_email_address);
        // The title prefers the masked phone and falls back to the masked email, matching the code target.
        String title = String.format(templateStr, !TextUtils.isEmpty(userInfo.getPhone()) ? StringHelper.getSecretPhone(userInfo.getPhone()) : StringHelper.getSecretEmail(userInfo.getEmail()));

        final UniAccountUniversalInfo accountUniversalInfo;
        final int type;

        if (!TextUtils.isEmpty(userInfo.getPhone())) {
            accountUniversalInfo = UniAccountUniversalInfo.createChangePhoneInfo(userInfo.getPhone(), UniAccountUniversalInfo.Usage.AccountCancellation);
            accountUniversalInfo.setAreaCode(userInfo.getAreaCode());
            // The two CodeUtil.getCode calls differ only in their first argument, which gives
            // distinct type values for the phone and email routes. The value is passed unchanged
            // to submitCancellation and UserChangeActivity.
            type = CodeUtil.getCode(0, 8);
        } else {
            accountUniversalInfo = UniAccountUniversalInfo.createChangeEmailInfo(userInfo.getEmail(), UniAccountUniversalInfo.Usage.AccountCancellation);
            type = CodeUtil.getCode(1073741824, 8);
        }

        // Cancel only closes the dialog. Confirm submits with the final values captured above.
        LCAlertDialog dialog = new LCAlertDialog.Builder(getActivity())
                .setTitle(title)
                .setCancelButton(StringRes.mobile_common_cancel, null)
                .setConfirmButton(StringRes.mobile_common_confirm, new LCAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(LCAlertDialog dialog, int which, boolean isChecked) {
                        submitCancellation(accountUniversalInfo, type);
                    }
                }).create();

        dialog.show(getActivity().getSupportFragmentManager(), null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.user_module_fragment_account_cancellation, container, false);

        initView(view);
        return view;
    }

}
