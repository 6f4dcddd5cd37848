package com.mm.android.devicemodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeDeviceShareActivity;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.phone.kotlin.MeTabTest;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.usermodule.UserLoginTest;
import com.mm.android.usermodule.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.cloud.standin.ShareStore;
import app.manager.Providers;

/** The Me tab's device share: a device's shares and deposit as the cloud keeps them, each cancelled on its own. */
@RunWith(RobolectricTestRunner.class)
public class DeviceShareTest {
    /**
     * Epoch milliseconds; they are stored as strings, and the deposit row is expected to show them
     * as days.
     */
    private static final long JAN_2026 = 1767268800000L;
    private static final long JAN_2027 = 1798804800000L;

    /**
     * Only the account is set; every other field keeps whatever the constructor leaves.
     */
    private static ShareFriendInfo share(String account) {
        ShareFriendInfo share = new ShareFriendInfo();
        share.setAccount(account);
        return share;
    }

    @Test
    public void twoSharesAndADepositShowAndEachCancelLeavesTheOthers() throws Exception {
        // Waiting for the login screen to finish makes sure the signed-in account exists before
        // storeForAccount asks the provider for its name.
        UserLoginActivity login = UserLoginTest.openLogin();
        UserLoginTest.signIn(login, R.id.login_google, "sam@example.com");
        UserLoginTest.waitFor(login::isFinishing);
        Devices.storeForAccount("SHR0001", "Porch camera", 2);
        ShareStore.share("SHR0001", share("ann@example.com"));
        ShareStore.share("SHR0001", share("c_bob@example.com"));
        // The deposit is a share with company fields and a deposit status set; the screen is
        // expected to put it in the third list rather than the second.
        ShareFriendInfo deposit = share("desk@safe.example");
        deposit.setCompanyName("Safe Co");
        deposit.setCompanyEmail("desk@safe.example");
        deposit.setCompanyAddress("1 Main Street");
        deposit.setDepositStatus("2");
        deposit.setDepositStartDate(String.valueOf(JAN_2026));
        deposit.setDepositEndDate(String.valueOf(JAN_2027));
        ShareStore.share("SHR0001", deposit);

        CCTVMainActivity<?> main = MeTabTest.openMeTab();
        main.findViewById(R.id.device_share_ll).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        HomeDeviceShareActivity screen = Robolectric.buildActivity(HomeDeviceShareActivity.class, started).setup().get();
        // The lists are collected once, and the later waits reread these same adapters, which the
        // screen refreshes in place.
        List<ListView> lists = lists((ViewGroup) screen.findViewById(android.R.id.content));
        // Tapping the device row before it has loaded would find no row, so the wait comes first.
        UserLoginTest.waitFor(() -> lists.get(0).getAdapter().getCount() == 1);
        // Opening the device's share area is what loads its shares and its deposit; the wait on
        // the deposit list covers both loads.
        row(lists.get(0), 0).findViewById(R.id.share_area_item).performClick();
        UserLoginTest.waitFor(() -> lists.get(2).getAdapter().getCount() == 1);

        assertEquals(2, lists.get(1).getAdapter().getCount());
        // The second account was stored with a "c_" prefix, which the row is expected to drop.
        assertEquals("bob@example.com", text(row(lists.get(1), 1), R.id.share_list_item_to_account));
        View depositRow = row(lists.get(2), 0);
        assertEquals("Safe Co", text(depositRow, R.id.deposit_company_name_tv));
        assertEquals("Deposited", text(depositRow, R.id.check_state));
        assertEquals("Deposited from 2026-01-01 to 2027-01-01", text(depositRow, R.id.deposit_period_time_tv));

        // Cancelling the first share must leave both the other share and the deposit in place.
        row(lists.get(1), 0).findViewById(R.id.share_list_item_rl_cancel).performClick();
        UserLoginTest.waitFor(() -> lists.get(1).getAdapter().getCount() == 1);
        assertEquals("bob@example.com", text(row(lists.get(1), 0), R.id.share_list_item_to_account));
        assertEquals(1, lists.get(2).getAdapter().getCount());

        row(lists.get(2), 0).findViewById(R.id.share_more).performClick();
        // The popup's content view is itself the single text option, so it is cast and clicked
        // directly.
        View option = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Cancel the deposit", ((TextView) option).getText().toString());
        option.performClick();
        UserLoginTest.waitFor(() -> lists.get(2).getAdapter().getCount() == 0);
        assertEquals(1, lists.get(1).getAdapter().getCount());
        assertEquals(1, Providers.getSaasProvider().getDeviceShare("SHR0001", "1", 1000).getShareFriendInfolist().size());
    }

    /**
     * Passing null as the recycled view makes the adapter inflate a fresh row for the position, so
     * the row shows current data without a layout pass.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first in child order, so list indices follow the order the views appear in
     * the layout; a group with no lists yields an empty result.
     */
    private static List<ListView> lists(ViewGroup group) {
        List<ListView> found = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                found.add((ListView) child);
            } else if (child instanceof ViewGroup) {
                found.addAll(lists((ViewGroup) child));
            }
        }
        return found;
    }
}
