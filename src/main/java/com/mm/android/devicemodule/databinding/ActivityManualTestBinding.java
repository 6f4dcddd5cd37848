/*
 * Holds the manual test screen's views, each looked up once, so callers read fields instead of
 * calling findViewById. inflate builds the view tree, the constructor fills every field, and
 * getRoot returns the top LinearLayout for use as the content view.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mm.android.devicemodule.R;

/**
 * Binds activity_manual_test: its title (back image and name) and the buttons testing the first
 * and second alarm centre.
 */
public final class ActivityManualTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView firstTestBtn;

  @NonNull
  public final TextView secondTestBtn;

  /** The title bar of the screen. */
  public static final class TitleLayout {
    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final TextView titleName;

    /**
     * The search starts from the screen's root rather than a title subtree, so title_back and
     * title_name are found at any depth below it.
     */
    TitleLayout(@NonNull View rootView) {
      titleBack = rootView.findViewById(R.id.title_back);
      titleName = rootView.findViewById(R.id.title_name);
    }
  }

  private ActivityManualTestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.titleLayout = new TitleLayout(rootView);
    this.firstTestBtn = rootView.findViewById(R.id.first_test_btn);
    this.secondTestBtn = rootView.findViewById(R.id.second_test_btn);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container. The cast
    // needs the layout's top view to be a LinearLayout.
    return new ActivityManualTestBinding((LinearLayout) inflater.inflate(R.layout.activity_manual_test, null, false));
  }
}
