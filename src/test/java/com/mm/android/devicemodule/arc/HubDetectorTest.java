package com.mm.android.devicemodule.arc;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.TelriLorArcHomeActivity2;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.db.DbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.cloud.standin.HubStore;

/** The hub home's detector list: a part is deleted through its menu, on the hub and in the cache. */
@RunWith(RobolectricTestRunner.class)
public class HubDetectorTest {

    @Test
    public void partIsDeletedFromTheDetectorList() throws Exception {
        Devices.storeHubWithTwoAreas();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.DEVICE, DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.HUB));
        TelriLorArcHomeActivity2<?> home = HubScreens.open(TelriLorArcHomeActivity2.class, bundle);
        HubScreens.settle();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Tab 1 holds the detector list; settling after the select lets the tab's content load.
        tabs.getTabAt(1).select();
        HubScreens.settle();
        RecyclerView parts = home.findViewById(R.id.rv);
        HubScreens.settle(() -> parts.getAdapter().getItemCount() == 1);
        // Waiting for the cache to hold the part first means the final zero count shows a removal,
        // not a cache that was never filled.
        HubScreens.settle(() -> DbManager.getInstance().getAlarmParts(home, Devices.HUB).size() == 1);
        // Measure and layout make the RecyclerView create the row's view holder.
        parts.measure(0, 0);
        parts.layout(0, 0, 1080, 1920);

        parts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_next).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.pop_delete).performClick();
        // The confirm button is found by its label, the delete title string.
        HubScreens.inDialog(home.getString(R.string.common_title_del)).performClick();
        HubScreens.settle(() -> HubStore.get().hub(Devices.HUB).parts.isEmpty() && parts.getAdapter().getItemCount() == 0);

        assertEquals(0, parts.getAdapter().getItemCount());
        assertEquals(0, HubStore.get().hub(Devices.HUB).parts.size());
        assertEquals(0, DbManager.getInstance().getAlarmParts(home, Devices.HUB).size());
    }
}
