/*
 * Checks both directions of the Flutter bridge after the main activity has been set up. A
 * FlutterExEvent posted on EventBus must start ExBoostFlutterActivity with the mapped page name
 * and its arguments. An event sent through FlutterBoost must come back as a
 * DeviceManagerCommonEvent, which the Received subscriber collects. An unknown code must start no
 * activity at all.
 */
package com.mm.android.phone.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.phone.main.CCTVMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Flutter bridge as the app starts it: native events open Flutter pages, Flutter events come back. */
@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {

    /** Collects the device-manager events the app posts. */
    public static class Received {
        /**
         * Read by the test only after it unregisters the subscriber, so no event can be added
         * while the list is being checked.
         */
        final List<DeviceManagerCommonEvent> events = new ArrayList<>();

        @Subscribe
        public void on(DeviceManagerCommonEvent event) {
            events.add(event);
        }
    }

    @Test
    public void gatewaysEventOpensTheFlutterPageAndItsSettingComesBack() {
        // The main activity is set up first because it is what starts the bridge; the events below
        // rely on that.
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("gatewayList", "[{\"deviceSn\":\"HUB0001\"}]");
        // As UniSettingFragment.showGateways posts it.
        EventBus.getDefault().post(new FlutterExEvent("gatewayAlarmOperationFromMy", bundle));

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ExBoostFlutterActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ExBoostFlutterActivity.class, started).setup().get();
        // The page shows its content as text: the page name on the first line, then its arguments
        // as key=value.
        String shown = ((TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.startsWith("gatewayAlarmOperationGateway\n"));
        // The event code gatewayAlarmOperationFromMy maps to the page
        // gatewayAlarmOperationGateway, and the bundle's gatewayList arrives as
        // alarm_operation_gateway_list.
        assertTrue(shown, shown.contains("alarm_operation_gateway_list=[{\"deviceSn\":\"HUB0001\"}]"));

        Received received = new Received();
        // Registered only around the send, so only the event caused by this send is captured; it
        // is read straight after, so it must arrive before sendEventToFlutter returns.
        EventBus.getDefault().register(received);
        FlutterBoost.instance().sendEventToFlutter("door_alarm_setting_event", Collections.singletonMap("door_sensor_enable", true));
        EventBus.getDefault().unregister(received);
        DeviceManagerCommonEvent back = received.events.get(0);
        assertEquals(DeviceManagerCommonEvent.DEVICE_ARC_PART_DOOR_ALARM, back.getCode());
        // The payload comes back as a SerializableMap under map_key, with the boolean value
        // unchanged.
        assertEquals(true, ((SerializableMap) back.getBundle().getSerializable("map_key")).getMap().get("door_sensor_enable"));
    }

    @Test
    public void unknownCodeOpensNoPage() {
        Activity front = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        EventBus.getDefault().post(new FlutterExEvent("noSuchPage", new Bundle()));
        assertNull(shadowOf(front).getNextStartedActivity());
    }
}
