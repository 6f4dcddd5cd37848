package com.mm.android.devicemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.company.NetSDK.INetSDK;
import com.mm.android.devicemodule.devicemanager_base.contract.ResetPwdView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ResetPwdPresenter;
import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Resetting a LAN device's password with the security code it shows (nothing in the app starts this yet). */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdTest {
    private static final String MAC = "3c:ef:8c:00:00:01";

    @Test
    public void theDeviceKeepsTheNewPasswordOnlyWithItsSecurityCode() throws Exception {
        INetSDK.addLanDevice(MAC, "482913");

        assertEquals("showResetFailure", reset("111111", "Garden#2024"));
        assertNull(INetSDK.lanDevicePassword(MAC, "admin"));

        // The presenter reports a reset that went through as showResetError(newPassword).
        assertEquals("showResetError", reset("482913", "Garden#2024"));
        assertEquals("Garden#2024", INetSDK.lanDevicePassword(MAC, "admin"));
    }

    /** Runs resetPasswordWithCode and returns the name of the view call that reported the outcome. */
    private static String reset(String securityCode, String password) throws Exception {
        List<String> calls = new ArrayList<>();
        ResetPwdView view = (ResetPwdView) Proxy.newProxyInstance(ResetPwdView.class.getClassLoader(),
                new Class<?>[]{ResetPwdView.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("showReset")) {
                        calls.add(method.getName());
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        NetSDKResetDevicePwdBean bean = new NetSDKResetDevicePwdBean();
        bean.setDeviceMac(MAC);
        bean.setSecurityCode(securityCode);
        bean.setSzCellPhone("");
        new ResetPwdPresenter<>(view, RuntimeEnvironment.getApplication()).resetPasswordWithCode(bean, password);
        for (int i = 0; i < 50 && calls.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return calls.get(0);
    }
}
