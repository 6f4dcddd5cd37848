/*
 * Checks the screen that lists which third-party services are linked to the signed-in account.
 * Each test signs in through UserLoginTest's helpers, builds AccountBindThirdAccountActivity and
 * polls with waitFor, because the screen updates later on the main looper. Each service's label
 * shows its state: "Unlink" while it is linked, "Link" otherwise. The second test first signs in
 * with Facebook as one user, signs out, and then signs in with Google as a second user, so that
 * the Facebook identity already has an owner.
 */
package com.mm.android.usermodule;

import static com.mm.android.usermodule.UserLoginTest.openLogin;
import static com.mm.android.usermodule.UserLoginTest.signIn;
import static com.mm.android.usermodule.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.usermodule.bind.AccountBindThirdAccountActivity;
import com.mm.android.usermodule.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.manager.Providers;

/** Listing, binding and unbinding the third-party accounts of the signed-in account. */
@RunWith(RobolectricTestRunner.class)
public class ThirdAccountBindTest {

    /**
     * A finished login screen is taken as a completed sign-in. waitFor gives up silently, so
     * callers assert on the state they need.
     */
    private static void signInWithGoogle(String email) throws InterruptedException {
        UserLoginActivity login = openLogin();
        signIn(login, R.id.login_google, email);
        waitFor(login::isFinishing);
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(AccountBindThirdAccountActivity<?> screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals text exactly, or null when none does.
     */
    private static View findText(View view, String text) {
        // contentEquals compares the characters against any CharSequence, so styled text still
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsBindsAndUnbinds() throws Exception {
        // The first Google sign-in creates an account with Google already linked, so the screen
        // should show Google as Unlink and Facebook as Link.
        signInWithGoogle("dan@example.com");
        AccountBindThirdAccountActivity<?> screen = Robolectric.buildActivity(AccountBindThirdAccountActivity.class).setup().get();
        waitFor(() -> "Unlink".equals(text(screen, R.id.google_tv)));
        assertEquals("Unlink", text(screen, R.id.google_tv));
        assertEquals("Link", text(screen, R.id.facebook_tv));

        // signIn works on any activity: clicking the Facebook label starts that service's sign-in,
        // and the answer fed back to this screen links it.
        signIn(screen, R.id.facebook_tv, "dan.fb@example.com");
        waitFor(() -> "Unlink".equals(text(screen, R.id.facebook_tv)));
        assertEquals("Unlink", text(screen, R.id.facebook_tv));

        // Unlinking asks first. The click opens a dialog whose Confirm button is pressed, and
        // findText returns null, so the click throws, if no such button exists.
        screen.findViewById(R.id.google_tv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        findText(confirm.getWindow().getDecorView(), "Confirm").performClick();
        waitFor(() -> "Link".equals(text(screen, R.id.google_tv)));
        assertEquals("Link", text(screen, R.id.google_tv));
        // Query type "01" lists the signed-in account's linked identities. After Google is
        // unlinked, only Facebook should remain.
        assertEquals(1, Providers.getSaasProvider().queryThirdAccountInfo("01", "", "", null, 0).getThirdBindInfo().size());
    }

    @Test
    public void anAccountLinkedToAnotherUserIsRefused() throws Exception {
        UserLoginActivity login = openLogin();
        signIn(login, R.id.login_facebook, "eve@example.com");
        waitFor(login::isFinishing);
        // Ends the first user's session, so the Google sign-in below creates a separate account.
        Providers.getUserProvider().clearLoginState();
        signInWithGoogle("fay@example.com");
        AccountBindThirdAccountActivity<?> screen = Robolectric.buildActivity(AccountBindThirdAccountActivity.class).setup().get();
        waitFor(() -> "Unlink".equals(text(screen, R.id.google_tv)));

        // This Facebook identity belongs to the first account, so linking it to the second account
        // must be refused.
        signIn(screen, R.id.facebook_tv, "eve@example.com");
        String refused = "This account is already linked to another user";
        // getLatestDialog is null until some dialog has been shown, hence the null check before
        // searching its views.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refused) != null);
        assertTrue(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refused) != null);
        // The label stays Link because the bind failed.
        assertEquals("Link", text(screen, R.id.facebook_tv));
    }
}
