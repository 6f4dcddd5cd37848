/*
 * Adds EventBus registration to BaseActivity. Registration comes after super.onCreate and removal
 * comes before super.onDestroy, so a subclass's own onCreate and onDestroy code runs while the
 * activity is subscribed.
 */
package com.mm.android.mobilecommon.base;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen that is on the EventBus from onCreate to onDestroy; events arrive on the main thread in
 * onMessageEvent.
 */
public class BaseFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }
}
