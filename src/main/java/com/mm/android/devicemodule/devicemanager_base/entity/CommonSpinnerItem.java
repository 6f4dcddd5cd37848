package com.mm.android.devicemodule.devicemanager_base.entity;

import java.io.Serializable;

/** One row of a choice list: its text and whether it is ticked. */
public class CommonSpinnerItem implements Serializable {
    public String title;
    public boolean isChecked;
}
