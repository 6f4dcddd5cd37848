/*
 * Tests the hub's user screens and checks the results against the users and cards HubStore keeps
 * for the hub. The first test goes from the device page to adding a user. It then picks an arming
 * authority covering both areas and attaches a held card from the edit screen. The second test
 * seeds a user with a card through the SaaS provider, opens the edit screen directly and deletes
 * that card by swiping. The tests build each screen themselves, so returnResult carries the
 * authority screen's result back to the add screen.
 */
package com.mm.android.devicemodule.arc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcAddNewCardActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcAddNewUserActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcEditUserActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcUserManagerActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArmingAuthorityActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

import app.cloud.standin.HubStore;
import app.manager.Providers;

/** Users of the hub, from the device page: one added with an arming authority, then given a card. */
@RunWith(RobolectricTestRunner.class)
public class HubUserTest {

    @Test
    public void userIsAddedWithAnArmingAuthorityAndACard() throws Exception {
        // The two stored areas are what the authority list waits for and what the subsystems 0 and
        // 1 checked below refer to.
        Devices.storeHubWithTwoAreas();
        Device device = new Device();
        device.setCloudDevice(DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.HUB));
        Intent page = new Intent(RuntimeEnvironment.getApplication(), DeviceFunctionCombineActivity.class).putExtra(AppConstant.DEVICE, device);
        Robolectric.buildActivity(DeviceFunctionCombineActivity.class, page).setup().get().findViewById(R.id.arc_entry_users).performClick();
        ArcUserManagerActivity<?> users = HubScreens.next(ArcUserManagerActivity.class);
        HubScreens.settle();

        // The third title icon (index 2) opens the add-user screen, which HubScreens.next picks
        // up.
        HubScreens.tapTitleIcon(users, R.id.title, 2);
        ArcAddNewUserActivity<?> add = HubScreens.next(ArcAddNewUserActivity.class);
        ((EditText) add.findViewById(R.id.device_edit_username)).setText("Anna");
        ((EditText) add.findViewById(R.id.cpet_device_edit_user_pwd)).setText("1234");
        ((EditText) add.findViewById(R.id.cpet_device_edit_user_holding_code)).setText("9876");
        add.findViewById(R.id.dtv_arc_user_arming_authority).performClick();
        ArmingAuthorityActivity<?> authority = HubScreens.next(ArmingAuthorityActivity.class);
        RecyclerView areas = authority.findViewById(R.id.rv_room);
        // Waits for both areas to be listed, so the confirmed authority covers two areas rather
        // than an empty list.
        HubScreens.settle(() -> areas.getAdapter() != null && areas.getAdapter().getItemCount() == 2);
        // The first title icon (index 0) confirms the choice on the authority screen, which was
        // started for a result.
        HubScreens.tapTitleIcon(authority, R.id.title, 0);
        // The result must be delivered by hand; the authority and subsystem checks below depend on
        // the add screen having received it.
        returnResult(authority, add);
        add.findViewById(R.id.btn_save).performClick();
        HubScreens.settle(() -> add.isFinishing());

        // The hub's stored users are read directly to see what the save sent; the new user is the
        // first and only one.
        ArcUserBean anna = HubStore.get().hub(Devices.HUB).users.get(0);
        assertEquals("Anna", anna.getName());
        assertEquals(Arrays.asList("Arm", "Disarm"), anna.getAuthorityList());
        // Subsystems 0 and 1 are the two areas stored at the start, both chosen on the authority
        // screen.
        assertEquals(Arrays.asList(0, 1), anna.getSubSystems());

        RecyclerView list = users.findViewById(R.id.rv);
        // The user list refreshes after the add screen finishes; waiting for one item keeps the
        // click below off an empty list.
        HubScreens.settle(() -> list.getAdapter().getItemCount() == 1);
        // Measures and lays out the list by hand in a 1080 by 1920 area so a view holder exists
        // for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ArcEditUserActivity<?> edit = HubScreens.next(ArcEditUserActivity.class);
        // The card is held on the hub before the add-card screen opens, so that screen has a card
        // to pick up and bind.
        HubStore.get().holdCard(Devices.HUB, "CARD-7");
        HubScreens.tapTitleIcon(edit, R.id.title, 2);
        ArcAddNewCardActivity<?> card = HubScreens.next(ArcAddNewCardActivity.class);
        // The add-card screen finishing by itself is taken as the card having been bound to the
        // user.
        HubScreens.settle(() -> card.isFinishing());

        assertEquals(Arrays.asList("CARD-7"), HubStore.get().hub(Devices.HUB).users.get(0).getCard());
        // The link goes both ways: the card is on the user, and the card record carries the user's
        // id.
        assertEquals(anna.getId(), HubStore.get().hub(Devices.HUB).cards.get(0).userInfo.Id);
    }

    @Test
    public void aSwipedCardIsDeletedFromTheUserOnSave() throws Exception {
        Devices.storeHubWithTwoAreas();
        DeviceEntity hub = DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.HUB);
        // Creates a user with a single authority on area 0 straight through the provider, without
        // the screens.
        Providers.getSaasProvider().setAuthorityRooms(hub, "Anna", "1234", "9876",
                Arrays.asList(new AuthorityStatusBean(0, true, "Arm")), Arrays.asList(new AreaRoomBean(0)), 0);
        ArcUserBean anna = Providers.getSaasProvider().listArcUsers(hub, 0).get(0);
        HubStore.get().holdCard(Devices.HUB, "CARD-7");
        Providers.getSaasProvider().getCardInfo(Devices.HUB, "admin", 0);
        anna.setCard(Arrays.asList("CARD-7"));
        // Saves the user with the held card attached, which gives the edit screen one card to
        // list.
        Providers.getSaasProvider().setArcUser(Devices.HUB, "admin", Devices.PASSWORD, anna, 0);

        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.DEVICE, hub);
        // The user is listed again rather than reusing the earlier bean, so the screen receives
        // the bean as saved, card included.
        bundle.putSerializable("Arc_User_Bean", Providers.getSaasProvider().listArcUsers(hub, 0).get(0));
        ArcEditUserActivity<?> edit = HubScreens.open(ArcEditUserActivity.class, bundle);
        SwipeRecyclerView cards = edit.findViewById(R.id.rv_card);
        HubScreens.settle(() -> cards.getAdapter().getItemCount() == 1);
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 1920);
        // Opens the swipe menu of the first card; the menu's first child is the delete action,
        // confirmed in the dialog on the next line.
        cards.showMenu(cards.findViewHolderForAdapterPosition(0).itemView, -1);
        ((ViewGroup) cards.getMenuView()).getChildAt(0).performClick();
        HubScreens.inDialog(edit.getString(R.string.common_confirm)).performClick();
        // The deletion is only sent when the user is saved; the screen finishing marks that save.
        edit.findViewById(R.id.btn_save).performClick();
        HubScreens.settle(() -> edit.isFinishing());

        assertTrue(edit.isFinishing());
        assertEquals(Arrays.asList(), HubStore.get().hub(Devices.HUB).users.get(0).getCard());
        // The card record stays in the hub's list, but its userInfo is cleared, so it no longer
        // points to any user.
        assertNull(HubStore.get().hub(Devices.HUB).cards.get(0).userInfo);
    }

    /** Hands the finished screen's result to the screen that started it for a result. */
    private static void returnResult(Activity from, Activity to) {
        // Passes the from screen's result code and intent to the to screen as if the to screen had
        // started it for a result; the request intent only names the class.
        Shadows.shadowOf(to).receiveResult(new Intent(to, from.getClass()), Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
    }
}
