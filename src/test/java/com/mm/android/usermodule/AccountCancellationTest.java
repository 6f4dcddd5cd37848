/*
 * Checks account cancellation along three paths. A bound device sends the user to the failure
 * page. Otherwise a confirm dialog leads to the code screen, and only the right code cancels the
 * account and signs the user out. signIn sets up a signed-in user before every test, applied opens
 * the screen and presses apply, and typeCode drives the code screen and relays its result. The
 * first test binds an email through BindStepsTest so the account exists in CloudAccountStore, then
 * checks that the account is gone.
 */
package com.mm.android.usermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.usermodule.account.AccountCancellationActivity;
import com.mm.android.usermodule.bind.ThirdAccountBindActivity;
import com.mm.android.usermodule.bind.UserChangeActivity;
import com.mm.android.usermodule.provider.UserModuleProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.cloud.standin.CloudAccountStore;
import app.manager.Providers;

/** Account cancellation: a bound device leads to the failure page, otherwise confirm, the code screen, and the right code cancels the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationTest {

    /**
     * Runs before each test. It gives the user provider an email, a temporary account and the
     * signed-in flag, so the cancellation screen opens for a signed-in user.
     */
    @Before
    public void signIn() {
        UserModuleProvider user = (UserModuleProvider) Providers.getUserProvider();
        UniUserInfo info = new UniUserInfo();
        info.setEmail("ann@example.com");
        user.updateUserInfo(info);
        user.setTmpAccount("token/ann", "tok-cancel");
        user.setLoginStatus(true);
    }

    /**
     * Opens the screen, presses apply and waits for either of its two answers: the confirm dialog
     * or the failed-reason view. Each test decides which answer comes by what it stored
     * beforehand.
     */
    private AccountCancellationActivity applied() throws Exception {
        AccountCancellationActivity screen = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
        screen.findViewById(R.id.user_module_cancellation_apply).performClick();
        UserLoginTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                || screen.findViewById(R.id.user_module_cancellation_failed_reason) != null);
        return screen;
    }

    @Test
    public void rightCodeCancelsTheAccountForGoodAndAWrongOrEmptyOneIsRefused() throws Exception {
        ThirdAccountBindActivity bind = BindStepsTest.typeAddress("kim@example.com", "kim.mail@example.com");
        BindStepsTest.typeCode(bind, CloudAccountStore.getInstance().sentCode("kim.mail@example.com"));
        BindStepsTest.typePassword(bind, "Kim#2024pass");
        AccountCancellationActivity screen = applied();
        // The bind steps queued start-for-result intents of their own. Popping them all empties
        // the queue, so the next intent read is the one the confirm button starts.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // the sign-in screens asked before
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek waits without consuming the intent, so the get on the next line still finds it.
        UserLoginTest.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(UserChangeActivity.class.getName(), asked.getComponent().getClassName());
        // Read after confirming, so this is the cancellation code, not the bind code read earlier
        // for the same address.
        String sent = CloudAccountStore.getInstance().sentCode("kim.mail@example.com");

        // An empty code does not finish the code screen, so nothing is handed to the cancellation.
        assertFalse(typeCode(screen, asked, "").isFinishing());
        // Appending a digit makes the code one character longer than the one sent, so it can never
        // match.
        typeCode(screen, asked, sent + "1");
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        assertTrue(Providers.getUserProvider().isLogin());

        typeCode(screen, asked, sent);
        assertTrue(screen.isFinishing());
        assertFalse(Providers.getUserProvider().isLogin());
        assertEquals(0, Providers.getSaasProvider().queryThirdAccountInfo("02", "email", "kim.mail@example.com", null, 0).getExistsAccount());
    }

    /** Types the code on the code screen and, when it answers, hands its answer to the cancellation. */
    private static UserChangeActivity typeCode(AccountCancellationActivity screen, Intent asked, String code) throws Exception {
        // Each call builds a fresh code screen from the same intent. In its form, child 1 is the
        // code field and child 2 is the submit button.
        UserChangeActivity codeScreen = Robolectric.buildActivity(UserChangeActivity.class, asked).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) codeScreen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(code);
        form.getChildAt(2).performClick();
        if (codeScreen.isFinishing()) {
            // Reset here so the wait below sees only a toast shown in answer to this result.
            ShadowToast.reset();
            // Relays the code screen's result code and intent to the cancellation screen, as the
            // system would when the code screen finishes.
            shadowOf(screen).receiveResult(asked, shadowOf(codeScreen).getResultCode(), shadowOf(codeScreen).getResultIntent());
            UserLoginTest.waitFor(() -> screen.isFinishing() || ShadowToast.shownToastCount() > 0);
        }
        return codeScreen;
    }

    @Test
    public void anAccountWithAPhoneIsToldTheCodeGoesToTheMaskedPhone() throws Exception {
        UserModuleProvider user = (UserModuleProvider) Providers.getUserProvider();
        UniUserInfo info = user.getUserInfo();
        info.setPhone("13812345678");
        user.updateUserInfo(info);
        AccountCancellationActivity screen = applied();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The 11-digit phone keeps its first 3 and last 2 digits and masks the 6 in between: 138 +
        // ****** + 78.
        assertEquals("A verification code will be sent to 138******78.", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserLoginTest.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // Confirming sends a code to the phone number itself.
        assertNotNull(CloudAccountStore.getInstance().sentCode("13812345678"));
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
