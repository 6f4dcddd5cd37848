/*
 * Holds one current BleDoorOpener session in a companion field and lets callers start, update and
 * close it through BlueCardHelper. Every helper method acts only when mode is 1.
 */
package app.bluetooth.scan

import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.device.BlueCardInfo

class BlueCardController {


    companion object {
        private var instance: BleDoorOpener? = null
        val helper = BlueCardHelper()
    }

    class BlueCardHelper {

        fun getCurrentCard(): BleDoorOpener? {
            return Companion.instance
        }

        fun setSession(instance: BleDoorOpener?) {
            Companion.instance = instance
        }

        /**
         * Replaces any session with a new opener for this activity and calls openDoor with 1;
         * startCardMode2 differs only in passing 2.
         */
        fun startCardMode1(mode: Int, blueCardInfo: BlueCardInfo?, activity: BaseActivity) {
            if (mode == 1) {
                setSession(BleDoorOpener(activity))
                val currentCard = getCurrentCard()
                currentCard!!.openDoor(1, blueCardInfo)
            }
        }

        fun startCardMode2(mode: Int, blueCardInfo: BlueCardInfo?, activity: BaseActivity) {
            if (mode == 1) {
                setSession(BleDoorOpener(activity))
                val currentCard = getCurrentCard()
                currentCard!!.openDoor(2, blueCardInfo)
            }
        }

        fun updateCard(mode: Int, blueCardInfo: BlueCardInfo) {
            if (mode == 1) {
                val currentCard = getCurrentCard()
                currentCard?.updateCardInfo(blueCardInfo)
            }
        }

        /**
         * The caches are shared, so reset clears them whichever manager getOrCreate returns; the
         * session is then cleared and dropped.
         */
        fun closeCard(mode: Int, activity: BaseActivity) {
            if (mode == 1) {
                val controller = AscBluetoothManager.factory.getOrCreate(activity)
                controller.reset()
                val currentCard = getCurrentCard()
                currentCard?.clearData()
                setSession(null)
            }
        }
    }

}
