/*
 * Binds activity_link_area for its screen: an area list, a confirm button and the title bar, each
 * a final field filled in once by the constructor.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mm.android.devicemodule.R;

/** The views of activity_link_area.xml that its screen uses. */
public final class ActivityLinkAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView areaRv;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DeviceModuleTitleBinding title;

  /**
   * Lookups by id, done once; the caller reads the fields afterwards rather than calling
   * findViewById.
   */
  private ActivityLinkAreaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    areaRv = rootView.findViewById(R.id.area_rv);
    btnConfirm = rootView.findViewById(R.id.btn_confirm);
    title = DeviceModuleTitleBinding.bind(rootView.findViewById(R.id.title));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when given, lends its layout params, and addView below
    // attaches the root only if asked.
    View root = inflater.inflate(R.layout.activity_link_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Cast to LinearLayout, the root type of activity_link_area.
    return new ActivityLinkAreaBinding((LinearLayout) root);
  }
}
