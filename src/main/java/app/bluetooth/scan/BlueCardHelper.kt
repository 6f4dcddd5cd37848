/*
 * Static entry points that forward card requests to BlueCardController.helper, clear the shared
 * timestamp list in BluetoothScanCache and reach the Bluetooth manager through its factory, so
 * callers need no instance.
 */
package app.bluetooth.scan

import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.device.BlueCardInfo

class BlueCardHelper {
    companion object {
        fun startCardFlow(cardType: Int, cardInfo: BlueCardInfo?, activity: BaseActivity) {
            BlueCardController.helper.startCardMode1(cardType, cardInfo, activity)
        }

        fun sendCardInfo(cardType: Int, cardInfo: BlueCardInfo) {
            BlueCardController.helper.updateCard(cardType, cardInfo)
        }

        fun clearTimestamps() {
            // Empties the shared open-door timestamp list; that list is a plain ArrayList, not a
            // concurrent collection.
            BluetoothScanCache.openDoorTimes.clear()
        }

        fun launchCardPage(cardType: Int, activity: BaseActivity) {
            BlueCardController.helper.closeCard(cardType, activity)
        }

        fun stopBlueCardScan(activity: BaseActivity) {
            // Gets or creates the manager tied to this activity, then runs initBluetooth on it.
            AscBluetoothManager.factory.getOrCreate(activity).initBluetooth()
        }

        fun resumeCardFlow(cardType: Int, cardInfo: BlueCardInfo?, activity: BaseActivity) {
            BlueCardController.helper.startCardMode2(cardType, cardInfo, activity)
        }
    }
}
