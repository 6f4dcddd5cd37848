/*
 * Event that carries a code string, passed to the BaseEvent constructor.
 */
package com.mm.android.mobilecommon.eventbus.event

class AfterForceUpgradeEvent : BaseEvent {
    constructor(code: String) : super(code)
}
