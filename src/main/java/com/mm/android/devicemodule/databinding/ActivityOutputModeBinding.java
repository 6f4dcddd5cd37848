/*
 * Gives typed access to the output mode screen: two selectable rows with their check images, and a
 * pulse duration block made of a title, minus, editable time and plus. inflate builds the tree and
 * the constructor fills each field with findViewById. The included title bar goes through
 * DeviceModuleTitleBinding.bind instead.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mm.android.devicemodule.R;

/** The views of activity_output_mode.xml that its screen uses. */
public final class ActivityOutputModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout outputModeOneItem;

  @NonNull
  public final ImageView outputModeOneCheck;

  @NonNull
  public final LinearLayout outputModeTwoItem;

  @NonNull
  public final ImageView outputModeTwoCheck;

  @NonNull
  public final TextView pulseDurationTitle;

  @NonNull
  public final LinearLayout pulseDurationLayout;

  @NonNull
  public final TextView pulseDurationMinus;

  @NonNull
  public final EditText pulseDurationTime;

  @NonNull
  public final TextView pulseDurationPlus;

  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivityOutputModeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    outputModeOneItem = rootView.findViewById(R.id.output_mode_one_item);
    outputModeOneCheck = rootView.findViewById(R.id.output_mode_one_check);
    outputModeTwoItem = rootView.findViewById(R.id.output_mode_two_item);
    outputModeTwoCheck = rootView.findViewById(R.id.output_mode_two_check);
    pulseDurationTitle = rootView.findViewById(R.id.pulse_duration_title);
    pulseDurationLayout = rootView.findViewById(R.id.pulse_duration_layout);
    pulseDurationMinus = rootView.findViewById(R.id.pulse_duration_minus);
    pulseDurationTime = rootView.findViewById(R.id.pulse_duration_time);
    pulseDurationPlus = rootView.findViewById(R.id.pulse_duration_plus);
    // bind throws when the included bar lacks its left image, right image or title text, so a
    // broken title layout fails here, at inflate time, rather than later on first use.
    title = DeviceModuleTitleBinding.bind(rootView.findViewById(R.id.title));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutputModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutputModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout parameters. Attaching is done
    // by hand below, so the view is added to the parent exactly once.
    View root = inflater.inflate(R.layout.activity_output_mode, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityOutputModeBinding((LinearLayout) root);
  }
}
