/*
 * Binds activity_create_scene: three text entries and the title bar, which the screen reads from
 * these fields instead of searching the view tree each time.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mm.android.devicemodule.R;

/** The views of activity_create_scene.xml that its screen uses. */
public final class ActivityCreateSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defenceDisarmScene;

  @NonNull
  public final TextView alarmLinkScene;

  @NonNull
  public final TextView timeLinkScene;

  @NonNull
  public final DeviceModuleTitleBinding title;

  /**
   * Every lookup happens here once; the fields then stay fixed for the binding's life.
   */
  private ActivityCreateSceneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    defenceDisarmScene = rootView.findViewById(R.id.defence_disarm_scene);
    alarmLinkScene = rootView.findViewById(R.id.alarm_link_scene);
    timeLinkScene = rootView.findViewById(R.id.time_link_scene);
    title = DeviceModuleTitleBinding.bind(rootView.findViewById(R.id.title));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout the layout was inflated into.
    return rootView;
  }

  @NonNull
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attach false, the parent's layout params apply to the root, and the root
    // is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityCreateSceneBinding((LinearLayout) root);
  }
}
