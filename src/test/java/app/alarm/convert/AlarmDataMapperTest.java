/*
 * Checks two mappings. A hub seeded with three parts, listed through the SaaS provider, must come
 * back as named part rows with model and type. A hand-built smart-device reply must map to
 * ArcPartInfo with its name and delays.
 */
package app.alarm.convert;

import static org.junit.Assert.assertEquals;

import com.mm.android.devicemodule.Devices;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.manager.Providers;

/** The hub's DCloud replies reach the app through AlarmDataMapper: its parts as list rows and as settings. */
@RunWith(RobolectricTestRunner.class)
public class AlarmDataMapperTest {

    @Test
    public void hubRepliesAreMapped() throws Exception {
        Devices.storeHubWithThreeParts();
        // Lists the stored hub's parts with these credentials. The assertions rely on the parts
        // coming back in the order they were stored.
        List<AlarmPartEntity> parts = Providers.getSaasProvider().listAlarmPartitions(Devices.HUB, "admin", "admin123", null, 0);
        assertEquals(Arrays.asList("Front door", "Hall smoke", "Keypad"), Arrays.asList(parts.get(0).getName(), parts.get(1).getName(), parts.get(2).getName()));
        assertEquals("HY-SA21A", parts.get(1).getModel());
        assertEquals("LEDKeypad", parts.get(2).getType());

        GetSmartDevInfo.ResponseData reply = new GetSmartDevInfo.ResponseData();
        // Only one result element is added, so the test cannot show which element toArcPartInfo
        // reads when there are several.
        GetSmartDevInfo.ResponseData.ResultsElement door = new GetSmartDevInfo.ResponseData.ResultsElement();
        door.name = "Back door";
        door.enableDelay = 30;
        door.disableDelay = 15;
        reply.results.add(door);
        ArcPartInfo info = AlarmDataMapper.toArcPartInfo(reply);
        assertEquals("Back door", info.getName());
        assertEquals(30, info.getEnableDelay());
        assertEquals(15, info.getDisableDelay());
    }
}
