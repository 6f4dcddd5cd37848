/*
 * Wraps the activity_snooze_config layout, a LinearLayout root with three CommonItemView rows and
 * the title include, in a typed binding. Either inflate overload inflates the layout and calls
 * bind, and bind can also be given a root inflated elsewhere. bind resolves alarm_item_view,
 * snooze_mode_item_view, time_item_view and title in that order. It throws at the first one that
 * is absent, so the exception names exactly one ID.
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
import com.mm.android.mobilecommon.widget.CommonItemView;

public final class ActivitySnoozeConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView alarmItemView;

  @NonNull
  public final CommonItemView snoozeModeItemView;

  @NonNull
  public final CommonItemView timeItemView;

  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivitySnoozeConfigBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView alarmItemView, @NonNull CommonItemView snoozeModeItemView,
      @NonNull CommonItemView timeItemView, @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.alarmItemView = alarmItemView;
    this.snoozeModeItemView = snoozeModeItemView;
    this.timeItemView = timeItemView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnoozeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnoozeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_snooze_config, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnoozeConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarm_item_view;
      CommonItemView alarmItemView = rootView.findViewById(id);
      if (alarmItemView == null) {
        break missingId;
      }

      id = R.id.snooze_mode_item_view;
      CommonItemView snoozeModeItemView = rootView.findViewById(id);
      if (snoozeModeItemView == null) {
        break missingId;
      }

      id = R.id.time_item_view;
      CommonItemView timeItemView = rootView.findViewById(id);
      if (timeItemView == null) {
        break missingId;
      }

      // title is looked up last, so its binding is built only once all three rows are confirmed
      // present.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      // Requires a LinearLayout root; the three CommonItemView rows are stored exactly as
      // findViewById returned them.
      return new ActivitySnoozeConfigBinding((LinearLayout) rootView, alarmItemView,
          snoozeModeItemView, timeItemView, binding_title);
    }
    // Example: a layout lacking snooze_mode_item_view breaks out with id at
    // R.id.snooze_mode_item_view, so the message names it even if time_item_view is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
