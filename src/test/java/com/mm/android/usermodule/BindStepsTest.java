/*
 * Drives the email binding that follows a Google sign-in and checks its three outcomes.
 * typeAddress, typeCode and typePassword are the steps, called in that order, and
 * AccountCancellationTest reuses them to create an account. A new address needs a password after
 * the code. An address that already has an account in CloudAccountStore is bound right after the
 * code. Each step clicks and then waits, with UserLoginTest.waitFor, for any of its possible
 * outcomes, so a refusal ends the wait as quickly as a success.
 */
package com.mm.android.usermodule;

import static com.mm.android.usermodule.UserLoginTest.openLogin;
import static com.mm.android.usermodule.UserLoginTest.signIn;
import static com.mm.android.usermodule.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.usermodule.bind.ThirdAccountBindActivity;
import com.mm.android.usermodule.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountService;
import app.cloud.standin.CloudAccountStore;
import app.manager.Providers;

/** Binding an email to a Google-signed-in account: address, code, a password for a new account. */
@RunWith(RobolectricTestRunner.class)
public class BindStepsTest {

    /** Signs in with Google and opens the bind screen with the email typed and Next clicked. */
    static ThirdAccountBindActivity typeAddress(String google, String email) throws Exception {
        // Signs in with Google on the login screen and waits for that screen to finish before the
        // bind screen is built.
        UserLoginActivity login = openLogin();
        signIn(login, R.id.login_google, google);
        waitFor(login::isFinishing);
        // The bind screen is opened with verification type 0 and an empty country list as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdAccountBindActivity.class)
                .putExtra("USER_VERIFICATION_TYPE", 0).putExtra("USER_VERIFICATION_PARAMETER_COUNTRYS", "");
        ThirdAccountBindActivity screen = Robolectric.buildActivity(ThirdAccountBindActivity.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.account_username)).setText(email);
        screen.findViewById(R.id.next_button).performClick();
        // Returns only once the code field is on screen and CloudAccountStore has a code for the
        // address, so callers can read the code straight away.
        waitFor(() -> shown(screen, R.id.vciv_code_input) && CloudAccountStore.getInstance().sentCode(email) != null);
        return screen;
    }

    /**
     * True only for a view that exists and is shown. A step that is missing or hidden counts as
     * not shown.
     */
    private static boolean shown(ThirdAccountBindActivity screen, int id) {
        View view = screen.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Submits a code and waits for one of three answers: the password step for a new account, the
     * screen finishing for an existing account, or a toast for a refusal. The toast count is not
     * reset here, so callers reset it before a call that should be judged by a new toast.
     */
    static void typeCode(ThirdAccountBindActivity screen, String code) throws Exception {
        ((TextView) screen.findViewById(R.id.vciv_code_input)).setText(code);
        screen.findViewById(R.id.third_submit_button).performClick();
        waitFor(() -> shown(screen, R.id.account_confirm_password) || screen.isFinishing() || ShadowToast.shownToastCount() > 0);
    }

    static void typePassword(ThirdAccountBindActivity screen, String password) throws Exception {
        // Reset first, so each call waits for the toast from this submit only. The repeated calls
        // in the password test rely on this.
        ShadowToast.reset();
        ((TextView) screen.findViewById(R.id.account_confirm_password)).setText(password);
        screen.findViewById(R.id.psw_submit_button).performClick();
        waitFor(() -> screen.isFinishing() || ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void newEmailIsBoundWithAPasswordAndTheSessionSaved() throws Exception {
        ThirdAccountBindActivity screen = typeAddress("hal@example.com", "hal.mail@example.com");
        // The local part has eight characters, so the first and last stay and six stars come
        // between them.
        assertTrue(((TextView) screen.findViewById(R.id.third_verification_code_tv)).getText().toString().contains("h******l@example.com"));
        typeCode(screen, CloudAccountStore.getInstance().sentCode("hal.mail@example.com"));
        typePassword(screen, "Hal#2024pass");
        assertTrue(screen.isFinishing());
        assertEquals("Account linked", ShadowToast.getTextOfLatestToast());
        AccountService user = Providers.getUserProvider();
        assertTrue(user.isLogin());
        assertEquals("hal.mail@example.com", user.getUserInfo().getEmail());
        // One account now exists for the bound address.
        assertEquals(1, Providers.getSaasProvider().queryThirdAccountInfo("02", "email", "hal.mail@example.com", null, 0).getExistsAccount());
    }

    @Test
    public void shortWeakOrOneClassPasswordsAreRefused() throws Exception {
        ThirdAccountBindActivity screen = typeAddress("ivy@example.com", "ivy.mail@example.com");
        typeCode(screen, CloudAccountStore.getInstance().sentCode("ivy.mail@example.com"));
        // Four characters is under the 8-character minimum. Abc12345 has eight characters but is
        // refused as weak, and so is abcdefgh, which has letters only.
        typePassword(screen, "Ab1#");
        assertEquals("The password must have 8 to 32 characters", ShadowToast.getTextOfLatestToast());
        typePassword(screen, "Abc12345");
        assertEquals("This password is too weak: mix letters, digits and symbols", ShadowToast.getTextOfLatestToast());
        typePassword(screen, "abcdefgh");
        assertEquals("This password is too weak: mix letters, digits and symbols", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // No account is created for the address after the refusals.
        assertEquals(0, Providers.getSaasProvider().queryThirdAccountInfo("02", "email", "ivy.mail@example.com", null, 0).getExistsAccount());
    }

    @Test
    public void wrongCodeIsRefusedAndAnExistingAccountSkipsThePassword() throws Exception {
        CloudAccountStore.getInstance().putEmailAccount("jo.mail@example.com", "Jo#2024pass");
        ThirdAccountBindActivity screen = typeAddress("jo@example.com", "jo.mail@example.com");
        String sent = CloudAccountStore.getInstance().sentCode("jo.mail@example.com");
        ShadowToast.reset();
        // Picks a six-digit code that surely differs from the one sent.
        typeCode(screen, sent.equals("000000") ? "111111" : "000000");
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ShadowToast.reset();
        typeCode(screen, sent);
        assertTrue(screen.isFinishing());
        // The password field was never added, so the existing account skipped the password step.
        assertNull(screen.findViewById(R.id.account_confirm_password));
        assertEquals("jo.mail@example.com", Providers.getUserProvider().getUserInfo().getEmail());
        // The existing account now has one third-party binding.
        assertEquals(1, Providers.getSaasProvider().queryThirdAccountInfo("02", "email", "jo.mail@example.com", null, 0).getThirdBindInfo().size());
    }
}
