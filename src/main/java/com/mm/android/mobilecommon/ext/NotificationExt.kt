/*
 * Posts and cancels system notifications from any Context, keeping module-level state shared by
 * every function here: a cached NotificationManager, a running notification id that starts at
 * 9999, a PendingIntent request code, and the set of ids posted as calls. Each showNotification
 * overload funnels into the full version. That version records call ids, derives a channel id and
 * a sound resource from the sound name, builds the notification, posts it, and then bumps both
 * counters. On Android O and later, building also registers the notification channel, because
 * sound and importance live on the channel there; older versions set sound on the builder instead.
 */
package com.mm.android.mobilecommon.ext

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.mm.android.mobilecommon.R

/**
 * 描述：通知栏类，提供创建通知栏方法
 */
private var mNotificationId = 9999

/**
 * Filled lazily by getNotificationManager and reused by every post and cancel here.
 */
private var mNotificationManager: NotificationManager? = null

/**
 * Ids of notifications posted with isCall set; cancelRingNotification walks this set, and nothing
 * here removes entries.
 */
private val mRingHashSet = HashSet<Int>()

/**
 * Used as the PendingIntent request code and incremented after each post, so each notification's
 * intent is a distinct PendingIntent rather than one shared entry whose extras FLAG_UPDATE_CURRENT
 * would overwrite.
 */
var NOTIFICATION_REQUEST_CODE = 0


/**
 * 构建通知栏
 *
 * @return 构建好的notification
 */
private fun Context.buildNotification(
        title: String, subTitle: String = "", content: String = "", intent: Intent? = null,
        channelId: String, channelName: String, isCall: Boolean = false, soundResId: Int
): Notification {
    val builder: NotificationCompat.Builder
    // From O on, a channel must exist before posting, and its settings, not the builder's, decide
    // sound and importance.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        createNotificationChannel(channelId, channelName, isCall, soundResId)
        builder = NotificationCompat.Builder(applicationContext, channelId)
    } else {
        builder = NotificationCompat.Builder(applicationContext)
        if (isCall) {
            builder.setSound(Uri.parse("android.resource://" + packageName + "/" + soundResId))
        } else {
            builder.setDefaults(Notification.DEFAULT_SOUND)
        }
    }
    intent?.let {
        // Android 12 and later require a mutability flag on every PendingIntent.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        builder.setContentIntent(PendingIntent.getActivity(this, NOTIFICATION_REQUEST_CODE, it, flags))
    }
    builder.setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)  //设置状态栏中的小图片
            .setContentTitle(title)
            .setContentText(content)
            .setTicker(title)
            .setPriority(Notification.PRIORITY_MAX)
            .setAutoCancel(true)                //当点击消息时就会取消掉这个notification
            .setVibrate(longArrayOf(100, 250, 100, 500))
    // Lets the expanded notification show the whole content instead of one truncated line.
    val mBigListStyle = NotificationCompat.BigTextStyle()
    mBigListStyle.setBigContentTitle(title).bigText(content)
    builder.setStyle(mBigListStyle)
    return builder.build()
}

/**
 * 取消所有通知栏
 */
fun Context.cancelAll() {
    getNotificationManager()?.cancelAll()
}

/**
 * 取消对应id的通知通知栏
 *
 * @param notificationId 通知的Id
 */
fun Context.cancelNotificationById(notificationId: Int) {
    getNotificationManager()?.cancel(notificationId)
}

/**取消响铃的通知栏 */
fun Context.cancelRingNotification() {
    // The set is not cleared, so later calls cancel the same ids again; cancelling an id that is
    // already gone does nothing.
    for (ringId in mRingHashSet) {
        getNotificationManager()?.cancel(ringId)
    }
}

/**
 * 设置通知栏的channel属性
 *
 * @param channelId   渠道Id
 * @param channelName 名称
 */
@RequiresApi(api = Build.VERSION_CODES.O)
private fun Context.createNotificationChannel(channelId: String, channelName: String, isCall: Boolean = false, soundResId: Int) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }
    val importance = NotificationManager.IMPORTANCE_HIGH
    val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
    val notificationChannel = NotificationChannel(channelId, channelName, importance).apply {
        enableLights(true)
        lightColor = Color.RED
        enableVibration(true)
        //打开角标相关设定
        setShowBadge(true)
    }
    notificationChannel.setBypassDnd(true)
    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    // Channels created without isCall keep the system's default notification sound.
    if (isCall) {
        notificationChannel.setSound(Uri.parse("android.resource://" + packageName + "/" + soundResId), audioAttributes)
    }
    getNotificationManager()?.createNotificationChannel(notificationChannel)
}

/**
 * A channel's sound cannot change once it is created, so each sound gets its own id: ("alarm",
 * "c.caf") gives "alarm200", and any other sound, including empty or null, gives "alarm1000".
 */
private fun getChannelId(channelId: String, sound: String?): String {
    var newChannelId = channelId + "1000"
    if (!sound.isNullOrEmpty()) {
        if (sound == "c.caf") {
            newChannelId = channelId + "200"
        }
    }
    return newChannelId
}

/**
 * The first call caches the manager from the application context, and later calls return that
 * cached instance.
 */
fun Context.getNotificationManager(): NotificationManager? {
    if (mNotificationManager == null) {
        mNotificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    return mNotificationManager
}

/**
 * Kept in step with getChannelId: "c.caf" maps to alarm_c, everything else maps to b, so each
 * derived channel id pairs with exactly one sound.
 */
private fun getSoundResId(sound: String?): Int {
    var soundResId = R.raw.b
    if (!sound.isNullOrEmpty()) {
        if (sound == "c.caf") {
            soundResId = R.raw.alarm_c
        }
    }
    return soundResId
}

/**
 * Passes isCall = false, so the notification uses the default sound and is not recorded for ring
 * cancelling.
 */
fun Context.showNotification(title: String, content: String, intent: Intent,
                             notificationId: Int, channelId: String, channelName: String) {
    showNotification(title, content, intent, notificationId, channelId, channelName, false)
}

/**
 * 根据类型，采用不同的方法 显示通知栏，支持铃音通知
 *
 * @param content 通知显示内容
 * @param intent  定义跳转页面的意图
 */
fun Context.showNotification(title: String, subTitle: String = "", content: String = "", intent: Intent? = null,
                             notificationId: Int, channelId: String, channelName: String, isCall: Boolean = false, sound: String = "") {
    if (isCall) {
        // Records the id before it is incremented, which is the same id that notify uses below.
        mRingHashSet.add(mNotificationId)
    }
    val notification = buildNotification(title, subTitle, content, intent, getChannelId(channelId, sound), channelName, isCall, getSoundResId(sound))
    // Posts under the running counter: the first post gets 9999 and the next gets 10000.
    getNotificationManager()?.notify(mNotificationId, notification)
    mNotificationId++
    NOTIFICATION_REQUEST_CODE++
}

/**
 * Leaves sound empty, so the channel id takes the "1000" suffix and the sound resource is b.
 */
fun Context.showNotification(title: String, content: String, intent: Intent,
                             notificationId: Int, channelId: String, channelName: String, isCall: Boolean) {
    showNotification(title, "", content, intent, notificationId, channelId, channelName, isCall, "")

}

/**
 * Always marks the post as a call, so it lands in the ring set and its channel carries the chosen
 * sound.
 */
fun Context.showNotification(title: String, content: String, intent: Intent, notificationId: Int,
                             channelId: String, channelName: String, sound: String) {
    showNotification(title, "", content, intent, notificationId, channelId, channelName, true, sound)
}
