package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.viewbinding (not served): the interface the hand-written binding classes
 * of devicemodule/databinding implement.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
