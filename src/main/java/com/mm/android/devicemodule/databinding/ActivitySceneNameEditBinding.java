/*
 * Gives typed access to the views of activity_scene_name_edit: a ClearEditText for the scene name
 * and the title include. Inflating through either inflate overload or calling bind on an existing
 * root yields the same holder. bind finds scene_name_edit and then title, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mm.android.devicemodule.R;
import com.mm.android.mobilecommon.widget.ClearEditText;

public final class ActivitySceneNameEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText sceneNameEdit;

  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivitySceneNameEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText sceneNameEdit, @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.sceneNameEdit = sceneNameEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and false, so the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scene_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneNameEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scene_name_edit;
      // The generic findViewById casts its result to ClearEditText, so a view with this ID of
      // another class throws ClassCastException rather than reaching the null check.
      ClearEditText sceneNameEdit = rootView.findViewById(id);
      if (sceneNameEdit == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      // This point is reached only when both views were found. The root is cast unchecked, so the
      // layout's top element must be a ConstraintLayout.
      return new ActivitySceneNameEditBinding((ConstraintLayout) rootView, sceneNameEdit,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
