/*
 * onCreate turns the "items" extra into a list of names for a plain ListView. A tap wraps the
 * position in a one-element list and ends the screen.
 */
package com.mm.android.base.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.widget.CommonSpinnerItem;

import java.util.ArrayList;

/**
 * A picker: lists the names of the "items" (CommonSpinnerItem) under the "title"; a tap returns
 * RESULT_OK with the picked position in "item_selected_ids". Only single choice ("isMutSelect"
 * false) is asked for by the callers.
 */
public class CommonSpinnerActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        ArrayList<String> names = new ArrayList<>();
        // The "items" extra must be present and must be an ArrayList of CommonSpinnerItem; a
        // missing one makes this loop throw.
        for (CommonSpinnerItem item : (ArrayList<CommonSpinnerItem>) getIntent().getSerializableExtra("items")) {
            names.add(item.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Positions follow the order of "items", so the caller maps the returned index back into
        // its own list.
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Integer> selected = new ArrayList<>();
            selected.add(position);
            // Leaving with back sets no result, so the caller gets the Activity default,
            // RESULT_CANCELED, with no data.
            setResult(RESULT_OK, new Intent().putIntegerArrayListExtra("item_selected_ids", selected));
            finish();
        });
        setContentView(list);
    }
}
