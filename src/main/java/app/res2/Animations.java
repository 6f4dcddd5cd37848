/*
 * Holds animation resource ids as public static int constants, for code to pass wherever an anim
 * id is expected. Most are literal numbers that rise in the same order as the field names sort
 * alphabetically. Four instead copy their value from R.anim, so only those follow whatever ids the
 * build assigns.
 */
package app.res2;

public final class Animations {
    /**
     * From here through dialog_default_anim_out the literals rise by exactly one per field, from
     * 2130771968 to 2130772005, so within that stretch a value can be checked by its position.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * Values 2130771980 to 2130771983 cover the four activity_ transitions, in the order left,
     * left_back, right, right_back.
     */
    public static final int activity_left = 2130771980;
    public static final int activity_left_back = 2130771981;
    public static final int activity_right = 2130771982;
    public static final int activity_right_back = 2130771983;
    public static final int alpha_on = 2130771984;
    public static final int alpha_over = 2130771985;
    public static final int anim_bottom_down_translate = 2130771986;
    public static final int anim_bottom_up_translate = 2130771987;
    /**
     * The six checkbox and six radio-button entries form one unbroken block, from 2130771988 to
     * 2130771999.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771990;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;
    public static final int design_bottom_sheet_slide_in = 2130772000;
    public static final int design_bottom_sheet_slide_out = 2130772001;
    public static final int design_snackbar_in = 2130772002;
    public static final int design_snackbar_out = 2130772003;
    public static final int dialog_default_anim_in = 2130772004;
    public static final int dialog_default_anim_out = 2130772005;
    /**
     * These four point at R: their numbers (anim type 0x01) can't be pinned, as aapt 1 keeps type
     * 0x01 for attr.
     */
    public static final int user_module_slide_in_right = com.mm.android.MVSPROPlus.R.anim.user_module_slide_in_right;
    public static final int user_module_slide_left_back_in = com.mm.android.MVSPROPlus.R.anim.user_module_slide_left_back_in;
    public static final int user_module_slide_out_left = com.mm.android.MVSPROPlus.R.anim.user_module_slide_out_left;
    public static final int user_module_slide_right_back_out = com.mm.android.MVSPROPlus.R.anim.user_module_slide_right_back_out;
    /**
     * After the four R.anim fields the literals resume at 2130772007, not 2130772006.
     */
    public static final int dialog_from_bottom_anim_in = 2130772007;
    public static final int dialog_from_bottom_anim_out = 2130772008;
    /**
     * The values jump here from 2130772008 to 2130772012, so past this point counting fields no
     * longer gives the value.
     */
    public static final int down_to_up = 2130772012;
    public static final int fade_in = 2130772013;
    public static final int fade_out = 2130772014;
    public static final int fragment_fast_out_extra_slow_in = 2130772015;
    public static final int grow_from_bottom = 2130772016;
    public static final int grow_from_top = 2130772017;
    /**
     * Another jump, from 2130772017 at grow_from_top to 2130772025 here.
     */
    public static final int mobile_common_slide_in_right = 2130772025;
    public static final int mobile_common_slide_out_left = 2130772026;
    public static final int modal_in = 2130772027;
    public static final int modal_out = 2130772028;
    public static final int mtrl_bottom_sheet_slide_in = 2130772029;
    public static final int mtrl_bottom_sheet_slide_out = 2130772030;
    public static final int mtrl_card_lowers_interpolator = 2130772031;
    /**
     * Jumps from 2130772031 to 2130772039, then rises by one per field up to 2130772049 at
     * up_to_hide.
     */
    public static final int scale_in = 2130772039;
    public static final int scale_out = 2130772040;
    public static final int shrink_from_bottom = 2130772041;
    public static final int shrink_from_top = 2130772042;
    public static final int slide_in_bottom = 2130772043;
    public static final int slide_in_from_bottom = 2130772044;
    public static final int slide_in_from_top = 2130772045;
    public static final int slide_out_bottom = 2130772046;
    public static final int slide_out_to_bottom = 2130772047;
    public static final int slide_out_to_top = 2130772048;
    /**
     * Largest literal in the class; where the four R.anim values fall relative to it cannot be
     * told from here.
     */
    public static final int up_to_hide = 2130772049;
}
