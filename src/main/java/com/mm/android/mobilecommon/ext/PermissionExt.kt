/*
 * Wraps runtime permission checks and requests for camera, location, storage, media and
 * notifications as Context extension functions. Each tip-based request first calls
 * checkSinglePermission. If the permission is already granted, it reports true at once. Otherwise
 * it shows a CommonAlertDialog with the tip, and only the positive button goes on to
 * requestSinglePermission, which forwards the HiPermission result. The negative button reports
 * false unless silent is true, in which case the caller hears nothing. Storage and notification
 * requests branch on SDK level, and TIRAMISU and above switch to READ_MEDIA_IMAGES or a runtime
 * POST_NOTIFICATIONS request.
 */
package com.mm.android.mobilecommon.ext

import android.Manifest
import android.content.Context
import android.os.Build

import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.RequiresApi

import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.dialog.CommonAlertDialog

import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback

/**
 * Context扩展方法，检查单个权限
 * @param permission String 权限
 * @return Boolean 已授权返回true，否则返回false
 */
fun Context.checkSinglePermission(permission: String): Boolean {
    // Returns the same Boolean HiPermission gives; the if/return pair adds no extra logic.
    if (HiPermission.checkPermission(this, permission)) return true
    return false
}

/**
 * 申请单个权限标准方法
 * @param permission String 权限
 * @param callback ((Boolean) -> Unit)? 权限结果回调，入参为true表示授权成功，false表示授权失败
 */
fun Context.requestSinglePermission(permission: String, callback: ((Boolean) -> Unit)? = null) {
    // Only onDeny and onGuarantee forward a result, and onClose and onFinish are empty, so the
    // callback fires only on those two paths. A null callback means the outcome is dropped.
    HiPermission.create(this)
        .checkSinglePermission(permission,
            object : PermissionCallback {
                override fun onClose() {

                }

                override fun onDeny(permission: String, position: Int) {
                    callback?.invoke(false)
                }

                override fun onFinish() {

                }

                override fun onGuarantee(permission: String, position: Int) {
                    callback?.invoke(true)
                }
            }
        )
}

/**
 * 申请摄像机权限
 * @param tipMsg String 提示语，显示在弹窗中
 * @param callback (Boolean) -> Unit 权限结果回调
 */
fun Context.requestCameraPermission(tipMsg: String, callback: (Boolean) -> Unit) {
    // Passes silent as false, so pressing cancel always reports false here.
    requestCameraPermission(tipMsg, false, callback)
}

/**
 * 申请摄像机权限
 * @param silent Boolean 为true时，点击取消不回调结果
 */
fun Context.requestCameraPermission(tipMsg: String, silent: Boolean,  callback: (Boolean) -> Unit) {
    // When the permission is already granted, the callback runs immediately on the calling thread
    // with no dialog. Otherwise it runs later, from a dialog button or the HiPermission callback.
    if (!checkSinglePermission(Manifest.permission.CAMERA)) {
        CommonAlertDialog.Builder(this)
            .setMessage(tipMsg)
            .setPositiveButton(R.string.common_setting) { _, _ ->
                requestSinglePermission(Manifest.permission.CAMERA, callback)
            }.setNegativeButton(R.string.common_cancel) { _, _ ->
                if (!silent) {
                    // With silent set to true, cancelling leaves the callback never invoked, so
                    // callers must not wait on it.
                    callback.invoke(false)
                }
            }
            .show()
    } else {
        callback.invoke(true)
    }
}

/**
 * 申请位置权限
 * @param tipMsg String 提示语，显示在弹窗中
 * @param callback (Boolean) -> Unit 权限结果回调，入参为true表示授权成功，false表示授权失败
 */
fun Context.requestLocationPermission(tipMsg: String,
    callback: (Boolean) -> Unit) {
    requestLocationPermission(tipMsg, false, callback)
}

fun Context.requestLocationPermission(tipMsg: String, silent: Boolean,
                                      callback: (Boolean) -> Unit) {
    // Only ACCESS_FINE_LOCATION is checked and requested. A device that holds only a coarse grant
    // still gets the dialog.
    if (!checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
        CommonAlertDialog.Builder(this)
            .setMessage(tipMsg)
            .setPositiveButton(R.string.common_setting) { _, _ ->
                requestSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION,
                    callback)
            }.setNegativeButton(R.string.common_cancel) { _, _ ->
                if (!silent) {
                    callback.invoke(false)
                }
            }
            .show()
    } else {
        callback.invoke(true)
    }
}

/**
 * 申请存储权限
 * @param tipMsg String 提示语，显示在弹窗中
 * @param callback (Boolean) -> Unit 权限结果回调，入参为true表示授权成功，false表示授权失败
 */
fun Context.requestStoragePermission(tipMsg: String,
    callback: (Boolean) -> Unit) {
    requestStoragePermission(tipMsg, false, callback)
}

fun Context.requestStoragePermission(tipMsg: String, silent: Boolean,
                                     callback: (Boolean) -> Unit) {
    // On API 33 and above, the whole request goes to requestImagesPermission and
    // WRITE_EXTERNAL_STORAGE is never touched. For example, SDK 34 asks for READ_MEDIA_IMAGES,
    // while SDK 30 asks for WRITE_EXTERNAL_STORAGE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // 13及以上改为申请图片权限
        requestImagesPermission(tipMsg, silent, callback)
    } else if (!checkSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        CommonAlertDialog.Builder(this)
            .setMessage(tipMsg)
            .setPositiveButton(R.string.common_setting) { _, _ ->
                requestSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    callback)
            }.setNegativeButton(R.string.common_cancel) { _, _ ->
                if (!silent) {
                    callback.invoke(false)
                }
            }
            .show()
    } else {
        callback.invoke(true)
    }
}

/**
 * Android Q之前申请存储权限，Q及以上有沙盒机制，不需要申请该权限
 * @param tipMsg String 提示语，显示在弹窗中
 * @param callback (Boolean) -> Unit 权限结果回调，入参为true表示授权成功，false表示授权失败
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q, lambda = 2)
fun Context.requestStoragePermissionQ(tipMsg: String,
    callback: (Boolean) -> Unit) {
    // On API 29 and above, this reports true with no check and no dialog. Below that, it uses the
    // storage request with silent false, so cancel reports false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        callback.invoke(true)
    } else {
        requestStoragePermission(tipMsg, false, callback)
    }
}

/**
 * Checks the same permission that requestStoragePermission would ask for on each SDK branch, so it
 * can test the state without showing a dialog.
 */
fun Context.checkStoragePermission(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        checkSinglePermission(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        checkSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}

/**
 * 申请通知权限
 * @param callback ((Boolean) -> Unit)? 权限结果回调，入参为true表示授权成功，false表示授权失败
 */
fun Context.requestNotificationPermission(callback: ((Boolean) -> Unit)? = null) {
    // Unlike the other requests, there is no explanatory dialog here, and the system request
    // starts directly. Below API 33, this reports true without any check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        //13 修改为了运行时申请
        if (!checkSinglePermission(Manifest.permission.POST_NOTIFICATIONS)) {
            requestSinglePermission(Manifest.permission.POST_NOTIFICATIONS,
                callback)
        } else {
            callback?.invoke(true)
        }
    } else {
        callback?.invoke(true)
    }
}

/**
 * 申请图片权限
 * @param tipMsg String 提示语，显示在弹窗中
 * @param callback ((Boolean) -> Unit)? 权限结果回调，入参为true表示授权成功，false表示授权失败
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Context.requestImagesPermission(tipMsg: String, silent: Boolean,
                                    callback: ((Boolean) -> Unit)? = null) {
    // Follows the same dialog flow as the camera request, but the callback is nullable, so with no
    // callback every result is silently discarded.
    if (!checkSinglePermission(Manifest.permission.READ_MEDIA_IMAGES)) {
        CommonAlertDialog.Builder(this)
            .setMessage(tipMsg)
            .setPositiveButton(R.string.common_setting) { _, _ ->
                requestSinglePermission(Manifest.permission.READ_MEDIA_IMAGES, callback)
            }.setNegativeButton(R.string.common_cancel) { _, _ ->
                if (!silent) {
                    callback?.invoke(false)
                }
            }
            .show()
    } else {
        callback?.invoke(true)
    }
}

/**
 * 申请视频权限
 * @param tipMsg String 提示语，显示在弹窗中
 * @param callback ((Boolean) -> Unit)? 权限结果回调，入参为true表示授权成功，false表示授权失败
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Context.requestVideoPermission(tipMsg: String, silent: Boolean,
                                   callback: ((Boolean) -> Unit)? = null) {
    // Same flow as requestImagesPermission, applied to READ_MEDIA_VIDEO.
    if (!checkSinglePermission(Manifest.permission.READ_MEDIA_VIDEO)) {
        CommonAlertDialog.Builder(this)
            .setMessage(tipMsg)
            .setPositiveButton(R.string.common_setting) { _, _ ->
                requestSinglePermission(Manifest.permission.READ_MEDIA_VIDEO, callback)
            }.setNegativeButton(R.string.common_cancel) { _, _ ->
                if (!silent) {
                    callback?.invoke(false)
                }
            }
            .show()
    } else {
        callback?.invoke(true)
    }
}


/**
 * 申请音频权限
 * @param tipMsg String 提示语，显示在弹窗中
 * @param callback ((Boolean) -> Unit)? 权限结果回调，入参为true表示授权成功，false表示授权失败
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Context.requestAudioPermission(tipMsg: String, silent: Boolean,
                                   callback: ((Boolean) -> Unit)? = null) {
    // Same flow as requestImagesPermission, applied to READ_MEDIA_AUDIO.
    if (!checkSinglePermission(Manifest.permission.READ_MEDIA_AUDIO)) {
        CommonAlertDialog.Builder(this)
            .setMessage(tipMsg)
            .setPositiveButton(R.string.common_setting) { _, _ ->
                requestSinglePermission(Manifest.permission.READ_MEDIA_AUDIO, callback)
            }.setNegativeButton(R.string.common_cancel) { _, _ ->
                if (!silent) {
                    callback?.invoke(false)
                }
            }
            .show()
    } else {
        callback?.invoke(true)
    }
}
