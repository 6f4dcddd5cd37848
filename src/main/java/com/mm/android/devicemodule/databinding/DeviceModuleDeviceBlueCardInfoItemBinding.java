/*
 * Fulfils the ViewBinding interface for a ConstraintLayout root, with getRoot returning the
 * current value of the private rootView field.
 */
package com.mm.android.devicemodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DeviceModuleDeviceBlueCardInfoItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
