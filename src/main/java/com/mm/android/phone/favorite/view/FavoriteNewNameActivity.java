/*
 * Single screen built in code: an EditText prefilled from the intent and a save button that checks
 * the name and returns it to the caller.
 */
package com.mm.android.phone.favorite.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Asks for the name of a new favorite group and returns it as "fav_group_name" with RESULT_OK.
 * A name passed in under the same key is shown for editing.
 */
public class FavoriteNewNameActivity extends BaseActivity {

    /**
     * The same key serves both the incoming name and the returned one.
     */
    public static final String FAV_GROUP_NAME = "fav_group_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText nameInput = new EditText(this);
        nameInput.setSingleLine(true);
        nameInput.setHint(R.string.phone_favorite_group_name_hint);
        // A missing extra leaves the field empty.
        nameInput.setText(getIntent().getStringExtra(FAV_GROUP_NAME));
        root.addView(nameInput);
        Button saveButton = new Button(this);
        saveButton.setText(android.R.string.ok);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check and before returning, so "  Home " comes back as
                // "Home".
                String name = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    // Blank input shows the hint string as the message and keeps the page open.
                    // Leaving with back returns RESULT_CANCELED with no name.
                    Toast.makeText(FavoriteNewNameActivity.this, R.string.phone_favorite_group_name_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(FAV_GROUP_NAME, name));
                finish();
            }
        });
        root.addView(saveButton);
        setContentView(root);
    }
}
