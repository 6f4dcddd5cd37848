/*
 * Tests that play an alarm message's recording. The first signs in, stores an alarm that has a
 * record address under the account, opens the main screen on the messages tab and waits for the
 * alarm row. Tapping that row is expected to show a "play_video" dialog fragment whose PlayWindow
 * plays that address. The second skips the messages UI: it registers the camera and a record file
 * with INetSDK, opens the player through the provider in message mode and expects the record file
 * first, then live CH1 after return to preview.
 */
package com.mm.android.playphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.usermodule.UserLoginTest;
import com.mm.android.usermodule.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cloud.standin.MessageStore;
import app.manager.Providers;

/** An alarm message on the messages tab plays its recording in the message video dialog. */
@RunWith(RobolectricTestRunner.class)
public class MessageVideoTest {

    @Test
    public void tappingAnAlarmMessagePlaysItsRecording() throws Exception {
        UserLoginActivity login = UserLoginTest.openLogin();
        UserLoginTest.signIn(login, R.id.login_google, "noor@example.com");
        UserLoginTest.waitFor(login::isFinishing);
        // The alarm carries device, channel, time and a record address, and the dialog is expected
        // to play that address.
        UniUserPushMessageInfo alarm = new UniUserPushMessageInfo();
        alarm.setDeviceId("CAM0001");
        alarm.setDeviceName("Garden camera");
        alarm.setChannelId("0");
        alarm.setTime(System.currentTimeMillis());
        alarm.setRecordUrl("https://records.example/alarm-1.mp4");
        // The alarm is stored under the signed-in username, the key the messages tab reads.
        MessageStore.getInstance().addAlarmMessage(Providers.getUserProvider().getUserInfo().getUsername(), alarm);
        Bundle params = new Bundle();
        params.putString("Position", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCTVMainActivity.class).putExtra(AppConstant.BUNDLE_KEY, params);
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class, intent).setup().get();
        // A one-element array lets the polling lambda hand the found row container out, because a
        // lambda can only capture effectively final locals.
        ViewGroup[] alarms = new ViewGroup[1];
        UserLoginTest.waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // The visible fragment's fourth child is taken as the alarm row container, and it
                // is found again on every poll until rows appear.
                if (fragment.isVisible() && fragment.getView() instanceof ViewGroup && ((ViewGroup) fragment.getView()).getChildCount() > 3) {
                    alarms[0] = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(3);
                }
            }
            return alarms[0] != null && alarms[0].getChildCount() > 0;
        });
        // The first alarm row's text begins with the device name.
        assertTrue(((TextView) alarms[0].getChildAt(0)).getText().toString().startsWith("Garden camera"));

        alarms[0].getChildAt(0).performClick();
        LivePreviewTest.settle(500);
        // The video dialog is looked up by its "play_video" fragment tag in the activity's
        // fragment manager.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("play_video");
        PlayWindow window = LivePreviewTest.find(dialog.getView(), PlayWindow.class);
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(0));
        // The cell's placeholder is expected to end with the alarm's record address.
        assertTrue(window.getCell(0).getPlaceholderText().toString().endsWith("https://records.example/alarm-1.mp4"));
    }

    @Test
    public void anAlarmWithoutAddressPlaysTheDevicesRecordingThenTheChannelLive() throws Exception {
        Devices.storeTwoChannelCameraAndDoorStation();
        // The alarm time is one hour (3600000 ms) before now.
        long alarmTime = System.currentTimeMillis() - 3600000;
        INetSDK.addDevice(Devices.CAMERA, 37777, "admin", Devices.PASSWORD, null);
        // The record file on channel 0 runs from 10 s before the alarm to 20 s after it, so the
        // alarm time falls inside it.
        INetSDK.addRecordFile(Devices.CAMERA, new NET_RECORDFILE_INFO(0, 1, alarmTime - 10000, alarmTime + 20000, "alarm.dav"));
        Bundle bundle = new Bundle();
        // The first device returned by getAllDevice(0) is passed as the "device" extra alongside
        // the channel and alarm time.
        bundle.putSerializable("device", DeviceManager.instance().getAllDevice(0).get(0));
        bundle.putInt("channel_id", 0);
        bundle.putLong("alarm_time", alarmTime);
        // Passing the ordinal of PlayType.message opens the player in message mode, which is
        // expected to play the matching record file first.
        Providers.getDMSSPlayCompatibleProvider().openPlayer(bundle, AppDefine.PlayType.message.ordinal());
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        LivePreviewTest.settle(500);
        View screen = play.getWindow().getDecorView();
        PlayWindow window = LivePreviewTest.find(screen, PlayWindow.class);
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(0));
        assertEquals("alarm.dav", window.getCell(0).getPlaceholderText().toString());

        UIUtils.isFastClick();
        LivePreviewTest.settle(600);
        screen.findViewById(R.id.return_preview_btn).performClick();
        LivePreviewTest.settle(500);
        // After return to preview, cell 0 is expected to show the camera's live CH1.
        assertTrue(window.getCell(0).getPlaceholderText().toString().contains("CH1"));
        // This class has no @After method, so the test clears the stored devices itself; an
        // earlier failed assertion skips this call.
        Devices.clear();
    }
}
