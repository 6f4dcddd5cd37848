/*
 * Holds drawable ids read from the app's R class, each field named like its R entry.
 */
package res.values.app.device;

import com.mm.android.MVSPROPlus.R;

/** The app's drawable resources under the names its callers use. */
public final class DrawableRes {

    /**
     * The three gateway list drawables are independent ids, one per name. Choosing among them is
     * left to the caller.
     */
    public static final int devicemanager_gateway_list_relay_n = R.drawable.devicemanager_gateway_list_relay_n;
    public static final int devicemanager_gateway_list_switch_n = R.drawable.devicemanager_gateway_list_switch_n;
    public static final int devicemanager_gateway_list_wallswitch_n = R.drawable.devicemanager_gateway_list_wallswitch_n;
    public static final int title_manage_back_btn = R.drawable.title_manage_back_btn;
    private DrawableRes() {
    }
}
