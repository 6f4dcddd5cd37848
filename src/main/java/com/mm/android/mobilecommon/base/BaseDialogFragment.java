package com.mm.android.mobilecommon.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments; subclasses build their own content in onCreateView.
 */
public class BaseDialogFragment extends DialogFragment {
}
