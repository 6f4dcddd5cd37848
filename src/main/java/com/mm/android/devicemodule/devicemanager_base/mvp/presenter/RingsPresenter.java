/*
 * A single call that a ring list uses to report its choice by position.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

/** Told which ring (by index) was chosen in a ring list. */
public interface RingsPresenter {
    void setSelectedRing(int index);
}
