package com.mm.android.direct.gdmssphone;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names its callers use. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int about = R.id.about;
    public static final int ct_default_view_title = R.id.ct_default_view_title;
    public static final int defaultview_set_home_iv = R.id.defaultview_set_home_iv;
    public static final int defaultview_set_alarm_iv = R.id.defaultview_set_alarm_iv;
    public static final int defaultview_set_door_access_iv = R.id.defaultview_set_door_access_iv;
    public static final int defaultview_set_door_iv = R.id.defaultview_set_door_iv;
    public static final int defaultview_set_preview_iv = R.id.defaultview_set_preview_iv;
    public static final int about_red_img = R.id.about_red_img;
    public static final int alarm_operation_line = R.id.alarm_operation_line;
    public static final int alarm_operation_ll = R.id.alarm_operation_ll;
    public static final int alexa = R.id.alexa;
    public static final int arrorw_next_iv = R.id.arrorw_next_iv;
    public static final int build_date = R.id.build_date;
    public static final int ccpa_privacy_notice = R.id.ccpa_privacy_notice;
    public static final int check_tool = R.id.check_tool;
    public static final int create_device_card_ll = R.id.create_device_card_ll;
    public static final int ct_uni_new_helper_title = R.id.ct_uni_new_helper_title;
    public static final int dcloud_environment_value = R.id.dcloud_environment_value;
    public static final int debug_container = R.id.debug_container;
    public static final int debug_switch = R.id.debug_switch;
    public static final int declare = R.id.declare;
    public static final int device_multi_deposit_ll = R.id.device_multi_deposit_ll;
    public static final int device_share_ll = R.id.device_share_ll;
    public static final int favorite_ll = R.id.favorite_ll;
    public static final int feedback_suggestion = R.id.feedback_suggestion;
    public static final int general_setting = R.id.general_setting;
    public static final int google_home = R.id.google_home;
    public static final int help = R.id.help;
    public static final int help_des = R.id.help_des;
    public static final int iv_user_improvement_plan = R.id.iv_user_improvement_plan;
    public static final int line = R.id.line;
    public static final int ll_maintain_service = R.id.ll_maintain_service;
    public static final int ll_no_data = R.id.ll_no_data;
    public static final int ll_search_head = R.id.ll_search_head;
    public static final int local_config = R.id.local_config;
    public static final int log_enter = R.id.log_enter;
    public static final int login_area = R.id.login_area;
    public static final int logined_icon = R.id.logined_icon;
    public static final int logined_layout = R.id.logined_layout;
    public static final int logined_name = R.id.logined_name;
    public static final int logining_btn = R.id.logining_btn;
    public static final int logining_layout = R.id.logining_layout;
    public static final int mine_setting_privacy = R.id.mine_setting_privacy;
    public static final int more_func = R.id.more_func;
    public static final int my_file_arrow = R.id.my_file_arrow;
    public static final int my_file_content = R.id.my_file_content;
    public static final int my_file_content_rv = R.id.my_file_content_rv;
    public static final int my_file_tv = R.id.my_file_tv;
    public static final int my_part2_ll = R.id.my_part2_ll;
    public static final int my_scrollview = R.id.my_scrollview;
    public static final int new_fun_introduction = R.id.new_fun_introduction;
    public static final int open_source_info_splite = R.id.open_source_info_splite;
    public static final int privacy_policy = R.id.privacy_policy;
    public static final int pwd_protect = R.id.pwd_protect;
    public static final int registration_agreement = R.id.registration_agreement;
    public static final int registration_agreement_line = R.id.registration_agreement_line;
    public static final int registration_agreement_text = R.id.registration_agreement_text;
    public static final int rl_open_source_info = R.id.rl_open_source_info;
    public static final int rl_person_info_view = R.id.rl_person_info_view;
    public static final int rl_platform_upgrade_info = R.id.rl_platform_upgrade_info;
    public static final int rl_third_part_info_view = R.id.rl_third_part_info_view;
    public static final int rv_help = R.id.rv_help;
    public static final int setting_system_log = R.id.setting_system_log;
    public static final int srh_head = R.id.srh_head;
    public static final int suggestion_feedback = R.id.suggestion_feedback;
    public static final int sys_msg = R.id.sys_msg;
    public static final int system_permission_setting = R.id.system_permission_setting;
    public static final int title = R.id.title;
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    public static final int title_vg = R.id.title_vg;
    public static final int upload_log = R.id.upload_log;
    public static final int user_card = R.id.user_card;
    public static final int user_experience = R.id.user_experience;
    public static final int user_protect_guide = R.id.user_protect_guide;
    public static final int version = R.id.version;
}
