package com.mm.android.mobilecommon.dialog;

import com.mm.android.devicemodule.devicemanager_phone.widget.UpdateTipDialog;

/** Tells the user a newer app version is needed; "Update" opens the app's store page (UpdateTipDialog). */
public class AppUpgradeDialog extends UpdateTipDialog {
}
