/*
 * Binds the activity_time_link_scene layout into a holder for its views: open and closed state
 * areas with their icons, a divider, the scene name, time and repeat selectors, a heading text and
 * the title include. The inflate overloads create the view tree and pass it to bind. bind checks
 * twelve IDs in a fixed order and throws a NullPointerException naming the first missing one. Only
 * when all twelve are found does it build the binding on a ConstraintLayout root.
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
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

public final class ActivityTimeLinkSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID area_close_state, not area_close, so a layout for this screen
   * must use the _state IDs.
   */
  @NonNull
  public final LinearLayout areaClose;

  /**
   * Likewise filled from area_open_state, as bind looks that ID up for this field.
   */
  @NonNull
  public final LinearLayout areaOpen;

  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpen;

  /**
   * repeatSelect, sceneName and timeSelect are DHBasicTextView fields, so the layout must declare
   * those IDs with that class or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final DHBasicTextView repeatSelect;

  @NonNull
  public final DHBasicTextView sceneName;

  @NonNull
  public final TextView timeLinkTitle;

  @NonNull
  public final DHBasicTextView timeSelect;

  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivityTimeLinkSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout areaClose, @NonNull LinearLayout areaOpen, @NonNull View itemLine,
      @NonNull TextView itemTvCloseState, @NonNull TextView itemTvOpenState,
      @NonNull ImageView ivClose, @NonNull ImageView ivOpen, @NonNull DHBasicTextView repeatSelect,
      @NonNull DHBasicTextView sceneName, @NonNull TextView timeLinkTitle,
      @NonNull DHBasicTextView timeSelect, @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.areaClose = areaClose;
    this.areaOpen = areaOpen;
    this.itemLine = itemLine;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.repeatSelect = repeatSelect;
    this.sceneName = sceneName;
    this.timeLinkTitle = timeLinkTitle;
    this.timeSelect = timeSelect;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeLinkSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeLinkSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same tree as attaching
    // directly, but keeps the returned view the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_time_link_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeLinkSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area_close_state;
      LinearLayout areaClose = rootView.findViewById(id);
      if (areaClose == null) {
        break missingId;
      }

      id = R.id.area_open_state;
      LinearLayout areaOpen = rootView.findViewById(id);
      if (areaOpen == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_tv_close_state;
      TextView itemTvCloseState = rootView.findViewById(id);
      if (itemTvCloseState == null) {
        break missingId;
      }

      id = R.id.item_tv_open_state;
      TextView itemTvOpenState = rootView.findViewById(id);
      if (itemTvOpenState == null) {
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

      id = R.id.repeat_select;
      DHBasicTextView repeatSelect = rootView.findViewById(id);
      if (repeatSelect == null) {
        break missingId;
      }

      id = R.id.scene_name;
      DHBasicTextView sceneName = rootView.findViewById(id);
      if (sceneName == null) {
        break missingId;
      }

      id = R.id.time_link_title;
      TextView timeLinkTitle = rootView.findViewById(id);
      if (timeLinkTitle == null) {
        break missingId;
      }

      id = R.id.time_select;
      DHBasicTextView timeSelect = rootView.findViewById(id);
      if (timeSelect == null) {
        break missingId;
      }

      // title is the last ID checked, so a layout missing both title and any earlier view reports
      // the earlier one.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      // The two state TextViews are required lookups and are passed to the constructor along with
      // the fields' views; the root cast needs a ConstraintLayout.
      return new ActivityTimeLinkSceneBinding((ConstraintLayout) rootView, areaClose, areaOpen,
          itemLine, itemTvCloseState, itemTvOpenState, ivClose, ivOpen, repeatSelect, sceneName,
          timeLinkTitle, timeSelect, binding_title);
    }
    // Example: a layout lacking scene_name leaves id at R.id.scene_name, so the message names
    // scene_name even if time_link_title, time_select and title are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
