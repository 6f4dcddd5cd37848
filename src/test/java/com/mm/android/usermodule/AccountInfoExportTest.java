/*
 * Checks the account info export screen and its code step. The test signs in a user with an email
 * and a country, and stores one owned and one shared device for that user name. It also sets the
 * country code and installs a package named com.google.android.gms. The screen must show the
 * masked email, the country name and only the owned serial. Applying starts UserChangeActivity,
 * which shows the full address; a wrong code is refused there, and the right one finishes both
 * screens.
 */
package com.mm.android.usermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.usermodule.account.AccountInfoExportActivity;
import com.mm.android.usermodule.bind.UserChangeActivity;
import com.mm.android.usermodule.provider.UserModuleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cloud.standin.CloudAccountStore;
import app.core.module.user.util.CodeUtil;
import app.deposit.country.AppUtils;
import app.manager.Providers;

/** Account info export: what the screen shows, the code the cloud sends to the account, and the export once it is typed. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoExportTest {

    /**
     * Saves a device, named after its serial, into the DeviceDao of the signed-in user name.
     * shared is 0 for an owned device and 1 for a shared one.
     */
    private static void storeDevice(String sn, int shared) {
        DeviceEntity device = new DeviceEntity();
        device.setSn(sn);
        device.setDeviceName(sn);
        device.setIsShared(shared);
        DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "kim").saveDevice(device);
    }

    @Test
    public void showsAccountAndOwnedSerialsAndExportsWithTheCodeSentToTheAccount() throws Exception {
        UniUserInfo info = new UniUserInfo();
        info.setUsername("kim");
        info.setEmail("kim.lee@example.com");
        info.setCountry("JP");
        UserModuleProvider user = (UserModuleProvider) Providers.getUserProvider();
        user.updateUserInfo(info);
        user.setTmpAccount("token/kim", "tok-export");
        user.setLoginStatus(true);
        storeDevice("SN-OWN-1", 0);
        storeDevice("SN-SHARED-1", 1);
        // Both the profile and AppUtils carry JP, which the screen shows as Japan.
        AppUtils.setCountryCode(RuntimeEnvironment.getApplication(), "JP");
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        // After this, package manager lookups of that package name find it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);

        AccountInfoExportActivity screen = Robolectric.buildActivity(AccountInfoExportActivity.class).setup().get();
        // The local part has seven characters. Its first and last are kept and the five between
        // become stars.
        assertEquals("k*****e@example.com", ((TextView) screen.findViewById(R.id.account_info_account_tv)).getText().toString());
        assertEquals("Japan", ((TextView) screen.findViewById(R.id.account_info_country_tv)).getText().toString());
        ListView devices = screen.findViewById(R.id.account_info_device_list_lv);
        // Only the owned device is listed; the shared one is left out.
        assertEquals(1, devices.getAdapter().getCount());
        TextView row = (TextView) devices.getAdapter().getView(0, null, devices);
        // Rows are numbered from 1, before the serial.
        assertEquals("1. SN-OWN-1", row.getText().toString());

        screen.findViewById(R.id.user_account_apply_export).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserChangeActivity.class.getName(), started.getComponent().getClassName());
        // The code screen learns its purpose from the int extra type, which must equal
        // CodeUtil.getCode(1 << 30, 7).
        assertEquals(CodeUtil.getCode(1 << 30, 7), started.getIntExtra("type", -1));

        UserChangeActivity codeScreen = Robolectric.buildActivity(UserChangeActivity.class, started).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) codeScreen.findViewById(android.R.id.content)).getChildAt(0);
        // Unlike the export screen, the code screen shows the full address.
        assertEquals("Enter the code sent to kim.lee@example.com", ((TextView) form.getChildAt(0)).getText().toString());
        // The code is sent in the background, so the test waits until CloudAccountStore holds one
        // for the address.
        UserLoginTest.waitFor(() -> CloudAccountStore.getInstance().sentCode("kim.lee@example.com") != null);
        String sent = CloudAccountStore.getInstance().sentCode("kim.lee@example.com");
        ((EditText) form.getChildAt(1)).setText(sent + "1");
        form.getChildAt(2).performClick();
        UserLoginTest.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) form.getChildAt(1)).setText(sent);
        form.getChildAt(2).performClick();
        // The right code finishes both the code screen and the export screen behind it.
        UserLoginTest.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing() && codeScreen.isFinishing());
    }
}
