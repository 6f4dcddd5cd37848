/*
 * onCreate shows the names from one resource array in a ListView. A tap takes the code at the same
 * position in a second array, stores it, runs the deposit check and ends the screen.
 */
package com.mm.android.base.views;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

import app.deposit.country.AppUtils;
import app.deposit.country.CountryDeposit;

/**
 * Country selection shown during start-up. Tapping a country stores its code through
 * AppUtils.setCountryCode, updates whether it supports deposit (CountryDeposit) and returns
 * RESULT_OK; leaving with back stores nothing.
 */
public class SplashCountrySelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // names and codes are read by the same index, so codes must be at least as long as names,
        // in the same order.
        final String[] names = getResources().getStringArray(R.array.app_country_names);
        final String[] codes = getResources().getStringArray(R.array.app_country_codes);
        // 16 dp in pixels, used as padding around the title.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.app_country_select_title);
        title.setTextSize(18);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The code is stored before checkDepositSupport runs.
            AppUtils.setCountryCode(SplashCountrySelectActivity.this, codes[position]);
            CountryDeposit.Companion.checkDepositSupport(SplashCountrySelectActivity.this);
            setResult(RESULT_OK);
            finish();
        });
        // A height of 0 with weight 1 makes the list fill all the space below the title.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
