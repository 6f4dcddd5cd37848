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

  private DeviceModuleTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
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
    return new DeviceModuleTitleBinding((RelativeLayout) rootView, leftImage, rightImage, titleText);
  }
}
