/*
 * Only the back button picture, the same drawable that PlaybackIcons.title_btn_back points at.
 */
package app.res.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's drawable resources under the names the alarm hub screens use. */
public final class DrawableRes {
    public static final int title_btn_back = R.drawable.title_btn_back;

    private DrawableRes() {
    }
}
