/*
 * Drawable ids for the play screens. Despite the class name, they cover filter effect pictures,
 * navigation and title buttons, split-window pictures, playback speed pictures, record type
 * selectors and talk buttons. Each one is an R.drawable id to be resolved by the caller.
 */
package app.res;

import com.mm.android.MVSPROPlus.R;

/** The app's drawable resources under the names its callers use. */
public final class PlaybackIcons {
    /**
     * Private, so the class is used only for its constants.
     */
    private PlaybackIcons() {
    }

    /**
     * One picture per filter effect, paired with the effect labels in AppStrings.
     */
    public static final int black_white_effect = R.drawable.black_white_effect;
    public static final int common_nav_back_n = R.drawable.common_nav_back_n;
    /**
     * Paired names such as common_nav_back_n and common_nav_back_n1 point at distinct drawables,
     * and a caller picks one of each pair.
     */
    public static final int common_nav_back_n1 = R.drawable.common_nav_back_n1;
    public static final int common_nav_home_selector = R.drawable.common_nav_home_selector;
    public static final int common_nav_home_white_selector = R.drawable.common_nav_home_white_selector;
    public static final int common_nav_setting_n = R.drawable.common_nav_setting_n;
    public static final int common_nav_setting_n1 = R.drawable.common_nav_setting_n1;
    public static final int cool_effect = R.drawable.cool_effect;
    public static final int dispersion_effect = R.drawable.dispersion_effect;
    public static final int horizontal_switching_bg = R.drawable.horizontal_switching_bg;
    public static final int livepreview_body_turn_page_bg = R.drawable.livepreview_body_turn_page_bg;
    /**
     * Split pictures for four, nine and sixteen windows.
     */
    public static final int livepreview_window_foursplit = R.drawable.livepreview_window_foursplit;
    public static final int livepreview_window_ninesplit = R.drawable.livepreview_window_ninesplit;
    public static final int livepreview_window_sixteensplit = R.drawable.livepreview_window_sixteensplit;
    public static final int mirror_image_effect = R.drawable.mirror_image_effect;
    public static final int mosaic_effect = R.drawable.mosaic_effect;
    public static final int negative_effect = R.drawable.negative_effect;
    public static final int title_btn_back = R.drawable.title_btn_back;
    /**
     * The back and device list title buttons each come in a plain form and a white form.
     */
    public static final int title_btn_back_white = R.drawable.title_btn_back_white;
    public static final int title_dev_list_btn = R.drawable.title_dev_list_btn;
    public static final int title_dev_list_btn_white = R.drawable.title_dev_list_btn_white;
    /**
     * Six speed pictures, three slow (1_2x, 1_4x, 1_8x) and three fast (2x, 4x, 8x); there is no
     * 1x entry here.
     */
    public static final int playback_1_2x_h = R.drawable.playback_1_2x_h;
    public static final int playback_1_4x_h = R.drawable.playback_1_4x_h;
    public static final int playback_1_8x_h = R.drawable.playback_1_8x_h;
    public static final int playback_2x_h = R.drawable.playback_2x_h;
    public static final int playback_4x_h = R.drawable.playback_4x_h;
    public static final int playback_8x_h = R.drawable.playback_8x_h;
    public static final int shape_corner_up_white_15dp = R.drawable.shape_corner_up_white_15dp;
    public static final int shape_corner_white_15dp = R.drawable.shape_corner_white_15dp;
    /**
     * The record type button background and its disabled-but-selected look.
     */
    public static final int recordtype_btn_selector = R.drawable.recordtype_btn_selector;
    public static final int shape_view_disable_selected_record_type = R.drawable.shape_view_disable_selected_record_type;
    /**
     * The hang-up and connect pictures for talk.
     */
    public static final int vto_extension_talk_hangup_n = R.drawable.vto_extension_talk_hangup_n;
    public static final int vto_extension_talk_connect_n = R.drawable.vto_extension_talk_connect_n;
}
