/*
 * Binds activity_external_tamper: two DHBasicTextView items and the title bar, found once by id in
 * the constructor. inflate creates the layout and returns the binding, and getRoot hands back the
 * root.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mm.android.devicemodule.R;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

/** The views of activity_external_tamper.xml that its screen uses. */
public final class ActivityExternalTamperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DHBasicTextView externalSensorEnableItem;

  @NonNull
  public final DHBasicTextView externalSensorTypeItem;

  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivityExternalTamperBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    externalSensorEnableItem = rootView.findViewById(R.id.external_sensor_enable_item);
    externalSensorTypeItem = rootView.findViewById(R.id.external_sensor_type_item);
    // The title bar has its own binding, built over the view with id title.
    title = DeviceModuleTitleBinding.bind(rootView.findViewById(R.id.title));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalTamperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached, and the caller adds it, for example through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalTamperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_external_tamper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root has to be a LinearLayout for this cast.
    return new ActivityExternalTamperBinding((LinearLayout) root);
  }
}
