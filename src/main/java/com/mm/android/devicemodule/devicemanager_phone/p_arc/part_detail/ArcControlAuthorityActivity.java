/*
 * Shows the hub's areas as a multi-choice list and pre-ticks those whose ids appear in the part's
 * getSubSystems list. On confirm it posts the ticked ids as
 * "device_arc_part_modify_subsystem_list" through EventBus and closes. The areas load on a
 * background thread. areas and the ListView's checked positions are index-aligned, and confirm
 * relies on that alignment to turn rows back into ids.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * The areas a control part (a remote, a keypad) may arm and disarm: the chosen ones go to the
 * part's page, which sends them to the hub.
 */
public class ArcControlAuthorityActivity extends BaseActivity {
    /**
     * Filled once on the UI thread, in the same order as the names given to the adapter.
     */
    private final List<AreaRoomBean> areas = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_part_common_list);
        ImageView back = findViewById(R.id.title_left_image);
        back.setImageResource(R.drawable.title_manage_back_btn);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_text)).setText(R.string.arc_part_control);
        TextView confirm = findViewById(R.id.title_right_text);
        confirm.setText(R.string.common_confirm);
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(v -> confirm());
        DeviceEntity device = (DeviceEntity) getBundle().getSerializable("device");
        // The part's current areas. null is allowed, and then no row starts ticked.
        List<Integer> chosen = ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).getSubSystems();
        list = findViewById(R.id.list_view);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        new Thread(() -> {
            try {
                List<AreaRoomBean> rooms = Providers.getSaasProvider().listAreaRooms(device.getSn(), device.getUserName(), device.getRealPwd(), 15000);
                runOnUiThread(() -> {
                    List<String> names = new ArrayList<>();
                    for (AreaRoomBean area : rooms) {
                        areas.add(area);
                        names.add(area.getName());
                    }
                    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
                    for (int i = 0; i < areas.size(); i++) {
                        // Ticks go by id match. For example, subsystems [1, 3] with areas of ids
                        // 1, 2 and 3 tick rows 0 and 2. The int id is boxed to Integer, so
                        // contains compares values.
                        list.setItemChecked(i, chosen != null && chosen.contains(areas.get(i).getId()));
                    }
                });
            } catch (BusinessException e) {
                // A load failure shows the error tip and leaves the list without an adapter, so
                // confirm does nothing.
                runOnUiThread(() -> showToast(UniBusinessErrorTip.getErrorTip(e, this)));
            }
        }).start();
    }

    private void confirm() {
        // Confirming before the areas have loaded returns without posting, rather than posting an
        // empty list.
        if (list.getAdapter() == null) {
            return;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            // isItemChecked reads the ListView's own choice state, so the user's ticks are picked
            // up without any listener.
            if (list.isItemChecked(i)) {
                ids.add(areas.get(i).getId());
            }
        }
        Bundle bundle = new Bundle();
        // Ids go under "integer_param" as an ArrayList<Integer>. An empty list is posted when
        // every row is unticked.
        bundle.putIntegerArrayList("integer_param", ids);
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_subsystem_list", bundle));
        finish();
    }
}
