/*
 * Room name paired with a mutable list of AccessoryInfo; neither class is Serializable.
 */
package com.mm.android.mobilecommon.entity.arc

class ControlSceneState (
    var roomName : String? = "",
    var availableAccessoryInfo : MutableList<AccessoryInfo>? = ArrayList(),
){}
