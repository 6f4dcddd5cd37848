/*
 * Adds a single onNoteShown call to IBaseView.
 */
package app.play.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface BaseNoteView extends IBaseView {
    void onNoteShown();
}
