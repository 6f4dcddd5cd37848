/*
 * Holds typed references to the activity_scene_setting views under a RelativeLayout root. These
 * are a SwipeRecyclerView of scenes, a create-scene text, an empty-state RelativeLayout, a
 * SmartRefreshLayout with its SmartRefreshHeader, and the title include. The inflate overloads
 * build the view tree and defer to bind. bind looks up eight IDs in a fixed order and stops at the
 * first missing one with a NullPointerException naming it. Because bind also requires
 * no_content_iv and no_content_tv, removing either from the layout makes binding fail.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mm.android.devicemodule.R;
import com.mm.android.mobilecommon.widget.SmartRefreshHeader;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySceneSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRecyclerView arcSceneRv;

  @NonNull
  public final TextView createNewSceneTv;

  @NonNull
  public final RelativeLayout noContentRl;

  @NonNull
  public final SmartRefreshHeader srhHead;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivitySceneSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRecyclerView arcSceneRv, @NonNull TextView createNewSceneTv,
      @NonNull ImageView noContentIv, @NonNull RelativeLayout noContentRl,
      @NonNull TextView noContentTv, @NonNull SmartRefreshHeader srhHead,
      @NonNull SmartRefreshLayout srl, @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.arcSceneRv = arcSceneRv;
    this.createNewSceneTv = createNewSceneTv;
    this.noContentRl = noContentRl;
    this.srhHead = srhHead;
    this.srl = srl;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; adding the root to the parent stays a separate
    // step below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_scene_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arc_scene_rv;
      SwipeRecyclerView arcSceneRv = rootView.findViewById(id);
      if (arcSceneRv == null) {
        break missingId;
      }

      id = R.id.create_new_scene_tv;
      TextView createNewSceneTv = rootView.findViewById(id);
      if (createNewSceneTv == null) {
        break missingId;
      }

      id = R.id.no_content_iv;
      ImageView noContentIv = rootView.findViewById(id);
      if (noContentIv == null) {
        break missingId;
      }

      id = R.id.no_content_rl;
      RelativeLayout noContentRl = rootView.findViewById(id);
      if (noContentRl == null) {
        break missingId;
      }

      id = R.id.no_content_tv;
      TextView noContentTv = rootView.findViewById(id);
      if (noContentTv == null) {
        break missingId;
      }

      // findViewById searches every descendant of rootView, so srh_head is found wherever it sits
      // in the tree, including inside srl.
      id = R.id.srh_head;
      SmartRefreshHeader srhHead = rootView.findViewById(id);
      if (srhHead == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title is checked last, so its nested binding is built only after the seven other views
      // have been found.
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException rather than with the missing-ID message.
      return new ActivitySceneSettingBinding((RelativeLayout) rootView, arcSceneRv,
          createNewSceneTv, noContentIv, noContentRl, noContentTv, srhHead, srl, binding_title);
    }
    // For example, a layout without srl arrives here with id equal to R.id.srl, and the exception
    // text ends with that ID's package:id/srl resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
