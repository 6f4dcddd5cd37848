/*
 * Wraps the shared title bar so each screen can reach its views under the field name that screen
 * was written against. bind looks up the three required views and refuses the layout if any is
 * missing. The constructor then points every alias field at those same view objects.
 */
package com.mm.android.devicemodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mm.android.devicemodule.R;

/**
 * Binds device_module_title, the title bar included by the device screens: back image, title
 * text and a right-side image.
 */
public final class DeviceModuleTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  /** The same views under the names the part and scene screens use. */
  @NonNull
  public final ImageView titleLeft, titleLeftImage, backIcon, ivMenuLeft, mLeftImage, titleBack, canleButton;

  @NonNull
  public final TextView titleCenter, titleCenterText, tvMenuCenter, mTitleText, title;

  @NonNull
  public final TextView titleRight, titleRightText, mRightButton;

  private DeviceModuleTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    // This is a chained assignment, so all seven names hold the very same leftImage object, and a
    // listener set through one name is seen through all of them.
    titleLeft = titleLeftImage = backIcon = ivMenuLeft = mLeftImage = titleBack = canleButton = leftImage;
    titleCenter = titleCenterText = tvMenuCenter = mTitleText = title = titleText;
    // The right text is looked up without the null check that bind applies, so all three names are
    // null when the layout has no title_right_text.
    titleRight = titleRightText = mRightButton = rootView.findViewById(R.id.title_right_text);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleTitleBinding bind(@NonNull View rootView) {
    ImageView leftImage = rootView.findViewById(R.id.title_left_image);
    ImageView rightImage = rootView.findViewById(R.id.title_right_image);
    TextView titleText = rootView.findViewById(R.id.title_text);
    if (leftImage == null || rightImage == null || titleText == null) {
      throw new NullPointerException("Missing required view in device_module_title");
    }
    // The cast requires the bar's root view to be a RelativeLayout.
    return new DeviceModuleTitleBinding((RelativeLayout) rootView, leftImage, rightImage, titleText);
  }
}
