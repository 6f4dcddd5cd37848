/*
 * View ids for the alarm hub's center and IP settings screen. They cover the account, IP, port and
 * key fields, protocol and encryption rows, test entries, the retransmission count, event upload
 * rows and the title bar. Each is an R.id that must match a view in the screen's layout.
 */
package app.res.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names the alarm hub screens use. */
public final class IdRes2 {
    public static final int center_account_edit = R.id.center_account_edit;
    public static final int communication_test = R.id.communication_test;
    /**
     * The dh_basic_ ids: first and second IP config, plus manual, time and video recheck.
     */
    public static final int dh_basic_first_ip_config = R.id.dh_basic_first_ip_config;
    public static final int dh_basic_manual_test = R.id.dh_basic_manual_test;
    public static final int dh_basic_second_ip_config = R.id.dh_basic_second_ip_config;
    public static final int dh_basic_time_test = R.id.dh_basic_time_test;
    public static final int dh_basic_video_recheck = R.id.dh_basic_video_recheck;
    public static final int encrypt_str_area = R.id.encrypt_str_area;
    /**
     * Two address sets: ip_edit and port_edit for the first, ip2_edit and port2_edit for the
     * second, each with its own address label.
     */
    public static final int first_ip_address_tv = R.id.first_ip_address_tv;
    public static final int heart_distance_area = R.id.heart_distance_area;
    public static final int ip2_edit = R.id.ip2_edit;
    public static final int ip_edit = R.id.ip_edit;
    public static final int ip_portocol_text = R.id.ip_portocol_text;
    public static final int item_view_protocol = R.id.item_view_protocol;
    public static final int key_edit = R.id.key_edit;
    public static final int key_layout = R.id.key_layout;
    public static final int ll_private_protocol_container = R.id.ll_private_protocol_container;
    public static final int port2_edit = R.id.port2_edit;
    public static final int port_edit = R.id.port_edit;
    /**
     * The retransmission count row, its value text and its title text.
     */
    public static final int rl_retransmissions_number = R.id.rl_retransmissions_number;
    public static final int second_ip_address_tv = R.id.second_ip_address_tv;
    public static final int sia_enable_area = R.id.sia_enable_area;
    /**
     * The title bar's center text, left image and right text.
     */
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    public static final int title_right_text = R.id.title_right_text;
    public static final int tv_retransmissions_number = R.id.tv_retransmissions_number;
    public static final int tv_title_retransmissions_number = R.id.tv_title_retransmissions_number;
    /**
     * The update_event_ rows for alarm, bcf, broke and event.
     */
    public static final int update_event_alarm_area = R.id.update_event_alarm_area;
    public static final int update_event_bcf_area = R.id.update_event_bcf_area;
    public static final int update_event_broke_area = R.id.update_event_broke_area;
    public static final int update_event_event_area = R.id.update_event_event_area;

    private IdRes2() {
    }
}
