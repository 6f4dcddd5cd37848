package app.res;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names its callers use. */
public final class IdResources {
    private IdResources() {
    }

    public static final int aperture_img = R.id.aperture_img;
    public static final int back = R.id.back;
    public static final int bottom_config_control_view = R.id.bottom_config_control_view;
    public static final int bottom_container = R.id.bottom_container;
    public static final int bottom_container_hor = R.id.bottom_container_hor;
    public static final int bottom_control_view = R.id.bottom_control_view;
    public static final int bottom_control_view_hor = R.id.bottom_control_view_hor;
    public static final int cancel = R.id.cancel;
    public static final int center_control_view = R.id.center_control_view;
    public static final int center_pir_container = R.id.center_pir_container;
    public static final int channel_talk_iv = R.id.channel_talk_iv;
    public static final int channel_talk_tv = R.id.channel_talk_tv;
    public static final int close_btn = R.id.close_btn;
    public static final int conform = R.id.conform;
    public static final int device_talk_iv = R.id.device_talk_iv;
    public static final int device_talk_tv = R.id.device_talk_tv;
    public static final int drag_view = R.id.drag_view;
    public static final int filter_effect_iv = R.id.filter_effect_iv;
    public static final int filter_effect_tv = R.id.filter_effect_tv;
    public static final int filter_type_rv = R.id.filter_type_rv;
    public static final int float_container = R.id.float_container;
    public static final int guide_bottom = R.id.guide_bottom;
    public static final int guide_top = R.id.guide_top;
    public static final int horizontal_time_select = R.id.horizontal_time_select;
    public static final int land_bottom_control_view = R.id.land_bottom_control_view;
    public static final int land_control_container = R.id.land_control_container;
    public static final int land_pir_control_view = R.id.land_pir_control_view;
    public static final int land_rainbrush_control_view = R.id.land_rainbrush_control_view;
    public static final int livepreview_light = R.id.livepreview_light;
    public static final int livepreview_sound = R.id.livepreview_sound;
    public static final int ll_title_right2 = R.id.ll_title_right2;
    public static final int lock1 = R.id.lock1;
    public static final int lock2 = R.id.lock2;
    public static final int message_calendar = R.id.message_calendar;
    public static final int message_fl = R.id.message_fl;
    public static final int message_layout = R.id.message_layout;
    public static final int place_holder = R.id.place_holder;
    public static final int play_next_last_container = R.id.play_next_last_container;
    public static final int play_window_container = R.id.play_window_container;
    public static final int pop_add_root_view = R.id.pop_add_root_view;
    public static final int pop_talk_view = R.id.pop_talk_view;
    public static final int popup_layout = R.id.popup_layout;
    public static final int portrait_bottom_container = R.id.portrait_bottom_container;
    public static final int portrait_control_container = R.id.portrait_control_container;
    public static final int portrait_operate_container = R.id.portrait_operate_container;
    public static final int preset_img = R.id.preset_img;
    public static final int preview_pageTips = R.id.preview_pageTips;
    public static final int ptz_preset_view = R.id.ptz_preset_view;
    public static final int rainbrush_once = R.id.rainbrush_once;
    public static final int rainbrush_start = R.id.rainbrush_start;
    public static final int rainbrush_stop = R.id.rainbrush_stop;
    public static final int root = R.id.root;
    public static final int root_view = R.id.root_view;
    public static final int rudder_view = R.id.rudder_view;
    public static final int sound_switch = R.id.sound_switch;
    public static final int speed_set_container = R.id.speed_set_container;
    public static final int spilt_switch = R.id.spilt_switch;
    public static final int start_switch = R.id.start_switch;
    public static final int stream_switch = R.id.stream_switch;
    public static final int title = R.id.title;
    public static final int top_control_container = R.id.top_control_container;
    public static final int top_control_view = R.id.top_control_view;
    public static final int window_fullscreen = R.id.window_fullscreen;
    public static final int zoom_img = R.id.zoom_img;
    public static final int minus_img = R.id.minus_img;
    public static final int plus_img = R.id.plus_img;
    public static final int progress_txt = R.id.progress_txt;
    public static final int seek_bar = R.id.seek_bar;
    public static final int content = R.id.content;
    public static final int calendarView = R.id.calendarView;
    public static final int date_view = R.id.date_view;
    public static final int no_device_tip = R.id.no_device_tip;
    public static final int ok_btn = R.id.ok_btn;
    public static final int record_type_list = R.id.record_type_list;
    public static final int record_type_txt = R.id.record_type_txt;
    public static final int record_type_view = R.id.record_type_view;
    public static final int rv_list = R.id.rv_list;
    public static final int title_divder = R.id.title_divder;
}
