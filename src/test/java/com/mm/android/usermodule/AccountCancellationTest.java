package com.mm.android.usermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.usermodule.account.AccountCancellationActivity;
import com.mm.android.usermodule.bind.UserChangeActivity;
import com.mm.android.usermodule.provider.UserModuleProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.cloud.standin.CloudStandIn;
import app.manager.Providers;

/** Account cancellation: a bound device leads to the failure page, otherwise confirm and the code screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationTest {

    @Before
    public void signIn() {
        UserModuleProvider user = (UserModuleProvider) Providers.getUserProvider();
        UniUserInfo info = new UniUserInfo();
        info.setEmail("ann@example.com");
        user.updateUserInfo(info);
        user.setTmpAccount("token/ann", "tok-cancel");
        user.setLoginStatus(true);
    }

    private AccountCancellationActivity applied() throws Exception {
        AccountCancellationActivity screen = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
        screen.findViewById(R.id.user_module_cancellation_apply).performClick();
        UserLoginTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                || screen.findViewById(R.id.user_module_cancellation_failed_reason) != null);
        return screen;
    }

    @Test
    public void confirmedCancellationAsksForTheCode() throws Exception {
        AccountCancellationActivity screen = applied();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserLoginTest.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        assertEquals(UserChangeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(CloudStandIn.isCancelling("tok-cancel"));
    }

    @Test
    public void boundDeviceLeadsToTheFailurePage() throws Exception {
        ((UserModuleProvider) Providers.getUserProvider()).setTmpAccount("token/bob", "tok-bound");
        Providers.getSaasProvider().bindDeviceToAccount("SN9", "", "", "", "0", "0", "admin", "", "", 30000);
        AccountCancellationActivity screen = applied();
        TextView reason = screen.findViewById(R.id.user_module_cancellation_failed_reason);
        assertTrue(reason.getText().toString().contains("Devices are still bound"));
    }
}
