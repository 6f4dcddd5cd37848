/*
 * Gives its screen direct references to a scene name item, a link title, three option rows each
 * with its icon, and the title bar. All of them are looked up once by id when the binding is
 * built.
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
import androidx.viewbinding.ViewBinding;
import com.mm.android.devicemodule.R;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

/** The views of activity_alarm_link2.xml that its screen uses. */
public final class ActivityAlarmLink2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DHBasicTextView sceneNameItem;

  @NonNull
  public final TextView linkTitleText;

  /**
   * Rows and icons come in pairs, first to third, each row followed by the field for its own icon.
   */
  @NonNull
  public final LinearLayout firstOptionRow;

  @NonNull
  public final ImageView firstOptionIcon;

  @NonNull
  public final LinearLayout secondOptionRow;

  @NonNull
  public final ImageView secondOptionIcon;

  @NonNull
  public final LinearLayout thirdOptionRow;

  @NonNull
  public final ImageView thirdOptionIcon;

  /**
   * Title bar binding, built over the included view with id title.
   */
  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivityAlarmLink2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    sceneNameItem = rootView.findViewById(R.id.scene_name_item);
    linkTitleText = rootView.findViewById(R.id.link_title_text);
    firstOptionRow = rootView.findViewById(R.id.first_option_row);
    firstOptionIcon = rootView.findViewById(R.id.first_option_icon);
    secondOptionRow = rootView.findViewById(R.id.second_option_row);
    secondOptionIcon = rootView.findViewById(R.id.second_option_icon);
    thirdOptionRow = rootView.findViewById(R.id.third_option_row);
    thirdOptionIcon = rootView.findViewById(R.id.third_option_icon);
    title = DeviceModuleTitleBinding.bind(rootView.findViewById(R.id.title));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmLink2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params set on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmLink2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is done below, so it happens only
    // when asked.
    View root = inflater.inflate(R.layout.activity_alarm_link2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs a LinearLayout root in activity_alarm_link2.
    return new ActivityAlarmLink2Binding((LinearLayout) root);
  }
}
