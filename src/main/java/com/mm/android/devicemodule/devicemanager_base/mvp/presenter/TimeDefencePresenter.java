/*
 * A single call that takes a rule as an ArcTimeDefenceBean and the state the rule should have.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;

/** Turns one of an alarm hub's timed arming rules on or off. */
public interface TimeDefencePresenter {
    void setTimeEnable(ArcTimeDefenceBean timeDefence, boolean enable);
}
