/*
 * Runs a Bluetooth LE scan for one activity, first walking the user through turning Bluetooth on
 * and granting the permissions each Android version needs. initBluetooth is the entry point: it
 * either fetches the adapter's LE scanner and checks permissions, or asks for Bluetooth to be
 * enabled. Permission launchers, set up by registerLaunchers, feed their results back into the
 * same chain until startScan runs. Matching results are de-duplicated and queued in the shared
 * BluetoothScanCache, and the first one cancels a 10-second timer that would otherwise post an
 * EventBus event. A companion factory keeps a single manager, rebuilt when a different live
 * activity asks; reset and disconnectAll tear down scanning, GATT links and cache entries.
 */
package app.bluetooth.scan

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.manager.Providers
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

@SuppressLint("MissingPermission")
class AscBluetoothManager(private val activity: BaseActivity) {
    companion object {
        /**
         * The one manager handed out by InstanceProvider; getOrCreate replaces it and setInstance
         * can clear it.
         */
        private var instance: AscBluetoothManager? = null
        @JvmField
        val factory = InstanceProvider()

        class InstanceProvider {
            // Synchronized so two callers cannot both see null and build two managers. A call from a
            // different, live activity replaces the instance (its scan stopped first); a finishing or
            // destroyed caller, such as an old screen's onDestroy, gets the current instance.
            @Synchronized
            fun getOrCreate(activity: BaseActivity): AscBluetoothManager {
                if (instance == null || (instance?.activity !== activity && !activity.isFinishing && !activity.isDestroyed)) {
                    instance?.stopScan()
                    setInstance(AscBluetoothManager(activity))
                }
                return getInstance()!!
            }

            fun getInstance(): AscBluetoothManager? {
                return instance
            }

            fun setInstance(instance: AscBluetoothManager?) {
                Companion.instance = instance
            }
        }
    }

    /**
     * Set false when a scan starts and true by onDeviceFound; the timeout task reads it on the
     * Timer's own thread.
     */
    private var resultFound = false
    private var scanTimer: Timer? = null

    // Posts a limit event if no device has been found within 10 seconds
    private fun startTimeoutTimer() {
        scanTimer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                if (!resultFound) {
                    EventBus.getDefault().post(DMSSCommonEvent(DMSSCommonEvent.BLUETOOTH_OPEN_LIMIT_TIMES))
                }
            }
        }
        // Runs once, 10000 ms after scheduling; onDeviceFound cancels the timer, so finding a
        // device stops the event from being posted.
        scanTimer?.schedule(timerTask, 10000)
    }


    private var adapter: BluetoothAdapter? = null
    private var leScanner: BluetoothLeScanner? = null
    /**
     * True while this manager treats a scan as running; checkPermissionsAndScan uses it to toggle
     * between stop and start, and stopScan only calls the scanner when it is set.
     */
    private var scanning = false


    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            if (result.scanRecord != null) {
                // Only results whose scan record carries manufacturer-specific data under id 17480
                // reach onDeviceFound; other advertisers are ignored.
                val data = result.scanRecord?.getManufacturerSpecificData(17480)
                if (data != null) {
                    onDeviceFound(result)
                }

            }
        }
    }


    /**
     * Falls back to "unknown" when Build.MANUFACTURER is null or empty, so callers always get a
     * string.
     */
    private fun getLowerManufacturer(): String {
        val manufacturer = Build.MANUFACTURER
        return if (manufacturer != null && manufacturer.isNotEmpty()) {
            manufacturer.lowercase(Locale.getDefault())
        } else "unknown"
    }

    // 判断是否授予某个权限
    private fun hasPermission(permission: String) =
        if (Build.VERSION.SDK_INT < 23) true else activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * API level S (31) is where the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions
     * apply.
     */
    private fun isAndroid12OrAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    // 判断系统是否已经打开蓝牙
    private fun isBluetoothEnabled(): Boolean {
        val manager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A missing adapter means the device has no Bluetooth, which counts as not enabled.
        manager.adapter ?: return false
        return manager.adapter.isEnabled
    }

    // 授予定位权限的回调事件
    private fun onLocationPermissionResult(granted: Boolean) {
        // Reached through requestLocation, which is launched from checkPermissionsAndScan and
        // onScanPermissionResult.
        if (granted) {
            startScan()
        } else {
            LogUtil.d("BLE->V1.99.400", "Android12以下，6及以上需要定位权限才能扫描设备")
        }
    }

    // 授予权限的回调事件
    private fun onConnectPermissionResult(granted: Boolean) {
        if (granted) {
            // Granting BLUETOOTH_CONNECT continues the initBluetooth path that found Bluetooth
            // switched off.
            requestEnableBluetooth()
        } else {
            LogUtil.d("BLE->V1.99.400", "Android12中未获取此权限，则无法打开蓝牙。")
        }
    }

    private fun onScanPermissionResult(granted: Boolean) {
        if (granted) {
            // On devices that isHuaweiDevice accepts, scan permission alone is not enough; fine
            // location is requested next, and its callback starts the scan.
            if (isHuaweiDevice() && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestLocation.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                return
            }
            startScan()
        } else {
            LogUtil.d("BLE->V1.99.400", "Android12中未获取此权限，则无法扫描蓝牙。")
        }
    }

    private fun onEnableBluetoothResult(result: ActivityResult) {
        // A cancelled prompt ends the chain without a log; with RESULT_OK the adapter is checked
        // again before the scanner is fetched, as in initBluetooth.
        if (result.resultCode == Activity.RESULT_OK) {
            if (isBluetoothEnabled()) {
                LogUtil.d("BLE->V1.99.400", "蓝牙已打开")
                adapter = (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                leScanner = adapter?.bluetoothLeScanner
                checkPermissionsAndScan()
            } else {
                LogUtil.d("BLE->V1.99.400", "蓝牙未打开")
            }
        }
    }

    /**
     * Example: an Android 12 device matched by isHuaweiDevice, with BLUETOOTH_SCAN granted but no
     * fine location, takes the middle branch and requests location. Below Android 12 only fine
     * location is checked. When every needed permission is already held, the call toggles the scan
     * instead.
     */
    private fun checkPermissionsAndScan() {
        // 判断权限有没有获取到, 若没有获取到则请求权限，通过回调来启动蓝牙扫描
        if (isAndroid12OrAbove()) {
            val needLocation = isHuaweiDevice()
            if (hasPermission(Manifest.permission.BLUETOOTH_SCAN) && (!needLocation || hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))) {
                if (scanning) {
                    stopScan()
                } else {
                    startScan()
                }
            } else if (hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                requestLocation.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                requestBluetoothScan.launch(Manifest.permission.BLUETOOTH_SCAN)
            }
        } else {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (scanning) {
                    stopScan()
                } else {
                    startScan()
                }
            } else {
                requestLocation.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }


    /**
     * Set by registerLaunchers; launching any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestLocation: ActivityResultLauncher<String>
    lateinit var requestBluetoothConnect: ActivityResultLauncher<String>
    lateinit var requestBluetoothScan: ActivityResultLauncher<String>

    lateinit var enableLauncher: ActivityResultLauncher<Intent>

    @SuppressLint("MissingPermission")
    fun startScan() {
        // Does nothing while a scan is running or when no scanner has been fetched by
        // initBluetooth or onEnableBluetoothResult.
        if (!scanning && leScanner != null) {
            LogUtil.d("BLE->V1.99.400 , Thread = ${Thread.currentThread().name}", "开始启动蓝牙扫描 ")
            // The scan starts only while the app's top activity string contains
            // BlueCardHomeActivity; returning here leaves scanning false, so a later call can try
            // again.
            if (!Providers.getAppProvider().getTopActivity().toString().contains("BlueCardHomeActivity")) {
                return
            }
            resultFound = false
            // A null filter list reports every advertiser; the manufacturer-data check in
            // scanCallback does the filtering.
            leScanner?.startScan(
                null,
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                scanCallback
            )
            // Started after every successful start, so the 10-second window begins with the scan.
            startTimeoutTimer()
        }
        scanning = true
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        if (scanning) {
            leScanner?.stopScan(scanCallback)
            LogUtil.d("BLE->V1.99.400 , Thread = ${Thread.currentThread().name}", "停止蓝牙扫描")
        }
        scanning = false
    }

    private var lastFoundTime = 0L
    private var lastDeviceAddress: String? = null

    /**
     * Synchronized so two concurrent results for one device can't both pass the checks below and
     * be queued twice.
     */
    @Synchronized
    fun onDeviceFound(result: ScanResult) {
        // A device is dropped if its address string is already in the queue, the result map or the
        // result cache, so it is queued at most once while it stays in those collections.
        for (device in BluetoothScanCache.scanQueue) {
            if (device.device.toString() == result.device.toString()) {
                return
            }
        }
        if (BluetoothScanCache.scanResultMap.containsKey(result.device.toString())) {
            return
        }
        if (BluetoothScanCache.scanResultCache.containsKey(result.device.toString())) {
            return
        }
        if (result.device.toString() == lastDeviceAddress) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastFoundTime < 1500) {
                lastFoundTime = currentTime
            }
        }
        lastDeviceAddress = result.device.toString()
        LogUtil.d(
            "BLE->V1.99.400  ,Thread = ${Thread.currentThread().name}",
            "startScan scanResultQueue add = ${result.device}"
        )
        BluetoothScanCache.scanQueue.add(result)
        // Marks success for the timeout task and cancels the timer; a cancelled Timer cannot be
        // rescheduled, which is why startTimeoutTimer builds a new one each time.
        resultFound = true
        scanTimer?.cancel()
    }

    fun reset() {
        // stopScan runs first so the scanner is stopped while scanning is still set, because
        // disconnectAll forces it false without touching the scanner; the maps are cleared only
        // after their GATT links are closed.
        stopScan()
        disconnectAll()
        BluetoothScanCache.scanResultMap.clear()
        BluetoothScanCache.deviceMap.clear()
    }

    fun disconnectAll() {
        BluetoothScanCache.scanQueue.clear()
        for ((key, value) in BluetoothScanCache.deviceMap) {
            // Each link is disconnected and then closed; entries stay in deviceMap until reset
            // clears it.
            value.gatt?.disconnect()
            value.gatt?.close()
        }
        scanning = false
        LogUtil.d("BLE->V1.99.400 , Thread = ${Thread.currentThread().name}", "断开蓝牙连接 ")
    }

    /**
     * Decides whether scanning on Android 12 and above also needs fine location; the match is made
     * on the lowercased manufacturer name.
     */
    fun isHuaweiDevice(): Boolean {
        val lower = getLowerManufacturer()
        return lower.contains("HUAWEI") || lower.contains("OCE") || lower.contains("huawei") || lower.contains("honor")
    }


    /**
     * Entry point, to be called after registerLaunchers. With Bluetooth on, it fetches the scanner
     * and goes on to checkPermissionsAndScan. With Bluetooth off, Android 12 and above first needs
     * BLUETOOTH_CONNECT before the enable prompt; older versions prompt directly.
     */
    fun initBluetooth() {
        if (isBluetoothEnabled()) {
            adapter = (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            leScanner = adapter?.bluetoothLeScanner
            checkPermissionsAndScan()
        } else {
            if (isAndroid12OrAbove()) {
                if (hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                    requestEnableBluetooth()
                } else {
                    requestBluetoothConnect.launch(Manifest.permission.BLUETOOTH_CONNECT)
                }
            } else {
                requestEnableBluetooth()
            }
        }
    }

    fun requestEnableBluetooth() {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // Goes through the activity's startActivityForResult with request code 2001, so the
        // outcome arrives in the activity's onActivityResult.
        activity.startActivityForResult(intent, 2001)
    }

    /**
     * Must run before the activity reaches STARTED, as registerForActivityResult requires; each
     * launcher passes its result to one of the result handlers above.
     */
    fun registerLaunchers() {
        requestLocation = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onLocationPermissionResult(it)
        }
        requestBluetoothConnect = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onConnectPermissionResult(it)
        }
        requestBluetoothScan = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onScanPermissionResult(it)
        }
        enableLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onEnableBluetoothResult(it)
        }
    }

    /**
     * Two managers are equal when they were built for equal activities, which matches hashCode
     * below; getOrCreate compares activities by reference instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AscBluetoothManager) return false

        if (activity != other.activity) return false

        return true
    }

    override fun hashCode(): Int {
        return activity.hashCode()
    }

    override fun toString(): String {
        return "ASCBluetoothManager(activity=$activity)"
    }


}
