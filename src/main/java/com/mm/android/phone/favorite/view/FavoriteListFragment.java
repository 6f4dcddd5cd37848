/*
 * Reads all groups once when the view is created and lists their names in a plain ListView.
 * Tapping a name passes that group's channel ids to the play provider.
 */
package com.mm.android.phone.favorite.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.dao.GroupDao;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * Favorite groups page: the account's favorite groups (saved from the live preview's windows) by
 * name; tapping one opens the live preview playing its channels.
 */
public class FavoriteListFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The groups are read only here, so groups added while the page exists appear only after
        // the view is recreated.
        final List<Group> groups = GroupDao.instance().getGroups();
        List<String> groupNames = new ArrayList<>();
        for (Group group : groups) {
            groupNames.add(group.getName());
        }
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, groupNames));
        // The ListView position indexes groups directly, because groupNames was built from that
        // list in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // The channel ids travel under the key "gIds" in the bundle given to openPlayer.
            bundle.putIntegerArrayList("gIds", groups.get(position).getChannelIds());
            // Play type 0 is the live preview.
            Providers.getDMSSPlayCompatibleProvider().openPlayer(bundle, 0);
        });
        return listView;
    }
}
