/*
 * Holds direct references to the screen's views so they need not be looked up again. inflate
 * builds the layout, the private constructor finds each view once by id, and getRoot returns the
 * layout's root for setContentView or a parent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mm.android.devicemodule.R;

/** The views of activity_alarm_link1.xml that its screen uses. */
public final class ActivityAlarmLink1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding of the included title bar, built from the view with id title.
   */
  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivityAlarmLink1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    emptyView = rootView.findViewById(R.id.empty_view);
    recyclerView = rootView.findViewById(R.id.recycler_view);
    title = DeviceModuleTitleBinding.bind(rootView.findViewById(R.id.title));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmLink1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmLink1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given: the parent only supplies layout
    // params, and the addView below attaches it if asked.
    View root = inflater.inflate(R.layout.activity_alarm_link1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root must be a LinearLayout, or this cast throws.
    return new ActivityAlarmLink1Binding((LinearLayout) root);
  }
}
