/*
 * Holds a fixed list of help topics and filters it on every edit of the search field. Results go
 * into a HelperAdapter whose row is the platform's one-line layout. A tap reads the topic back
 * from the adapter and opens WebViewActivity with the topic's text as the title and its type.
 */
package com.mm.android.phone.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.base.views.WebViewActivity;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.helper.HelperBean;
import com.mm.android.phone.adapter.HelperAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches the help topics of the help page by their text while typing; a result opens its help
 * document as the help page does.
 */
public class NewHelperSearchActivity extends BaseActivity {

    /**
     * Built once in onCreate. The search reads this list and never changes it.
     */
    private final List<HelperBean> topics = new ArrayList<>();
    private HelperAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Titles come from string resources, so a search matches the text in the current language.
        topics.add(new HelperBean("help_Home", getString(R.string.bottom_bar_index)));
        topics.add(new HelperBean("help_AccountManagement", getString(R.string.user_account_manager)));
        topics.add(new HelperBean("help_Preview", getString(R.string.fun_preview)));
        topics.add(new HelperBean("help_Playback", getString(R.string.fun_playback)));
        topics.add(new HelperBean("help_Device", getString(R.string.fun_dev_manage)));
        topics.add(new HelperBean("help_Message", getString(R.string.bottom_bar_message)));
        topics.add(new HelperBean("help_Alarm", getString(R.string.fun_alarm_box)));
        topics.add(new HelperBean("help_Door", getString(R.string.fun_help_door)));
        topics.add(new HelperBean("help_Access", getString(R.string.default_page_tip_access)));
        topics.add(new HelperBean("help_Favorites", getString(R.string.fun_favorite)));
        topics.add(new HelperBean("help_Files", getString(R.string.fun_local_files)));
        topics.add(new HelperBean("help_FAQ", getString(R.string.faq_text)));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText searchInput = new EditText(this);
        searchInput.setSingleLine(true);
        root.addView(searchInput);
        RecyclerView resultView = new RecyclerView(this);
        resultView.setLayoutManager(new LinearLayoutManager(this));
        // simple_list_item_1 is a single TextView, which HelperAdapter uses as the row's text.
        adapter = new HelperAdapter(android.R.layout.simple_list_item_1);
        resultView.setAdapter(adapter);
        // Height 0 with weight 1 lets the list fill the space left under the search field.
        root.addView(resultView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        adapter.setOnItemClickListener(new HelperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current results, not topics, so it matches
                // the row that was tapped.
                HelperBean topic = (HelperBean) adapter.getData(position);
                Intent intent = new Intent(NewHelperSearchActivity.this, WebViewActivity.class);
                intent.putExtra("webHelpDocumentTitle", topic.getHelpText());
                intent.putExtra("webHelpDocumentType", topic.getHelpType());
                startActivity(intent);
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged searches, once per edit, using the whole current text.
                search(s.toString());
            }
        });
    }

    /** Shows the topics whose text contains the keyword, ignoring case; none for an empty keyword. */
    private void search(String keyword) {
        List<HelperBean> results = new ArrayList<>();
        // Trimmed and lowercased in the device locale, the same locale used for each title, so "
        // PLAY" matches a title containing "play".
        String key = keyword.trim().toLowerCase(Locale.getDefault());
        // An empty or blank keyword leaves results empty, which clears the list rather than
        // showing every topic.
        if (!key.isEmpty()) {
            for (HelperBean topic : topics) {
                // Topics with a null text are skipped rather than matched.
                if (topic.getHelpText() != null && topic.getHelpText().toLowerCase(Locale.getDefault()).contains(key)) {
                    results.add(topic);
                }
            }
        }
        // refreshDatas copies the results into the adapter, so this list is not kept.
        adapter.refreshDatas(results);
    }
}
