package com.mm.android.devicemodule;

import static com.mm.android.devicemodule.DevicePage.settle;
import static com.mm.android.devicemodule.DevicePage.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceVideoFrameRateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device page's settings screens: each opens from the page, shows and saves the camera's value. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    private DeviceFunctionCombineActivity page;

    @Before
    public void openPage() throws Exception {
        DevicePage.storeCamera();
        page = DevicePage.open();
    }

    @Test
    public void videoStandardSwitchesToNtsc() throws Exception {
        DeviceVideoFrameRateActivity<?> screen = DevicePage.entry(page, R.string.device_module_video_frame_rate, DeviceVideoFrameRateActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frame_rate_25fps_select).getVisibility());
        screen.findViewById(R.id.frame_rate_30fps_item).performClick();
        screen.findViewById(R.id.title_right_text).performClick();
        settle();
        DevicePage.back(page, screen);
        assertEquals("Video standard: NTSC", text(page, R.string.device_module_video_frame_rate));
        assertEquals("Video standard: NTSC", text(DevicePage.open(), R.string.device_module_video_frame_rate));
    }
}
