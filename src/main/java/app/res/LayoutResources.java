/*
 * Layout ids for the play module's screens, popups and list items, so that inflating code refers
 * to one class. Each entry must name a layout that exists in the app's resources, or the build
 * fails at the R reference.
 */
package app.res;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int play_door_lock_select = R.layout.play_door_lock_select;
    public static final int play_file_fragment = R.layout.play_file_fragment;
    public static final int play_float_window = R.layout.play_float_window;
    /**
     * The preview popups for filter, pir, ptz, rainbrush and talk are each a separate layout.
     */
    public static final int play_preview_filter_pop_view = R.layout.play_preview_filter_pop_view;
    public static final int play_preview_filter_type_item = R.layout.play_preview_filter_type_item;
    public static final int play_preview_fragment = R.layout.play_preview_fragment;
    public static final int play_preview_pir_pop_view = R.layout.play_preview_pir_pop_view;
    public static final int play_preview_ptz_pop_view = R.layout.play_preview_ptz_pop_view;
    public static final int play_preview_rainbrush_pop_view = R.layout.play_preview_rainbrush_pop_view;
    public static final int play_preview_talk_pop_view = R.layout.play_preview_talk_pop_view;
    public static final int play_preview_top_control = R.layout.play_preview_top_control;
    public static final int talk_guide_pop = R.layout.talk_guide_pop;
    public static final int play_preview_seekbar = R.layout.play_preview_seekbar;
    /**
     * A generic fragment layout, followed by the playback record info screen, its date picker and
     * each record type row.
     */
    public static final int common_fragment_layout = R.layout.common_fragment_layout;
    public static final int activity_playback_record_info = R.layout.activity_playback_record_info;
    public static final int play_playback_date_picker_fragment = R.layout.play_playback_date_picker_fragment;
    public static final int play_playback_record_type_item = R.layout.play_playback_record_type_item;
    /**
     * The message playback layouts, with their own seek bar.
     */
    public static final int play_message_file_fragment = R.layout.play_message_file_fragment;
    public static final int fragment_message_playback_and_preview = R.layout.fragment_message_playback_and_preview;
    public static final int message_seekbar = R.layout.message_seekbar;
}
