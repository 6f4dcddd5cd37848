/*
 * View binding for activity_control_scene1: an empty-state text, a room list and the title bar.
 * Each is found once by id in the constructor and exposed as a final field.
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

/** The views of activity_control_scene1.xml that its screen uses. */
public final class ActivityControlScene1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivityControlScene1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    emptyView = rootView.findViewById(R.id.empty_view);
    roomList = rootView.findViewById(R.id.room_list);
    // The title is a nested binding over the included view, not a plain view.
    title = DeviceModuleTitleBinding.bind(rootView.findViewById(R.id.title));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlScene1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlScene1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_control_scene1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityControlScene1Binding((LinearLayout) root);
  }
}
