/*
 * PlayWindowPresenter plus restoring state from a Bundle with page and display indices.
 */
package app.play.view;

import android.os.Bundle;

public interface RestorablePlayPresenter extends PlayWindowPresenter {
    void restoreState(Bundle bundle, int pageIndex, int displayIndex);
}
