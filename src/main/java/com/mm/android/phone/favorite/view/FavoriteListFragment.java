package com.mm.android.phone.favorite.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseFragment;

import java.util.ArrayList;

/**
 * Favorite groups page: the list of group names with an "add" button that asks for a new name in
 * {@link FavoriteNewNameActivity} and appends the returned name.
 */
public class FavoriteListFragment extends BaseFragment {

    private static final int REQUEST_NEW_NAME = 1;
    private final ArrayList<String> groupNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button addButton = new Button(inflater.getContext());
        addButton.setText(R.string.phone_favorite_add_group);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), FavoriteNewNameActivity.class), REQUEST_NEW_NAME);
            }
        });
        root.addView(addButton);
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, groupNames);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_NAME && resultCode == Activity.RESULT_OK && data != null) {
            String name = data.getStringExtra(FavoriteNewNameActivity.FAV_GROUP_NAME);
            if (name != null && !groupNames.contains(name)) {
                groupNames.add(name);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
