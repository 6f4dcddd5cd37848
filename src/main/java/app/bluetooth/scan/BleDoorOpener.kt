/*
 * Drives a BLE door-open session. Scan results taken from the shared BluetoothScanCache queue are
 * connected at most one per second per worker. Each connection then goes through service
 * discovery, notification setup, a mode write, a login frame, a random-number exchange and a card
 * frame split over three writes, and the device's reply decides whether way 1 repeats the open or
 * way 2 ends it. Work runs on an executor worker that drains the scan queue, the main-looper
 * handler that runs connects, discovery, disconnects and resets, a Timer that watches for stalled
 * sessions, and the GATT callbacks. Per-device progress lives in a GattState kept in
 * BluetoothScanCache.deviceMap under the device's toString key, and the callbacks branch on its
 * flags ready and notifyEnabled and on its counter mtuSize. A card must reach usedBlueCardInfo,
 * through openDoor or updateCardInfo, before the first random number arrives.
 */
package app.bluetooth.scan

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.utils.LogUtil

import app.manager.Providers

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class BleDoorOpener(val activity: BaseActivity) {

    /**
     * Core size is the processor count and the maximum is twice that. Threads above the core size
     * stay idle for up to 100 s, and at most 10 tasks wait in the queue. Each worker task blocks
     * on the scan queue, so it runs until interrupted. After shutdownNow (on timeout, in clearData
     * or on a way-2 result), execute throws RejectedExecutionException. Only resetAndRestart
     * assigns a fresh pool, through the private setter.
     */
    var executor: ExecutorService = ThreadPoolExecutor(
        Runtime.getRuntime().availableProcessors(),
        Runtime.getRuntime().availableProcessors() * 2,
        100,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(10)
    )
        private set
    /**
     * Read by sendBlueCardNo for cardId and cardNo. Reading it before openDoor with a non-null
     * card or before updateCardInfo throws UninitializedPropertyAccessException.
     */
    lateinit var usedBlueCardInfo: BlueCardInfo
    /**
     * Bound to the main looper, so connects, service discovery, disconnects and resets posted here
     * run on the UI thread in posting order.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Set by the timeout check and cleared by resetAndRestart. While it is true, the workers still
     * drain the queue and fill scanResultCache, but they create no new GattState and start no
     * connection.
     */
    var aborted = false
    /**
     * Replaced on each startTimeoutCheck call, so clearData cancels only the most recently created
     * timer.
     */
    private var timer: Timer? = null
    /**
     * Selects the flow: 1 restarts the scan after a successful open, 2 ends the session after any
     * reply to the final frame. Any other value starts no worker and makes handleOpenResult do
     * nothing.
     */
    private var openDoorWay = 1

    /**
     * Polls every 3000 ms, starting at once, for the deviceMap entry with the oldest timestamp,
     * and treats an age over 7000 ms as a stalled session. Example: an entry stamped at t=0 s is
     * checked at 0, 3, 6 and 9 s. At 6 s its age is 6000 ms and nothing happens; at 9 s it is 9000
     * > 7000, so the reset runs.
     */
    private fun startTimeoutCheck() {
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val now = System.currentTimeMillis()
                var diff: Long = 0
                var uuid: String = ""
                // diff starts at 0, so entries with a null timestamp never win. An empty map
                // leaves diff at 0 and skips the reset.
                for (entryKey in BluetoothScanCache.deviceMap.entries) {
                    if (entryKey.value.timestamp != null) {
                        if (now - entryKey.value.timestamp!! > diff) {
                            diff = now - entryKey.value.timestamp!!
                            uuid = entryKey.key
                        }
                    }
                }
                if (diff > 7000) {
                    LogUtil.d(
                        "BLE->V1.99.400 , Thread = " + Thread.currentThread().name,
                        "$uuid 超时"
                    )
                    // Order matters. aborted stops the worker from mapping new devices,
                    // shutdownNow interrupts the worker blocked in take, and the scan stops before
                    // resetConnections posts resetAndRestart to the main thread. The timer itself
                    // keeps running and sees an empty map once resetAndRestart has cleared it.
                    aborted = true
                    executor.shutdownNow()
                    AscBluetoothManager.factory.getInstance()?.stopScan()
                    resetConnections()
                }
            }
        }, Date(), 3000)
    }

    /**
     * Only disconnects. close happens later in onConnectionStateChange when STATE_DISCONNECTED
     * arrives, and a null gatt is ignored.
     */
    @SuppressLint("MissingPermission")
    private fun disconnectGatt(bluetoothGatt: BluetoothGatt?) {
        bluetoothGatt?.disconnect()
    }

    /**
     * Serves connections made below Android M, where connectGatt takes no transport argument. Each
     * instance belongs to one ScanResult and looks up that device's GattState by its toString key
     * on every event. Every handler has the same body as in ConnectGattCallback.
     */
    class LegacyGattCallback(
        private val scanResult: ScanResult,
        private val bleDoorOpener: BleDoorOpener
    ) :
        BluetoothGattCallback() {

        /**
         * Runs on the main thread through handler.post. If the device's entry was removed in the
         * meantime (timeout reset, clearData or an open result), discovery is not started.
         */
        private fun discoverServicesLater(
            scanResult: ScanResult,
            bluetoothGatt: BluetoothGatt
        ) {
            if (BluetoothScanCache.deviceMap[scanResult.device.toString()] != null) {
                val discoverServices = bluetoothGatt.discoverServices()
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "开始查找蓝牙服务 $discoverServices "
                )
            }
        }

        /**
         * Routes each notification by the device's state. After the final frame (ready), the
         * payload is the open result. While the last send was accepted (notifyEnabled), it goes to
         * handleReceivedData. Otherwise only the fixed hex frame compared below starts the login.
         */
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            super.onCharacteristicChanged(gatt, characteristic)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "onCharacteristicChanged:"
            )
            val uuid = characteristic.uuid
            val data = characteristic.value
            val receiveData = BleCodec.bytesToHexString(data)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "receiveData: $receiveData"
            )
            // Only what-0 messages whose obj is this opener are removed. Runnables queued with
            // post or postDelayed carry no obj, so pending disconnects and the delayed reopen stay
            // queued.
            bleDoorOpener.handler.removeMessages(0, bleDoorOpener)
            // The cast is to a non-null type, so a notification arriving after the entry was
            // removed throws here.
            val state = BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState
            // ready is set by sendFinalFrame once its write call succeeds. The disconnect is only
            // queued on the main thread, while handleOpenResult runs right away on this callback
            // thread.
            if (state.ready) {
                bleDoorOpener.disconnectLater(gatt)
                bleDoorOpener.handleOpenResult(scanResult, receiveData)
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "断开连接 ${scanResult.device}"
                )
                return
            }
            // notifyEnabled holds the return value of the last writeSendData call, so once the
            // login write is accepted, the frames carrying the random number are parsed by
            // handleReceivedData.
            if (state.notifyEnabled) {
                bleDoorOpener.handleReceivedData(data, scanResult)
                return
            }
            // Reached when neither flag is set. The login write starts only for this exact frame,
            // compared case-insensitively.
            if ("dc4000050087010189".equals(receiveData, ignoreCase = true)) {
                bleDoorOpener.sendLoginData(scanResult)
            }
        }

        /**
         * A successful read is only logged; a failed one tears the connection down through
         * disconnectLater.
         */
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "=====>读取到 success "
                )
            } else {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "onCharacteristicRead status wrong"
                )
                bleDoorOpener.disconnectLater(gatt)
            }
        }

        /**
         * mtuSize is raised on each successful write callback and serves as the step index of the
         * card payload: at 3 the middle chunks go out, at 4 the final frame. Other values do
         * nothing here. receiveBuffer must already hold the payload stored by sendBlueCardNo, else
         * the !! throws.
         */
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "=====>write value = success"
                )
                val openDoorRecord =
                    BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState
                openDoorRecord.mtuSize++
                if (openDoorRecord.mtuSize == 3) {
                    bleDoorOpener.sendDataChunks(openDoorRecord.receiveBuffer!!, openDoorRecord, scanResult)
                } else if (openDoorRecord.mtuSize == 4) {
                    bleDoorOpener.sendFinalFrame(openDoorRecord.receiveBuffer!!, openDoorRecord, scanResult)
                }
            } else {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "onCharacteristicWrite status wrong"
                )
                bleDoorOpener.disconnectLater(gatt)
            }
        }

        /**
         * Handles events on the GATT callback thread. On a successful connect, the gatt is stored
         * as pendingGatt and discovery is posted to the main thread. On disconnect, the gatt is
         * closed and the device leaves scanResultMap. Any other new state is disconnected.
         */
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "onConnectionStateChange newstate:" + newState + " status:" + status + " " + scanResult.device
            )
            if (status == BluetoothGatt.GATT_SUCCESS) {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.pendingGatt =
                            gatt
                        LogUtil.d(
                            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                            " bluetoothGatt =  $gatt"
                        )
                        LogUtil.d(
                            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                            "蓝牙连接成功 ============>GATT Connect Success！！<============= ${scanResult.device}"
                        )
                        bleDoorOpener.handler.post { discoverServicesLater(scanResult, gatt) }
                    }

                    BluetoothProfile.STATE_DISCONNECTED -> {
                        LogUtil.d(
                            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                            " newState = $newState 移除真正连接的蓝牙 ${scanResult.device}"
                        )
                        gatt.close()
                        // The worker skips devices present in scanResultMap, so this removal lets
                        // a later scan result for the same device be connected again, provided
                        // deviceMap no longer holds it either.
                        BluetoothScanCache.scanResultMap.remove(scanResult.device.toString())
                    }

                    else -> {
                        LogUtil.d(
                            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                            " newState = $newState 移除真正连接的蓝牙 ${scanResult.device}"
                        )
                        bleDoorOpener.disconnectLater(gatt)
                    }
                }
            } else {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    " status = $status 移除真正连接的蓝牙 ${scanResult.device}"
                )
                // For status 257, the whole session is torn down with clearData, and the shared
                // AscBluetoothManager instance is set to null and rebuilt from the activity. For
                // every failing status, a disconnect is then queued and the gatt is closed here.
                if (status == 257) {
                    bleDoorOpener.clearData()
                    AscBluetoothManager.factory.setInstance(null)
                    AscBluetoothManager.factory.getOrCreate(bleDoorOpener.activity)
                }
                bleDoorOpener.disconnectLater(gatt)
                gatt.close()
            }
        }

        override fun onDescriptorRead(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorRead(gatt, descriptor, status)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "onDescriptorRead"
            )
        }

        /**
         * Writes the notification value to the characteristic's descriptors one at a time, each
         * write started from the previous write's callback, since an Android GATT client runs one
         * operation at a time. The status is not checked. Example: if retryCount is 0 when
         * descriptors[0] is written and there are 2 descriptors, the first callback raises it to 1
         * and writes descriptors[1]. The second raises it to 2, which is >= size, so switchMode
         * runs.
         */
        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "onDescriptorWrite"
            )
            val openDoorRecord =
                BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState
            openDoorRecord.retryCount++
            val descriptors = openDoorRecord.descriptors
            if (descriptors == null || openDoorRecord.retryCount >= descriptors.size) {
                bleDoorOpener.switchMode(scanResult)
            } else {
                val descritpmor = descriptors[openDoorRecord.retryCount]
                descritpmor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                // Uses the gatt stored by connectGatt rather than the callback's argument, and
                // that stored gatt must be non-null.
                val isWriteDescriptor = openDoorRecord.gatt!!.writeDescriptor(descritpmor)
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "isWriteDescriptor = $isWriteDescriptor"
                )
            }
        }

        /**
         * Calls reset(true) on the device's GattState first. On success it needs the fixed
         * service; without it the connection is dropped. Characteristics are fetched only when not
         * yet stored. The one under the fff2 UUID gets notifications enabled and its descriptors
         * written from index 0, which chains through onDescriptorWrite into switchMode. The one
         * under the fff1 UUID is stored as notifyCharacteristic, the target of every later
         * characteristic write.
         */
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            super.onServicesDiscovered(gatt, status)
            BluetoothScanCache.deviceMap[scanResult.device.toString()]?.reset(true)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "onServicesDiscovered(), status = $status"
            )
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "查找蓝牙服务成功"
                )
                val bluetoothService =
                    gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"))
                if (bluetoothService == null) {
                    LogUtil.d(
                        "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                        "Device Info Service is null ,disconnect GATT..."
                    )
                    bleDoorOpener.disconnectLater(gatt)
                    return
                }
                val beaconCharacteristic: BluetoothGattCharacteristic? =
                    (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.characteristic
                if (beaconCharacteristic == null) {
                    val characteristic =
                        bluetoothService.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"))
                    // If notifications cannot be enabled or the characteristic has no descriptors,
                    // no descriptor write is started, and the chain that leads to switchMode does
                    // not begin for this connection.
                    val enableNotify = gatt.setCharacteristicNotification(characteristic, true)
                    LogUtil.d(
                        "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                        "isEnableNotify = $enableNotify"
                    )
                    if (enableNotify) {
                        val descriptors = characteristic.descriptors
                        if (descriptors != null && descriptors.isNotEmpty()) {
                            (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.descriptors =
                                descriptors
                            val descriptor = descriptors[0]
                            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            val isWriteDescriptor = gatt.writeDescriptor(descriptor)
                            LogUtil.d(
                                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                                "isWriteDescriptor = $isWriteDescriptor"
                            )
                        }
                    }
                    (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.characteristic =
                        characteristic
                }
                // Looked up separately, so a stored notifyCharacteristic is kept even when the
                // notification setup above runs again.
                if ((BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.notifyCharacteristic == null) {
                    val characteristic =
                        bluetoothService.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"))
                    (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.notifyCharacteristic =
                        characteristic
                }
            } else {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "onServicesDiscovered status false"
                )
                bleDoorOpener.disconnectLater(gatt)
            }
        }
    }

    /**
     * Serves connections opened with TRANSPORT_LE on Android M and later. Every handler has the
     * same body as in LegacyGattCallback, so a change to any protocol step has to be made in both
     * classes.
     */
    class ConnectGattCallback(
        private val scanResult: ScanResult,
        private val bleDoorOpener: BleDoorOpener
    ) :
        BluetoothGattCallback() {
        /**
         * Skips discovery when the device's entry has already left deviceMap.
         */
        private fun discoverServicesLater(
            scanResult: ScanResult,
            bluetoothGatt: BluetoothGatt
        ) {
            if (BluetoothScanCache.deviceMap[scanResult.device.toString()] != null) {
                val discoverServices = bluetoothGatt.discoverServices()
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "开始查找蓝牙服务 $discoverServices "
                )
            }
        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            super.onCharacteristicChanged(gatt, characteristic)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "onCharacteristicChanged:"
            )
            val uuid = characteristic.uuid
            val data = characteristic.value
            val receiveData = BleCodec.bytesToHexString(data)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "receiveData: $receiveData"
            )
            // Only what-0 messages whose obj is this opener are removed. Runnables queued with
            // post or postDelayed carry no obj, so pending disconnects and the delayed reopen stay
            // queued.
            bleDoorOpener.handler.removeMessages(0, bleDoorOpener)
            // A missing deviceMap entry makes this cast throw. Entries leave the map on an open
            // result, on a timeout reset and in closeAllConnections.
            val state = BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState
            if (state.ready) {
                bleDoorOpener.disconnectLater(gatt)
                bleDoorOpener.handleOpenResult(scanResult, receiveData)
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "断开连接 ${scanResult.device}"
                )
                return
            }
            // Reached only when the final frame has not yet been sent, so during login and
            // random-number exchange.
            if (state.notifyEnabled) {
                bleDoorOpener.handleReceivedData(data, scanResult)
                return
            }
            // The login starts only on this exact frame and only while neither ready nor
            // notifyEnabled is set.
            if ("dc4000050087010189".equals(receiveData, ignoreCase = true)) {
                bleDoorOpener.sendLoginData(scanResult)
            }
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "=====>读取到 success "
                )
            } else {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "onCharacteristicRead status wrong"
                )
                bleDoorOpener.disconnectLater(gatt)
            }
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "=====>write value = success"
                )
                val openDoorRecord =
                    BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState
                // The counter counts every successful write on this connection, so whether a given
                // signature frame lands on 3 or 4 depends on how many successful writes came
                // before it.
                openDoorRecord.mtuSize++
                if (openDoorRecord.mtuSize == 3) {
                    bleDoorOpener.sendDataChunks(openDoorRecord.receiveBuffer!!, openDoorRecord, scanResult)
                } else if (openDoorRecord.mtuSize == 4) {
                    bleDoorOpener.sendFinalFrame(openDoorRecord.receiveBuffer!!, openDoorRecord, scanResult)
                }
            } else {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "onCharacteristicWrite status wrong"
                )
                bleDoorOpener.disconnectLater(gatt)
            }
        }

        /**
         * Same connection handling as the legacy callback: connect leads to posted discovery,
         * disconnect to close and removal from scanResultMap, and any other state to a queued
         * disconnect.
         */
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "onConnectionStateChange newstate:" + newState + " status:" + status + " " + scanResult.device
            )
            if (status == BluetoothGatt.GATT_SUCCESS) {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.pendingGatt =
                            gatt
                        LogUtil.d(
                            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                            " bluetoothGatt =  $gatt"
                        )
                        LogUtil.d(
                            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                            "蓝牙连接成功 ============>GATT Connect Success！！<============= ${scanResult.device}"
                        )
                        bleDoorOpener.handler.post { discoverServicesLater(scanResult, gatt) }
                    }

                    BluetoothProfile.STATE_DISCONNECTED -> {
                        LogUtil.d(
                            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                            " newState = $newState 移除真正连接的蓝牙 ${scanResult.device}"
                        )
                        gatt.close()
                        BluetoothScanCache.scanResultMap.remove(scanResult.device.toString())
                    }

                    else -> {
                        LogUtil.d(
                            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                            " newState = $newState 移除真正连接的蓝牙 ${scanResult.device}"
                        )
                        bleDoorOpener.disconnectLater(gatt)
                    }
                }
            } else {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    " status = $status 移除真正连接的蓝牙 ${scanResult.device}"
                )
                // Same teardown as the legacy callback: clearData, then the manager instance is
                // dropped and recreated before this gatt is disconnected and closed.
                if (status == 257) {
                    bleDoorOpener.clearData()
                    AscBluetoothManager.factory.setInstance(null)
                    AscBluetoothManager.factory.getOrCreate(bleDoorOpener.activity)
                }
                bleDoorOpener.disconnectLater(gatt)
                gatt.close()
            }
        }

        override fun onDescriptorRead(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorRead(gatt, descriptor, status)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "onDescriptorRead"
            )
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "onDescriptorWrite"
            )
            val openDoorRecord =
                BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState
            openDoorRecord.retryCount++
            val descriptors = openDoorRecord.descriptors
            // A null descriptor list also ends the chain and goes straight to switchMode.
            if (descriptors == null || openDoorRecord.retryCount >= descriptors.size) {
                bleDoorOpener.switchMode(scanResult)
            } else {
                val descritpmor = descriptors[openDoorRecord.retryCount]
                descritpmor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                val isWriteDescriptor = openDoorRecord.gatt!!.writeDescriptor(descritpmor)
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "isWriteDescriptor = $isWriteDescriptor"
                )
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            super.onServicesDiscovered(gatt, status)
            BluetoothScanCache.deviceMap[scanResult.device.toString()]?.reset(true)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "onServicesDiscovered(), status = $status"
            )
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "查找蓝牙服务成功"
                )
                val bluetoothService =
                    gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"))
                if (bluetoothService == null) {
                    LogUtil.d(
                        "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                        "Device Info Service is null ,disconnect GATT..."
                    )
                    bleDoorOpener.disconnectLater(gatt)
                    return
                }
                val beaconCharacteristic: BluetoothGattCharacteristic? =
                    (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.characteristic
                // Notification setup runs only while no characteristic is stored for the device.
                if (beaconCharacteristic == null) {
                    val characteristic =
                        bluetoothService.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"))
                    val enableNotify = gatt.setCharacteristicNotification(characteristic, true)
                    LogUtil.d(
                        "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                        "isEnableNotify = $enableNotify"
                    )
                    if (enableNotify) {
                        val descriptors = characteristic.descriptors
                        if (descriptors != null && descriptors.isNotEmpty()) {
                            (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.descriptors =
                                descriptors
                            val descriptor = descriptors[0]
                            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            val isWriteDescriptor = gatt.writeDescriptor(descriptor)
                            LogUtil.d(
                                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                                "isWriteDescriptor = $isWriteDescriptor"
                            )
                        }
                    }
                    (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.characteristic =
                        characteristic
                }
                // notifyCharacteristic is filled once and reused by writeSendData and switchMode
                // for every later frame.
                if ((BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.notifyCharacteristic == null) {
                    val characteristic =
                        bluetoothService.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"))
                    (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.notifyCharacteristic =
                        characteristic
                }
            } else {
                LogUtil.d(
                    "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                    "onServicesDiscovered status false"
                )
                bleDoorOpener.disconnectLater(gatt)
            }
        }
    }

    /**
     * Sends the middle of the card payload. Each frame is a header of prefixD0 and typeCode10 plus
     * 16 data bytes, sent while more than 15 bytes remain past receiveOffset. Example: a 44-byte
     * payload at offset 13 has 31 bytes left, so bytes 13 to 28 go out and the offset moves to 29.
     * Then 15 remain, the loop ends, and those bytes go out in the final frame.
     */
    private fun sendDataChunks(
        data: ByteArray,
        openDoorRecord: GattState,
        scanResult: ScanResult
    ) {
        var bluetoothScanCache = ArrayList<Byte>()
        var dataOffset = openDoorRecord.receiveOffset
        while (data.size - dataOffset > 15) {
            val prefixBytes = BleCodec.concatByte(BluetoothScanCache.prefixD0, BluetoothScanCache.typeCode10)
            for (byte in prefixBytes) {
                bluetoothScanCache.add(byte)
            }
            for (i in 0 until 16) {
                bluetoothScanCache.add(data[dataOffset++])
            }
            val sendData = BleCodec.transformByte(bluetoothScanCache)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "下发签名2 send data " + BleCodec.bytesToHexString(sendData)
            )
            if (!writeSendData(
                    openDoorRecord,
                    sendData,
                    scanResult
                )
            ) break
            // Moved only after the write call succeeds. On failure the loop breaks first, leaving
            // receiveOffset at the start of the unsent block.
            openDoorRecord.receiveOffset = dataOffset
        }
    }

    // 第三次发送
    private fun sendFinalFrame(
        data: ByteArray,
        openDoorRecord: GattState,
        scanResult: ScanResult
    ) {
        // Builds the last frame: prefixD8, a length byte, every byte from receiveOffset to the
        // end, and a check value from calcCheckCode over sendBuffer and the whole payload.
        var bluetoothScanCache = ArrayList<Byte>()
        var dataOffset: Int = openDoorRecord.receiveOffset
        // The length counts the remaining bytes plus the check byte. With a 44-byte payload at
        // offset 29 it is 44 - 29 + 1 = 16: 15 data bytes and 1 check byte. toByte keeps only the
        // low 8 bits.
        val mainPayloadLength = data.size - dataOffset + 1
        bluetoothScanCache.clear()
        val mainHeader: ByteArray = BleCodec.concatByte(BluetoothScanCache.prefixD8, mainPayloadLength.toByte())
        for (byte in mainHeader) {
            bluetoothScanCache.add(byte)
        }
        while (dataOffset < data.size) {
            bluetoothScanCache.add(data[dataOffset++])
        }
        // 校验
        val verificationResult = BleCodec.calcCheckCode(
            openDoorRecord.sendBuffer,
            data
        )
        bluetoothScanCache.add(verificationResult)
        val sendData = BleCodec.transformByte(bluetoothScanCache)
        LogUtil.d(
            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
            "下发签名3 send data " + BleCodec.bytesToHexString(sendData)
        )
        if (!writeSendData(
                openDoorRecord,
                sendData,
                scanResult
            )
        ) return
        // ready makes the next notification be handled as the open result. It stays false when the
        // write call fails.
        openDoorRecord.ready = true
    }

    /**
     * Posted to the main handler with a 3000 ms delay. It only restarts the scan, because
     * handleOpenResult does not shut down the way-1 worker, which is still waiting on the scan
     * queue.
     */
    private fun reopenDoorDelayed() {
        LogUtil.d(
            "BLE->V1.99.400 , Thread = " + Thread.currentThread().name,
            "3秒后重新开门 "
        )
        handler.postDelayed({
            retryOpenDoor()
        }, 3000)
    }

    private fun retryOpenDoor() {
        AscBluetoothManager.factory.getInstance()?.startScan()
    }

    /**
     * Unlike startScanWorker, this one also calls startScan on the manager instance before
     * submitting the worker.
     */
    private fun startScanWorkerAlt() {
        AscBluetoothManager.factory.getInstance()?.startScan()
        executor.execute { runScanWorkerAlt() }
    }

    /**
     * Same loop as runScanWorker, except that connects go through connectDeviceOnMain.
     */
    private fun runScanWorkerAlt() {
        try {
            while (true) {
                // take blocks until a result arrives. shutdownNow interrupts it, which lands in
                // the catch and ends the task, and a null result also ends the loop.
                val result = BluetoothScanCache.scanQueue.take() as ScanResult? ?: return
                // scanResultMap holds devices whose connect was already issued (added in
                // connectGatt, removed on disconnect), so repeated advertisements of a device
                // being handled are dropped here.
                if (BluetoothScanCache.scanResultMap[result.device.toString()] != null) {
                    continue
                }
                // Keeps the latest result for a device not yet connected; connectGatt removes it
                // again.
                BluetoothScanCache.scanResultCache[result.device.toString()] = result
                // A device still in deviceMap has a session in progress. A new GattState is made
                // only for unmapped devices, and only while not aborted.
                if (BluetoothScanCache.deviceMap[result.device.toString()] != null) continue
                if (aborted) continue
                val openDoorRecord = GattState()
                // This start time is what the timeout check measures the 7000 ms against.
                openDoorRecord.timestamp = System.currentTimeMillis()
                BluetoothScanCache.deviceMap[result.device.toString()] = openDoorRecord
                handler.post { connectDeviceOnMain(result) }
                // Pause after each posted connect, so one worker starts at most one connection per
                // second; an interrupt here also ends the task.
                Thread.sleep(1000)
            }
        } catch (e: InterruptedException) {
            LogUtil.d(
                "BLE->V1.99.400 , Thread = " + Thread.currentThread().name,
                "threadPoolExecutor showdown"
            )
            e.printStackTrace()
        }
    }


    /**
     * Runs on the main thread from the handler post and hands the device to connectGatt.
     */
    private fun connectDeviceOnMain(scanResult: ScanResult) {

        val bluetoothDevice = scanResult.device
        connectGatt(scanResult, bluetoothDevice)
    }

    /**
     * Way-1 worker: the same filtering and pacing as runScanWorkerAlt, connecting through
     * connectDevice. It does not start the scan itself.
     */
    private fun startScanWorker() {
        executor.execute { runScanWorker() }
    }

    private fun runScanWorker() {
        try {
            while (true) {
                val result = BluetoothScanCache.scanQueue.take() as ScanResult? ?: return
                if (BluetoothScanCache.scanResultMap[result.device.toString()] != null) {
                    continue
                }
                BluetoothScanCache.scanResultCache[result.device.toString()] = result
                if (BluetoothScanCache.deviceMap[result.device.toString()] != null) continue
                if (aborted) continue
                val openDoorRecord = GattState()
                openDoorRecord.timestamp = System.currentTimeMillis()
                BluetoothScanCache.deviceMap[result.device.toString()] = openDoorRecord
                handler.post { connectDevice(result) }
                Thread.sleep(1000)
            }
        } catch (e: InterruptedException) {
            LogUtil.d(
                "BLE->V1.99.400 , Thread = " + Thread.currentThread().name,
                "threadPoolExecutor showdown"
            )
            e.printStackTrace()
        }
    }

    private fun connectDevice(scanResult: ScanResult) {

        val bluetoothDevice = scanResult.device
        connectGatt(scanResult, bluetoothDevice)
    }

    // 打印开门次数，满5次时打印最近5次开门的时间差
    private fun checkOpenDoorTimes() {
        // openDoorTimes gains one timestamp per open recorded by handleOpenResult and is not
        // trimmed here. With at least 5 entries, the logged value is the time between the newest
        // and the fifth-newest: opens at 0, 3, 6, 9 and 12 s log 12000 ms.
        LogUtil.d(
            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
            "openDoorTimes = " + BluetoothScanCache.openDoorTimes.size
        )
        if (BluetoothScanCache.openDoorTimes.size >= 5) {
            val size = BluetoothScanCache.openDoorTimes.size - 1
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "相差时间 = " + (BluetoothScanCache.openDoorTimes[size] - BluetoothScanCache.openDoorTimes[size - 4])
            )
            BluetoothScanCache.openDoorTimes[size]
            BluetoothScanCache.openDoorTimes[size - 4]
        }
    }


    /**
     * Marks the device in scanResultMap before connecting, so the worker ignores its further scan
     * results. autoConnect is false, so Android tries a direct connection. On M and later,
     * TRANSPORT_LE forces an LE link with ConnectGattCallback; below M, LegacyGattCallback is
     * used. The returned gatt is stored in the GattState and used by later writes and by
     * closeAllConnections.
     */
    @SuppressLint("MissingPermission")
    private fun connectGatt(
        scanResult: ScanResult,
        bluetoothDevice: BluetoothDevice
    ) {
        LogUtil.d(
            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
            "开始蓝牙连接 ${scanResult.device}"
        )
        BluetoothScanCache.scanResultMap[scanResult.device.toString()] = scanResult
        BluetoothScanCache.scanResultCache.remove(scanResult.device.toString())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val bluetoothGatt = bluetoothDevice.connectGatt(
                activity,
                false,
                ConnectGattCallback(scanResult, this),
                BluetoothDevice.TRANSPORT_LE
            )
            (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.gatt =
                bluetoothGatt
        } else {
            val bluetoothGatt = bluetoothDevice.connectGatt(
                activity,
                false,
                LegacyGattCallback(scanResult, this)
            )
            (BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?)?.gatt =
                bluetoothGatt
        }
    }

    /**
     * Runs on the main thread. It disconnects each stored gatt (pendingGatt is only logged),
     * sleeping 100 ms between them, which blocks the UI thread for that long per device, and then
     * empties deviceMap. Scan maps, executor and aborted are left as they are.
     */
    @SuppressLint("MissingPermission")
    private fun closeAllConnections() {
        LogUtil.d(
            "BLE->V1.99.400 , Thread = " + Thread.currentThread().name,
            "endBlueConnect 断开蓝牙连接 ${BluetoothScanCache.deviceMap.size}")
        for (entry in BluetoothScanCache.deviceMap.entries) {
            LogUtil.d(
                "BLE->V1.99.400 , Thread = " + Thread.currentThread().name,
                "endBlueConnect ${entry.key} ,  bluetoothGatt = ${entry.value.gatt} gatt = ${entry.value.pendingGatt}"
            )
            entry.value.gatt?.disconnect()
            Thread.sleep(100)
        }
        BluetoothScanCache.deviceMap.clear()
        LogUtil.d(
            "BLE->V1.99.400 , Thread = " + Thread.currentThread().name,
            "endBlueConnect 断开蓝牙连接 "
        )
    }

    /**
     * Same disconnect loop, then a full restart: all three maps are cleared, aborted is reset, a
     * new executor replaces the old one, scanning restarts, and the worker for the current
     * openDoorWay is submitted again. The old executor is only dropped here; the timeout path
     * shuts it down before posting this.
     */
    @SuppressLint("MissingPermission")
    private fun resetAndRestart() {
        LogUtil.d(
            "BLE->V1.99.400 , Thread = " + Thread.currentThread().name,
            "endBlueConnect 断开蓝牙连接 ${BluetoothScanCache.deviceMap.size}"
        )
        for (entry in BluetoothScanCache.deviceMap.entries) {
            LogUtil.d(
                "BLE->V1.99.400 , Thread = " + Thread.currentThread().name,
                "endBlueConnect ${entry.key} ,  bluetoothGatt = ${entry.value.gatt} gatt = ${entry.value.pendingGatt}"
            )
            entry.value.gatt?.disconnect()
            Thread.sleep(100)
        }
        LogUtil.d(
            "BLE->V1.99.400 , Thread = " + Thread.currentThread().name,
            "endBlueConnect 断开蓝牙连接 "
        )
        BluetoothScanCache.deviceMap.clear()
        BluetoothScanCache.scanResultMap.clear()
        BluetoothScanCache.scanResultCache.clear()
        aborted = false
        executor = ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors(),
            Runtime.getRuntime().availableProcessors() * 2,
            100,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(10)
        )
        // For way 2, startScanWorkerAlt calls startScan once more before submitting its worker.
        AscBluetoothManager.factory.getInstance()?.startScan()
        when (openDoorWay) {
            1 -> startScanWorker()
            2 -> startScanWorkerAlt()
        }
    }

    /**
     * Builds the card payload from type byte 1, bytes 1 to 7 of LongToBytes(cardId) (so that array
     * needs at least 8 bytes), the rowHmacSha result over cardNo with the hex string of the
     * collected random bytes under HmacSHA256, and four zero bytes. Only the first 13 bytes go out
     * here; the rest waits in receiveBuffer for the writes triggered from onCharacteristicWrite. A
     * payload of 13 bytes or fewer sends nothing.
     */
    fun sendBlueCardNo(scanResult: ScanResult) {
        val openDoorRecord =
            BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?
        val cardNoStr = usedBlueCardInfo.cardId
        LogUtil.d(
            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
            "sendBlueCardNo: cardId ak = $cardNoStr"
        )
        val convertBytes = BleCodec.LongToBytes(cardNoStr)
        val typeConvertBytes = ByteArray(1)
        typeConvertBytes[0] = 1.toByte()
        val first7ConvertBytes = ByteArray(7)
        System.arraycopy(convertBytes, 1, first7ConvertBytes, 0, first7ConvertBytes.size)
        // random must already hold the bytes gathered by handleReceivedData, and the GattState
        // must exist or the !! throws.
        val key = BleCodec.bytesToHexString(BleCodec.transformByte(openDoorRecord!!.random))
        val hmacMd5Array = BleCodec.rowHmacSha(
            usedBlueCardInfo.cardNo,
            key,
            "HmacSHA256"
        )
        LogUtil.d(
            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
            "sendBlueCardNo: cardNo sk= ***"
        )
        val originalBluetoothData = BleCodec.concatByte(
            BleCodec.concatByte(
                BleCodec.concatByte(typeConvertBytes, first7ConvertBytes),
                hmacMd5Array
            ),
            byteArrayOf(0, 0, 0, 0)
        )
        val bluetoothScanCache = ArrayList<Byte>()
        // The size is the MAC length plus 8 (type byte and 7 card bytes) plus 4 zero bytes, which
        // equals originalBluetoothData.size. For a 32-byte MAC that is 44, sent as a single byte.
        val cachePayloadSize = hmacMd5Array.size + 8 + 4
        var bluetoothScanCachePayLoadSize = 0
        if (originalBluetoothData.size > 13) {
            bluetoothScanCachePayLoadSize = 13
            // The first frame's header is prefixD4, typeCode10 and prefix000B, and the size byte
            // follows it.
            val firstPayLoadTotalLength = BleCodec.concatByte(BleCodec.concatByte(
                BluetoothScanCache.prefixD4,
                BluetoothScanCache.typeCode10
            ),  BluetoothScanCache.prefix000B
            )
            // 先放入header 可以避免每次append 前面的byte
            val firstPayLoadNum = BleCodec.concatByte(firstPayLoadTotalLength, cachePayloadSize.toByte())
            for (b in firstPayLoadNum) {
                bluetoothScanCache.add(b)
            }
            // Stored in sendBuffer, so sendFinalFrame feeds prefix000B and the same size byte into
            // calcCheckCode.
            val mainHeaderTemp = BleCodec.concatByte(BluetoothScanCache.prefix000B, cachePayloadSize.toByte())
            // 不断累加
            for (i in 0 until bluetoothScanCachePayLoadSize) {
                bluetoothScanCache.add(originalBluetoothData[i])
            }
            val sendData = BleCodec.transformByte(bluetoothScanCache)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "下发签名1 send data " + BleCodec.bytesToHexString(sendData)
            )
            if (!writeSendData(
                    openDoorRecord,
                    sendData,
                    scanResult
                )
            ) return
            // These three fields are set only when the first write call succeeds.
            // onCharacteristicWrite later reads receiveBuffer with !!.
            openDoorRecord.receiveOffset = bluetoothScanCachePayLoadSize
            openDoorRecord.sendBuffer = mainHeaderTemp
            openDoorRecord.receiveBuffer = originalBluetoothData
        }

    }

    /**
     * Called when the descriptor chain ends. It writes the fixed beaconHeader to
     * notifyCharacteristic without response and does nothing when none is stored. It bypasses
     * writeSendData, so notifyEnabled is not touched.
     */
    @SuppressLint("MissingPermission")
    fun switchMode(scanResult: ScanResult) {
        val openDoorRecord =
            BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?
        openDoorRecord?.notifyCharacteristic?.let {
            val beaconHeader = BluetoothScanCache.beaconHeader
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "切换模式 send data to " + BleCodec.bytesToHexString(beaconHeader)
            )
            it.value = beaconHeader
            it.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            val result = openDoorRecord.gatt!!.writeCharacteristic(openDoorRecord.notifyCharacteristic!!)
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "切换模式 send data result = $result"
            )
        }
    }

    /**
     * Every protocol frame except the mode switch goes through here. writeCharacteristic's boolean
     * only tells whether the write was started. It is copied into notifyEnabled, which makes
     * onCharacteristicChanged route the next notification to handleReceivedData.
     * notifyCharacteristic and gatt must both be set, else the !! throws.
     */
    @SuppressLint("MissingPermission")
    fun writeSendData(
        openDoorRecord: GattState,
        sendData: ByteArray,
        scanResult: ScanResult
    ): Boolean {
        openDoorRecord.notifyCharacteristic!!.value = sendData
        val result = openDoorRecord.gatt!!.writeCharacteristic(openDoorRecord.notifyCharacteristic!!)
        LogUtil.d(
            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
            "下发 send data result = $result"
        )
        openDoorRecord.notifyEnabled = result
        return result
    }


    /**
     * Entry point: records the way, keeps the previous card when null is passed, submits the
     * worker for way 1 or 2 and starts the timeout timer. Way 1 does not start scanning here; way
     * 2 does through startScanWorkerAlt. After the executor was shut down, execute throws
     * RejectedExecutionException.
     */
    fun openDoor(way: Int, blueCardInfo: BlueCardInfo?) {
        openDoorWay = way
        // The page may start before its card list arrives; the card then comes by updateCardInfo.
        blueCardInfo?.let { usedBlueCardInfo = it }
        when (openDoorWay) {
            1 -> startScanWorker()
            2 -> startScanWorkerAlt()
        }
        LogUtil.d(
            "BLE->V1.99.410  ,Thread = " + Thread.currentThread().name,
            " openDoorWay = $openDoorWay"
        )
        startTimeoutCheck()
    }


    /**
     * The new card is used the next time sendBlueCardNo builds a payload.
     */
    fun updateCardInfo(cardInfo: BlueCardInfo) {
        this.usedBlueCardInfo = cardInfo
    }

    /**
     * Full stop: scanning stops, the scan queue is cleared and closeAllConnections is posted, the
     * scan maps are emptied, the worker is interrupted by shutdownNow and the timer is cancelled.
     * The executor stays shut down and aborted keeps its value.
     */
    fun clearData() {
        LogUtil.d(
            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
            "清除数据 clearData"
        )
        handler.removeMessages(0)
        AscBluetoothManager.factory.getInstance()?.stopScan()
        clearConnectionsAsync()
        BluetoothScanCache.scanResultMap.clear()
        BluetoothScanCache.scanResultCache.clear()
        executor.shutdownNow()
        timer?.cancel()
    }

    /**
     * Used by the callbacks so disconnects run on the main thread in order with other handler
     * work. close follows in the disconnected callback.
     */
    @SuppressLint("MissingPermission")
    fun disconnectLater(bluetoothGatt: BluetoothGatt?) {
        handler.post { disconnectGatt(bluetoothGatt) }
    }

    /**
     * The queue is cleared at once on the calling thread; the disconnects happen later on the main
     * thread.
     */
    @SuppressLint("MissingPermission")
    fun clearConnectionsAsync() {
        BluetoothScanCache.scanQueue.clear()
        handler.post { closeAllConnections() }
    }

    /**
     * Called from the timer thread. The queue is cleared at once, and the restart runs later on
     * the main thread.
     */
    @SuppressLint("MissingPermission")
    fun resetConnections() {
        BluetoothScanCache.scanQueue.clear()
        handler.post { resetAndRestart() }
    }


    // 发送登录信息
    fun sendLoginData(scanResult: ScanResult) {
        // Builds the login frame from prefixDC, typeCode0C, prefix0004, typeCode08 and the bytes
        // of userId, followed by the check value from calcCheckCode over command plus length and
        // the user bytes. A successful write sets notifyEnabled, so the reply goes to
        // handleReceivedData.
        val userInfo: UniUserInfo = Providers.getUserProvider().userInfo
        val mainHeader = BluetoothScanCache.prefixDC
        // 类型
        val methodType = BluetoothScanCache.typeCode0C
        // 命令
        val commandType = BluetoothScanCache.prefix0004
        // 长度
        val methodCode = BluetoothScanCache.typeCode08
        // 用户名
        val userId = userInfo.userId
        // 用户名字节数组
        val usernameBytes = BleCodec.LongToBytes(userId)
        // 计算校验
        val check = BleCodec.calcCheckCode(
            BleCodec.concatByte(commandType, methodCode),
            usernameBytes
        )

        val loginDataPart1 = BleCodec.concatByte(
            BleCodec.concatByte(mainHeader, methodType),
            BleCodec.concatByte(commandType, methodCode)
        )
        val loginDataPart2 =
            BleCodec.concatByte(loginDataPart1, usernameBytes)
        // 整个命令 已经拼接 命令 长度 用户名 和 校验
        val fullCommand = BleCodec.concatByte(loginDataPart2, check)
        val openDoorRecord =
            BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?
        LogUtil.d(
            "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
            "登录 send data " + BleCodec.bytesToHexString(fullCommand)
        )
        // The GattState must exist. The result is not checked here, but a failed write leaves
        // notifyEnabled false.
        writeSendData(openDoorRecord!!, fullCommand, scanResult)
    }

    /**
     * Collects the device's random bytes into GattState.random from two frame types, told apart by
     * the first byte. On the typeCodeD8 frame it stops collecting and sends the card payload. An
     * empty frame is ignored.
     */
    fun handleReceivedData(data: ByteArray, scanResult: ScanResult) {
        val openDoorRecord =
            BluetoothScanCache.deviceMap[scanResult.device.toString()] as GattState?
        if (data.isEmpty()) return
        // For a typeCodeD4 frame, bytes from index 8 on are appended only when byteToHexString
        // gives 84 for byte 5 and 1 for byte 7. Frames of 8 bytes or fewer are ignored.
        if (data[0] == BluetoothScanCache.typeCodeD4[0]) {
            val cacheLength = data.size
            if (cacheLength > 8) {
                // 第5字节为84且第7字节为1时，保存第8字节之后的数据
                if (cacheLength > 8 && BleCodec.byteToHexString(data[5])
                        .equals("84", ignoreCase = true) && BleCodec.byteToHexString(data[7])
                        .equals("1", ignoreCase = true)
                ) {
                    for (i in 8 until cacheLength) openDoorRecord!!.random.add(data[i])
                }
            }
        } else if (data[0] == BluetoothScanCache.typeCodeD8[0]) { // 随机数
            // At least 4 bytes are needed, since data[3] is read as a length field.
            if (data.size < 4) return
            // The loop takes bytes from 4 up to data[3] + 3, capped at the frame size. Example:
            // data[3] = 5 in a 10-byte frame gives limit min(8, 10) = 8 and appends bytes 4 to 7.
            // A negative data[3], being a signed byte, gives an empty range.
            val limit = minOf(data[3] + 4 - 1, data.size)
            for (i in 4 until limit) openDoorRecord!!.random.add(data[i])
            val randomData = BleCodec.transformByte(openDoorRecord!!.random)
            // Cleared so that, if the card write below fails, later notifications fall back to the
            // login check instead of this parser; an accepted write sets it again.
            openDoorRecord.notifyEnabled = false
            LogUtil.d(
                "BLE->V1.99.400  ,Thread = " + Thread.currentThread().name,
                "随机数 result = ${BleCodec.bytesToHexString(randomData)}"
            )
            sendBlueCardNo(scanResult)
        }
    }

    /**
     * Receives the hex text of the notification that follows the final frame. Way 1 acts only on
     * the frame compared below: it records the open time, stops scanning, forgets the device and
     * queued results, and restarts the scan after 3 s. Way 2 posts the success event only on that
     * frame, but on any reply it records the time, stops scanning and shuts down the executor.
     */
    fun handleOpenResult(scanResult: ScanResult, receiveHexString: String) {
        LogUtil.d(
            "BLE->V1.99.410  ,Thread = " + Thread.currentThread().name,
            " openDoorWay = $openDoorWay"
        )
        when (openDoorWay) {
            1 -> {
                // This comparison is case-sensitive, unlike the login check, so it relies on the
                // exact case bytesToHexString produces.
                if ("dc400005008b01008c" == receiveHexString) {
                    BluetoothScanCache.openDoorTimes.add(System.currentTimeMillis())
                    checkOpenDoorTimes()
                    AscBluetoothManager.factory.getInstance()?.stopScan()
                    // Removing the entry also takes the device out of the timeout check and lets
                    // the worker map it again once its disconnect clears scanResultMap.
                    BluetoothScanCache.deviceMap.remove(scanResult.device.toString())
                    // Results queued during this session are dropped, so only results from the
                    // restarted scan reach the worker.
                    BluetoothScanCache.scanQueue.clear()

                    reopenDoorDelayed()

                }
            }

            2 -> {
                if ("dc400005008b01008c" == receiveHexString) {
                    EventBus.getDefault()
                        .post(DMSSCommonEvent(DMSSCommonEvent.BLUETOOTH_SWAG_OPEN_SUCCESS))
                }

                BluetoothScanCache.openDoorTimes.add(System.currentTimeMillis())
                checkOpenDoorTimes()
                AscBluetoothManager.factory.getInstance()?.stopScan()
                BluetoothScanCache.deviceMap.remove(scanResult.device.toString())

                // Interrupts the worker. The executor stays shut down, so a later openDoor on this
                // instance fails in execute.
                executor.shutdownNow()
            }
        }
    }


}
