package com.mm.android.devicemodule.arc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcAreaDetailActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.EditArcAreaActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.TelriLorArcHomeActivity2;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.utils.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.cloud.standin.HubStore;

/** The hub's areas: one created, renamed and deleted; an armed area refuses moving its part. */
@RunWith(RobolectricTestRunner.class)
public class HubAreaTest {

    @Test
    public void areaIsCreatedRenamedAndDeleted() throws Exception {
        Devices.storeHubWithTwoAreas();
        TelriLorArcHomeActivity2<?> home = openHome();
        ListView areas = home.findViewById(R.id.arc_area_list);

        home.findViewById(R.id.arc_area_create).performClick();
        // HubScreens.next is expected to build the activity the last click started, so it must
        // follow the click that launched it.
        EditArcAreaActivity<?> create = HubScreens.next(EditArcAreaActivity.class);
        ((EditText) create.findViewById(R.id.tv_area_name)).setText("Garage");
        HubScreens.tapTitle(create, R.id.create_care_area_title, R.string.common_save);
        // The new area is appended as the third row, index 2.
        HubScreens.settle(() -> areas.getAdapter().getCount() == 3);
        assertEquals("Garage", ((AreaRoomBean) areas.getAdapter().getItem(2)).getName());

        areas.getAdapter().getView(2, null, areas).findViewById(R.id.arc_area_edit).performClick();
        EditArcAreaActivity<?> rename = HubScreens.next(EditArcAreaActivity.class);
        ((EditText) rename.findViewById(R.id.tv_area_name)).setText("Workshop");
        HubScreens.tapTitle(rename, R.id.create_care_area_title, R.string.common_save);
        HubScreens.settle(() -> "Workshop".equals(HubStore.get().hub(Devices.HUB).areas.get(2).getName()));
        assertEquals("Workshop", HubStore.get().hub(Devices.HUB).areas.get(2).getName());

        areas.getAdapter().getView(2, null, areas).findViewById(R.id.arc_area_edit).performClick();
        EditArcAreaActivity<?> delete = HubScreens.next(EditArcAreaActivity.class);
        delete.findViewById(R.id.rtv_delete_area).performClick();
        HubScreens.inDialog(delete.getString(R.string.common_confirm)).performClick();
        HubScreens.settle(() -> HubStore.get().hub(Devices.HUB).areas.get(2) == null && areas.getAdapter().getCount() == 2);
        assertNull(HubStore.get().hub(Devices.HUB).areas.get(2));
        assertEquals(2, areas.getAdapter().getCount());
    }

    @Test
    public void armedAreaRefusesMovingItsPart() throws Exception {
        Devices.storeHubWithTwoAreas();
        HubStore.get().hub(Devices.HUB).areas.get(1).setMode("T");
        TelriLorArcHomeActivity2<?> home = openHome();
        ListView areas = home.findViewById(R.id.arc_area_list);
        // Tapping the area's name opens its detail screen, unlike the edit button used in the
        // other case.
        areas.getAdapter().getView(1, null, areas).findViewById(R.id.arc_area_name).performClick();
        ArcAreaDetailActivity<?> detail = HubScreens.next(ArcAreaDetailActivity.class);
        RecyclerView parts = detail.findViewById(R.id.rv);
        HubScreens.settle(() -> parts.getAdapter().getItemCount() == 1);
        // The RecyclerView must be measured and laid out before it creates view holders; without
        // this, findViewHolderForAdapterPosition returns null.
        parts.measure(0, 0);
        parts.layout(0, 0, 1080, 1920);

        parts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_next).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.pop_move).performClick();

        // The refusal shows as a toast; no move screen is started, and the part keeps area 1.
        assertEquals(detail.getString(R.string.defence_is_setting_please_dis), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, HubStore.get().hub(Devices.HUB).parts.get(0).area);
    }

    /**
     * Passes the hub's stored entity as the DEVICE extra and returns only once both areas are
     * listed, so callers start from a loaded list.
     */
    private static TelriLorArcHomeActivity2<?> openHome() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.DEVICE, DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.HUB));
        TelriLorArcHomeActivity2<?> home = HubScreens.open(TelriLorArcHomeActivity2.class, bundle);
        ListView areas = home.findViewById(R.id.arc_area_list);
        HubScreens.settle(() -> areas.getAdapter().getCount() == 2);
        return home;
    }
}
