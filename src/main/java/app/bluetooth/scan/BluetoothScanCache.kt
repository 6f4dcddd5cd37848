/*
 * Holds process-wide scan state in a companion object. The byte arrays are fixed type codes and
 * prefixes, and some are var and can be reassigned. A bounded queue buffers raw scan results.
 * Concurrent maps keep results and GattState by string key, next to a list of open-door
 * timestamps.
 */
package app.bluetooth.scan

import android.bluetooth.le.ScanResult
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap

internal class BluetoothScanCache {
    companion object {
        val beaconHeader = byteArrayOf(
            -36,
            64,
            0,
            5,
            0,
            7,
            1,
            4,
            12
        )

        var typeCodeD4: ByteArray = byteArrayOf(-44)
        val prefixD4: ByteArray = byteArrayOf(-44, 64, 0)
        var prefixD0: ByteArray = byteArrayOf(-48, 64, 0)

        var typeCodeD8: ByteArray = byteArrayOf(-40)
        var prefixD8: ByteArray = byteArrayOf(-40, 64, 0)

        val typeCode10: ByteArray = byteArrayOf(16)
        val prefixDC: ByteArray = byteArrayOf(-36, 64, 0)

        val typeCode0C: ByteArray = byteArrayOf(12)
        val prefix0004: ByteArray = byteArrayOf(0, 4)

        val typeCode08: ByteArray = byteArrayOf(8)
        val prefix000B: ByteArray = byteArrayOf(0, 11)



        /**
         * Capacity is fixed at 100: offer returns false when full and put blocks until space
         * frees.
         */
        val scanQueue: ArrayBlockingQueue<ScanResult> = ArrayBlockingQueue(100)

        var scanResultMap = ConcurrentHashMap<String, ScanResult>()

        /**
         * Both result maps are var, so a caller can swap in a new map, not just clear the current
         * one.
         */
        var scanResultCache = ConcurrentHashMap<String, ScanResult>()
        var deviceMap = ConcurrentHashMap<String, GattState>()

        /**
         * Not thread-safe, unlike the maps above; BlueCardHelper.clearTimestamps empties it.
         */
        var openDoorTimes = ArrayList<Long>()


    }

}
