/*
 * Binds the activity_repeat_select layout, a ConstraintLayout holding a title include and the
 * week_rv RecyclerView, into a typed holder. Both inflate overloads inflate the layout and hand it
 * to bind. bind resolves the title first and wraps it with DeviceModuleTitleBinding.bind, then
 * finds week_rv. If either view is absent, it throws an exception naming that ID.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mm.android.devicemodule.R;

public final class ActivityRepeatSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeviceModuleTitleBinding title;

  @NonNull
  public final RecyclerView weekRv;

  private ActivityRepeatSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceModuleTitleBinding title, @NonNull RecyclerView weekRv) {
    this.rootView = rootView;
    this.title = title;
    this.weekRv = weekRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; the root is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repeat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title binding is built before week_rv is checked, so a missing week_rv still throws
      // after this call has run.
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      id = R.id.week_rv;
      RecyclerView weekRv = rootView.findViewById(id);
      if (weekRv == null) {
        break missingId;
      }

      return new ActivityRepeatSelectBinding((ConstraintLayout) rootView, binding_title, weekRv);
    }
    // Here id still holds the last ID searched, which is R.id.title or R.id.week_rv, and that is
    // the name the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
