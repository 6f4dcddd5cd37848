/*
 * Drives a hub part's scene screens and checks what reaches the hub's store. The first test builds
 * a time-linked scene named "Night" by going through the name, area and repeat-day screens in
 * turn, then finds it in the scene list and deletes it from the row's swipe menu. The second saves
 * an alarm-linked scene through the SaaS provider and checks that reopening it restores its name
 * and chosen option. The third ticks an area, pauses and resumes the area screen, and checks the
 * tick survives into the saved scene. sceneList builds the list screen with the bundle a part page
 * would pass, and nightTimeScene carries it to a named but unsaved time scene.
 */
package com.mm.android.devicemodule.arc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartAlarmLinkSceneActivity1;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartAlarmLinkSceneActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartSceneSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartTimeLinkSceneActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.CreateNewSceneActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.LinkAreaSelectActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.RepeatSelectActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.SceneNameEditActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.OperationItem;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

import app.cloud.standin.HubStore;
import app.manager.Providers;

@RunWith(RobolectricTestRunner.class)
public class HubSceneTest {
    @Test
    public void sceneIsCreatedListedAndDeleted() throws Exception {
        Devices.storeHubWithThreeParts();
        // Part 2 is the keypad, whose scenes are listed.
        ActivityController<ArcPartSceneSettingActivity> screen = sceneList(HubStore.get().hub(Devices.HUB).parts.get(2).sn);
        ArcPartSceneSettingActivity scenes = screen.get();
        ArcPartTimeLinkSceneActivity timed = nightTimeScene(scenes);
        timed.findViewById(R.id.time_link_title).performClick();
        // Each sub-screen is started for a result; HubScreens.forResult builds it, runs the steps
        // given here and hands its result back to the time scene screen.
        HubScreens.forResult(timed, LinkAreaSelectActivity.class, areas -> {
            // Consumer.accept cannot throw the checked InterruptedException that settle declares,
            // so it is wrapped in an AssertionError to fail the test.
            try {
                RecyclerView list = areas.findViewById(R.id.area_rv);
                HubScreens.settle(() -> list.getAdapter().getItemCount() == 2);
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                // Ticks the second of the hub's two areas.
                list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_select).performClick();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            areas.findViewById(R.id.btn_confirm).performClick();
        });
        timed.findViewById(R.id.repeat_select).performClick();
        HubScreens.forResult(timed, RepeatSelectActivity.class, days -> {
            RecyclerView list = days.findViewById(R.id.week_rv);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Ticks week rows 2 and 6; the saved repeat days are expected to be 1 and 5, one less
            // than each row position.
            list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_select).performClick();
            list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.item_select).performClick();
            HubScreens.tapTitle(days, R.id.title, R.string.common_confirm);
        });
        HubScreens.tapTitle(timed, R.id.title, R.string.common_save);
        // Waits until the store holds a scene, which shows the save request got through.
        HubScreens.settle(() -> !HubStore.get().hub(Devices.HUB).scenes().isEmpty());

        // Reads the scene back through the provider, so name, days and area are checked as the app
        // will read them.
        SceneBeanInfo scene = Providers.getSaasProvider().getSceneInfo(Devices.HUB, "admin", "admin123", "1", 0);
        assertEquals("Night", scene.getName());
        assertEquals(Arrays.asList(1, 5), scene.getTimeInfo().getRepeatDay());
        // The ticked area, entry 1, is expected with available set to 2.
        assertEquals(2, (int) scene.getAreaInfos().get(1).getAvailable());
        // Pausing and resuming the list screen, as coming back to it would, lets it show the newly
        // saved scene.
        screen.pause().resume();
        RecyclerView list = scenes.findViewById(R.id.arc_scene_rv);
        HubScreens.settle(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Night", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_scene_name)).getText().toString());
        ((SwipeRecyclerView) list).showMenu(list.findViewHolderForAdapterPosition(0).itemView, -1);
        HubScreens.byText(((SwipeRecyclerView) list).getMenuView(), scenes.getString(R.string.message_message_deletemsg)).performClick();
        // Deleting asks for confirmation in a dialog, whose delete button is found by its text.
        HubScreens.inDialog(scenes.getString(R.string.common_title_del)).performClick();
        HubScreens.settle(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        // The scene is gone from both the list and the store.
        assertEquals(0, HubStore.get().hub(Devices.HUB).scenes().size());
    }

    @Test
    public void anAlarmLinkedSceneReopensWithItsTriggerNameAndOption() throws Exception {
        Devices.storeHubWithThreeParts();
        String keypad = HubStore.get().hub(Devices.HUB).parts.get(2).sn;
        // saved as the alarm-link steps save it: an alarm that sets it off, its name, the output's first option
        SceneBeanInfo scene = Providers.getSaasProvider().createScene(Devices.HUB, "admin", "admin123", keypad, 2, 0);
        // Marks the first alarm of detector entry 1 as the one that sets the scene off.
        scene.getDetectorInfos().get(1).getAccessoryAlarm().get(0).getAlarmInfos().get(0).setAvailable(2);
        scene.setName("Door siren");
        OperationItem step = new OperationItem();
        step.setTrigger(4);
        scene.getOperationList().add(step);
        // Saving through the provider puts the scene in the store without going through the
        // screens.
        Providers.getSaasProvider().setSceneDevices(Devices.HUB, "admin", "admin123", scene, keypad, 2, 0);
        RecyclerView list = sceneList(keypad).get().findViewById(R.id.arc_scene_rv);
        HubScreens.settle(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping an alarm-linked scene reopens its first step, the trigger screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ArcPartAlarmLinkSceneActivity1 trigger = HubScreens.next(ArcPartAlarmLinkSceneActivity1.class);
        // The title's next action is enabled only once the scene's trigger has loaded, so the test
        // waits for that before tapping it.
        HubScreens.settle(() -> trigger.findViewById(R.id.title_right_text).isEnabled());
        assertTrue(trigger.findViewById(R.id.title_right_text).isEnabled());
        trigger.findViewById(R.id.title_right_text).performClick();
        // The second step is started for a result, so its intent is taken from the trigger
        // screen's own queue rather than the application's.
        ArcPartAlarmLinkSceneActivity2 edit = Robolectric.buildActivity(ArcPartAlarmLinkSceneActivity2.class,
                Shadows.shadowOf(trigger).getNextStartedActivityForResult().intent).setup().get();
        // The name and the first option, both saved above, must be shown again.
        assertEquals("Door siren", ((DHBasicTextView) edit.findViewById(R.id.scene_name_item)).getRightTvView().getText().toString());
        assertTrue(edit.findViewById(R.id.first_option_icon).isSelected());
    }

    @Test
    public void anAreaTickedBeforeTheAreaScreenIsPausedIsKeptInTheSavedScene() throws Exception {
        Devices.storeHubWithThreeParts();
        ArcPartTimeLinkSceneActivity timed = nightTimeScene(sceneList(HubStore.get().hub(Devices.HUB).parts.get(2).sn).get());
        timed.findViewById(R.id.time_link_title).performClick();
        // Done by hand rather than through HubScreens.forResult, so the area screen can be paused
        // and resumed between the tick and the confirm.
        Intent pick = Shadows.shadowOf(timed).getNextStartedActivityForResult().intent;
        ActivityController<LinkAreaSelectActivity> areas = Robolectric.buildActivity(LinkAreaSelectActivity.class, pick).setup();
        RecyclerView list = areas.get().findViewById(R.id.area_rv);
        HubScreens.settle(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_select).performClick();
        // the user leaves the screen for a moment (another app, the lock screen) and comes back
        areas.pause().resume();
        HubScreens.settle();
        areas.get().findViewById(R.id.btn_confirm).performClick();
        // Hands the area screen's result back to the time scene screen, as the system would when
        // it finishes.
        Shadows.shadowOf(timed).receiveResult(pick, Shadows.shadowOf(areas.get()).getResultCode(), Shadows.shadowOf(areas.get()).getResultIntent());
        HubScreens.tapTitle(timed, R.id.title, R.string.common_save);
        HubScreens.settle(() -> !HubStore.get().hub(Devices.HUB).scenes().isEmpty());

        // Exactly one scene is saved, so the pause did not cause a second save.
        assertEquals(1, HubStore.get().hub(Devices.HUB).scenes().size());
        SceneBeanInfo scene = Providers.getSaasProvider().getSceneInfo(Devices.HUB, "admin", "admin123", "1", 0);
        assertEquals(2, (int) scene.getAreaInfos().get(1).getAvailable());
    }

    /** The part's scene list, as its page opens it (the hub, the part and its settings). */
    /** From the scene list, a new time-linked scene named "Night" (not yet saved). */
    private static ArcPartTimeLinkSceneActivity nightTimeScene(ArcPartSceneSettingActivity scenes) throws Exception {
        // Lets the list finish loading before the create action is tapped.
        HubScreens.settle();
        scenes.findViewById(R.id.create_new_scene_tv).performClick();
        // The create screen offers the kinds of scene; the time-linked one is chosen.
        HubScreens.next(CreateNewSceneActivity.class).findViewById(R.id.time_link_scene).performClick();
        ArcPartTimeLinkSceneActivity timed = HubScreens.next(ArcPartTimeLinkSceneActivity.class);
        timed.findViewById(R.id.scene_name).performClick();
        // The name editor is started for a result, and its saved name comes back into the time
        // scene screen.
        HubScreens.forResult(timed, SceneNameEditActivity.class, edit -> {
            ((EditText) edit.findViewById(R.id.scene_name_edit)).setText("Night");
            HubScreens.tapTitle(edit, R.id.title, R.string.common_save);
        });
        return timed;
    }

    /**
     * Builds the part's scene list with the keys the screen reads: the hub device, a part entity
     * holding only the serial number, and the part's information fetched from the provider. All
     * three go into a bundle under AppConstant.BUNDLE_KEY.
     */
    private static ActivityController<ArcPartSceneSettingActivity> sceneList(String partSn) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.HUB));
        AlarmPartEntity part = new AlarmPartEntity();
        part.setSn(partSn);
        bundle.putSerializable("device_part", part);
        bundle.putSerializable("ArcPartInfo", Providers.getSaasProvider().getArmPartInfo(Devices.HUB, "admin", "admin123", partSn, 0));
        return Robolectric.buildActivity(ArcPartSceneSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArcPartSceneSettingActivity.class).putExtra(AppConstant.BUNDLE_KEY, bundle)).setup();
    }
}
