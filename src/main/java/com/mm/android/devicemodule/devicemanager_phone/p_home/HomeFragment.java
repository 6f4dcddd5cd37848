/*
 * Builds the whole view in code: a titled column with search and add entries, an empty text and
 * one list of device names. startHome reads the stored devices on a worker thread and posts them
 * to the main thread. There, showDevices replaces both the devices list and the adapter rows in
 * the same order, so a tapped position indexes its Device. onDestroyView nulls the adapter and
 * drops pending posts, and the null adapter is how startHome, resetHome and showDevices tell that
 * no view exists. The static helpers titledColumn, addText and addList lay out the other list
 * screens as well.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.TelriLorArcHomeActivity2;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * Home tab: the devices stored for the current account (local ones, then the cloud account's), by
 * name. startHome loads them (the database is read off the main thread), resetHome empties the
 * list, e.g. after a logout. Tapping a device opens it as the device search does: the alarm hub
 * (cloud type 11) home, the door station (19) and access control (20) screens by route, any other
 * device's live preview. The search entry opens the device search over the listed devices, the add
 * entry the add flow; the list is read again each time the tab shows.
 */
public class HomeFragment extends BaseFragment {
    private static final int REQUEST_ADD = 100;
    /**
     * Results of the worker-thread load are posted through this main-looper handler; onDestroyView
     * removes whatever is still pending.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ArrayAdapter<String> adapter;
    /**
     * Kept parallel to the adapter's rows: row n shows the name of devices.get(n), which
     * openDevice needs on a tap.
     */
    private final List<Device> devices = new ArrayList<>();
    private TextView emptyText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // 16 dp in pixels. At density 2.0 this is 32 px, and the entries use half of it, 16 px,
        // above and below.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = titledColumn(context, R.string.home_device_title);
        TextView searchEntry = new TextView(context);
        searchEntry.setId(R.id.home_device_search);
        searchEntry.setText(R.string.home_device_search);
        searchEntry.setPadding(padding, padding / 2, padding, padding / 2);
        searchEntry.setOnClickListener(v -> openSearch());
        root.addView(searchEntry);
        TextView addEntry = new TextView(context);
        addEntry.setId(R.id.home_device_add);
        addEntry.setText(R.string.home_device_add);
        addEntry.setPadding(padding, padding / 2, padding, padding / 2);
        addEntry.setOnClickListener(v -> Providers.getDeviceAddProvider().openDeviceAdd(getActivity(), REQUEST_ADD, null));
        root.addView(addEntry);
        // Visible from the start; the first showDevices hides it if any device is found.
        emptyText = new TextView(context);
        emptyText.setText(R.string.home_device_empty);
        emptyText.setPadding(padding, padding, padding, padding);
        root.addView(emptyText);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        // The click position indexes devices directly, which works because showDevices fills
        // devices and the adapter in the same order.
        addList(root, adapter).setOnItemClickListener((parent, view, position, id) -> openDevice(devices.get(position)));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Together with the call in onResume, the first show loads twice; each load replaces all
        // rows, so the later one simply overwrites the earlier.
        startHome();
    }

    @Override
    public void onResume() {
        super.onResume();
        startHome();
    }

    /**
     * Reloads the device list. Does nothing before the view exists; onViewCreated loads it then.
     */
    public void startHome() {
        // adapter is null before onCreateView and after onDestroyView, so a call from outside
        // without a view does nothing.
        if (adapter == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If a read throws partway, the devices gathered from the earlier types are still
                // shown. A failure at type 2, for example, keeps the devices of types 0 and 1.
                final List<Device> stored = new ArrayList<>();
                try {
                    // Reads types 0 through 4 inclusive, five calls, appending in that order.
                    for (int type = 0; type <= 4; type++) {
                        stored.addAll(DeviceManager.instance().getAllDevice(type));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Views may only be touched on the main thread. If the view has gone by the time
                // this runs, showDevices sees the null adapter and returns.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showDevices(stored);
                    }
                });
            }
        }).start();
    }

    /**
     * Empties the list and shows the empty text without reading the database; it does nothing
     * while no view exists.
     */
    public void resetHome() {
        if (adapter != null) {
            showDevices(new ArrayList<Device>());
        }
    }

    private void showDevices(List<Device> stored) {
        if (adapter == null) {
            return;
        }
        // devices and the adapter are rebuilt together, keeping positions aligned for openDevice.
        devices.clear();
        devices.addAll(stored);
        adapter.clear();
        for (Device device : stored) {
            adapter.add(device.getDeviceName());
        }
        emptyText.setVisibility(stored.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the device search over the devices listed here (bundle key DEVICES_LIST). */
    private void openSearch() {
        Bundle bundle = new Bundle();
        // A copy, so a later reload that clears and refills devices does not change the list
        // handed to the search.
        bundle.putSerializable("DEVICES_LIST", new ArrayList<>(devices));
        Intent intent = new Intent(getActivity(), HomeDeviceSearchActivity.class);
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
        startActivity(intent);
    }

    private void openDevice(Device device) {
        Bundle bundle = new Bundle();
        // A device without a cloud device gets -1, which matches none of 11, 19 or 20 and so falls
        // through to the live preview.
        int cloudType = device.getCloudDevice() == null ? -1 : device.getCloudDevice().getDeviceType();
        String path = null;
        // Type 11 opens its activity with the cloud device and passes the device's ip to the arc
        // provider, then returns before the route or preview code.
        if (cloudType == 11) {
            bundle.putBoolean("from_home_page", true);
            bundle.putSerializable(AppConstant.DEVICE, device.getCloudDevice());
            goToActivity(TelriLorArcHomeActivity2.class, bundle);
            Providers.getArcProvider().updateString(device.getIp());
            return;
        } else if (cloudType == 19) {
            bundle.putSerializable(AppConstant.DEVICE, device);
            path = "/playModule/activity/VthHomeActivity";
        } else if (cloudType == 20) {
            bundle.putSerializable(AppConstant.DEVICE, device);
            path = "/DeviceModule/activity/AscHomeActivity";
        }
        // A null path means the type matched none of the routed cases.
        if (path != null) {
            Postcard request = ARouter.getInstance().build(path);
            request.with(bundle);
            request.navigation();
            return;
        }
        // Channel ids are gathered in the device's channel order.
        ArrayList<Integer> ids = new ArrayList<>();
        for (Channel channel : device.getChannelList()) {
            ids.add(channel.getId());
        }
        // Zero or one channel asks for a single window; a device with 4 channels gets the
        // multi-window layout.
        if (ids.size() <= 1) {
            bundle.putBoolean("play_with_single_window", true);
        }
        // For devices from the cloud, getIp supplies the serial sent as deviceSN.
        if (device.isFromCloud()) {
            bundle.putString("previewType", "cloud");
            bundle.putString("deviceSN", device.getIp());
        }
        bundle.putIntegerArrayList("gIds", ids);
        bundle.putBoolean("play_show_settings", true);
        // Play type 0 is the live preview.
        Providers.getDMSSPlayCompatibleProvider().openPlayer(bundle, 0);
    }

    @Override
    public void onDestroyView() {
        // Pending result posts are dropped first; after that, the null adapter turns any later
        // post or call into a no-op.
        mainHandler.removeCallbacksAndMessages(null);
        adapter = null;
        emptyText = null;
        super.onDestroyView();
    }

    /**
     * A list page's column with its title on top, as the home tab, the security page and the
     * share screens show theirs.
     */
    public static LinearLayout titledColumn(Context context, int titleRes) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The title is added first and enlarged to 18 sp, so it stays on top of whatever the
        // caller adds later.
        addText(column, titleRes).setTextSize(18);
        return column;
    }

    /** A text below what the column holds, e.g. what shows while a list is empty. */
    public static TextView addText(LinearLayout column, int textRes) {
        // The same 16 dp padding as the home tab's empty text, on all four sides.
        int padding = (int) (16 * column.getResources().getDisplayMetrics().density);
        TextView text = new TextView(column.getContext());
        text.setText(textRes);
        text.setPadding(padding, padding, padding, padding);
        column.addView(text);
        return text;
    }

    /** A list sharing the rest of the column with the column's other lists. */
    public static ListView addList(LinearLayout column, ListAdapter adapter) {
        ListView list = new ListView(column.getContext());
        list.setAdapter(adapter);
        // Height 0 with weight 1 makes lists split the column's leftover height equally: with
        // three lists, each takes a third.
        column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return list;
    }
}
