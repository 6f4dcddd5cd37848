/*
 * Binds the activity_output_type layout's views into typed fields so callers can reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and end in bind; bind
 * can also take a root that was inflated elsewhere. bind looks up each required child by ID in a
 * fixed order and stops at the first one it cannot find, throwing with that ID's resource name.
 * Otherwise it builds the binding around a ConstraintLayout root and a nested title binding.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mm.android.devicemodule.R;

public final class ActivityOutputTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout areaClose;

  @NonNull
  public final LinearLayout areaOpen;

  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpen;

  /**
   * Holds a binding built from the included title view by DeviceModuleTitleBinding.bind, not the
   * raw view itself.
   */
  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivityOutputTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout areaClose, @NonNull LinearLayout areaOpen, @NonNull View itemLine,
      @NonNull TextView itemTvClose, @NonNull TextView itemTvOpen, @NonNull ImageView ivClose,
      @NonNull ImageView ivOpen, @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.areaClose = areaClose;
    this.areaOpen = areaOpen;
    this.itemLine = itemLine;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutputTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutputTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view to it. The lines below attach the view only when asked, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_output_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutputTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this labeled block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.area_close;
      LinearLayout areaClose = rootView.findViewById(id);
      if (areaClose == null) {
        break missingId;
      }

      id = R.id.area_open;
      LinearLayout areaOpen = rootView.findViewById(id);
      if (areaOpen == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_tv_close;
      TextView itemTvClose = rootView.findViewById(id);
      if (itemTvClose == null) {
        break missingId;
      }

      id = R.id.item_tv_open;
      TextView itemTvOpen = rootView.findViewById(id);
      if (itemTvOpen == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-ID error.
      return new ActivityOutputTypeBinding((ConstraintLayout) rootView, areaClose, areaOpen,
          itemLine, itemTvClose, itemTvOpen, ivClose, ivOpen, binding_title);
    }
    // Reached only through a break. getResourceName gives a package:type/entry name, so a layout
    // without area_open yields "Missing required view with ID: " followed by its
    // package:id/area_open name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
