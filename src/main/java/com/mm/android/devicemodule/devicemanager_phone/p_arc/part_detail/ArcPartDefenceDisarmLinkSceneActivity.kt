/*
 * Reuses the parent scene screen unchanged, overriding only sceneType, which is set to 1 for this
 * kind of scene.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

/**
 * A scene set off when the part arms or disarms: the chosen areas are armed or disarmed with it.
 * The timed scene's screen without its time and week days.
 */
class ArcPartDefenceDisarmLinkSceneActivity : ArcPartTimeLinkSceneActivity() {
    override val sceneType = 1
}
