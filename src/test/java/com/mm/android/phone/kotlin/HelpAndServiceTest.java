/*
 * Drives the Me tab's maintenance service and feedback entries under Robolectric. openFromMeTab
 * opens the main screen through MeTabTest.openMeTab, clicks one entry and returns the Intent that
 * click started. Robolectric records started activities instead of launching them, so each test
 * passes that Intent to Robolectric.buildActivity to bring up the target screen. Background
 * results are awaited by polling: the test sleeps and idles the main looper until a list fills or
 * a toast appears. The log upload test then reads the exported file back from
 * LogUtil.EXPORT_LOGS_FILE_PATH.
 */
package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.base.devicemain.StartTest;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.phone.help.FeedbackActivity;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.usermodule.UserLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.cloud.standin.CloudStandIn;

/** Maintenance service, feedback and the log upload, opened from the "Me" tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndServiceTest {

    private static Intent openFromMeTab(int entry) {
        CCTVMainActivity<?> main = MeTabTest.openMeTab();
        main.findViewById(entry).performClick();
        // getNextStartedActivity removes and returns the oldest recorded start, or null if the
        // click started nothing; callers hand that value straight to buildActivity.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void maintenanceServiceListsTheAccountsCompanies() throws Exception {
        MaintainServiceInfo company = new MaintainServiceInfo();
        company.setCompanyName("Safe Homes Ltd");
        company.setCompanyTelephone("555-0100");
        // The company is registered before the screen is opened, so the list the screen loads
        // includes it.
        CloudStandIn.addMaintainService(company);

        Intent started = openFromMeTab(R.id.ll_maintain_service);
        MaintainServiceActivity<?> screen = (MaintainServiceActivity<?>) Robolectric.buildActivity(MaintainServiceActivity.class, started).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.rv_maintain_service);
        // Polls at most 100 times at 20 ms each, about two seconds in all, and idles the main
        // looper every round so results posted back from a background load are delivered; it stops
        // as soon as the adapter holds an item.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A RecyclerView creates its row views only during layout, so it is measured and laid out
        // at a fixed 1080 by 1920 size before getChildAt(0) can return the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_company_name);
        assertEquals("Safe Homes Ltd", name.getText().toString());
        // Once a company is listed, the empty-state view must stay hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void feedbackOpensTheSuggestionPage() {
        Intent started = openFromMeTab(R.id.suggestion_feedback);
        UniFeedbackActivity screen = Robolectric.buildActivity(UniFeedbackActivity.class, started).setup().get();
        screen.findViewById(R.id.feedback_suggestion).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), page.getComponent().getClassName());
        // The page receives its title as a string resource id in title_center; 0 is returned when
        // the extra is missing, which fails the comparison.
        assertEquals(R.string.setting_feedback, page.getIntExtra("title_center", 0));
    }

    @Test
    public void uploadedLogHoldsTheAppsLogLines() throws Exception {
        UniFeedbackActivity screen = Robolectric.buildActivity(UniFeedbackActivity.class, openFromMeTab(R.id.suggestion_feedback)).setup().get();
        // Turns on the first Switch found in the screen's views before the upload is requested.
        StartTest.findFirst(screen, Switch.class).performClick();
        screen.findViewById(R.id.upload_log).performClick();
        java.util.ArrayList<View> confirm = new java.util.ArrayList<>();
        // The confirm button is found by its label text in the latest dialog's view tree; get(0)
        // throws if no view carries that text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, screen.getString(R.string.common_confirm_upload), View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // The upload completes asynchronously, so the test waits for the success toast before
        // asserting it.
        UserLoginTest.waitFor(() -> screen.getString(R.string.upload_success_tip).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.upload_success_tip), ShadowToast.getTextOfLatestToast());
        // Reads log_0.log with the platform default charset; the check below passes only if the
        // text includes the uploadLog logFilePath entry.
        String uploaded = new String(java.nio.file.Files.readAllBytes(new java.io.File(LogUtil.EXPORT_LOGS_FILE_PATH, "log_0.log").toPath()));
        assertTrue(uploaded.contains("uploadLog logFilePath"));
    }
}
