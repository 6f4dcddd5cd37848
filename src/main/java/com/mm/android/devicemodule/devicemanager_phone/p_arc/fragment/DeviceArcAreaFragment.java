/*
 * Keeps the areas list as the single copy shared with the adapter and, through getAllArea, with
 * the hub home. load replaces its contents in place from listAreaRooms, and every change ends in
 * refresh, which redraws the ListView. The fragment stays subscribed to EventBus from onCreate to
 * onDestroy, so an AreaRoomEvent reloads the list even while its view is gone. choosing and each
 * area's allowance flag together make up the selection the home reads; clearSelection resets both.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcAreaDetailActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.EditArcAreaActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.TelriLorArcHomeActivity2;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.thread.CloudTask;
import com.mm.android.mobilecommon.utils.AppConstant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.manager.Providers;
import app.module.device.common.event.arc.area.AreaRoomEvent;

/**
 * The hub home's area tab: the hub's areas with their modes, loaded through the cloud again after
 * an area was created, renamed or deleted. "Choose" lets the user tick the areas the home's arm
 * and disarm buttons act on (none ticked, or not choosing: all). An area opens its parts; its
 * edit entry renames or deletes it; "Create area" goes through the home's checks.
 */
public class DeviceArcAreaFragment<T> extends BaseFragment {
    /**
     * Filled in place and never reassigned, so the reference getAllArea returns stays the list the
     * adapter draws.
     */
    private final ArrayList<AreaRoomBean> areas = new ArrayList<>();
    private DeviceEntity device;
    /**
     * Whether the check boxes are shown. The choose button toggles it, and clearSelection turns it
     * off.
     */
    private boolean choosing;
    private AreaListAdapter adapter;

    /**
     * Puts the hub under AppConstant.DEVICE in the arguments, which onCreate reads back.
     */
    public static DeviceArcAreaFragment newInstance(DeviceEntity device) {
        DeviceArcAreaFragment fragment = new DeviceArcAreaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.DEVICE, device);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = (DeviceEntity) requireArguments().getSerializable(AppConstant.DEVICE);
        // Registration here pairs with the unregister in onDestroy, so events that arrive between
        // view teardown and destruction still call load.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_arc_area_fragment, container, false);
        view.findViewById(R.id.arc_area_choose).setOnClickListener(v -> {
            // The button toggles. Leaving choose mode also unticks every area, while entering it
            // only shows the boxes and keeps whatever flags the areas already carry.
            if (choosing) {
                clearSelection();
            } else {
                choosing = true;
                refresh();
            }
        });
        // Creation is delegated to the host activity, so this fragment must sit in
        // TelriLorArcHomeActivity2; any other host makes the cast throw ClassCastException.
        view.findViewById(R.id.arc_area_create).setOnClickListener(v -> ((TelriLorArcHomeActivity2) requireActivity()).openEditArea());
        adapter = new AreaListAdapter();
        ((ListView) view.findViewById(R.id.arc_area_list)).setAdapter(adapter);
        // Each new view starts a fresh load. Until it returns, the list shows the current contents
        // of areas, which are empty on first creation.
        load();
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaRoomEvent(AreaRoomEvent event) {
        // Any AreaRoomEvent triggers a full reload, whatever it carries.
        load();
    }

    private void load() {
        // Without a hub in the arguments there is nothing to query, and the list stays as it is.
        if (device == null) {
            return;
        }
        CloudTask.run(() -> Providers.getSaasProvider().listAreaRooms(device.getSn(), device.getUserName(), device.getRealPwd(), 15000),
                (loaded, error) -> {
                    // On error the previous areas stay on screen.
                    if (error != null) {
                        toast(R.string.mobile_common_bec_device_offline);
                        return;
                    }
                    // Clearing and refilling in place drops the user's ticks, since those flags
                    // lived on the old beans. choosing itself is left unchanged.
                    areas.clear();
                    areas.addAll(loaded);
                    refresh();
                });
    }

    /** The listed areas; the home changes their modes in place and then calls refresh. */
    public ArrayList<AreaRoomBean> getAllArea() {
        return areas;
    }

    public int getAreaCount() {
        // Counts the last successful load, and is 0 before the first one returns.
        return areas.size();
    }

    /** True while the user is choosing the areas to act on. */
    public boolean hasAreas() {
        return choosing;
    }

    /** Ends choosing and unticks every area. */
    public void clearSelection() {
        // The mode flag is turned off before the redraw, so the boxes disappear in the same
        // refresh that clears them.
        choosing = false;
        for (AreaRoomBean area : areas) {
            area.setAllowanceSelect(false);
        }
        refresh();
    }

    public void refresh() {
        // The adapter exists only once onCreateView has run. A refresh from the home, or from an
        // event-driven load, before then does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private Bundle areaBundle(AreaRoomBean area) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arcArea", area);
        // The same three entries go to both the detail screen and the edit screen.
        bundle.putSerializable("allAreaDatas", areas);
        bundle.putSerializable(AppConstant.DEVICE, device);
        return bundle;
    }

    /**
     * Reads areas and choosing from the enclosing fragment directly, so it has no data of its own
     * to keep in sync.
     */
    private class AreaListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return areas.size();
        }

        @Override
        public Object getItem(int position) {
            return areas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions are the ids, since areas carry no stable id here.
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            Context context = parent.getContext();
            // Rows are recycled: an existing row is rebound, so every view state below is set on
            // each call, not only at inflation.
            if (row == null) {
                row = LayoutInflater.from(context).inflate(R.layout.device_arc_area_item, parent, false);
            }
            final AreaRoomBean area = areas.get(position);
            CheckBox check = row.findViewById(R.id.arc_area_check);
            check.setVisibility(choosing ? View.VISIBLE : View.GONE);
            // The listener is removed before setChecked. Otherwise, rebinding a recycled row would
            // fire the old listener and write this area's state into the previous area's bean.
            check.setOnCheckedChangeListener(null);
            check.setChecked(area.isAllowanceSelect());
            // Ticking writes straight into the bean, so the home sees the choice without any copy
            // step.
            check.setOnCheckedChangeListener((button, checked) -> area.setAllowanceSelect(checked));
            TextView name = row.findViewById(R.id.arc_area_name);
            name.setText(area.getName());
            // Tapping the name opens the area's detail; the edit icon opens the edit screen with
            // the same bundle.
            name.setOnClickListener(v -> goToActivity(ArcAreaDetailActivity.class, areaBundle(area)));
            ((TextView) row.findViewById(R.id.arc_area_mode)).setText(modeText(area.getMode()));
            row.findViewById(R.id.arc_area_edit).setOnClickListener(v -> goToActivity(EditArcAreaActivity.class, areaBundle(area)));
            return row;
        }

        private int modeText(String mode) {
            // Mode codes match case-insensitively: "p1" is indoor, "T" is outdoor, and anything
            // else, including null, reads as disarmed. For example, "t" shows outdoor.
            if ("p1".equalsIgnoreCase(mode)) {
                return R.string.telrilor_state_indoor;
            }
            return "T".equalsIgnoreCase(mode) ? R.string.telrilor_state_outdoor : R.string.telrilor_state_disarm;
        }
    }
}
