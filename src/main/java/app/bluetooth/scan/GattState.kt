package app.bluetooth.scan

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

/**
 * Per-link GATT state. Counters start at 0, handles and buffers at null, and flags false until
 * set.
 */
class GattState {
    var gatt: BluetoothGatt? = null
    var pendingGatt: BluetoothGatt? = null
    var characteristic: BluetoothGattCharacteristic? = null
    var notifyCharacteristic: BluetoothGattCharacteristic? = null
    var notifyEnabled = false
    var ready = false
    var mtuSize = 0
    var receiveOffset = 0
    var sendBuffer: ByteArray? = null
    var receiveBuffer: ByteArray? = null
    var timestamp: Long? = null
    var descriptors: List<BluetoothGattDescriptor>? = null
    var retryCount = 0
    var random = ArrayList<Byte>()

    /**
     * Starts a new exchange on this link: the write count, offsets, buffers and flags go back to
     * their start; all also drops the challenge received. The characteristics found stay.
     */
    fun reset(all: Boolean) {
        mtuSize = 0
        receiveOffset = 0
        retryCount = 0
        notifyEnabled = false
        ready = false
        sendBuffer = null
        receiveBuffer = null
        if (all) {
            random.clear()
        }
    }
}
