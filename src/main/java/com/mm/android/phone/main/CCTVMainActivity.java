/*
 * Builds a weighted content frame above a bottom navigation bar in initLayout. initView and
 * initData both use that tabBar, so initLayout must run first. Tab fragments are created on first
 * show and cached in tabFragments under tags, so that after re-creation initData picks them up
 * from the fragment manager instead of adding duplicates. Module pages pushed through
 * attachFragment sit on the back stack above the tabs, and back pops them first. refreshMainPage
 * rebuilds only the home tab, and updateMainPage sets the message badge.
 */
package com.mm.android.phone.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;
import app.message.MessageService;
import app.module.DMSSCompatibleProvider;
import app.module.DMSSDeviceFunProvider;

/**
 * The app's main screen: a content area above a bottom tab bar with the home, message and "Me"
 * tabs. Each tab's fragment comes from its module provider and is kept (shown / hidden) once
 * created; a tab whose provider is missing stays empty. The "Position" extra (or the "Position"
 * string in the {@link AppConstant#BUNDLE_KEY} bundle, the start's default page) picks the first
 * tab (1 messages, 2 "Me", else home) or the page opened over home (0, 3, 4 as in ContainActivity).
 */
public class CCTVMainActivity<T extends IBasePresenter> extends BaseMvpActivity<T> {

    /**
     * Tab ids double as menu item ids, menu order and indexes into tabFragments, so they must stay
     * within 0..TAB_COUNT-1.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_ME = 2;
    private static final int TAB_COUNT = 3;
    /**
     * The prefix plus the tab index, for example main_tab_1 for messages, lets initData find
     * fragments the manager restored.
     */
    private static final String TAB_TAG = "main_tab_";

    /** Devices handed over by the splash screen; read by the "Me" page. */
    private final ArrayList<Device> deviceList = new ArrayList<>();
    private final Fragment[] tabFragments = new Fragment[TAB_COUNT];
    private BottomNavigationView tabBar;
    /**
     * -1 until the first showTab; refreshMainPage and attachFragment treat it as no tab shown yet.
     */
    private int currentTab = -1;
    /**
     * Set in initData and handed to the home fragment; null when the intent carries no bundle.
     */
    private Bundle params;

    @Override
    protected void initLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.cctv_main_content);
        // A height of 0 with weight 1 gives the content all the height the tab bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        tabBar = new BottomNavigationView(this);
        tabBar.setId(R.id.cctv_main_tab_bar);
        root.addView(tabBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        Menu menu = tabBar.getMenu();
        menu.add(Menu.NONE, TAB_HOME, TAB_HOME, R.string.bottom_bar_index);
        menu.add(Menu.NONE, TAB_MESSAGE, TAB_MESSAGE, R.string.bottom_bar_message);
        menu.add(Menu.NONE, TAB_ME, TAB_ME, R.string.phone_main_tab_me);
        tabBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true keeps the tapped item marked as selected.
                showTab(item.getItemId());
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A sub page asked of the main screen (e.g. local files from "Me") opens in the container.
        if (intent.hasExtra("index_type")) {
            DMSSCompatibleProvider compatibleProvider = Providers.getDMSSCompatibleProvider();
            if (compatibleProvider != null) {
                Intent containIntent = new Intent(this, compatibleProvider.getContainActivityClass());
                containIntent.putExtras(intent);
                startActivity(containIntent);
            }
            // Finishes even when the provider is missing, so this kind of intent never shows the
            // tabs.
            finish();
            return;
        }
        params = intent.getBundleExtra(AppConstant.BUNDLE_KEY);
        Object devices = WeakDataHolder.getInstance().getData("originalDevices");
        // Only Device entries are copied. Anything else is dropped, and a missing entry leaves the
        // list empty.
        if (devices instanceof List) {
            for (Object device : (List<?>) devices) {
                if (device instanceof Device) {
                    deviceList.add((Device) device);
                }
            }
        }
        for (int i = 0; i < TAB_COUNT; i++) {
            // After re-creation the manager restores the tab fragments itself. Finding them by tag
            // keeps showTab from adding a second copy.
            tabFragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_TAG + i);
        }
        int position = readPosition(intent);
        // For example, position 2 opens on Me, position 4 opens home with its page on top, and -1
        // opens plain home.
        int tab = position == TAB_MESSAGE || position == TAB_ME ? position : TAB_HOME;
        tabBar.setSelectedItemId(tab);
        // setSelectedItemId does not notify for the item that is already checked (home).
        if (currentTab != tab) {
            showTab(tab);
        }
        // The default page chosen in settings (live view 0, door 3, alarm 4) opens over home.
        if (position == 0 || position == 3 || position == 4) {
            Providers.getDMSSMainProvider().openIndexPage(this, null, position);
        }
        updateMainPage();
    }

    private int readPosition(Intent intent) {
        int position = intent.getIntExtra("Position", -1);
        // The int extra wins. The bundle's string is read only when the extra is missing or -1,
        // and text that is not a number counts as missing.
        if (position == -1 && params != null && params.getString("Position") != null) {
            try {
                position = Integer.parseInt(params.getString("Position"));
            } catch (NumberFormatException e) {
                position = -1;
            }
        }
        return position;
    }

    /**
     * Builds the fragment of a tab from its provider, or null when the provider is not there.
     */
    private Fragment createTabFragment(int tab) {
        // Home needs the device function provider. Messages and Me both come from the compatible
        // provider, so without it both tabs stay empty.
        if (tab == TAB_HOME) {
            DMSSDeviceFunProvider deviceFunProvider = Providers.getDMSSDeviceFunProvider();
            return deviceFunProvider == null ? null : deviceFunProvider.getHomeFragment(params, false);
        }
        DMSSCompatibleProvider compatibleProvider = Providers.getDMSSCompatibleProvider();
        if (compatibleProvider == null) {
            return null;
        }
        return tab == TAB_MESSAGE ? compatibleProvider.getMessageCenterFragment() : compatibleProvider.getSettingFragment();
    }

    private void showTab(int tab) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Created lazily on first show. When the provider is missing the slot stays null, and the
        // next showTab tries again.
        if (tabFragments[tab] == null) {
            tabFragments[tab] = createTabFragment(tab);
            if (tabFragments[tab] != null) {
                transaction.add(R.id.cctv_main_content, tabFragments[tab], TAB_TAG + tab);
            }
        }
        // Every existing tab except the chosen one is hidden, so switching keeps each tab's state
        // instead of re-creating it.
        for (int i = 0; i < TAB_COUNT; i++) {
            if (tabFragments[i] == null) {
                continue;
            }
            if (i == tab) {
                transaction.show(tabFragments[i]);
            } else {
                transaction.hide(tabFragments[i]);
            }
        }
        // Lets a switch run even after state is saved; initData rebuilds the tabs from their tags
        // and the intent after re-creation.
        transaction.commitAllowingStateLoss();
        // Set even when no fragment could be made, so an empty tab still counts as current.
        currentTab = tab;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public List<Device> getDeviceList() {
        // Returns the live list, so callers see later changes and can make their own.
        return deviceList;
    }

    /**
     * Drops the home tab and builds it again from its provider, then shows the current tab.
     */
    public void refreshMainPage() {
        if (tabFragments[TAB_HOME] != null) {
            // Removed and forgotten. showTab below builds a new home fragment only if home is
            // current; otherwise it is built the next time home is chosen.
            getSupportFragmentManager().beginTransaction().remove(tabFragments[TAB_HOME]).commitAllowingStateLoss();
            tabFragments[TAB_HOME] = null;
        }
        // Before the first tab has been shown, currentTab is -1 and home is used.
        showTab(currentTab < 0 ? TAB_HOME : currentTab);
    }

    /**
     * Refreshes the unread badge of the message tab.
     */
    public void updateMainPage() {
        MessageService messageProvider = Providers.getMessageProvider();
        boolean unread = messageProvider != null && messageProvider.hasUnreadMessage();
        // The badge is created on the first call and only toggled after that; with no message
        // provider it stays hidden.
        tabBar.getOrCreateBadge(TAB_MESSAGE).setVisible(unread);
    }

    /**
     * Shows a module page over the tabs; back returns to the tabs.
     */
    public void attachFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the tab on screen is hidden, so popping the entry shows just that tab again.
        if (currentTab >= 0 && tabFragments[currentTab] != null) {
            transaction.hide(tabFragments[currentTab]);
        }
        transaction.add(R.id.cctv_main_content, fragment);
        // Popping this unnamed entry reverses both the hide and the add.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Module pages are popped one at a time before back leaves the main screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
