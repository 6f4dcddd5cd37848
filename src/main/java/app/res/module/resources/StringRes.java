/*
 * Maps the string ids the alarm hub screens use onto the app's generated R.string values. Each
 * constant is a plain alias, so it holds whatever id the build assigns, and that id can differ
 * from one build to the next. A screen resolves the text by passing the constant to getString on a
 * Context.
 */
package app.res.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names the alarm hub screens use. */
public final class StringRes {
    /**
     * If a string is removed from the resources, its R.string field no longer exists, so this
     * alias fails to compile rather than failing at run time.
     */
    public static final int arc_communication_protocol = R.string.arc_communication_protocol;
    public static final int center_account_3_16 = R.string.center_account_3_16;
    public static final int cms_domain_name = R.string.cms_domain_name;
    public static final int cms_set_ip = R.string.cms_set_ip;
    public static final int common_save = R.string.common_save;
    public static final int common_title_hour = R.string.common_title_hour;
    public static final int common_title_minute = R.string.common_title_minute;
    public static final int common_title_month = R.string.common_title_month;
    public static final int common_title_second = R.string.common_title_second;
    public static final int common_title_week = R.string.common_title_week;
    public static final int deposit_day = R.string.deposit_day;
    public static final int encrypt_str = R.string.encrypt_str;
    /**
     * The alias names copy the resource names exactly, so a search for either name finds the
     * other.
     */
    public static final int first_ip_can_not_be_empty = R.string.first_ip_can_not_be_empty;
    public static final int first_ip_not_right = R.string.first_ip_not_right;
    public static final int first_port_can_not_be_empty = R.string.first_port_can_not_be_empty;
    public static final int forbidden_heart_distance = R.string.forbidden_heart_distance;
    public static final int heart_distance = R.string.heart_distance;
    public static final int ip_protocol = R.string.ip_protocol;
    public static final int key_can_not_be_empty = R.string.key_can_not_be_empty;
    public static final int permission_forever = R.string.permission_forever;
    public static final int pwd_must_length_32 = R.string.pwd_must_length_32;
    public static final int second_ip_not_right = R.string.second_ip_not_right;
    public static final int sia_protocol_arc_title = R.string.sia_protocol_arc_title;
    public static final int text_wired_network_setting_ip_address = R.string.text_wired_network_setting_ip_address;
    public static final int tv_retransmissions_deadline = R.string.tv_retransmissions_deadline;

    /**
     * The constructor is private because the class only carries constants and is never
     * instantiated.
     */
    private StringRes() {
    }
}
